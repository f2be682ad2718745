package com.umeng.pro;

import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;

public final class PendingTaskSource implements SingleOnSubscribe<PaintingTaskBrief> {

    /**
     * Emits the first Processing task that is not yet tracked and that FinishedTaskFilter accepts.
     * It completes empty when none exists or when 5 or more are already tracked.
     */
    @Override
    public void subscribe(SingleEmitter<PaintingTaskBrief> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        PaintingTaskBrief pendingTask = null;
        // Loaded before the size check so the count reflects the stored ids.
        ProcessingTaskSet.load();
        if (ProcessingTaskSet.ids().size() < 5) {
            List<ExecuteState> states = PaintingTaskHelper.INSTANCE.getExecuteStatesByStatus(ExecuteStatus.Processing);
            if (!states.isEmpty()) {
                Set<String> ids = ProcessingTaskSet.ids();
                for (ExecuteState state : states) {
                    if (!ids.contains(state.stateId)) {
                        if (FinishedTaskFilter.accept(state.stateId)) {
                            pendingTask = PaintingTaskHelper.INSTANCE.getTaskBrief(state.stateId);
                            // Only the first match is emitted.
                            break;
                        }
                    }
                }
            }
        }
        if (pendingTask != null) {
            ((SingleEmitter) emitter).onSuccess(pendingTask);
        } else {
            // Complete only once: mark the emitter disposed, then release what it held.
            SingleEmitter createEmitter = (SingleEmitter) emitter;
            Object current = createEmitter.get();
            DisposalState disposed = DisposalState.DISPOSED;
            // Check-then-swap means only the caller that replaces a non-disposed value calls
            // onComplete, so a second completion does nothing.
            if (current != disposed) {
                Disposable previous = (Disposable) createEmitter.getAndSet(disposed);
                if (previous != DisposalState.DISPOSED) {
                    try {
                        createEmitter.observer.onComplete();
                    } finally {
                        // Runs even if onComplete throws, so the held resource is still released.
                        if (previous != null) {
                            previous.dispose();
                        }
                    }
                }
            }
        }
    }
}
