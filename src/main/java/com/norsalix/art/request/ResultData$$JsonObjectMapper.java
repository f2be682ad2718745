/*
 * Maps the generic ResultData envelope, handing the "data" field to a mapper for the concrete type
 * parameter. The other two fields, errorCode and errorMsg, are read and written directly.
 */
package com.norsalix.art.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.bluelinelabs.logansquare.util.SimpleArrayMap;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ResultData$$JsonObjectMapper<T> extends JsonMapper<ResultData<T>> {
    public final JsonMapper<T> valueMapper;

    /**
     * It registers itself in the partial-mapper map before resolving the value mapper. A value
     * type that refers back to this same parameterized ResultData then gets this instance instead
     * of building mappers without end.
     */
    public ResultData$$JsonObjectMapper(ParameterizedType parameterizedType, ParameterizedType parameterizedType2, SimpleArrayMap<ParameterizedType, JsonMapper> simpleArrayMap) {
        simpleArrayMap.put(parameterizedType, this);
        this.valueMapper = LoganSquare.mapperFor(parameterizedType2, simpleArrayMap);
    }

    @Override
    public ResultData<T> parse(JsonParser jsonParser) throws IOException {
        ResultData<T> resultData = new ResultData<>();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Non-object input, JSON null included, parses to null rather than an empty envelope.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String currentName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(resultData, currentName, jsonParser);
            // Skips whatever a field value left unread, such as unknown nested objects.
            jsonParser.skipChildren();
        }
        return resultData;
    }

    @Override
    public void parseField(ResultData<T> resultData, String fieldName, JsonParser jsonParser) throws IOException {
        if ("data".equals(fieldName)) {
            // The value mapper consumes the nested value. If it is not an object, the value mapper
            // returns null, so data ends up null.
            resultData.data = this.valueMapper.parse(jsonParser);
        } else if ("errorCode".equals(fieldName)) {
            // A missing or non-numeric errorCode stays or becomes 0.
            resultData.errorCode = jsonParser.getValueAsInt();
        } else if ("errorMsg".equals(fieldName)) {
            resultData.errorMsg = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(ResultData<T> resultData, JsonGenerator jsonWriter, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonWriter.writeStartObject();
        }
        // Null data omits the "data" field, and non-null data is written as a complete nested
        // object.
        if (resultData.data != null) {
            jsonWriter.writeFieldName("data");
            this.valueMapper.serialize(resultData.data, jsonWriter, true);
        }
        // errorCode is always written, so an empty envelope serializes as {"errorCode":0}.
        int errorCode = resultData.errorCode;
        jsonWriter.writeFieldName("errorCode");
        jsonWriter.writeNumber(errorCode);
        String errorMsg = resultData.errorMsg;
        if (errorMsg != null) {
            jsonWriter.writeFieldName("errorMsg");
            jsonWriter.writeString(errorMsg);
        }
        if (writeStartAndEnd) {
            jsonWriter.writeEndObject();
        }
    }
}
