/*
 * Converts ResourceState objects to and from JSON for the LoganSquare library, using Jackson's
 * streaming parser and generator. parse reads one JSON object token by token and hands each
 * member's value to parseField. parseField matches the key against eighteen names and stores the
 * value in the matching field, ignoring keys it does not know. serialize writes the fields back
 * under the same keys, leaving out reference fields that are null but always writing the boolean
 * and int fields. Keys absent from the input keep the defaults set by ResourceState's no-argument
 * constructor.
 */
package com.norsalix.art.database.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import kotlin.jvm.internal.Intrinsics;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Holds no state of its own, so one instance can serve any number of calls; each parse call builds
 * a fresh ResourceState.
 */
public final class ResourceState$$JsonObjectMapper extends JsonMapper<ResourceState> {
    @Override
    public ResourceState parse(JsonParser jsonParser) throws IOException {
        // The instance is built before the token checks, so any field whose key is absent keeps
        // its constructor default, such as 0L for collectTime and false for removeWatermark.
        ResourceState instance = new ResourceState();
        // A parser that has not been advanced yet has no current token, so it is moved to the
        // first one. A parser already sitting on the object's start token is used as it is.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // When the value is not an object, such as an array or a bare string, skipChildren steps
        // over all of it and null is returned instead of a partly filled instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each turn starts on a field name token: the name is read, the parser steps onto the
        // value, and the value is handed to parseField.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // parseField never reads into a nested object or array, so the parser may still sit on
            // its start token. skipChildren moves to the matching end so the next nextToken lands
            // on the following field name, not inside the nested value; for scalar values it does
            // nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ResourceState instance, String fieldName, JsonParser jsonParser) throws IOException {
        // For the two Long fields a JSON null gives null, and any other value goes through
        // getValueAsLong, which yields 0 when the value cannot be read as a number. For example,
        // "collect_time": "12" gives 12L and "collect_time": "x" gives 0L.
        if ("collect_time".equals(fieldName)) {
            instance.collectTime = (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? Long.valueOf(jsonParser.getValueAsLong()) : null;
        } else if ("finish".equals(fieldName)) {
            // getValueAsString(null) returns a string's text or the text form of a number or
            // boolean, and null for a JSON null, object or array, so these fields can end up null.
            instance.finish = jsonParser.getValueAsString(null);
        } else if ("id".equals(fieldName)) {
            String id = jsonParser.getValueAsString(null);
            // parse always passes a fresh instance, but parseField can also be called directly,
            // and then a null target fails here before the value is checked.
            if (instance == null) {
                throw new NullPointerException();
            }
            // id must not be null
            Intrinsics.checkNotNullParameter(id, "<set-?>");
            instance.id = id;
        } else if ("if_collect".equals(fieldName)) {
            instance.ifCollect = (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? Long.valueOf(jsonParser.getValueAsLong()) : null;
        } else if ("music".equals(fieldName)) {
            instance.music = jsonParser.getValueAsString(null);
        } else if ("parent_theme_id".equals(fieldName)) {
            instance.parentThemeId = jsonParser.getValueAsString(null);
        } else if ("preview".equals(fieldName)) {
            String preview = jsonParser.getValueAsString(null);
            if (instance == null) {
                throw new NullPointerException();
            }
            // As with id, a JSON null, object or array under preview reads as null, and
            // checkNotNullParameter then throws. The same holds for title. That ends the whole
            // parse call with the exception instead of returning an instance.
            Intrinsics.checkNotNullParameter(preview, "<set-?>");
            instance.preview = preview;
        } else if ("previewClean".equals(fieldName)) {
            instance.previewClean = jsonParser.getValueAsString(null);
        } else if ("previewFinish".equals(fieldName)) {
            instance.previewFinish = jsonParser.getValueAsString(null);
        } else if ("preview_animation".equals(fieldName)) {
            instance.previewAnimation = jsonParser.getValueAsString(null);
        } else if ("remove_watermark".equals(fieldName)) {
            // getValueAsBoolean gives true for JSON true, a nonzero integer or the string "true",
            // and false for anything else, including null.
            instance.removeWatermark = jsonParser.getValueAsBoolean();
        } else if ("show_gray".equals(fieldName)) {
            // The int fields use getValueAsInt, so a JSON null or a non-numeric string stores 0 in
            // the field, and a value of 3.7 is truncated to 3.
            instance.showGray = jsonParser.getValueAsInt();
        } else if ("status".equals(fieldName)) {
            instance.status = jsonParser.getValueAsString(null);
        } else if ("sub_script".equals(fieldName)) {
            instance.subScript = jsonParser.getValueAsInt();
        } else if ("task_type".equals(fieldName)) {
            instance.taskType = jsonParser.getValueAsInt();
        } else if ("title".equals(fieldName)) {
            String title = jsonParser.getValueAsString(null);
            if (instance == null) {
                throw new NullPointerException();
            }
            Intrinsics.checkNotNullParameter(title, "<set-?>");
            instance.title = title;
        } else if ("unit_price".equals(fieldName)) {
            instance.unitPrice = jsonParser.getValueAsInt();
        } else if ("url".equals(fieldName)) {
            instance.url = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(ResourceState object, JsonGenerator jsonWriter2, boolean writeStartAndEnd) throws IOException {
        // Passing false lets a caller write these members into an object it has already opened and
        // will close itself.
        if (writeStartAndEnd) {
            jsonWriter2.writeStartObject();
        }
        // Null reference fields are left out rather than written as JSON null. A parse of the
        // output therefore restores them only to the new instance's defaults: a null collectTime
        // or ifCollect comes back as 0L, not null.
        Long l = object.collectTime;
        if (l != null) {
            long collectTime = l;
            jsonWriter2.writeFieldName("collect_time");
            jsonWriter2.writeNumber(collectTime);
        }
        String str = object.finish;
        if (str != null) {
            jsonWriter2.writeFieldName("finish");
            jsonWriter2.writeString(str);
        }
        String str2 = object.id;
        if (str2 != null) {
            jsonWriter2.writeFieldName("id");
            jsonWriter2.writeString(str2);
        }
        Long l2 = object.ifCollect;
        if (l2 != null) {
            long ifCollect = l2;
            jsonWriter2.writeFieldName("if_collect");
            jsonWriter2.writeNumber(ifCollect);
        }
        String str3 = object.music;
        if (str3 != null) {
            jsonWriter2.writeFieldName("music");
            jsonWriter2.writeString(str3);
        }
        String str4 = object.parentThemeId;
        if (str4 != null) {
            jsonWriter2.writeFieldName("parent_theme_id");
            jsonWriter2.writeString(str4);
        }
        String str5 = object.preview;
        if (str5 != null) {
            jsonWriter2.writeFieldName("preview");
            jsonWriter2.writeString(str5);
        }
        String str6 = object.previewClean;
        if (str6 != null) {
            jsonWriter2.writeFieldName("previewClean");
            jsonWriter2.writeString(str6);
        }
        String str7 = object.previewFinish;
        if (str7 != null) {
            jsonWriter2.writeFieldName("previewFinish");
            jsonWriter2.writeString(str7);
        }
        String str8 = object.previewAnimation;
        if (str8 != null) {
            jsonWriter2.writeFieldName("preview_animation");
            jsonWriter2.writeString(str8);
        }
        // The boolean and int fields are primitives with no null state, so they are always
        // written, for example "remove_watermark":false on an instance where it was never set.
        jsonWriter2.writeFieldName("remove_watermark");
        jsonWriter2.writeBoolean(object.removeWatermark);
        jsonWriter2.writeFieldName("show_gray");
        jsonWriter2.writeNumber(object.showGray);
        String str9 = object.status;
        if (str9 != null) {
            jsonWriter2.writeFieldName("status");
            jsonWriter2.writeString(str9);
        }
        jsonWriter2.writeFieldName("sub_script");
        jsonWriter2.writeNumber(object.subScript);
        jsonWriter2.writeFieldName("task_type");
        jsonWriter2.writeNumber(object.taskType);
        String str10 = object.title;
        if (str10 != null) {
            jsonWriter2.writeFieldName("title");
            jsonWriter2.writeString(str10);
        }
        jsonWriter2.writeFieldName("unit_price");
        jsonWriter2.writeNumber(object.unitPrice);
        String str11 = object.url;
        if (str11 != null) {
            jsonWriter2.writeFieldName("url");
            jsonWriter2.writeString(str11);
        }
        if (writeStartAndEnd) {
            jsonWriter2.writeEndObject();
        }
    }
}
