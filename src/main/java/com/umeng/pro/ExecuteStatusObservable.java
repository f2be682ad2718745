package com.umeng.pro;

import com.norsalix.art.activity.TaskFinishedActivity;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;

/**
 * The query runs inside subscribe, so it blocks whichever thread subscribes. Exactly one boolean
 * is emitted.
 */
public final class ExecuteStatusObservable<T> implements SingleOnSubscribe<Boolean> {
    public final TaskFinishedActivity.DoneTaskCheck owner;

    @Override
    public final void subscribe(SingleEmitter<Boolean> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        AppExecutors appExecutors = AppExecutors.INSTANCE;
        // The cast expects an ArrayList; any other List type throws ClassCastException.
        ArrayList<ExecuteState> asList = (ArrayList<ExecuteState>) appExecutors.getExecuteStatesByStatus(ExecuteStatus.Done);
        // The result stays false for two or more done tasks, or for one unexpected done task.
        boolean flag = false;
        // true when no task is done, or the only done task is the expected one
        if (asList.isEmpty() || (asList.size() == 1 && Intrinsics.areEqual((Object) asList.get(0).stateId, (Object) owner.expectedStateId))) {
            flag = true;
        }
        // notify the observable consumer
        ((SingleEmitter) emitter).onSuccess(flag);
    }

    public ExecuteStatusObservable(TaskFinishedActivity.DoneTaskCheck m) {
        this.owner = m;
    }

    /** The finished screen's check: is the task it shows the user's first finished picture? */
    public ExecuteStatusObservable(TaskFinishedActivity activity) {
        this(new TaskFinishedActivity.DoneTaskCheck(activity.getIntent().getStringExtra("extra_id")));
    }


}
