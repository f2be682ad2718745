/*
 * Wraps an Intent as a Consumer, so that accept starts the stored intent on the Context it
 * receives.
 */
package com.umeng.pro;

import android.content.Context;
import android.content.Intent;

import com.smaato.sdk.core.util.Intents;
import com.smaato.sdk.core.util.fi.Consumer;

public final class IntentStarter implements Consumer {

  @Override
  public final void accept(Object ctx) {
    // An argument that is not a Context throws ClassCastException here.
    Intents.startIntent((Context) ctx, intent);
  }

  private final Intent intent;

  public IntentStarter(Intent intent) {
    super();
    this.intent = intent;
  }
}
