// Stand-in for the SmartCross SDK's settings (com.smartcross.app, not served), with the one-letter
// fields the app sets.
package com.smartcross.app;

public final class SmartCrossConfig {
    /** App key. */
    public String a;
    /** Background drawable of the promotion screen. */
    public int b;
    /** Accent colour. */
    public int c;
    /** Enter animation. */
    public int d;
    /** Activity a promotion opens. */
    public Class<?> g;
    /** Activity a notification opens. */
    public Class<?> h;
}
