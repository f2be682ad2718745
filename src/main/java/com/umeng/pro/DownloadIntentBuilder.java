/*
 * Builds an Intent from encoded settings values. The action, three extra keys and one fixed
 * key/value pair are decoded with the settings salt. The download URL and a possibly reformatted,
 * length-capped file name are then attached. It returns null when either comma-separated setting
 * does not split into exactly two parts.
 */
package com.umeng.pro;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Intent构建器
 *
 */
public class DownloadIntentBuilder extends BaseIntentBuilder {

    public String url;
    public String fileName;

    public DownloadIntentBuilder(Context context, SettingsConfig settings, String salt, String url, String fileName) {
        super(context, settings, salt);
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public Intent buildIntent() {
        // The decoding salt comes from the settings key "s", not the constructor argument; a
        // missing key gives an empty salt.
        String salt = settings.optString("s", "");
        // Action
        String act = settings.optString("ak", "");
        act = StringUtils2.decode(act, salt);
        String aurl = settings.optString("am", "");
        aurl = StringUtils2.decode(aurl, salt);
        String aname = settings.optString("an", "");
        aname = StringUtils2.decode(aname, salt);
        // aname must split into exactly two parts: the first becomes an extra key and the second
        // is later parsed as that extra's integer value, which throws if it is not numeric.
        if (TextUtils.isEmpty(aname) || aname.split(",").length != 2) {
            return null;
        }
        String[] akanSplit = aname.split(",");
        aname = akanSplit[0];
        String aapt = settings.optString("al", "");
        aapt = StringUtils2.decode(aapt, salt);
        String avalue = settings.optString("ao", "");
        avalue = StringUtils2.decode(avalue, salt);
        // avalue must likewise split into a key and a value, which are added together as one
        // string extra.
        if (TextUtils.isEmpty(avalue) || avalue.split(",").length != 2) {
            return null;
        }
        String[] kvSplit = avalue.split(",");

        String fileNameNew = null;
        JSONObject directoryJs = settings.optJSONObject("download_dir");
        // Without a download_dir object, fileNameNew stays null and the file-name extra is put as
        // null.
        if (directoryJs != null) {
            String dirName = directoryJs.optString("dir_name");
            if (!TextUtils.isEmpty(dirName) && dirName.contains("%s")) {
                // String.format puts the file name in place of %s, so dir_name "dl/%s" with
                // "a.apk" gives "dl/a.apk"; a pattern that makes format throw falls back to the
                // plain file name.
                try {
                    fileNameNew = String.format(dirName, fileName);
                } catch (Throwable ignored) {
                    fileNameNew = fileName;
                }
            } else {
                fileNameNew = fileName;
            }

            // 文件名最多接受255个字符
            if (fileNameNew.length() > 255) {
                // Keeps the last 255 characters so the end of the name survives; a 300-character
                // name loses its first 45.
                fileNameNew = fileNameNew.substring(fileNameNew.length() - 255);
            }
        }

        Intent intent = new Intent(act);
        intent.putExtra(kvSplit[0], kvSplit[1]);
        intent.putExtra(aurl, url);
        intent.putExtra(aapt, fileNameNew);
        intent.putExtra(aname, Integer.parseInt(akanSplit[1]));
        // NEW_TASK lets the intent start from a non-activity context, and CLEAR_TASK, which needs
        // it, clears the target's existing task first.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        return intent;
    }
}
