/*
 * Continuation step that takes a task handle, produces a result and may throw any exception.
 */
package com.umeng.pro;

public interface Continuation3<TTaskResult, TContinuationResult> {
 public TContinuationResult then(TaskHandle<TTaskResult> task)
    throws Exception;
}
