package com.umeng.pro;

/**
 * 每次调用返回新的 ComponentImpl 实例
 */
public final class ComponentFactory extends BaseLambda implements Thunk {

  /**
   * Holds no state, so one shared instance serves all callers.
   */
  public static final ComponentFactory INSTANCE = new ComponentFactory();

  public ComponentFactory() {
    super(0);
  }

  @Override
  public Object invoke() {
    return new ComponentImpl();
  }
}
