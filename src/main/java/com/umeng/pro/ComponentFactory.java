/*
 * A shared no-argument Kotlin function object whose invoke builds a new ComponentImpl on every
 * call, so callers never share an instance.
 */
package com.umeng.pro;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * 每次调用返回新的 ComponentImpl 实例
 */
public final class ComponentFactory extends Lambda implements Function0 {

  public static final ComponentFactory INSTANCE = new ComponentFactory();

  public ComponentFactory() {
    super(0);
  }

  @Override
  public Object invoke() {
    return new ComponentImpl();
  }
}
