package com.umeng.pro;

/**
 * Similar to {@code Runnable} but allowed to throw checked exceptions
 */
public interface ThrowingRunnable
{
    void run() throws Exception;
}
