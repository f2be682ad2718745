package com.umeng.pro;

/**
 * Completes a {@link TaskState} once, either with a result, an error or a cancellation.
 */
public class TaskCompletionSource2<TResult> {
    /**
     * Whichever of cancel, setResult or setException runs first decides the final state. The other
     * two then throw IllegalStateException.
     */
    public final TaskState<TResult> task;

    /**
     * Creates a new unfulfilled {@code TaskCompletionSource2}.
     */
    public TaskCompletionSource2() {
        task = new TaskState<TResult>();
    }

    /**
     * Marks the task as cancelled.
     *
     * @throws IllegalStateException if the task is already in a complete
     *                               state.
     */
    public void cancel() {
        // To ignore a second completion attempt instead of throwing, call tryCancel, tryComplete
        // or tryFail on the task directly.
        if (!task.tryCancel()) {
            throw new IllegalStateException(
                    "Cannot cancel a completed task.");
        }
    }

    /**
     * Sets the result of the task and transitions it to a completed state.
     *
     * @param res The result, or {@code null}.
     * @throws IllegalStateException if the task is already in a complete
     *                               state.
     */

    public void setResult(TResult res) {
        if (!task.tryComplete(res)) {
            throw new IllegalStateException(
                    "Cannot set the result of a completed task.");
        }
    }

    /**
     * Sets the error of the task and transitions it to a completed state.
     *
     * @param err The error.
     * @throws IllegalStateException if the task is already in a complete
     *                               state.
     */
    public void setException(Exception err) {
        if (!task.tryFail(err)) {
            throw new IllegalStateException(
                    "Cannot set the error on a completed task.");
        }
    }
}
