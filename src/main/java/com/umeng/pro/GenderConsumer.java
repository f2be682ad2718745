/*
 * Consumer that stores each accepted value under the key gender in the map given at construction,
 * replacing any earlier entry; a non-String value fails the cast.
 */
package com.umeng.pro;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.HashMap;

public final class GenderConsumer implements Consumer {
    private final HashMap params;

    public GenderConsumer(HashMap hashMap) {
        this.params = hashMap;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object gender) {
        this.params.put("gender", (String) gender);
    }
}
