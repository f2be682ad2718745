package com.norsalix.art.database.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.umeng.pro.m10;
import com.umeng.pro.p10;
import com.umeng.pro.pm4;
import com.umeng.pro.s10;
import com.umeng.pro.y10;

import java.io.IOException;

public final class UnlockTaskInfo$$JsonObjectMapper extends JsonMapper<UnlockTaskInfo> {
    @Override
    public UnlockTaskInfo parse(p10 jsonParser) throws IOException {
        UnlockTaskInfo instance = new UnlockTaskInfo();
        if (((y10) jsonParser).b == null) {
            jsonParser.y();
        }
        // Input whose current token is not START_OBJECT, including a JSON null, yields null
        // instead of an instance.
        if (((y10) jsonParser).b != s10.START_OBJECT) {
            jsonParser.z();
            return null;
        }
        while (jsonParser.y() != s10.END_OBJECT) {
            String fieldName = jsonParser.d();
            jsonParser.y();
            parseField(instance, fieldName, jsonParser);
            jsonParser.z();
        }
        return instance;
    }

    @Override
    public void parseField(UnlockTaskInfo instance, String fieldName, p10 jsonParser) throws IOException {
        // Only "id" and "unlock_by" are recognised. Other keys leave the instance unchanged.
        if ("id".equals(fieldName)) {
            String id = jsonParser.c(null);
            if (instance == null) {
                throw new NullPointerException();
            }
            // id must not be null
            pm4.d(id, "<set-?>");
            instance.id = id;
        } else if ("unlock_by".equals(fieldName)) {
            instance.unlockBy = jsonParser.c(null);
        }
    }

    @Override
    public void serialize(UnlockTaskInfo object, m10 jsonWriter2, boolean writeStartAndEnd) throws IOException {
        // When writeStartAndEnd is false, only the field entries are written, for a caller that
        // frames the object itself.
        if (writeStartAndEnd) {
            jsonWriter2.o();
        }
        String str = object.id;
        if (str != null) {
            jsonWriter2.a("id");
            jsonWriter2.c(str);
        }
        // A null unlockBy is omitted. Parsing the output back yields null again, since that is the
        // no-arg default, so this entity round-trips where ResourceState's null Long fields do
        // not.
        String str2 = object.unlockBy;
        if (str2 != null) {
            jsonWriter2.a("unlock_by");
            jsonWriter2.c(str2);
        }
        if (writeStartAndEnd) {
            jsonWriter2.d();
        }
    }
}
