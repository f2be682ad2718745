/*
 * Hands the owner's timeSource a new PresenterCallback bound to that same owner, each time it
 * runs.
 */
package com.umeng.pro;

public final class PresenterRunnable implements Runnable {
  public final TaskDependencies owner;

  public PresenterRunnable(TaskDependencies presenter) {
    this.owner = presenter;
  }

  @Override
  public final void run() {
    final TaskDependencies this$0 = this.owner;
    this$0.timeSource.run(new PresenterCallback(this$0));
  }
}
