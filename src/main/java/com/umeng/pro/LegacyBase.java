/*
 * A deprecated frame layout subclass that adds nothing to RevealFrameLayout.
 */
package com.umeng.pro;

@Deprecated
public class LegacyBase extends RevealFrameLayout {
}
