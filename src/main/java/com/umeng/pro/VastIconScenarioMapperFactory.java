/*
 * Injection factory that returns a new VastIconScenarioMapper on each get and ignores the
 * container argument. Its private constructor leaves INSTANCE as the only copy.
 */
package com.umeng.pro;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.build.VastIconScenarioMapper;

public final class VastIconScenarioMapperFactory implements ClassFactory {

  public static final VastIconScenarioMapperFactory INSTANCE = new VastIconScenarioMapperFactory();

  private VastIconScenarioMapperFactory() {
  }

  @Override
  public final Object get(DiConstructor c) {
    return new VastIconScenarioMapper();
  }
}
