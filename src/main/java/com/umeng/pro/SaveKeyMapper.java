package com.umeng.pro;

/**
 * Names the saved game that holds each kind of cloud-save data; a type it does not know has no
 * saved game.
 */
public final class SaveKeyMapper {
    private SaveKeyMapper() {
    }

    public static String getSnapshotName(String type) {
        switch (type) {
            case "type_device_info":
            case "type_hint":
            case "type_diamond":
            case "type_unlock_task":
            case "type_my_work":
            case "type_settings":
            case "type_achievement":
            case "type_gift":
            case "type_shared_preference":
                return "snapshot_" + type.substring("type_".length());
            default:
                return null;
        }
    }
}
