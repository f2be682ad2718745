/*
 * Converts RequestManager.Error to and from JSON with Jackson streaming calls. parse walks the
 * top-level object and passes each field value to parseField, which fills errorCode and errorMsg
 * and ignores other names.
 */
package com.norsalix.art.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class RequestManager$Error$$JsonObjectMapper extends JsonMapper<RequestManager.Error> {
    @Override
    public RequestManager.Error parse(JsonParser jsonParser) throws IOException {
        RequestManager.Error error = new RequestManager.Error();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything other than an object, including JSON null, is skipped and parsed as null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String currentName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(error, currentName, jsonParser);
            jsonParser.skipChildren();
        }
        return error;
    }

    @Override
    public void parseField(RequestManager.Error error, String fieldName, JsonParser jsonParser) throws IOException {
        if ("errorCode".equals(fieldName)) {
            // getValueAsInt yields 0 when the value cannot be read as an int, so a missing or
            // non-numeric code leaves 0.
            error.errorCode = jsonParser.getValueAsInt();
        } else if ("errorMsg".equals(fieldName)) {
            // JSON null, or a value with no string form, leaves errorMsg null.
            error.errorMsg = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(RequestManager.Error error, JsonGenerator jsonWriter, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonWriter.writeStartObject();
        }
        // errorCode is written even when 0, while errorMsg is omitted when null. So an empty Error
        // serializes as {"errorCode":0}.
        int errorCode = error.errorCode;
        jsonWriter.writeFieldName("errorCode");
        jsonWriter.writeNumber(errorCode);
        String errorMsg = error.errorMsg;
        if (errorMsg != null) {
            jsonWriter.writeFieldName("errorMsg");
            jsonWriter.writeString(errorMsg);
        }
        if (writeStartAndEnd) {
            jsonWriter.writeEndObject();
        }
    }
}
