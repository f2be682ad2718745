/*
 * Singleton ParameterValues with no entries: getAll answers null for every name, so contains is
 * always false, entries come from EmptyEntries.INSTANCE and isEmpty is always true.
 */
package com.umeng.pro;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * An empty parameter set.
 */
public final class EmptyParameters implements ParameterValues {
    public static final EmptyParameters INSTANCE = new EmptyParameters();

    @Override
    public boolean getCaseInsensitiveName() {
        // Reports case-insensitive names even though there are none to match.
        return true;
    }

    @Override
    public boolean contains(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(name, "name");
        return getAll(name) != null;
    }

    @Override
    public boolean equals(Object other) {
        // Equal to any ParameterValues that reports isEmpty, including other implementations, not
        // just this instance.
        return other instanceof ParameterValues && ((ParameterValues) other).isEmpty();
    }

    @Override
    public String get(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(name, "name");
        // Delegates to Extensions.firstValue with this instance, whose getAll yields null for any
        // name.
        return Extensions.firstValue(this, name);
    }

    @Override
    public List<String> getAll(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return null;
    }

    @Override
    public void forEach(Function2<? super String, ? super List<String>, UnitValue> body) {
        Intrinsics.checkNotNullParameter(body, "body");
        Extensions.forEachEntry(this, body);
    }

    @Override
    public Set<Map.Entry<String, List<String>>> entries() {
        return EmptyEntries.INSTANCE;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public String toString() {
        // Prints "Parameters " followed by the string form of EmptyEntries.INSTANCE.
        return StringBuilderFactory.create("Parameters ").append(EmptyEntries.INSTANCE).toString();
    }
}
