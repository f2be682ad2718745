/*
 * Stores one rk4 value and forwards fold, get, minusKey and plus to static helpers on rk4.a.a_2,
 * passing itself along. getKey returns the shared KEY for every instance.
 */
package com.umeng.pro;

/**
 * A coroutine context element that carries a call context.
 */
public final class CallContextElement implements rk4.a {

  /**
   * Every instance reports this same Key object from getKey.
   */
  public static final Key KEY = new Key(null);

  public final rk4 callContext;

  public CallContextElement(rk4 callContext) {
    // pm4.d receives the argument together with its parameter name before the field is set, as in
    // each overridden method below.
    pm4.d(callContext, "callContext");
    this.callContext = callContext;
  }

  @Override
  public <R> R fold(R initial, zl4<? super R, ? super rk4.a, ? extends R> operation) {
    pm4.d(operation, "operation");
    return rk4.a.a_2.a(this, initial, operation);
  }

  @Override
  public <E extends rk4.a> E get(rk4.b<E> key) {
    pm4.d(key, "key");
    return rk4.a.a_2.a(this, key);
  }

  @Override
  public rk4 minusKey(rk4.b<?> key) {
    pm4.d(key, "key");
    return rk4.a.a_2.b(this, key);
  }

  @Override
  public rk4 plus(rk4 context) {
    pm4.d(context, "context");
    return rk4.a.a_2.a(this, context);
  }

  @Override
  public rk4.b<?> getKey() {
    return KEY;
  }

  /** Key for the {@link CallContextElement}. */
  public static final class Key implements rk4.b<CallContextElement> {

    public Key(mm4 marker) {
    }
  }
}
