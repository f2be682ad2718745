/*
 * Callback that receives one ConfigHolder3 result, which may be null.
 */
package com.umeng.pro;

import androidx.annotation.Nullable;

public interface ResultCallback4 {
    void onResult(@Nullable ConfigHolder3 configHolder3);
}
