/*
 * Reads and writes CountryConfigResponse JSON with Jackson streaming calls. parse walks the
 * top-level object and hands each field value to parseField, which only acts on
 * "show_splash_store". serialize writes that list back under the same name.
 */
package com.norsalix.art.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import kotlin.jvm.internal.Intrinsics;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CountryConfigResponse$$JsonObjectMapper extends JsonMapper<CountryConfigResponse> {
    @Override
    public CountryConfigResponse parse(JsonParser jsonParser) throws IOException {
        CountryConfigResponse countryConfigResponse = new CountryConfigResponse();
        // A parser that has not been advanced yet has no current token, so it is stepped onto the
        // first one.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Non-object input, such as an array or a bare null, is skipped and the result is null
        // rather than an empty response.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass reads a field name, moves onto its value and lets parseField consume it.
        // skipChildren then skips any object or array value parseField left untouched, such as an
        // unknown nested field.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String currentName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(countryConfigResponse, currentName, jsonParser);
            jsonParser.skipChildren();
        }
        return countryConfigResponse;
    }

    @Override
    public void parseField(CountryConfigResponse countryConfigResponse, String fieldName, JsonParser jsonParser) throws IOException {
        if ("show_splash_store".equals(fieldName)) {
            // Elements are read with getValueAsString(null), so a JSON null or a nested object in
            // the array becomes a null entry.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<String> arrayList = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    arrayList.add(jsonParser.getValueAsString(null));
                }
                if (countryConfigResponse != null) {
                    Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
                    countryConfigResponse.showSplashStoreList = arrayList;
                    return;
                }
                throw null;
            } else if (countryConfigResponse != null) {
                countryConfigResponse.showSplashStoreList = null;
            } else {
                throw null;
            }
        }
    }

    @Override
    public void serialize(CountryConfigResponse countryConfigResponse, JsonGenerator jsonWriter, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonWriter.writeStartObject();
        }
        // A null list omits the field entirely, while an empty list writes "show_splash_store":[].
        List<String> list = countryConfigResponse.showSplashStoreList;
        if (list != null) {
            jsonWriter.writeFieldName("show_splash_store");
            jsonWriter.writeStartArray();
            for (String item : list) {
                // Null elements are dropped, so ["US", null, "CA"] is written as ["US","CA"].
                if (item != null) {
                    jsonWriter.writeString(item);
                }
            }
            jsonWriter.writeEndArray();
        }
        if (writeStartAndEnd) {
            jsonWriter.writeEndObject();
        }
    }
}
