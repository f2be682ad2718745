/*
 * Holds a fixed two-element set of fa4 values and a check that a ProtocolVersion2 code equals one
 * of four constants.
 */
package com.umeng.pro;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SupportedTypes {
    public static final Set<fa4> ELEMENTS;

    static {
        fa4[] methods = new fa4[2];
        methods[0] = fa4.b;
        methods[1] = fa4.g;
        pm4.c(methods, "elements");
        pm4.c(methods, "$this$toSet");
        // LinkedHashSet keeps insertion order, so iterating ELEMENTS yields fa4.b before fa4.g.
        LinkedHashSet<fa4> set = new LinkedHashSet<>(ArrayCollections.capacityFor(2));
        ArrayCollections.addAll(methods, set);
        ELEMENTS = set;
    }

    public static final boolean isSupportedType(ProtocolVersion2 protocolVersion) {
        int i = protocolVersion.code;
        // The nested ternary returns true when the code equals MOVED_PERMANENTLY, FOUND,
        // TEMPORARY_REDIRECT or PERMANENT_REDIRECT, comparing codes rather than object identity;
        // any other code gives false.
        return i != ProtocolVersion2.MOVED_PERMANENTLY.code ? i != ProtocolVersion2.FOUND.code ? i != ProtocolVersion2.TEMPORARY_REDIRECT.code ? i != ProtocolVersion2.PERMANENT_REDIRECT.code ? false : true : true : true : true;
    }
}
