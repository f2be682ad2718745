/*
 * Queues snackbar-style messages so that at most one is current and one waits as next. Each entry
 * is identified by its callback, held through a weak reference. show2 sets up the waiting entry
 * and asks the current one to dismiss; the waiting entry is shown only when dismiss is called for
 * the current callback. Timeouts run as delayed main-thread messages tagged with their record, so
 * removeCallbacksAndMessages on that record cancels them. Every public method changes state under
 * lock.
 */
package com.umeng.pro;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public class SnackbarManager {
    public static SnackbarManager instance;
    @Nullable
    public SnackbarRecord current;
    @Nullable
    public SnackbarRecord next;
    @NonNull
    public final Object lock = new Object();
    @NonNull
    public final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override // android.os.Handler.Callback
        public boolean handleMessage(@NonNull Message message) {
            if (message.what != 0) {
                return false;
            }
            SnackbarManager.this.onTimeout((SnackbarRecord) message.obj);
            return true;
        }
    });

    public static SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    /**
     * i is a duration in milliseconds or one of the special values that scheduleTimeout handles.
     */
    public void show2(int i, Callback2 callback2) {
        synchronized (this.lock) {
            // Showing the already-current callback again only updates its duration and restarts
            // its timer.
            if (isCurrent(callback2)) {
                this.current.duration = i;
                this.handler.removeCallbacksAndMessages(this.current);
                scheduleTimeout(this.current);
                return;
            }
            if (isNext(callback2)) {
                this.next.duration = i;
            } else {
                this.next = new SnackbarRecord(i, callback2);
            }
            SnackbarRecord snackbarRecord = this.current;
            // If the current callback is alive, it is told to dismiss with code 4, and the new
            // entry waits until dismiss promotes it. If the current callback was collected, its
            // record is dropped and the next one is shown at once.
            if (snackbarRecord != null && dismissRecord(snackbarRecord, 4)) {
                return;
            }
            this.current = null;
            showNext();
        }
    }

    public final boolean isNext(Callback2 callback2) {
        SnackbarRecord snackbarRecord = this.next;
        // Matches by identity against the weakly held callback; a collected callback never
        // matches.
        return snackbarRecord != null && callback2 != null && snackbarRecord.callbackRef.get() == callback2;
    }

    public void dismiss(Callback2 callback2) {
        synchronized (this.lock) {
            if (isCurrent(callback2)) {
                // Only the current callback can release its slot; dismissing a waiting or unknown
                // callback does nothing here.
                this.current = null;
                if (this.next != null) {
                    showNext();
                }
            }
        }
    }

    public void restore(Callback2 callback2) {
        synchronized (this.lock) {
            if (isCurrent(callback2)) {
                // Restarts the timer for the full duration, not the remaining time.
                scheduleTimeout(this.current);
            }
        }
    }

    public void pause(Callback2 callback2) {
        synchronized (this.lock) {
            if (isCurrent(callback2)) {
                SnackbarRecord snackbarRecord = this.current;
                // Removing the record's messages stops the pending timeout; resume later schedules
                // a fresh one for the full duration.
                if (!snackbarRecord.paused) {
                    snackbarRecord.paused = true;
                    this.handler.removeCallbacksAndMessages(snackbarRecord);
                }
            }
        }
    }

    public void resume(Callback2 callback2) {
        synchronized (this.lock) {
            if (isCurrent(callback2)) {
                SnackbarRecord snackbarRecord = this.current;
                if (snackbarRecord.paused) {
                    snackbarRecord.paused = false;
                    scheduleTimeout(snackbarRecord);
                }
            }
        }
    }

    public final boolean isCurrent(Callback2 callback2) {
        SnackbarRecord snackbarRecord = this.current;
        return snackbarRecord != null && callback2 != null && snackbarRecord.callbackRef.get() == callback2;
    }

    public final void scheduleTimeout(@NonNull SnackbarRecord snackbarRecord) {
        int i = snackbarRecord.duration;
        // -2 never times out; other non-positive values fall back to fixed delays
        if (i == -2) {
            return;
        }
        if (i <= 0) {
            // -1 maps to 1500 ms and any other value at or below 0 maps to 2750 ms. For example,
            // duration 0 waits 2750 ms, while 3000 is used as given.
            i = i == -1 ? 1500 : 2750;
        }
        // Cancels any earlier timeout for this record, so only one is ever pending.
        this.handler.removeCallbacksAndMessages(snackbarRecord);
        Handler handler = this.handler;
        // The record is both the message payload and the token used to remove it.
        handler.sendMessageDelayed(Message.obtain(handler, 0, snackbarRecord), i);
    }

    public void dismissWithCode(Callback2 callback2, int i) {
        synchronized (this.lock) {
            if (isCurrent(callback2)) {
                // The code is passed to the callback's onDismiss; the record stays in its slot.
                dismissRecord(this.current, i);
            } else if (isNext(callback2)) {
                dismissRecord(this.next, i);
            }
        }
    }

    public boolean isShowing(Callback2 callback2) {
        boolean z;
        synchronized (this.lock) {
            z = isCurrent(callback2) || isNext(callback2);
        }
        return z;
    }

    /**
     * Callers hold lock. If the promoted record's callback has been collected, the slot is cleared
     * and nothing is shown.
     */
    public final void showNext() {
        SnackbarRecord snackbarRecord = this.next;
        if (snackbarRecord != null) {
            this.current = snackbarRecord;
            this.next = null;
            Callback2 callback2 = snackbarRecord.callbackRef.get();
            if (callback2 != null) {
                callback2.show();
            } else {
                this.current = null;
            }
        }
    }

    public final boolean dismissRecord(@NonNull SnackbarRecord snackbarRecord, int i) {
        Callback2 callback2 = snackbarRecord.callbackRef.get();
        if (callback2 != null) {
            this.handler.removeCallbacksAndMessages(snackbarRecord);
            // onDismiss runs while the caller still holds lock.
            callback2.onDismiss(i);
            return true;
        }
        return false;
    }

    public void onTimeout(@NonNull SnackbarRecord snackbarRecord) {
        synchronized (this.lock) {
            // A stale message for a record that is no longer in either slot is ignored; a live one
            // dismisses with code 2.
            if (this.current == snackbarRecord || this.next == snackbarRecord) {
                dismissRecord(snackbarRecord, 2);
            }
        }
    }

    public interface Callback2 {
        void onDismiss(int i);

        void show();
    }

    public static class SnackbarRecord {
        @NonNull
        public final WeakReference<Callback2> callbackRef;
        /**
         * duration and paused are changed only under the manager's lock.
         */
        public int duration;
        public boolean paused;

        public SnackbarRecord(int i, Callback2 callback2) {
            this.callbackRef = new WeakReference<>(callback2);
            this.duration = i;
        }
    }
}
