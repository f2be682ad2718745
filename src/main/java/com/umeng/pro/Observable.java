/*
 * Base for sources that push values to a FlowSubscriber. subscribe rejects a null observer and
 * then delegates to subscribeActual, which subclasses implement. A NullPointerException passes
 * through unchanged. Any other throwable goes to ErrorUtils and is then rethrown wrapped in a
 * NullPointerException.
 */
package com.umeng.pro;

public abstract class Observable<T> {
    public final void subscribe(FlowSubscriber<? super T> observer) {
        Preconditions2.requireNonNull(observer, "observer is null");
        try {
            Preconditions2.requireNonNull(observer, "The RxJavaPlugins.onSubscribe hook returned a null Observer. Please change the handler provided to RxJavaPlugins.setOnObservableSubscribe for invalid null returns. Further reading: https://github.com/ReactiveX/RxJava/wiki/Plugins");
            subscribeActual(observer);
            return;
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            ErrorUtils.throwIfFatal(ex);
            ErrorUtils.onError(ex);

            // Wrapping means subscribe only ever throws NullPointerException out of
            // subscribeActual, and the cause keeps the real failure.
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(ex);
            throw npe;
        }
    }

    public abstract void subscribeActual(FlowSubscriber<? super T> observer);
}
