/*
 * Result callback that ignores the config it receives; it only throws NullPointerException when
 * CrashlyticsLogger.DEFAULT is null.
 */
package com.umeng.pro;

import androidx.annotation.Nullable;

public class EmptyListener implements ResultCallback4 {

    @Override
    public void onResult(@Nullable ConfigHolder3 configHolder3) {
        if (CrashlyticsLogger.DEFAULT == null) {
            throw null;
        }
    }
}
