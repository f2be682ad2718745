package com.norsalix.art.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.umeng.pro.m10;
import com.umeng.pro.p10;
import com.umeng.pro.pm4;
import com.umeng.pro.s10;
import com.umeng.pro.y10;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CountryConfigResponse$$JsonObjectMapper extends JsonMapper<CountryConfigResponse> {
    @Override
    public CountryConfigResponse parse(p10 jsonParser) throws IOException {
        CountryConfigResponse countryConfigResponse = new CountryConfigResponse();
        if (((y10) jsonParser).b == null) {
            jsonParser.y();
        }
        // Input that is not an object yields null rather than an empty response.
        if (((y10) jsonParser).b != s10.START_OBJECT) {
            jsonParser.z();
            return null;
        }
        // Field names other than show_splash_store pass through parseField untouched.
        while (jsonParser.y() != s10.END_OBJECT) {
            String currentName = jsonParser.d();
            jsonParser.y();
            parseField(countryConfigResponse, currentName, jsonParser);
            jsonParser.z();
        }
        return countryConfigResponse;
    }

    @Override
    public void parseField(CountryConfigResponse countryConfigResponse, String fieldName, p10 jsonParser) throws IOException {
        if ("show_splash_store".equals(fieldName)) {
            // Only an array replaces the list. Any other token, including JSON null, sets it to
            // null, so readers must handle a null list.
            if (((y10) jsonParser).b == s10.START_ARRAY) {
                ArrayList<String> arrayList = new ArrayList<>();
                while (jsonParser.y() != s10.END_ARRAY) {
                    arrayList.add(jsonParser.c(null));
                }
                if (countryConfigResponse != null) {
                    pm4.d(arrayList, "<set-?>");
                    countryConfigResponse.showSplashStoreList = arrayList;
                    return;
                }
                throw null;
            } else if (countryConfigResponse != null) {
                pm4.d(null, "<set-?>");
                countryConfigResponse.showSplashStoreList = null;
            } else {
                throw null;
            }
        }
    }

    @Override
    public void serialize(CountryConfigResponse countryConfigResponse, m10 jsonWriter, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonWriter.o();
        }
        List<String> list = countryConfigResponse.showSplashStoreList;
        // A null list writes no field at all. Parsing that output back gives the "US" default, not
        // null.
        if (list != null) {
            jsonWriter.a("show_splash_store");
            jsonWriter.n();
            for (String item : list) {
                // Null items are skipped, so a list containing nulls comes back shorter.
                if (item != null) {
                    jsonWriter.c(item);
                }
            }
            jsonWriter.b();
        }
        if (writeStartAndEnd) {
            jsonWriter.d();
        }
    }
}
