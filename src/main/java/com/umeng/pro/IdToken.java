/*
 * Contract for an object that supplies a non-null id string and a non-null token string.
 */
package com.umeng.pro;

import androidx.annotation.NonNull;

public interface IdToken {
    @NonNull
    String getId();

    @NonNull
    String getToken();
}
