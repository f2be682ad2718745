/*
 * Kotlin suspend lambda that opens a painting task from a list container fragment. invoke builds a
 * fresh copy through create, which stores the coroutine scope, and then runs invokeSuspend on that
 * copy. invokeSuspend looks the task brief up in AppState and falls back to AppExecutors; if
 * neither lookup finds one, it ends. Otherwise the ordinal of the brief's execute status decides
 * between launching the painting activity with source "push" and showing a task detail dialog. The
 * body never suspends and always returns Unit.
 */
package com.umeng.pro;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.model.PaintingTaskBrief;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.ResultKt;

@DebugMetadata(c = "com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment$openTask$1", f = "PaintingTaskListContainerFragment.kt", l = {}, m = "invokeSuspend")
public final class OpenTaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaintingTaskListContainerFragment fragment;
    public CoroutineScope scope;
    public final String taskId;
    public final FragmentActivity parentActivity;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value carries a failure, it is rethrown here before any work starts.
        ResultKt.throwOnFailure(obj);
        PaintingTaskBrief brief = AppState.getTaskBrief(this.taskId);
        if (brief == null) {
            // The second lookup runs only when the first returns null.
            brief = AppExecutors.INSTANCE.getTaskBrief(this.taskId);
        }
        if (brief == null) {
            return Unit.INSTANCE;
        }
        FragmentManager supportFragmentManager = this.parentActivity.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "parentActivity.supportFragmentManager");
        // Ordinals 0 and 1 both launch the activity and 2 shows the dialog; any other ordinal
        // falls through and still returns Unit.
        switch (brief.getExecuteStatus().ordinal()) {
            case 0:
                PaintingTaskListContainerFragment paintingTaskListContainerFragment = this.fragment;
                paintingTaskListContainerFragment.startActivity(PaintingTaskActivity.newIntent(this.parentActivity, this.taskId, "push"));
                break;
            case 1:
                PaintingTaskListContainerFragment paintingTaskListContainerFragment2 = this.fragment;
                paintingTaskListContainerFragment2.startActivity(PaintingTaskActivity.newIntent(this.parentActivity, this.taskId, "push"));
                break;
            case 2:
                TaskDetailDialog instance = TaskDetailDialog.newInstance(brief.getId());
                // A non-cancelable dialog is not dismissed by the back button or by touches
                // outside it.
                instance.setCancelable(false);
                instance.show(supportFragmentManager, "task_detail_dialog");
                break;
        }
        return Unit.INSTANCE;
    }

    public OpenTaskCoroutine(PaintingTaskListContainerFragment paintingTaskListContainerFragment, String str, FragmentActivity fragmentActivity, Continuation continuation2) {
        // Arity 2 matches the scope and continuation that invoke passes in.
        super(2, continuation2);
        this.fragment = paintingTaskListContainerFragment;
        this.taskId = str;
        this.parentActivity = fragmentActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        Intrinsics.checkParameterIsNotNull(continuation2, "completion");
        OpenTaskCoroutine openTaskCoroutine = new OpenTaskCoroutine(this.fragment, this.taskId, this.parentActivity, continuation2);
        // The scope goes on the new copy, not on this instance, so each invocation gets its own.
        openTaskCoroutine.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) openTaskCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unit is the starting result because there is no earlier value to resume with.
        return ((OpenTaskCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
