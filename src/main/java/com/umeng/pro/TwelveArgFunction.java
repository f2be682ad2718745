package com.umeng.pro;

/**
 * A function that takes 12 arguments.
 * @param <P1> type of the 1st argument
 * @param <P2> type of the 2nd argument
 * @param <P3> type of the 3rd argument
 * @param <P4> type of the 4th argument
 * @param <P5> type of the 5th argument
 * @param <P6> type of the 6th argument
 * @param <P7> type of the 7th argument
 * @param <P8> type of the 8th argument
 * @param <P9> type of the 9th argument
 * @param <P10> type of the 10th argument
 * @param <P11> type of the 11th argument
 * @param <P12> type of the 12th argument
 * @param <R> return type of this function
 */
public interface TwelveArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, R> extends FunctionBase<R> {
}
