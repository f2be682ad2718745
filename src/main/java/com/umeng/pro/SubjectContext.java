/*
 * Coroutine-scope owner with a context value; emit and awaitResult each take a SuspendCallback
 * over the subject type and return Object.
 */
package com.umeng.pro;

public interface SubjectContext<TSubject, TContext> extends CoroutineScopeOwner {

    Object emit(final TSubject subject, final SuspendCallback<? super TSubject> continuation);

    TContext getContext();

    Object awaitResult(final SuspendCallback<? super TSubject> continuation);

}
