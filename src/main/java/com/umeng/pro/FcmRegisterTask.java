/*
 * Registers the device's push token with a remote user-info endpoint. register starts a background
 * task for the register and token-refresh actions, cancelling any earlier task. doInBackground
 * skips a register action inside the throttle window, and otherwise uses the given token or asks
 * Firebase for one through FcmTokenListener. registerDevice picks the update flag from whether a
 * gcmid is already stored, uploadUserInfo builds the query URL and sends it on a single-thread
 * executor, and handleRegisterResponse stores the gcmid and time on success, which feeds the next
 * throttle check.
 */
package com.umeng.pro;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.firebase.iid.FirebaseInstanceId;
import com.smartcross.app.SmartCross;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class FcmRegisterTask extends AsyncTask<String, Object, Boolean> {
    /**
     * Only one task is tracked at a time, and a new register call cancels the previous one;
     * cancel(true) does not stop an upload already queued on executor.
     */
    public static  FcmRegisterTask currentTask = null;

    /**
     * Uploads run here one at a time, apart from the AsyncTask pool that runs doInBackground.
     */
    public static Executor executor = Executors.newSingleThreadExecutor();

    @Override
    public void onPreExecute() {
    }

    /**
     * Types other than the two register actions are ignored. The application context is held
     * weakly so the task does not keep it reachable.
     */
    public static void register(Context context, String type, @Nullable String deviceToken) {
        if ("register_action_register".equals(type) ||
                "register_action_token_refresh".equals(type)) {
            if(currentTask != null) {
                currentTask.cancel(true);
            }
            currentTask = new FcmRegisterTask();
            currentTask.contextRef = new WeakReference<>(context.getApplicationContext());
            currentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, type, deviceToken);
        }
    }

    public WeakReference<Context> contextRef;
    @Override
    public Boolean doInBackground(String... strings) {
        // Expects exactly a type and a token; any other argument count does nothing but still
        // returns true.
        if(strings.length == 2) {
            String type = strings[0];
            String deviceToken = strings[1];
            if("register_action_register".equals(type)) {
                // "time" is written only after a successful upload; with none stored the default 0
                // makes the gap huge, so registration proceeds. A token-refresh action skips this
                // check entirely.
                long gcmTime = SmartCross.getSharedPrefs().getLong("time", (long) 0);
                // register again at most once every three days
                if (System.currentTimeMillis() - gcmTime < 259200000L) {
                    return true;
                }
            }
            // With no token given, the Firebase instance ID lookup completes asynchronously and
            // FcmTokenListener receives this task to continue.
            if (TextUtils.isEmpty(deviceToken)) {
                FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new FcmTokenListener(this));
            } else {
                registerDevice(deviceToken);
            }

        }
        return true;
    }

    @Override
    public void onProgressUpdate(Object... o) {

    }

    @Override
    public void onCancelled(Boolean result) {
    }

    @Override
    public void onPostExecute(Boolean result) {

    }

    // 用户数据上报
    public final void uploadUserInfo(final String gcmId, boolean isUpdate) {
        // Returns silently when the context is gone or no network is connected, and nothing here
        // retries later.
        Context context = contextRef != null ? contextRef.get() : null;
        if(context == null)
            return;

        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        boolean hasInternet = (networkInfo != null &&
                networkInfo.isAvailable() && networkInfo.isConnected());
        if (!hasInternet) {
            return;
        }
        final Uri.Builder builder = Uri.parse("https://api.userinfo.example/v1/users/update-user-info")
                .buildUpon();
        try {
            // obid stays empty when there is no original OBID or hashing fails; otherwise it is
            // the hex form of the SHA-1 digest of its UTF-8 bytes.
            String obid = "";
            String originOBID = DeviceUtils.getOriginObid(context);
            if (!TextUtils.isEmpty(originOBID)) {
                try {
                    MessageDigest instance = MessageDigest.getInstance("SHA-1");
                    instance.reset();
                    instance.update(originOBID.getBytes("utf-8"));
                    obid = DeviceUtils.toHex(instance.digest());
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e2) {
                    e2.printStackTrace();
                } catch (NullPointerException e3) {
                    e3.printStackTrace();
                }
            }
            builder.appendQueryParameter("obid", obid);
            builder.appendQueryParameter("duid", DeviceUtils.getDuid(context));
            builder.appendQueryParameter("appKey", AppSettings.instance.appKey);
            builder.appendQueryParameter("nation", Locale.getDefault().getCountry());
            builder.appendQueryParameter("gcmId", gcmId);
            builder.appendQueryParameter("androidVersion", Build.VERSION.SDK);
            builder.appendQueryParameter("language", Locale.getDefault().getLanguage());
            builder.appendQueryParameter("manufacturer", Build.MANUFACTURER);
            // versionCode stays 0 when the package lookup fails.
            int versionCode = 0;
            try {
                final String packageName = context.getPackageName();
                Context packageContext = context.createPackageContext(packageName,
                        Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
                PackageInfo packageInfo = packageContext
                        .getPackageManager()
                        .getPackageInfo(packageName, 0);
                versionCode = packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
            }
            builder.appendQueryParameter("appVersion", String.valueOf(versionCode));
            builder.appendQueryParameter("channel", context.getPackageName());
            builder.appendQueryParameter("packageName", context.getPackageName());
            builder.appendQueryParameter("isDebug", "false");
            builder.appendQueryParameter("sign", SignUtils.sign(context, AppSettings.instance.appKey));
            // The flag is inverted from the argument: registerDevice passes true when no gcmid is
            // stored, so a first registration sends 0 and later ones send 1.
            builder.appendQueryParameter("isUpdate", String.valueOf(!isUpdate ? 1 : 0));
            builder.appendQueryParameter("version", "2");
        } catch (Exception e) {
        }

        // Reached even when parameter building threw part way, so the URL may lack the later
        // parameters.
        final String url = builder.build().toString();
        final Context context2 = context;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // An attempt event is tracked before the request; an exception from the request or
                // the response handler tracks a fail event instead.
                EventTracker.track(context2, "push", "push_reg_fcm_id", "tech", null);
                try {
                    if(!TextUtils.isEmpty(url)){
                        String result = DensityUtil.request(url, context2);
                        handleRegisterResponse(FcmRegisterTask.this,  result,  gcmId);
                    }
                } catch (Exception e) {
                    EventTracker.track(context2, "push", "push_reg_fcm_id_fail", "tech", null);
                    e.printStackTrace();
                }
            }
        });

    }
    /**
     * Static and given the task so it can read the task's weak context; a null or empty response
     * records nothing, and unparseable JSON records a fail.
     */
    public static void handleRegisterResponse(FcmRegisterTask registerTask, String response, String gcmId) {
        Context context = registerTask.contextRef != null ? registerTask.contextRef.get() : null;
        if (context == null) {
            return;
        }
        if (response == null || TextUtils.isEmpty(response)) {
        } else {
            try {
                JSONObject json = new JSONObject(response);
                // optInt gives 0 when errorCode is absent, so a JSON reply without errorCode
                // counts as success.
                int errorCode = json.optInt("errorCode");
                String errorMsg = json.optString("errorMsg");
                boolean registerSuc = false;
                registerSuc=(errorCode == 0);
                if (registerSuc) {
                    // Storing gcmid makes later registerDevice calls send the update flag, and
                    // storing time starts the three-day throttle checked in doInBackground.
                    PrefsHelper.put(SmartCross.getSharedPrefs().getPrefs(), "gcmid", gcmId);
                    long currentTime = System.currentTimeMillis();
                    PrefsHelper.put(SmartCross.getSharedPrefs().getPrefs(), "time", currentTime);
                    EventTracker.track(context, "push", "push_reg_fcm_id_success", "tech", null);
                } else {
                    EventTracker.track(context, "push", "push_reg_fcm_id_fail", "tech", null);
                }
            } catch (JSONException e) {
                EventTracker.track(context, "push", "push_reg_fcm_id_fail", "tech", null);
                e.printStackTrace();
            }
        }
    }
    public final void registerDevice(@Nullable String deviceToken) {
        try {
            // An empty stored gcmid means no upload has succeeded yet.
            if (TextUtils.isEmpty((String) PrefsHelper.get(SmartCross.getSharedPrefs().getPrefs(), "gcmid", "", String.class))) {
                uploadUserInfo(deviceToken, true);
            } else {
                uploadUserInfo(deviceToken, false);
            }
        } catch (Exception e) {
        }
    }
}
