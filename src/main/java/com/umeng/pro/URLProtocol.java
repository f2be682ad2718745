/*
 * Value type pairing a lower-case URL scheme name with its default port. Five known protocols are
 * built as constants and indexed by name in byName. Companion.parse lower-cases the input and
 * returns the matching constant; otherwise it creates a new protocol with port 0, which is not
 * added to the index. The constructor rejects any name containing a character that
 * Character.toLowerCase would change.
 */
package com.umeng.pro;

import java.util.LinkedHashMap;
import java.util.Map;

public final class URLProtocol {
    public static final Companion Companion = new Companion(null);
    public static final URLProtocol HTTP = new URLProtocol("http", 80);
    public static final URLProtocol HTTPS = new URLProtocol("https", 443);
    public static final URLProtocol WS = new URLProtocol("ws", 80);
    public static final URLProtocol WSS = new URLProtocol("wss", 443);
    public static final URLProtocol SOCKS = new URLProtocol("socks", 1080);
    public static final Map<String, URLProtocol> byName;
    public final int defaultPort;
    public final String name;

    static {
        // Index the known protocols by name
        Iterable iterable = FirstElementKt.listOf(new URLProtocol[]{HTTP, HTTPS, WS, WSS, SOCKS});
        int capacity = ByteBufferOps.mapCapacity(ByteBufferOps.collectionSizeOrDefault(iterable, 10));
        // The LinkedHashMap keeps insertion order and never starts below a capacity of 16.
        Map<String, URLProtocol> map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Object o : iterable) {
            URLProtocol protocol = (URLProtocol) o;
            map.put(protocol.name, protocol);
        }
        byName = map;
    }

    public static final class Companion {

        public final URLProtocol parse(String str) {
            int i;
            Intrinsics.checkParameterIsNotNull(str, "name");
            Intrinsics.checkParameterIsNotNull(str, "$this$toLowerCasePreservingASCIIRules");
            int length = str.length();
            int i2 = 0;
            // Finds the first character the helper would change. i stays -1 when the name is
            // already lower-case, and then the original string is used as is.
            while (true) {
                if (i2 >= length) {
                    i = -1;
                    break;
                }
                char charAt = str.charAt(i2);
                if (ByteBufferOps.toLowerCaseAscii(charAt) != charAt) {
                    i = i2;
                    break;
                }
                i2++;
            }
            // Lower-case the rest starting at the first upper-case character
            if (i != -1) {
                int length2 = str.length();
                StringBuilder sb = new StringBuilder(length2);
                // Copies the unchanged prefix, then lower-cases every remaining character; for
                // "HTTPS", i is 0 and the result is "https".
                sb.append((CharSequence) str, 0, i);
                int length3 = str.length();
                while (i < length3) {
                    char b = ByteBufferOps.toLowerCaseAscii(str.charAt(i));
                    sb.append(b);
                    i++;
                }
                String sb2 = sb.toString();
                Intrinsics.checkExpressionValueIsNotNull(sb2, "StringBuilder(capacity).…builderAction).toString()");
                str = sb2;
            }
            URLProtocol uRLProtocol = URLProtocol.byName.get(str);
            // For example, "HTTPS" maps to the HTTPS constant with port 443, while "Ftp" becomes a
            // new protocol named "ftp" with port 0. Two parses of "ftp" give distinct but equal
            // objects.
            return uRLProtocol != null ? uRLProtocol : new URLProtocol(str, 0);
        }

        public Companion(Placeholder2 mm) {
        }
    }

    public URLProtocol(String str, int i) {
        Intrinsics.checkParameterIsNotNull(str, "name");
        this.name = str;
        this.defaultPort = i;
        boolean z = false;
        int i2 = 0;
        while (true) {
            if (i2 >= str.length()) {
                z = true;
                break;
            }
            char charAt = str.charAt(i2);
            if (Character.toLowerCase(charAt) != charAt) {
                break;
            }
            i2++;
        }
        // Any character with a different Character.toLowerCase form, such as 'A', makes
        // construction fail; an empty name passes.
        if (!z) {
            throw new IllegalArgumentException("All characters should be lower case".toString());
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof URLProtocol) {
                URLProtocol uRLProtocol = (URLProtocol) obj;
                if (Intrinsics.areEqual((Object) this.name, (Object) uRLProtocol.name) && this.defaultPort == uRLProtocol.defaultPort) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.name;
        // Combines the fields as 31 times the name hash plus the port. This matches equals, which
        // requires both fields to be equal.
        return ((str != null ? str.hashCode() : 0) * 31) + this.defaultPort;
    }

    @Override
    public String toString() {
        StringBuilder a = StringUtils.newBuilder("URLProtocol(name=");
        a.append(this.name);
        a.append(", defaultPort=");
        return StringUtils.appendAndBuild(a, this.defaultPort, ")");
    }
}
