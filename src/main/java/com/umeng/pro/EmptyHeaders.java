/*
 * Shared immutable header set with no entries, available as the EMPTY singleton.
 */
package com.umeng.pro;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EmptyHeaders implements HttpHeaders {

    public static final EmptyHeaders EMPTY = new EmptyHeaders();

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean isImmutable() {
        return true;
    }

    @Override
    public void forEach(HeaderAction<? super String, ? super List<String>, UnitValue> body) {
        HttpHeadersDefaults.forEach(this, body);
    }

    @Override
    public boolean contains(String name) {
        // values always returns null here, so contains is false for every name.
        return values(name) != null;
    }

    @Override
    public String get(String name) {
        // get and forEach reuse the HttpHeadersDefaults logic with this instance, which has no
        // entries to see.
        return HttpHeadersDefaults.get(this, name);
    }

    @Override
    public Set<Map.Entry<String, List<String>>> entries() {
        return EmptyCollections.entries;
    }

    @Override
    public List<String> values(String name) {
        return null;
    }

    @Override
    public String toString() {
        // Prints "Headers " followed by the shared empty entry set.
        StringBuilder sb = new StringBuilder("Headers ");
        sb.append(EmptyCollections.entries);
        return sb.toString();
    }
}
