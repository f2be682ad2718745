/*
 * Cancel handler that cancels the wrapped future without interrupting a running task whenever
 * either invoke overload is called. The cause is ignored, and the object form returns
 * UnitValue.INSTANCE.
 */
package com.umeng.pro;

import java.util.concurrent.Future;

public final class CancelFutureOnCancel extends CancelHandler {
  public CancelFutureOnCancel(Future<?> future) {
    this.future = future;
  }

  public final Future<?> future;

  @Override
  public Object invoke(Object throwable) {
    Throwable cause = (Throwable) throwable;
    future.cancel(false);
    return UnitValue.INSTANCE;
  }

  @Override
  public void invoke(Throwable cause) {
    future.cancel(false);
  }

  @Override
  public String toString() {
    return "CancelFutureOnCancel[" + future + ']';
  }
}
