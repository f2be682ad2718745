package com.umeng.pro;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

public class DeviceUtils {
    public static String deviceUid;

    /**
     * When no id is stored, creates a random UUID with its dashes removed, giving 32 hex
     * characters. An empty stored value counts as missing.
     */
    public synchronized static String getDeviceUid(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String id = preferences.getString("DEVICE_UID", null);
        if (TextUtils.isEmpty(id)) {
            UUID guid = UUID.randomUUID();
            id = guid.toString().replace("-", "");

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                SharedPrefsCache.putStringValue((String) null, "DEVICE_UID", id);
            } else {
                // On Android O and later the id is written back to default preferences with apply,
                // which returns before the disk write completes.
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
                edit.putString("DEVICE_UID", id);
                edit.apply();
            }

        }
        return id;
    }

    /**
     * Returns the names of the device accounts that are e-mail addresses.
     */
    @RequiresPermission(Manifest.permission.GET_ACCOUNTS)
    public static List<String> getAccountEmails(@NonNull Context context) {
        List<String> result = new ArrayList<>();
        try {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {
                Pattern emailPattern = Patterns.EMAIL_ADDRESS;
                Account[] accounts = AccountManager.get(context).getAccounts();
                for (Account account : accounts) {
                    if (emailPattern.matcher(account.name).matches()) {
                        result.add(account.name);
                    }
                }
            }
        } catch (Exception ignored) {
        }

        return result;
    }

    /**
     * Keeps the id in the static field; an empty value counts as absent, so the lookup repeats
     * until a non-empty id comes back.
     */
    /** The device id that requests carry (the cached device uid). */
    public static String getUID(Context context) {
        return getCachedDeviceUid(context);
    }

    public synchronized static String getCachedDeviceUid(Context context) {
        if (TextUtils.isEmpty(deviceUid)) {
            deviceUid = DeviceUtils.getDeviceUid(context);
        }
        return deviceUid;
    }

    /**
     * Whether the store that sells the special offers is on this device: Huawei's in the Huawei
     * build, else the Google Play store app.
     */
    public static boolean isPromotionSupported(Context context) {
        if (AppBuildConfig.useHWIAP) {
            return true;
        }
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isTablet(Context context) {
        // The large and xlarge screen size classes count as tablets; small and normal do not.
        return ((context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);
    }

    /** Free space that a task's content download must leave: 20 MB on the app's files volume. */
    public static final long MIN_FREE_BYTES = 20L * 1024 * 1024;

    public static boolean hasEnoughStorage(Context context) {
        return context.getFilesDir().getUsableSpace() >= MIN_FREE_BYTES;
    }

    /**
     * The folder that holds one task's unzipped content and its painting files, ending with a
     * separator so file names are appended directly; empty without a context or an id.
     */
    public static String getContentDirPath(Context context, String taskId) {
        if (context == null || TextUtils.isEmpty(taskId)) {
            return "";
        }
        return context.getFilesDir().getAbsolutePath() + "/tasks/" + taskId + "/";
    }

    /** Opens the link (a store page) in the app that handles it; a toast says when none does. */
    public static void open(Context context, String url) {
        try {
            context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)));
        } catch (android.content.ActivityNotFoundException e) {
            ToastHelper.INSTANCE.makeText(context, com.norsalix.art.R.string.toast_no_app_for_openning_url, android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
