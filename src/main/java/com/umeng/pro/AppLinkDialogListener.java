/*
 * Handles the callbacks of an app-link dialog hosted by a TTDelegateActivity. onDismiss tries to
 * open the target app, first by the info's url and then, if needed, by its package name, and
 * reports each outcome as an event. onShow logs a cancel event and dismisses the dialog at once.
 * All three callbacks end by closing the host activity.
 */
package com.umeng.pro;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.ss.android.downloadlib.activity.TTDelegateActivity;

import org.json.JSONObject;

public class AppLinkDialogListener implements DialogParams.DialogListener {
    public final TTDelegateActivity activity;
    public final AppLinkInfo info;

    public AppLinkDialogListener(TTDelegateActivity activity, AppLinkInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        EventTracker2.Holder.INSTANCE.track(null, "market_openapp_cancel", null, this.info);
        dialog.dismiss();
        ApkUtils.closeActivity(this.activity);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (this.info != null) {
            String url = null;
            // The url is set only when the app_link_opt setting equals 1; otherwise it stays null
            // and the url-result report below is skipped.
            if (SettingsProvider2.INSTANCE.getInteger("app_link_opt", 0) == 1) {
                url = this.info.url;
            }

            JSONObject event = new JSONObject();
            LogUtil.putAppLinkInfo(event, this.info);
            JsonUtils.put(event, "applink_source", "dialog_click_by_sdk");
            EventTracker2.Holder.INSTANCE.track(null, "applink_click", event, this.info);
            LinkResult result = LogUtil.tryResolveAppLink(url, (AppLinkModel) this.info);
            // A status of 2 from the url attempt falls back to resolving by package name, and the
            // url result is reported first only when a url was actually tried.
            if (result.status == 2) {
                if (!TextUtils.isEmpty(url)) {
                    LogUtil.reportUrlResult("dialog_by_url", result, event, this.info);
                }

                result = LogUtil.tryResolvePackageLink(DependencyProvider.getContext(), this.info.pkgName, this.info);
            }

            // The switch reads the final status, after any fallback: 1 reports a url open, 3 a
            // package open, 4 the package result, and 2 or any other value is logged as unknown.
            switch(result.status) {
                case 1:
                    LogUtil.reportUrlOpen("dialog_by_url", event, this.info);
                    break;
                case 2:
                default:
                    JsonUtils.logUnknown();
                    break;
                case 3:
                    LogUtil.reportPackageOpen("dialog_by_package", event, this.info);
                    break;
                case 4:
                    LogUtil.reportPackageResult("dialog_by_package", result, event, this.info);
            }
        }

        // The dismiss and the close run even when info is null, so the host activity never
        // outlives the dialog.
        dialog.dismiss();
        ApkUtils.closeActivity(this.activity);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        ApkUtils.closeActivity(this.activity);
    }
}
