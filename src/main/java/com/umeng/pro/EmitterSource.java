/*
 * Declares a source that pushes items into a given processor and may throw.
 */
package com.umeng.pro;

public interface EmitterSource<T> {
    void subscribe(TypedProcessor<T> typedProcessor) throws Exception;
}
