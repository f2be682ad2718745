/*
 * Represents one header value with its list of named parameters, compared and hashed by both parts
 * together. The constructor stores both arguments, then looks for the first parameter named "q",
 * parses it as a double and checks whether the result lies within 0 to 1.
 */
package com.umeng.pro;

import java.util.Iterator;
import java.util.List;

public final class HeaderValue {
    public final List<NamedValue> params;
    public final String value;

    public HeaderValue(String str, List<NamedValue> list) {
        Double c;
        Object obj;
        Intrinsics.checkParameterIsNotNull(str, "value");
        Intrinsics.checkParameterIsNotNull(list, "params");
        this.value = str;
        this.params = list;
        // Look up the "q" (quality) parameter
        Iterator<NamedValue> it = list.iterator();
        // Linear scan that stops at the first parameter named "q". If no parameter has that name,
        // obj is left null.
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (Intrinsics.areEqual((Object) ((NamedValue) obj).name, (Object) "q")) {
                break;
            }
        }
        NamedValue namedValue = (NamedValue) obj;
        if (!(namedValue == null || (str = namedValue.value) == null || (c = ByteBufferOps.parseDoubleOrNull(str)) == null)) {
            double doubleValue = c.doubleValue();
            // Both bounds are inclusive: 0, 0.5 and 1 pass, while 1.5 or -0.1 do not. When parsing
            // yields null, this range check is skipped.
            boolean z2 = 0.0d <= doubleValue && doubleValue <= 1.0d;
            if (z2) {
                c.doubleValue();
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HeaderValue) {
                HeaderValue headerValue = (HeaderValue) obj;
                if (Intrinsics.areEqual((Object) this.value, (Object) headerValue.value) && Intrinsics.areEqual(this.params, headerValue.params)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.value;
        int i = 0;
        // Standard 31-multiplier combination of the value and params hashes, consistent with
        // equals comparing the same two fields.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        List<NamedValue> list = this.params;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder a = StringUtils.newBuilder("HeaderValue(value=");
        a.append(this.value);
        a.append(", params=");
        a.append(this.params);
        a.append(")");
        return a.toString();
    }
}
