/*
 * Dependency-container factory: get returns a function that passes each input to DiAdLayer.a along
 * with the caller's DiConstructor and the enabled flag fixed at construction.
 */
package com.umeng.pro;

import com.smaato.sdk.core.ad.DiAdLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class AdLayerClassFactory implements ClassFactory {
  private final boolean enabled;

  public AdLayerClassFactory(boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public final Object get(DiConstructor diConstructor) {
    boolean enabled = this.enabled;
    return (DiAdLayer.a) input -> DiAdLayer.a(diConstructor, enabled, input);
  }
}
