/*
 * Writes each accepted value into the shared map under "dimension"; a value that is not a String
 * fails the cast with ClassCastException.
 */
package com.umeng.pro;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.HashMap;

public final class DimensionConsumer implements Consumer {
  private final HashMap params;

  public DimensionConsumer(HashMap hashMap) {
    this.params = hashMap;
  }

  @Override
  public final void accept(Object obj) {
    this.params.put("dimension", (String) obj);
  }
}
