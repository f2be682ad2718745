package com.norsalix.art.database.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.umeng.pro.m10;
import com.umeng.pro.p10;
import com.umeng.pro.pm4;
import com.umeng.pro.s10;
import com.umeng.pro.y10;

import java.io.IOException;

/**
 * Reads and writes ResourceState using the JSON keys, never the Room column names.
 */
public final class ResourceState$$JsonObjectMapper extends JsonMapper<ResourceState> {
    @Override
    public ResourceState parse(p10 jsonParser) throws IOException {
        ResourceState instance = new ResourceState();
        if (((y10) jsonParser).b == null) {
            jsonParser.y();
        }
        // Any input whose current token is not START_OBJECT, including a JSON null, yields null
        // instead of an instance, so callers must handle a null result.
        if (((y10) jsonParser).b != s10.START_OBJECT) {
            jsonParser.z();
            return null;
        }
        // The loop ends at END_OBJECT. Each key is handed to parseField together with the parser.
        while (jsonParser.y() != s10.END_OBJECT) {
            String fieldName = jsonParser.d();
            jsonParser.y();
            parseField(instance, fieldName, jsonParser);
            jsonParser.z();
        }
        return instance;
    }

    /**
     * Keys are matched exactly and case-sensitively, and unrecognised keys leave the instance
     * unchanged. A field whose key never appears keeps the no-arg constructor default.
     */
    @Override
    public void parseField(ResourceState instance, String fieldName, p10 jsonParser) throws IOException {
        if ("collect_time".equals(fieldName)) {
            // A JSON null yields a null Long instead of the 0L default. Any other token is read as
            // a long.
            instance.collectTime = (((y10) jsonParser).b != s10.VALUE_NULL) ? Long.valueOf(jsonParser.x()) : null;
        } else if ("finish".equals(fieldName)) {
            instance.finish = jsonParser.c(null);
        } else if ("id".equals(fieldName)) {
            String id = jsonParser.c(null);
            if (instance == null) {
                throw new NullPointerException();
            }
            // id must not be null
            pm4.d(id, "<set-?>");
            instance.id = id;
        } else if ("if_collect".equals(fieldName)) {
            instance.ifCollect = (((y10) jsonParser).b != s10.VALUE_NULL) ? Long.valueOf(jsonParser.x()) : null;
        } else if ("music".equals(fieldName)) {
            instance.music = jsonParser.c(null);
        } else if ("parent_theme_id".equals(fieldName)) {
            instance.parentThemeId = jsonParser.c(null);
        } else if ("preview".equals(fieldName)) {
            String preview = jsonParser.c(null);
            if (instance == null) {
                throw new NullPointerException();
            }
            pm4.d(preview, "<set-?>");
            instance.preview = preview;
        } else if ("previewClean".equals(fieldName)) {
            instance.previewClean = jsonParser.c(null);
        } else if ("previewFinish".equals(fieldName)) {
            instance.previewFinish = jsonParser.c(null);
        } else if ("preview_animation".equals(fieldName)) {
            instance.previewAnimation = jsonParser.c(null);
        } else if ("remove_watermark".equals(fieldName)) {
            instance.removeWatermark = jsonParser.t();
        } else if ("show_gray".equals(fieldName)) {
            instance.showGray = jsonParser.w();
        } else if ("status".equals(fieldName)) {
            instance.status = jsonParser.c(null);
        } else if ("sub_script".equals(fieldName)) {
            instance.subScript = jsonParser.w();
        } else if ("task_type".equals(fieldName)) {
            instance.taskType = jsonParser.w();
        } else if ("title".equals(fieldName)) {
            String title = jsonParser.c(null);
            if (instance == null) {
                throw new NullPointerException();
            }
            pm4.d(title, "<set-?>");
            instance.title = title;
        } else if ("unit_price".equals(fieldName)) {
            instance.unitPrice = jsonParser.w();
        } else if ("url".equals(fieldName)) {
            instance.url = jsonParser.c(null);
        }
    }

    @Override
    public void serialize(ResourceState object, m10 jsonWriter2, boolean writeStartAndEnd) throws IOException {
        // Keys are written in alphabetical order, the same order parseField tests them. When
        // writeStartAndEnd is false, the calls around the fields are skipped and only the field
        // entries are emitted, for a caller that frames the object itself.
        if (writeStartAndEnd) {
            jsonWriter2.o();
        }
        // A null reference is omitted, not written as JSON null. Parsing the output back therefore
        // does not restore it: a null ifCollect or collectTime returns as 0L, and a null status or
        // parentThemeId returns as "".
        Long l = object.collectTime;
        if (l != null) {
            long collectTime = l;
            jsonWriter2.a("collect_time");
            jsonWriter2.b(collectTime);
        }
        String str = object.finish;
        if (str != null) {
            jsonWriter2.a("finish");
            jsonWriter2.c(str);
        }
        String str2 = object.id;
        if (str2 != null) {
            jsonWriter2.a("id");
            jsonWriter2.c(str2);
        }
        Long l2 = object.ifCollect;
        if (l2 != null) {
            long ifCollect = l2;
            jsonWriter2.a("if_collect");
            jsonWriter2.b(ifCollect);
        }
        String str3 = object.music;
        if (str3 != null) {
            jsonWriter2.a("music");
            jsonWriter2.c(str3);
        }
        String str4 = object.parentThemeId;
        if (str4 != null) {
            jsonWriter2.a("parent_theme_id");
            jsonWriter2.c(str4);
        }
        String str5 = object.preview;
        if (str5 != null) {
            jsonWriter2.a("preview");
            jsonWriter2.c(str5);
        }
        String str6 = object.previewClean;
        if (str6 != null) {
            jsonWriter2.a("previewClean");
            jsonWriter2.c(str6);
        }
        String str7 = object.previewFinish;
        if (str7 != null) {
            jsonWriter2.a("previewFinish");
            jsonWriter2.c(str7);
        }
        String str8 = object.previewAnimation;
        if (str8 != null) {
            jsonWriter2.a("preview_animation");
            jsonWriter2.c(str8);
        }
        // The five primitive fields are always written, while each reference field is written only
        // when non-null.
        jsonWriter2.a("remove_watermark");
        jsonWriter2.a(object.removeWatermark);
        jsonWriter2.a("show_gray");
        jsonWriter2.a(object.showGray);
        String str9 = object.status;
        if (str9 != null) {
            jsonWriter2.a("status");
            jsonWriter2.c(str9);
        }
        jsonWriter2.a("sub_script");
        jsonWriter2.a(object.subScript);
        jsonWriter2.a("task_type");
        jsonWriter2.a(object.taskType);
        String str10 = object.title;
        if (str10 != null) {
            jsonWriter2.a("title");
            jsonWriter2.c(str10);
        }
        jsonWriter2.a("unit_price");
        jsonWriter2.a(object.unitPrice);
        String str11 = object.url;
        if (str11 != null) {
            jsonWriter2.a("url");
            jsonWriter2.c(str11);
        }
        if (writeStartAndEnd) {
            jsonWriter2.d();
        }
    }
}
