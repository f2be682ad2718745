/*
 * A function of no arguments that returns R through invoke, the form SafeLazy takes for its
 * initializer.
 */
package com.umeng.pro;

public abstract interface Thunk<R> extends Function2<R> {
      R invoke();
   }
