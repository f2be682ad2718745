/*
 * Keeps a map from phantom references to cleanup actions, filled by listenToObject and drained by
 * one background thread started in the constructor. The thread wakes every 100 ms, polls each
 * enqueued reference, removes its action through takeCleanupAction, runs it on that thread and
 * clears the reference. Both map accesses are synchronized on the instance, so registration and
 * removal from different threads don't race, while the action itself runs outside the lock. The
 * thread loops forever and is never stopped.
 */
package com.umeng.pro;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.util.memory.LeakProtection;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs a registered cleanup action once the listened object has been garbage collected,
 * using phantom references polled by a background thread.
 */
public final class PhantomRefLeakProtection implements LeakProtection {
    @NonNull
    public final Map<CleanupReference, Runnable> cleanupActions;
    @NonNull
    public final ReferenceQueue<Object> referenceQueue;

    public PhantomRefLeakProtection() {
        referenceQueue = new ReferenceQueue<>();
        cleanupActions = new HashMap<CleanupReference, Runnable>();
        new Thread(
                () -> {
                    while (true) {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            // Interruption is ignored; polling goes on.
                        }
                        for (CleanupReference removedCandidate = (CleanupReference) referenceQueue.poll();
                             removedCandidate != null;
                             removedCandidate = (CleanupReference) referenceQueue.poll()) {
                            // Only the first time a reference comes off the queue runs its action
                            boolean firstClear;
                            if (removedCandidate.cleared) {
                                firstClear = false;
                            } else {
                                firstClear = true;
                                removedCandidate.cleared = true;
                            }
                            if (firstClear) {
                                Runnable cleanupAction = takeCleanupAction(removedCandidate);
                                // Null when no action is stored for this reference, for example if
                                // it was already taken.
                                if (cleanupAction != null)
                                    cleanupAction.run();

                                removedCandidate.clear();
                            }
                        }
                    }
                })
                .start();
    }

    @Override
    public final synchronized void listenToObject(
            @NonNull Object object, @NonNull Runnable cleanupAction) {
        CleanupReference reference = new CleanupReference<>(object, referenceQueue);
        // The map holds the reference object strongly; a reference object that itself becomes
        // unreachable may never be enqueued, so keeping it here lets the poller see it. Keys
        // compare by identity, since CleanupReference does not override equals.
        cleanupActions.put(reference, cleanupAction);
    }

    @Nullable
    public final synchronized Runnable takeCleanupAction(@NonNull CleanupReference reference) {
        return cleanupActions.remove(reference);
    }


    public static final class CleanupReference<T> extends PhantomReference<T> {

        public boolean cleared;

        private CleanupReference(T referent, ReferenceQueue<? super T> rq) {
            super(referent, rq);
        }
    }
}
