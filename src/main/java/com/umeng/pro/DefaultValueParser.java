/*
 * Stateless ResultReader singleton that hands value parsing, with the given scale, straight to
 * JsonUtils.parseValue.
 */
package com.umeng.pro;

import java.io.IOException;

public class DefaultValueParser implements ResultReader {
    public static final DefaultValueParser INSTANCE = new DefaultValueParser();

    @Override
    public Object read(JsonReader2 reader, float scale) throws IOException {
        return JsonUtils.parseValue(reader, scale);
    }

}
