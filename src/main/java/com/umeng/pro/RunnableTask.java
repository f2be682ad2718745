/*
 * Wraps a Runnable as a TaskBase named TaskRunnable and runs it directly; the two-argument
 * constructor passes false for the base flag.
 */
package com.umeng.pro;

public class RunnableTask extends TaskBase {

  public final Runnable runnable;

  public RunnableTask(AdServiceContext adServiceContext, Runnable runnable) {
    super("TaskRunnable", adServiceContext, false);
    this.runnable = runnable;
  }

  public RunnableTask(AdServiceContext adServiceContext, boolean flag, Runnable runnable) {
    super("TaskRunnable", adServiceContext, flag);
    this.runnable = runnable;
  }

  @Override
  public void run() {
    runnable.run();
  }
}
