/*
 * Resolves a URL's host to addresses, caching results per host, and reports to a callback at most
 * once. A cache entry younger than the configured expiry is returned at once. Otherwise a timeout
 * task is posted, then the system DNS and a configured resolver are tried in turn on the calling
 * thread. Either the timeout or the lookup delivers first, and an atomic flag drops the other.
 * Successful lookups refresh the cache through putCache, and the whole class is reached through
 * one lazily created instance.
 */
package com.umeng.pro;

import android.net.Uri;
import android.os.Handler;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Dns;

public class DnsCache {

    private final static int MAX_CACHE_ITEM = 16;
    /**
     * The cache is built with 4 and 16, and every read and write locks on it.
     */
    public final LruCache<String, DnsEntry> cache = new LruCache<>(MAX_CACHE_ITEM/4, MAX_CACHE_ITEM, false);
    public final Handler workerHandler = new Handler(BackgroundThread.handlerThread.getLooper());
    /**
     * Timeout callbacks run on the callback thread's looper, not on the thread that called
     * resolve.
     */
    public final Handler timeoutHandler = new Handler(CallbackThread.instance.looper);

    private DnsCache(){}

    /**
     * The holder class is loaded on first access, so the single instance is created lazily and
     * only once.
     */
    public static class DnsCacheHolder{
        public static final DnsCache DNS_CACHE = new DnsCache();
    }

    /**
     * Any exception is printed and swallowed. Callbacks must be DnsCallbackImpl, or the cast
     * throws and is caught below.
     */
    public final void resolve(final String url, final DnsCallback callback, long timeout) {
        try {
            String host = Uri.parse(url).getHost();
            // 判断缓存
            DnsEntry entry;
            synchronized (cache) {
                entry = cache.get(host);
            }
            // 返回解析结果
            if (entry != null) {
                // DNS缓存时长
                int dnsCacheTime = SettingsProvider2.instance.getInt("dns_expire_min", 10);
                // The expiry is in minutes. With the default of 10, an entry counts as fresh for
                // 600000 ms.
                if (System.currentTimeMillis() - entry.timestamp < 60*dnsCacheTime*1000) {
                    if (callback != null) {
                        ((DnsCallbackImpl) callback).onResolved(url, entry.addresses);
                    }
                    return;
                }
            }
            // 超时任务
            final AtomicBoolean delivered = new AtomicBoolean(false);
            // If the lookup is too slow, the timeout delivers the stale cached addresses, or null
            // when there is no entry. The later real result is then not delivered.
            final Runnable timeoutTask = () -> {
                if (delivered.compareAndSet(false, true) && callback != null) {
                    ((DnsCallbackImpl) callback).onResolved(url, entry == null ? null : entry.addresses);
                }
            };
            timeoutHandler.postDelayed(timeoutTask, timeout);

            // 是否开启系统DNS
            int enableHostDns = SettingsProvider2.instance.getInt("use_host_dns", 1);
            List<InetAddress> addresses = null;
            // The system lookup runs only when use_host_dns is 1, its default, and a context is
            // set.
            if (enableHostDns == 1&&ContextHolder.context!=null) {
                try {
                    addresses = Dns.SYSTEM.lookup(host);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
            // 备用DNS解析，需要已设置解析器
            if (addresses == null || addresses.isEmpty()) {
                // With no resolver set, the NullPointerException is caught like any lookup
                // failure, and addresses stay empty.
                DnsResolver resolver = ContextHolder.getDnsResolver();
                try {
                    if (resolver == null) {
                        throw new NullPointerException();
                    }
                    addresses = resolver.lookup(host);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }

            // If both lookups fail, the expired entry's addresses are reported instead. Only a
            // non-empty result is written to the cache.
            if (addresses == null || addresses.isEmpty()) {
                if (entry != null) {
                    addresses = entry.addresses;
                }
            }else {
                putCache(host,addresses);
            }
            // Cancelling the timeout and the compare-and-set together ensure exactly one delivery,
            // even if the timeout is already running.
            timeoutHandler.removeCallbacks(timeoutTask);
            if (delivered.compareAndSet(false, true) && callback != null) {
                ((DnsCallbackImpl) callback).onResolved(url, addresses);
            }

        } catch (Throwable t) {
          t.printStackTrace();
        }
    }

    /**
     * Updates an existing entry in place, or inserts a new one, and stamps it with the current
     * time so its expiry restarts.
     */
    public final void putCache(String host,List<InetAddress> addresses){
        synchronized (cache) {
            DnsEntry newEntry = cache.get(host);
            if (newEntry == null) {
                newEntry = new DnsEntry();
                cache.put(host, newEntry);
            }
            newEntry.addresses = addresses;
            newEntry.timestamp = System.currentTimeMillis();
        }
    }

    public static class DnsEntry {
        public List<InetAddress> addresses;
        public long timestamp;
    }

  public interface DnsCallback {
    }

}
