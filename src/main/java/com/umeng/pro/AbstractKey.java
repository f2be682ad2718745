package com.umeng.pro;

/**
 * A context element key that shares the base key of the key it is built on.
 */
public abstract class AbstractKey<B extends ExecutionContext.Element, E extends B> implements ExecutionContext.Key<E> {
    public final UnaryFunction<ExecutionContext.Element, E> safeCast;
    public final ExecutionContext.Key<?> baseKey;

    public AbstractKey(ExecutionContext.Key<B> baseKey,
                       UnaryFunction<? super ExecutionContext.Element, ? extends E> safeCast) {
        super();
        // Unchecked cast that widens safeCast to accept any Element.
        this.safeCast = (UnaryFunction<ExecutionContext.Element, E>) (UnaryFunction) safeCast;
        // Chains collapse, so baseKey always holds the first key that is not an AbstractKey, and
        // keys built on each other share that root.
        this.baseKey = baseKey instanceof AbstractKey ? ((AbstractKey<?, ?>) baseKey).baseKey : baseKey;
    }
}
