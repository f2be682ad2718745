package com.umeng.pro;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.norsalix.art.R;

/**
 * Tapping an event card logs the card's key and opens the event's link in the app that handles
 * it; without one, a toast says that no browser is installed.
 */
public final class EventClickListener implements View.OnClickListener {
    public final Context context;
    public final String url;
    public final String key;

    public EventClickListener(Context context, String url, String key) {
        this.context = context;
        this.url = url;
        this.key = key;
    }

    @Override
    public void onClick(View view) {
        AnalyticsReporter.logCardEvent("Event_Card_onClick", key);
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
            ToastHelper.INSTANCE.makeText(context, R.string.no_browser_installed, Toast.LENGTH_SHORT).show();
        }
    }
}
