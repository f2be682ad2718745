package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.umeng.pro.m10;
import com.umeng.pro.p10;
import com.umeng.pro.s10;
import com.umeng.pro.y10;

import java.util.HashSet;

public final class SaveGameSharedPreferenceData$$JsonObjectMapper extends JsonMapper<SaveGameSharedPreferenceData> {

    @Override
    public SaveGameSharedPreferenceData parse(p10 jsonParser) throws java.io.IOException {
        // Starting from the no-arg constructor means missing keys give false, 0, "" and an empty
        // set instead of nulls.
        SaveGameSharedPreferenceData instance = new SaveGameSharedPreferenceData();
        if (((y10) jsonParser).b == null) {
           jsonParser.y();
        }

        // Input that is not at START_OBJECT yields null instead of an instance, so callers must
        // handle a null result.
        if (((y10) jsonParser).b != s10.START_OBJECT) {
           jsonParser.z();
           return null;
        }

        // Runs until END_OBJECT. A field name that matches no branch in parseField leaves the
        // instance unchanged.
        while (jsonParser.y() != s10.END_OBJECT) {
           String fieldName = jsonParser.d();
           jsonParser.y();
           parseField(instance, fieldName, jsonParser);
           jsonParser.z();
        }
        return instance;
    }

    @Override
    public void parseField(SaveGameSharedPreferenceData instance, String fieldName, p10 jsonParser) throws java.io.IOException {
        if ("sp_collect_dialog_shown".equals(fieldName)) {
            instance.setSpCollectDialogShown(jsonParser.t());
        } else if ("sp_continue_clicked".equals(fieldName)) {
            instance.setSpContinueClicked(jsonParser.t());
        } else if ("sp_hint_guide_shown".equals(fieldName)) {
            instance.setSpHintGuideShown(jsonParser.t());
        } else if ("sp_install_channel".equals(fieldName)) {
            instance.setSpInstallChannel(jsonParser.c(null));
        } else if ("sp_last_launch_timestamp".equals(fieldName)) {
            instance.setSpLastLaunchTimestamp(jsonParser.x());
        } else if ("sp_last_local_push_timestamp".equals(fieldName)) {
            instance.setSpLastLocalPushTimestamp(jsonParser.x());
        } else if ("sp_last_show_promotion_timestamp".equals(fieldName)) {
            instance.setSpLastShowPromotionTimestamp(jsonParser.x());
        } else if ("sp_long_press_guide_shown".equals(fieldName)) {
            instance.setSpLongPressGuideShown(jsonParser.t());
        } else if ("sp_paint_guide_shown".equals(fieldName)) {
            instance.setSpPaintGuideShown(jsonParser.t());
        } else if ("sp_privacy_policy_agreed".equals(fieldName)) {
            instance.setSpPrivacyPoliceAgreed(jsonParser.t());
        } else if ("sp_rate_us_dialog_shown".equals(fieldName)) {
            instance.setSpRateUsDialogShown(jsonParser.t());
        } else if ("sp_reward_loading_dialog_when_painting_shown".equals(fieldName)) {
            instance.setSpRewardLoadingDialogWhenPaintingShown(jsonParser.t());
        } else if ("sp_start_painting_guide_shown".equals(fieldName)) {
            instance.setSpStartPaintingGuideShown(jsonParser.t());
        } else if ("sp_unlimited_hints_promotion_dialog_shown".equals(fieldName)) {
            instance.setSpUnlimitedHintsPromotionDialogShown(jsonParser.t());
        } else if ("sp_unlock_task_id_set_string".equals(fieldName)) {
            // Any value other than an array, JSON null included, sets the field to null instead of
            // keeping the empty default.
            if (((y10) jsonParser).b == s10.START_ARRAY) {
                // A HashSet keeps no insertion order, unlike the LinkedHashSet from the no-arg
                // constructor. Repeated ids collapse to one.
                HashSet<String> collection = new HashSet<String>();
                while (jsonParser.y() != s10.END_ARRAY) {
                    collection.add(jsonParser.c(null));
                }

        instance.setSpUnlockTaskIdSetString(collection);
            } else {
            instance.setSpUnlockTaskIdSetString(null);
            }
        }
    }

