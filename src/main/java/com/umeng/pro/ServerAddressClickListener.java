/*
 * Dialog button handler that builds an event-report address from the typed host (http scheme, port
 * 8082, trailing slash), stores it under prefEventReport, then switches AnalyticsReporter
 * reporting on.
 */
package com.umeng.pro;

import android.content.DialogInterface;
import android.widget.EditText;

public final class ServerAddressClickListener implements DialogInterface.OnClickListener {
    public final EditText input;

    public ServerAddressClickListener(EditText editText) {
        this.input = editText;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        MiscPrefs.INSTANCE.putString("prefEventReport", new StringBuilder("http://").append((Object) this.input.getText()).append(":8082/").toString());
        AnalyticsReporter.reportEnabled = true;
    }
}
