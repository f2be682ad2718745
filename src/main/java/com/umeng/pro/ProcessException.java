/*
 * Checked exception carrying only an optional message and no cause.
 */
package com.umeng.pro;

import androidx.annotation.Nullable;

public final class ProcessException extends Exception {
    public ProcessException(@Nullable String str) {
        super(str);
    }
}
