/*
 * Converts UnlockTaskInfo objects to and from JSON for LoganSquare using Jackson's streaming API,
 * following the same token walk as the ResourceState mapper. parse reads one object and passes
 * each key to parseField, which keeps only id and unlock_by and ignores the rest. serialize writes
 * those two keys, omitting whichever is null.
 */
package com.norsalix.art.database.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import kotlin.jvm.internal.Intrinsics;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UnlockTaskInfo$$JsonObjectMapper extends JsonMapper<UnlockTaskInfo> {
    @Override
    public UnlockTaskInfo parse(JsonParser jsonParser) throws IOException {
        // Created before reading, so a missing id key leaves the constructor's default in place
        // rather than null.
        UnlockTaskInfo instance = new UnlockTaskInfo();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything other than an object, such as an array, is skipped whole and yields null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Steps past any nested object or array value, including under unknown keys, so the
            // loop's next token is always a field name or the closing brace.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(UnlockTaskInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("id".equals(fieldName)) {
            // A JSON null, object or array under id reads as null. checkNotNullParameter then
            // throws, ending the whole parse call.
            String id = jsonParser.getValueAsString(null);
            if (instance == null) {
                throw new NullPointerException();
            }
            // id must not be null
            Intrinsics.checkNotNullParameter(id, "<set-?>");
            instance.id = id;
        } else if ("unlock_by".equals(fieldName)) {
            instance.unlockBy = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(UnlockTaskInfo object, JsonGenerator jsonWriter2, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonWriter2.writeStartObject();
        }
        String str = object.id;
        if (str != null) {
            jsonWriter2.writeFieldName("id");
            jsonWriter2.writeString(str);
        }
        String str2 = object.unlockBy;
        if (str2 != null) {
            jsonWriter2.writeFieldName("unlock_by");
            jsonWriter2.writeString(str2);
        }
        if (writeStartAndEnd) {
            jsonWriter2.writeEndObject();
        }
    }
}
