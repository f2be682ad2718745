package com.umeng.pro;

/**
 * A ValueSink that can also report whether a value matches.
 */
public interface FilterPredicate<T> extends ValueSink<T> {

    /**
     * Test the given input value and return the predicate matching status.
     * @param t the value
     * @return the predicate matching status
     */
    boolean test(T t);
}
