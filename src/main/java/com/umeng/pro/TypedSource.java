/*
 * Source whose second type argument is fixed to JsonValueWriter.
 */
package com.umeng.pro;

public interface TypedSource<T> extends Source<T, JsonValueWriter> {
}
