package com.umeng.pro;

/**
 * 缓存创建工厂类
 */
public interface CacheFactory {

    <T> Cache<T> createCache(String cacheName,
                                     Class<T> clazz,
                                     Encoding encoding,
                                     Transformer<T, byte[]> typeAdapter);
}
