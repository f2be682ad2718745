/*
 * Marker subtype of ValueHandler that adds no members of its own.
 */
package com.umeng.pro;

public interface TypedProcessor<ProcessType> extends ValueHandler<ProcessType> {
}
