package com.norsalix.art.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.bluelinelabs.logansquare.util.SimpleArrayMap;
import com.umeng.pro.m10;
import com.umeng.pro.p10;
import com.umeng.pro.s10;
import com.umeng.pro.y10;

import java.io.IOException;

public final class ResultData$$JsonObjectMapper<T> extends JsonMapper<ResultData<T>> {
    public final JsonMapper<T> valueMapper;

    /**
     * This mapper is registered before the value mapper is resolved, so a T that refers back to
     * this parameterized type reuses it rather than recursing.
     */
    public ResultData$$JsonObjectMapper(ParameterizedType parameterizedType, ParameterizedType parameterizedType2, SimpleArrayMap<ParameterizedType, JsonMapper> simpleArrayMap) {
        simpleArrayMap.put(parameterizedType, this);
        this.valueMapper = LoganSquare.mapperFor(parameterizedType2, simpleArrayMap);
    }

    @Override
    public ResultData<T> parse(p10 jsonParser) throws IOException {
        ResultData<T> resultData = new ResultData<>();
        if (((y10) jsonParser).b == null) {
            jsonParser.y();
        }
        // Input that is not an object yields null.
        if (((y10) jsonParser).b != s10.START_OBJECT) {
            jsonParser.z();
            return null;
        }
        while (jsonParser.y() != s10.END_OBJECT) {
            String currentName = jsonParser.d();
            jsonParser.y();
            parseField(resultData, currentName, jsonParser);
            jsonParser.z();
        }
        return resultData;
    }

    @Override
    public void parseField(ResultData<T> resultData, String fieldName, p10 jsonParser) throws IOException {
        if ("data".equals(fieldName)) {
            // data is parsed by the mapper resolved for T.
            resultData.data = this.valueMapper.parse(jsonParser);
        } else if ("errorCode".equals(fieldName)) {
            resultData.errorCode = jsonParser.w();
        } else if ("errorMsg".equals(fieldName)) {
            resultData.errorMsg = jsonParser.c(null);
        }
    }

    @Override
    public void serialize(ResultData<T> resultData, m10 jsonWriter, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonWriter.o();
        }
        // Null data is omitted, while errorCode is always written, even when 0.
        if (resultData.data != null) {
            jsonWriter.a("data");
            // The nested value is always written with its own braces.
            this.valueMapper.serialize(resultData.data, jsonWriter, true);
        }
        int errorCode = resultData.errorCode;
        jsonWriter.a("errorCode");
        jsonWriter.a(errorCode);
        String errorMsg = resultData.errorMsg;
        if (errorMsg != null) {
            jsonWriter.a("errorMsg");
            jsonWriter.c(errorMsg);
        }
        if (writeStartAndEnd) {
            jsonWriter.d();
        }
    }
}
