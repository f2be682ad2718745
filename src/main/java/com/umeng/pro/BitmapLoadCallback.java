/*
 * Takes the result of a bitmap load and hands it back to BitmapLoader on the loader's executor,
 * never on the calling thread. On success the bitmap is stored in bitmapCache. On success or
 * error, the pending request for the key moves to finishedRequests, and a BatchResponseDelivery is
 * posted on the loader's handler after batchDelayMillis. The cache, key and entry given at
 * construction say which request a result belongs to.
 */
package com.umeng.pro;

import android.graphics.Bitmap;

public class BitmapLoadCallback implements LoadResult.Listener<Bitmap> {

    public final BitmapLoader cache;
    public final String key;
    public final BitmapLoader.Entry entry;

    public BitmapLoadCallback(BitmapLoader cache, String key, BitmapLoader.Entry entry) {
        this.cache = cache;
        this.key = key;
        this.entry = entry;
    }

    @Override
    public void onSuccess(final LoadResult<Bitmap> result) {
        cache.executor.execute(new Runnable() {

            public void run() {
                BitmapLoader cache2 = BitmapLoadCallback.this.cache;
                String key2 = BitmapLoadCallback.this.key;
                BitmapLoader.Entry entry2 = BitmapLoadCallback.this.entry;
                // Raw bytes are kept with the bitmap only when the entry asks for them. Otherwise
                // an empty array is stored, so bitmapCache never gets a null data argument from
                // this path.
                byte[] data = entry2.keepsRawData(result.cacheEntry.data) ? result.cacheEntry.data : new byte[0];
                cache2.bitmapCache.put(key2, result.value, data);
                // The request leaves pendingRequests before it enters finishedRequests. If no
                // request is pending for the key, the bitmap is still cached but nothing is
                // delivered.
                BitmapLoader.BatchedRequest request = cache2.pendingRequests.remove(key2);
                if (request != null) {
                    request.bitmap = result.value;
                    request.result = result;
                    cache2.finishedRequests.put(key2, request);
                    BatchResponseDelivery delivery = new BatchResponseDelivery(cache2, key2);
                    // Each result posts its own delivery after the batch delay, so results that
                    // finish close together can be picked up from finishedRequests as a group.
                    cache2.handler.postDelayed(delivery, cache2.batchDelayMillis);
                }
            }
        });
    }

    @Override
    public void onError(final LoadResult<Bitmap> result) {
        cache.executor.execute(new Runnable() {

            public void run() {
                BitmapLoader cache2 = BitmapLoadCallback.this.cache;
                String key2 = BitmapLoadCallback.this.key;
                // The error path leaves bitmapCache alone. Only a pending request, if there is
                // one, is marked with the error and queued for delivery.
                BitmapLoader.BatchedRequest request = cache2.pendingRequests.remove(key2);
                if (request != null) {
                    request.error = result.error;
                    request.result = result;
                    cache2.finishedRequests.put(key2, request);
                    BatchResponseDelivery delivery = new BatchResponseDelivery(cache2, key2);
                    cache2.handler.postDelayed(delivery, cache2.batchDelayMillis);
                }
            }
        });
    }
}
