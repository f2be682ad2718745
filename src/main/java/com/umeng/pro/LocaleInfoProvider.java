/*
 * Fills a JSON container with locale and time-zone fields. These are the language, the whole-hour
 * raw offset clamped to plus or minus twelve, the country, the zone id, and the current offset in
 * milliseconds including daylight saving.
 */
package com.umeng.pro;

import android.content.Context;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class LocaleInfoProvider extends LockedFileStore {
    public final Context context;

    @Override
    public boolean parse(JSONObject container) throws JSONException {
        PackBuilder.putField(container, "language", this.context.getResources().getConfiguration().locale.getLanguage());
        // Integer division truncates toward zero, so a -3:30 zone gives -3 and a +5:45 zone gives
        // 5.
        int t = TimeZone.getDefault().getRawOffset() / 3600000;
        if (t < -12) {
            t = -12;
        }
        container.put("timezone", t > 12 ? 12 : t);
        PackBuilder.putField(container, "region", Locale.getDefault().getCountry());
        TimeZone tz = Calendar.getInstance().getTimeZone();
        PackBuilder.putField(container, "tz_name", tz.getID());
        container.put("tz_offset", tz.getOffset(System.currentTimeMillis()));
        return true;
    }

    public LocaleInfoProvider(Context context) {
        super(true, true);
        this.context = context;
    }
}
