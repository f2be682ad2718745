/*
 * Two-argument function that appends every value of a header name to the owner HeaderBuilder's
 * headers and returns UnitValue.INSTANCE.
 */
package com.umeng.pro;

import java.util.List;

public final class HeaderAppendLambda extends BaseLambda implements Function2 {

    public final HeaderBuilder owner;

    public HeaderAppendLambda(HeaderBuilder headerBuilder) {
        // Arity 2 matches the two arguments invoke unpacks.
        super(2);
        this.owner = headerBuilder;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        String key = (String) p1;
        List<String> values = (List<String>) p2;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(values, "values");
        owner.headers.appendAll(key, values);
        return UnitValue.INSTANCE;
    }
}
