package com.norsalix.art.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.umeng.pro.m10;
import com.umeng.pro.p10;
import com.umeng.pro.s10;
import com.umeng.pro.y10;

import java.io.IOException;

public final class RequestManager$Error$$JsonObjectMapper extends JsonMapper<RequestManager.Error> {
    @Override
    public RequestManager.Error parse(p10 jsonParser) throws IOException {
        RequestManager.Error error = new RequestManager.Error();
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
            parseField(error, currentName, jsonParser);
            jsonParser.z();
        }
        return error;
    }

    @Override
    public void parseField(RequestManager.Error error, String fieldName, p10 jsonParser) throws IOException {
        if ("errorCode".equals(fieldName)) {
            // A response without errorCode leaves it at 0, the int default. Unknown fields are
            // ignored.
            error.errorCode = jsonParser.w();
        } else if ("errorMsg".equals(fieldName)) {
            error.errorMsg = jsonParser.c(null);
        }
    }

    @Override
    public void serialize(RequestManager.Error error, m10 jsonWriter, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonWriter.o();
        }
        int errorCode = error.errorCode;
        // errorCode is always written, even when 0, since an int cannot be absent.
        jsonWriter.a("errorCode");
        jsonWriter.a(errorCode);
        String errorMsg = error.errorMsg;
        // errorMsg is omitted when null.
        if (errorMsg != null) {
            jsonWriter.a("errorMsg");
            jsonWriter.c(errorMsg);
        }
        if (writeStartAndEnd) {
            jsonWriter.d();
        }
    }
}
