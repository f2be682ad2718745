/*
 * Singleton Disposable whose addTo goes through DisposableDefaults.$default$addTo and whose
 * dispose calls Views.a().
 */
package com.umeng.pro;

import androidx.annotation.NonNull;

import com.smaato.sdk.util.Disposable;
import com.smaato.sdk.view.Views;

import java.util.Collection;

public final class EmptyDisposable2 implements Disposable {

  public static final EmptyDisposable2 INSTANCE = new EmptyDisposable2();

  /**
   * The private constructor keeps INSTANCE the only object of this class.
   */
  private EmptyDisposable2() {}

  @Override
  public void addTo(@NonNull Collection<Disposable> collection) {
    DisposableDefaults.$default$addTo(this, collection);
  }

  @Override
  public final void dispose() {
    Views.a();
  }
}
