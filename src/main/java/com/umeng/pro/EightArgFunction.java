/*
 * Marker type for a function of eight parameters returning R; it declares no method of its own.
 */
package com.umeng.pro;

public interface EightArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, R> extends LambdaFunction<R> {
}
