/*
 * Hands out the Smaato BuildConfig SOMA_API_URL through Provider from the one shared INSTANCE.
 */
package com.umeng.pro;

import com.smaato.sdk.core.BuildConfig;
import com.smaato.sdk.inject.Provider;

public final class BuildApiUrlProvider implements Provider {
  public static final BuildApiUrlProvider INSTANCE = new BuildApiUrlProvider();

  private BuildApiUrlProvider() {
  }

  @Override
  public final Object get() {
    return BuildConfig.SOMA_API_URL;
  }
}
