/*
 * Looks up a SessionFactory by name; the result may be null.
 */
package com.umeng.pro;

import androidx.annotation.Nullable;

public interface AssetLookup
{
    @Nullable
    SessionFactory get(final String name);
}
