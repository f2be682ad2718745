/*
 * Output stream filter that counts the bytes passing through and reports progress at two levels:
 * the tracker of the GraphRequest currently being written, and the progress callbacks of the
 * batch. Every write goes to the wrapped stream first and then calls addBytes, which advances both
 * counters and reports once a threshold or the maximum is reached. Closing sends a final report
 * for every tracker and for the batch.
 */
package com.umeng.pro;

import android.os.Handler;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Map;

public class ProgressOutputStream extends FilterOutputStream implements RequestAwareStream {
    /**
     * Null when no request is selected or the request has no tracker; bytes then count only toward
     * the batch total.
     */
    public RequestProgressTracker currentProgress;
    public final Map<GraphRequest, RequestProgressTracker> progressMap;
    public final RequestBatch callbacks;
    /**
     * Batch total at the last callback round; notifyListeners compares against it to skip rounds
     * with no new bytes.
     */
    public long bytesAtLastNotify = 0;
    public long bytesWritten = 0;
    public final long progressThreshold = FacebookSdk.getOnProgressThreshold();
    public long maxNotifyBytes = 0;

    public ProgressOutputStream(OutputStream outputStream, RequestBatch requestBatch, Map<GraphRequest, RequestProgressTracker> map, long maxProgress) {
        super(outputStream);
        this.callbacks = requestBatch;
        this.progressMap = map;
        this.maxNotifyBytes = maxProgress;
    }

    @Override // com.umeng.pro.RequestAwareStream
    public void setCurrentRequest(GraphRequest graphRequest) {
        // Selects which tracker later writes advance; a null request clears it.
        this.currentProgress = graphRequest != null ? this.progressMap.get(graphRequest) : null;
    }

    public final void addBytes(long byteCount) {
        RequestProgressTracker progress = this.currentProgress;
        if (progress != null) {
            long newProgress = progress.progress + byteCount;
            progress.progress = newProgress;
            // For example, with lastReportedProgress 0 and threshold 100, writes of 60 and then 50
            // reach 110 and trigger a report; reaching maxProgress reports even below the
            // threshold.
            if (newProgress >= progress.lastReportedProgress + progress.threshold || newProgress >= progress.maxProgress) {
                progress.reportProgress();
            }
        }
        long newTotal = this.bytesWritten + byteCount;
        this.bytesWritten = newTotal;
        // The batch follows the same rule: the total must exceed the last notified total by
        // progressThreshold, or reach maxNotifyBytes.
        if (newTotal >= this.bytesAtLastNotify + this.progressThreshold || newTotal >= this.maxNotifyBytes) {
            notifyListeners();
        }
    }

    @Override // java.io.FilterOutputStream, java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        // The wrapped stream is closed before the final reports, so a close that throws skips
        // them.
        super.close();
        Iterator<RequestProgressTracker> it = this.progressMap.values().iterator();
        while (it.hasNext()) {
            // Called without the threshold test that addBytes applies.
            it.next().reportProgress();
        }
        notifyListeners();
    }

    @Override // java.io.FilterOutputStream, java.io.OutputStream
    public void write(byte[] bArr) throws IOException {
        this.out.write(bArr);
        // Counted only after the write succeeds, so a failed write adds nothing.
        addBytes(bArr.length);
    }

    @Override // java.io.FilterOutputStream, java.io.OutputStream
    public void write(int i) throws IOException {
        this.out.write(i);
        addBytes(1L);
    }

    @Override // java.io.FilterOutputStream, java.io.OutputStream
    public void write(byte[] bArr, int i, int i2) throws IOException {
        this.out.write(bArr, i, i2);
        // Only the length i2 is counted; the offset i has no effect on progress.
        addBytes(i2);
    }

    public final void notifyListeners() {
        // Nothing is sent when no bytes have arrived since the last round, for example on a close
        // right after a report.
        if (this.bytesWritten > this.bytesAtLastNotify) {
            Iterator<RequestBatch.Callback> it = this.callbacks.callbacks.iterator();
            while (it.hasNext()) {
                final RequestBatch.Callback callback = it.next();
                // Only ProgressCallback listeners receive progress; the other callbacks in the
                // batch are skipped.
                if (callback instanceof RequestBatch.ProgressCallback) {
                    Handler handler = this.callbacks.callbackHandler;
                    RequestBatch.ProgressCallback progressCallback = (RequestBatch.ProgressCallback) callback;
                    // Without a handler the callback runs synchronously on the writing thread.
                    if (handler == null) {
                        progressCallback.onBatchProgress(this.callbacks, this.bytesWritten, this.maxNotifyBytes);
                    } else {
                        final RequestBatch.ProgressCallback postedCallback = progressCallback;
                        handler.post(new Runnable() {
                            @Override // java.lang.Runnable
                            public void run() {
                                if (CrashGuard.isDisabled(this)) {
                                    return;
                                }
                                try {
                                    // Reads bytesWritten when the posted task runs, so it may
                                    // report a larger total than the one that triggered the post.
                                    postedCallback.onBatchProgress(ProgressOutputStream.this.callbacks, ProgressOutputStream.this.bytesWritten, ProgressOutputStream.this.maxNotifyBytes);
                                } catch (Throwable th) {
                                    CrashGuard.handleThrowable(th, this);
                                }
                            }
                        });
                    }
                }
            }
            // Advanced even when the callbacks were only posted, so the next round measures from
            // here.
            this.bytesAtLastNotify = this.bytesWritten;
        }
    }
}
