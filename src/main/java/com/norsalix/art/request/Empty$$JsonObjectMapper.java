/*
 * Maps the field-less Empty type. Parsing any JSON object yields a new Empty and discards every
 * field, and serializing writes at most an empty object.
 */
package com.norsalix.art.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Empty$$JsonObjectMapper extends JsonMapper<Empty> {
    @Override
    public Empty parse(JsonParser jsonParser) throws IOException {
        Empty empty = new Empty();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Non-object input gives null instead of an Empty.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Every field is read and skipped, since parseField ignores them all and skipChildren
        // discards nested values. For example, {"a":{"b":1}} still yields an Empty.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String currentName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(empty, currentName, jsonParser);
            jsonParser.skipChildren();
        }
        return empty;
    }

    @Override
    public void parseField(Empty empty, String fieldName, JsonParser jsonParser) throws IOException {
    }

    @Override
    public void serialize(Empty empty, JsonGenerator jsonWriter, boolean writeStartAndEnd) throws IOException {
        // With writeStartAndEnd true the output is {}. With false nothing is written.
        if (writeStartAndEnd) {
            jsonWriter.writeStartObject();
        }
        if (writeStartAndEnd) {
            jsonWriter.writeEndObject();
        }
    }
}
