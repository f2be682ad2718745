/*
 * Deprecated marker extending Mobile Ads NetworkExtras, adding no members.
 */
package com.umeng.pro;

import com.google.android.gms.ads.mediation.NetworkExtras;

@Deprecated
public interface LegacyNetworkExtras extends NetworkExtras {
}
