/*
 * Converts SaveGameSharedPreferenceData to and from JSON with Jackson streaming calls, as the
 * LoganSquare JsonMapper for that class. parse checks that the input starts an object, then walks
 * it key by key: for each key it advances to the value and hands it to parseField. parseField
 * matches the key and calls the matching setter; keys it does not know fall through and their
 * values are skipped by parse. serialize writes the same fifteen keys in a fixed order and leaves
 * out the install channel and the task id set when they are null.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.HashSet;

public final class SaveGameSharedPreferenceData$$JsonObjectMapper extends JsonMapper<SaveGameSharedPreferenceData> {

    @Override
    public SaveGameSharedPreferenceData parse(JsonParser jsonParser) throws java.io.IOException {
        // Starts from the no-arg constructor, so a key missing from the JSON keeps its default:
        // false, 0, "" or an empty set.
        SaveGameSharedPreferenceData instance = new SaveGameSharedPreferenceData();
        // A parser that has not been read yet has no current token, so step once to reach the
        // first token.
        if (jsonParser.getCurrentToken() == null) {
           jsonParser.nextToken();
        }

        // Any input other than an object, such as an array or a scalar, is skipped as a whole and
        // gives null rather than an empty instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
           jsonParser.skipChildren();
           return null;
        }

        // Each pass starts on a FIELD_NAME token; the loop ends on the object's closing brace.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
           String fieldName = jsonParser.getCurrentName();
           // Moves onto the value, so parseField always sees the value token and not the key.
           jsonParser.nextToken();
           parseField(instance, fieldName, jsonParser);
           // If parseField did not consume an object or array value, this skips its contents so
           // the next nextToken lands on the next key; for a scalar it does nothing.
           jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(SaveGameSharedPreferenceData instance, String fieldName, JsonParser jsonParser) throws java.io.IOException {
        // Keys are compared exactly and are case-sensitive; no branch matches an unknown key, so
        // its value is left for parse to skip.
        if ("sp_collect_dialog_shown".equals(fieldName)) {
            instance.setSpCollectDialogShown(jsonParser.getValueAsBoolean());
        } else if ("sp_continue_clicked".equals(fieldName)) {
            instance.setSpContinueClicked(jsonParser.getValueAsBoolean());
        } else if ("sp_hint_guide_shown".equals(fieldName)) {
            instance.setSpHintGuideShown(jsonParser.getValueAsBoolean());
        } else if ("sp_install_channel".equals(fieldName)) {
            // getValueAsString(null) gives null for a JSON null or a non-scalar value.
            instance.setSpInstallChannel(jsonParser.getValueAsString(null));
        } else if ("sp_last_launch_timestamp".equals(fieldName)) {
            // getValueAsLong gives 0 when the value cannot be read as a number, so "abc" becomes
            // 0.
            instance.setSpLastLaunchTimestamp(jsonParser.getValueAsLong());
        } else if ("sp_last_local_push_timestamp".equals(fieldName)) {
            instance.setSpLastLocalPushTimestamp(jsonParser.getValueAsLong());
        } else if ("sp_last_show_promotion_timestamp".equals(fieldName)) {
            instance.setSpLastShowPromotionTimestamp(jsonParser.getValueAsLong());
        } else if ("sp_long_press_guide_shown".equals(fieldName)) {
            instance.setSpLongPressGuideShown(jsonParser.getValueAsBoolean());
        } else if ("sp_paint_guide_shown".equals(fieldName)) {
            instance.setSpPaintGuideShown(jsonParser.getValueAsBoolean());
        } else if ("sp_privacy_policy_agreed".equals(fieldName)) {
            instance.setSpPrivacyPoliceAgreed(jsonParser.getValueAsBoolean());
        } else if ("sp_rate_us_dialog_shown".equals(fieldName)) {
            instance.setSpRateUsDialogShown(jsonParser.getValueAsBoolean());
        } else if ("sp_reward_loading_dialog_when_painting_shown".equals(fieldName)) {
            instance.setSpRewardLoadingDialogWhenPaintingShown(jsonParser.getValueAsBoolean());
        } else if ("sp_start_painting_guide_shown".equals(fieldName)) {
            instance.setSpStartPaintingGuideShown(jsonParser.getValueAsBoolean());
        } else if ("sp_unlimited_hints_promotion_dialog_shown".equals(fieldName)) {
            instance.setSpUnlimitedHintsPromotionDialogShown(jsonParser.getValueAsBoolean());
        } else if ("sp_unlock_task_id_set_string".equals(fieldName)) {
            // Only an array builds a set; any other token, a JSON null included, passes null to
            // the setter.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                // A HashSet folds duplicate ids together: ["a","a","b"] gives two entries, and the
                // original order is not kept.
                HashSet<String> collection = new HashSet<String>();
                // Stops on the array's closing token, so parse's skipChildren afterwards has
                // nothing left to skip.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection.add(jsonParser.getValueAsString(null));
                }

        instance.setSpUnlockTaskIdSetString(collection);
            } else {
            instance.setSpUnlockTaskIdSetString(null);
            }
        }
    }

    @Override
    public void serialize(SaveGameSharedPreferenceData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
        // With false, the caller has already opened the object and only the fields are written
        // into it.
        if (writeStartAndEnd) {
           jsonGenerator.writeStartObject();
        }

        boolean spCollectDialogShown = object.getSpCollectDialogShown();
        jsonGenerator.writeFieldName("sp_collect_dialog_shown");
        jsonGenerator.writeBoolean(spCollectDialogShown);

        boolean spContinueClicked = object.getSpContinueClicked();
        jsonGenerator.writeFieldName("sp_continue_clicked");
        jsonGenerator.writeBoolean(spContinueClicked);

        boolean spHintGuideShown = object.getSpHintGuideShown();
        jsonGenerator.writeFieldName("sp_hint_guide_shown");
        jsonGenerator.writeBoolean(spHintGuideShown);

        // A null channel leaves out the key entirely; parsing that output keeps the constructor
        // default "".
        if (object.getSpInstallChannel() != null) {
           String spInstallChannel = object.getSpInstallChannel();
           jsonGenerator.writeFieldName("sp_install_channel");
           jsonGenerator.writeString(spInstallChannel);
        }

        long spLastLaunchTimestamp = object.getSpLastLaunchTimestamp();
        jsonGenerator.writeFieldName("sp_last_launch_timestamp");
        jsonGenerator.writeNumber(spLastLaunchTimestamp);

        long spLastLocalPushTimestamp = object.getSpLastLocalPushTimestamp();
        jsonGenerator.writeFieldName("sp_last_local_push_timestamp");
        jsonGenerator.writeNumber(spLastLocalPushTimestamp);

        long spLastShowPromotionTimestamp = object.getSpLastShowPromotionTimestamp();
        jsonGenerator.writeFieldName("sp_last_show_promotion_timestamp");
        jsonGenerator.writeNumber(spLastShowPromotionTimestamp);

        boolean spLongPressGuideShown = object.getSpLongPressGuideShown();
        jsonGenerator.writeFieldName("sp_long_press_guide_shown");
        jsonGenerator.writeBoolean(spLongPressGuideShown);

        boolean spPaintGuideShown = object.getSpPaintGuideShown();
        jsonGenerator.writeFieldName("sp_paint_guide_shown");
        jsonGenerator.writeBoolean(spPaintGuideShown);

        boolean spPrivacyPoliceAgreed = object.getSpPrivacyPoliceAgreed();
        jsonGenerator.writeFieldName("sp_privacy_policy_agreed");
        jsonGenerator.writeBoolean(spPrivacyPoliceAgreed);

        boolean spRateUsDialogShown = object.getSpRateUsDialogShown();
        jsonGenerator.writeFieldName("sp_rate_us_dialog_shown");
        jsonGenerator.writeBoolean(spRateUsDialogShown);

        boolean spRewardLoadingDialogWhenPaintingShown = object.getSpRewardLoadingDialogWhenPaintingShown();
        jsonGenerator.writeFieldName("sp_reward_loading_dialog_when_painting_shown");
        jsonGenerator.writeBoolean(spRewardLoadingDialogWhenPaintingShown);

        boolean spStartPaintingGuideShown = object.getSpStartPaintingGuideShown();
        jsonGenerator.writeFieldName("sp_start_painting_guide_shown");
        jsonGenerator.writeBoolean(spStartPaintingGuideShown);

        boolean spUnlimitedHintsPromotionDialogShown = object.getSpUnlimitedHintsPromotionDialogShown();
        jsonGenerator.writeFieldName("sp_unlimited_hints_promotion_dialog_shown");
        jsonGenerator.writeBoolean(spUnlimitedHintsPromotionDialogShown);

        // A null set leaves out the key; null elements are dropped, so {null, "a"} is written as
        // ["a"].
        java.util.Set<String> lSp_unlock_task_id_set_string = object.getSpUnlockTaskIdSetString();
       if (lSp_unlock_task_id_set_string != null) {
          jsonGenerator.writeFieldName("sp_unlock_task_id_set_string");
          jsonGenerator.writeStartArray();

          for (String sp_unlock_task_id_set_string : lSp_unlock_task_id_set_string) {
             if (sp_unlock_task_id_set_string != null) {
                jsonGenerator.writeString(sp_unlock_task_id_set_string);
             }
          }

          jsonGenerator.writeEndArray();
       }

       // Closes the object only when it was opened in this call.
       if (writeStartAndEnd) {
          jsonGenerator.writeEndObject();
       }
    }
}
