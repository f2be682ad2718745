/*
 * Maybe source that picks at most one Processing task to emit: it loads ProcessingTaskSet and,
 * only while that set holds fewer than 5 ids, scans the Processing execute states for the first id
 * not in the set that FinishedTaskFilter accepts. That task's brief is emitted with onSuccess; if
 * none is found the emitter completes empty.
 */
package com.umeng.pro;

import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.MaybeEmitter;

public final class PendingTaskSource implements MaybeOnSubscribe<PaintingTaskBrief> {

    @Override
    public void subscribe(MaybeEmitter<PaintingTaskBrief> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        PaintingTaskBrief pendingTask = null;
        // Loading must come first so the size check and the id lookup below see the current set.
        ProcessingTaskSet.load();
        if (ProcessingTaskSet.ids().size() < 5) {
            List<ExecuteState> states = AppExecutors.INSTANCE.getExecuteStatesByStatus(ExecuteStatus.Processing);
            if (!states.isEmpty()) {
                Set<String> ids = ProcessingTaskSet.ids();
                for (ExecuteState state : states) {
                    if (!ids.contains(state.stateId)) {
                        if (FinishedTaskFilter.accept(state.stateId)) {
                            // Stops at the first match; if getTaskBrief returns null the emitter
                            // still completes empty.
                            pendingTask = AppExecutors.INSTANCE.getTaskBrief(state.stateId);
                            break;
                        }
                    }
                }
            }
        }
        if (pendingTask != null) {
            ((MaybeEmitter) emitter).onSuccess(pendingTask);
        } else {
            // Complete only once: the emitter marks itself disposed, then releases what it held.
            MaybeEmitter createEmitter = (MaybeEmitter) emitter;
            createEmitter.onComplete();
        }
    }
}
