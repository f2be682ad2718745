/*
 * Records whether the last load succeeded and reports an expiry of Long.MAX_VALUE after a success
 * and 0 otherwise.
 */
package com.umeng.pro;

import android.content.Context;

public class CachedLoader extends AbstractLoader {

    public boolean loaded;

    public CachedLoader(final Context context, PackBuilder printer, final StorageManager file) {
        super(context, printer, file);
    }

    @Override
    public long getExpiry() {
        return loaded ? Long.MAX_VALUE : 0;
    }

    @Override
    public boolean load() {
        loaded = super.load();

        return loaded;
    }
}
