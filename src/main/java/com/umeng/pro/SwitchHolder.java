/*
 * Holds one shared, replaceable switch state, starting as a default whose enabled flag is false.
 */
package com.umeng.pro;

import androidx.annotation.NonNull;

public class SwitchHolder {

    public static SwitchState instance = new DefaultSwitchState();

    /**
     * Throws NullPointerException only when instance has been set to null. Otherwise it returns
     * with no effect.
     */
    public static void checkConfig(@NonNull String key, @NonNull String fileName) {
        // 需要已设置状态
        if (instance == null) {
            throw new NullPointerException();
        }
    }

    public static class DefaultSwitchState implements SwitchState {
        public boolean enabled = false;
        public DefaultSwitchState(){
        }
    }

    public interface SwitchState {
    }

}
