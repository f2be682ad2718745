/*
 * Sends one report request built from a pack builder's header and records whether the server
 * replied with message "success". sendReport builds the URL from the header and the report base
 * URL, adds a clamped timezone and any SIM serial numbers, sends the request and sets completed
 * from the reply. getTimeout and getTimeIntervals expose that result and the shared retry
 * intervals to the base task.
 */
package com.umeng.pro;

import android.content.Context;

import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportTask extends ContextTask {

    public final PackBuilder config;

    public boolean completed;

    public ReportTask(Context context, PackBuilder config) {
        super(context);
        this.config = config;
    }
    @Override
    public long getTimeout() {
        // Returns Long.MAX_VALUE once a send has succeeded and 0 before that.
        return this.completed ? Long.MAX_VALUE : 0;
    }

    @Override
    public long[] getTimeIntervals() {
        return ReportConstants.RETRY_INTERVALS;
    }
    @Override
    public boolean sendReport() {
        // A state of 0 skips sending and returns the last result unchanged.
        if(config.getState() == 0)
            return completed;
        JSONObject header = config.getHeader();
        if(header != null) {
            Context appContext = context;
            JSONObject params = config.getHeader();
            String baseUrl = NetworkConfig.settings.reportUrl;
            ReportInit.ensureInitialized();
            String url = ServerHelper.buildUrl(appContext, params, baseUrl, true, null);
            StringBuilder sb = new StringBuilder(url);
            // Raw UTC offset in hours as a float, without daylight saving: UTC+5:30 gives 5.5,
            // which is then clamped to the range -12 to 12.
            float tz =  TimeZone.getDefault().getRawOffset() * 1.f / (60 * 60 * 1000);
            if (tz < -12) {
                tz = -12;
            }

            if (tz > 12) {
                tz = 12;
            }
            NetworkConfig.appendParam(sb, "timezone", tz + "");
            try {
                JSONArray simSerials = header.optJSONArray("sim_serial_number");
                String sims = "";
                if (simSerials != null) {
                    // Joins each entry's sim_serial_number with commas, e.g. two entries give
                    // "a,b"; an empty array makes get(0) throw JSONException, so the parameter is
                    // left off.
                    sims += ((JSONObject) simSerials.get(0)).optString("sim_serial_number");
                    for (int i = 1; i < simSerials.length(); i++) {
                        sims += "," + ((JSONObject) simSerials.get(i)).optString("sim_serial_number");
                    }
                    NetworkConfig.appendParam(sb, "sim_serial_number", sims);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String content = NetworkConfig.sendRequest(0, NetworkConfig.prepareUrl(sb.toString()), null, null);
            JSONObject response = null;
            if (content != null) {
                try {
                    response = new JSONObject(content);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // A null or unparseable reply, or any other message, leaves completed false.
            completed = response != null && "success".equals(response.optString("message", ""));
        }
        return completed;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getReportTag() {
        return "ac";
    }

}
