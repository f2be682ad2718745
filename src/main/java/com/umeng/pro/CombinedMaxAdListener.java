/*
 * Merges the three AppLovin MAX listener interfaces so one object can receive full-screen, ad view
 * and rewarded ad callbacks.
 */
package com.umeng.pro;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxRewardedAdListener;

public interface CombinedMaxAdListener extends MaxAdListener, MaxAdViewAdListener, MaxRewardedAdListener {
}
