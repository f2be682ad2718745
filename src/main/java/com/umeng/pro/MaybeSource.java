/*
 * Base class whose subscribe rejects a null observer and then delegates to subscribeActual. A
 * NullPointerException is rethrown unchanged. Any other throwable, once past throwIfFatal, is
 * wrapped in a new NullPointerException with the original as its cause.
 */
package com.umeng.pro;

public abstract class MaybeSource<T> implements SingleSource<T> {

    @Override
    public final void subscribe(MaybeCallback<? super T> observer) {
        Preconditions2.requireNonNull(observer, "observer is null");

        Preconditions2.requireNonNull(observer, "The RxJavaPlugins.onSubscribe hook returned a null MaybeObserver. Please check the handler provided to RxJavaPlugins.setOnMaybeSubscribe for invalid null returns. Further reading: https://github.com/ReactiveX/RxJava/wiki/Plugins");

        try {
            subscribeActual(observer);
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            ByteRangeChecks.throwIfFatal(ex);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(ex);
            throw npe;
        }
    }

    /**
     * Implement this method in subclasses to handle the incoming {@link MaybeCallback}s.
     * @param observer the observer to handle, not null
     */
    public abstract void subscribeActual(MaybeCallback<? super T> observer);

}
