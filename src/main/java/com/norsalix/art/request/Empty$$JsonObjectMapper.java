package com.norsalix.art.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.umeng.pro.m10;
import com.umeng.pro.p10;
import com.umeng.pro.s10;
import com.umeng.pro.y10;

import java.io.IOException;

/**
 * Empty has no fields. Any object parses to a fresh Empty with every field ignored, while
 * non-object input gives null.
 */
public final class Empty$$JsonObjectMapper extends JsonMapper<Empty> {
    @Override
    public Empty parse(p10 jsonParser) throws IOException {
        Empty empty = new Empty();
        if (((y10) jsonParser).b == null) {
            jsonParser.y();
        }
        if (((y10) jsonParser).b != s10.START_OBJECT) {
            jsonParser.z();
            return null;
        }
        while (jsonParser.y() != s10.END_OBJECT) {
            String currentName = jsonParser.d();
            jsonParser.y();
            parseField(empty, currentName, jsonParser);
            jsonParser.z();
        }
        return empty;
    }

    @Override
    public void parseField(Empty empty, String fieldName, p10 jsonParser) throws IOException {
    }

    @Override
    public void serialize(Empty empty, m10 jsonWriter, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonWriter.o();
        }
        // With writeStartAndEnd false, serialize writes nothing.
        if (writeStartAndEnd) {
            jsonWriter.d();
        }
    }
}