    @Override
    public void serialize(SaveGameSharedPreferenceData object, m10 jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
        // When writeStartAndEnd is false, only the fields are emitted, for a caller that frames
        // the object itself.
        if (writeStartAndEnd) {
           jsonGenerator.o();
        }

        // Keys are written in alphabetical order, the same order parseField checks them in. Flags
        // and timestamps are always written.
        boolean spCollectDialogShown = object.getSpCollectDialogShown();
        jsonGenerator.a("sp_collect_dialog_shown");
        jsonGenerator.a(spCollectDialogShown);

        boolean spContinueClicked = object.getSpContinueClicked();
        jsonGenerator.a("sp_continue_clicked");
        jsonGenerator.a(spContinueClicked);

        boolean spHintGuideShown = object.getSpHintGuideShown();
        jsonGenerator.a("sp_hint_guide_shown");
        jsonGenerator.a(spHintGuideShown);

        // A null channel is left out entirely, so reading it back gives the "" default.
        if (object.getSpInstallChannel() != null) {
           String spInstallChannel = object.getSpInstallChannel();
           jsonGenerator.a("sp_install_channel");
           jsonGenerator.c(spInstallChannel);
        }

        long spLastLaunchTimestamp = object.getSpLastLaunchTimestamp();
        jsonGenerator.a("sp_last_launch_timestamp");
        jsonGenerator.b(spLastLaunchTimestamp);

        long spLastLocalPushTimestamp = object.getSpLastLocalPushTimestamp();
        jsonGenerator.a("sp_last_local_push_timestamp");
        jsonGenerator.b(spLastLocalPushTimestamp);

        long spLastShowPromotionTimestamp = object.getSpLastShowPromotionTimestamp();
        jsonGenerator.a("sp_last_show_promotion_timestamp");
        jsonGenerator.b(spLastShowPromotionTimestamp);

        boolean spLongPressGuideShown = object.getSpLongPressGuideShown();
        jsonGenerator.a("sp_long_press_guide_shown");
        jsonGenerator.a(spLongPressGuideShown);

        boolean spPaintGuideShown = object.getSpPaintGuideShown();
        jsonGenerator.a("sp_paint_guide_shown");
        jsonGenerator.a(spPaintGuideShown);

        boolean spPrivacyPoliceAgreed = object.getSpPrivacyPoliceAgreed();
        jsonGenerator.a("sp_privacy_policy_agreed");
        jsonGenerator.a(spPrivacyPoliceAgreed);

        boolean spRateUsDialogShown = object.getSpRateUsDialogShown();
        jsonGenerator.a("sp_rate_us_dialog_shown");
        jsonGenerator.a(spRateUsDialogShown);

        boolean spRewardLoadingDialogWhenPaintingShown = object.getSpRewardLoadingDialogWhenPaintingShown();
        jsonGenerator.a("sp_reward_loading_dialog_when_painting_shown");
        jsonGenerator.a(spRewardLoadingDialogWhenPaintingShown);

        boolean spStartPaintingGuideShown = object.getSpStartPaintingGuideShown();
        jsonGenerator.a("sp_start_painting_guide_shown");
        jsonGenerator.a(spStartPaintingGuideShown);

        boolean spUnlimitedHintsPromotionDialogShown = object.getSpUnlimitedHintsPromotionDialogShown();
        jsonGenerator.a("sp_unlimited_hints_promotion_dialog_shown");
        jsonGenerator.a(spUnlimitedHintsPromotionDialogShown);

        // A null set leaves out the key. Null elements inside the set are skipped, so a set
        // holding only null is written as an empty array.
        java.util.Set<String> lSp_unlock_task_id_set_string = object.getSpUnlockTaskIdSetString();
       if (lSp_unlock_task_id_set_string != null) {
          jsonGenerator.a("sp_unlock_task_id_set_string");
          jsonGenerator.n();

          for (String sp_unlock_task_id_set_string : lSp_unlock_task_id_set_string) {
             if (sp_unlock_task_id_set_string != null) {
                jsonGenerator.c(sp_unlock_task_id_set_string);
             }
          }

          jsonGenerator.b();
       }

       if (writeStartAndEnd) {
          jsonGenerator.d();
       }
    }
}
