/*
 * Periodically turns the current session's stored events into pack rows and uploads the newest
 * packs. getNextExecuteTime reads the batch interval from settings, clamps it, and times the next
 * run from the last fully successful upload. execute first packs events inside one transaction
 * when the interval has passed since the last packing. It then reads up to two of the newest
 * packs, posts each to the first endpoint that answers, and classifies the reply. Sent packs and
 * packs that have failed too often are deleted, the rest get their fail count raised, and the
 * method returns true only when every loaded pack was sent.
 */
package com.umeng.pro;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Packs stored events into the pack table and uploads the packs to the app log service.
 */
public class BatchEventUploadTask extends ContextTask {

    /**
     * Owns the SQLite helper used for both the packing transaction and the upload bookkeeping
     * transaction.
     */
    public final    StorageManager storageManager;
    public final    SettingsStore  settingsStore;
    public final    PackBuilder    packBuilder;
    /**
     * Set only when every loaded pack was sent; getNextExecuteTime counts the next run from it.
     */
    public          long           lastSuccessTime;
    /**
     * Set after each packing attempt, even a rolled-back one, so packing runs at most once per
     * interval.
     */
    public          long           lastUploadTime;
    /**
     * One static array shared by all instances and returned as-is by getIntervals; it starts at
     * 60000, and each getNextExecuteTime call overwrites it with the clamped interval.
     */
    public static final long[] intervalHolder = new long[]{60000L};

    public BatchEventUploadTask(Context context, final StorageManager storageManager, final SettingsStore settingsStore, final PackBuilder packBuilder) {
        super(context);
        this.storageManager = storageManager;
        this.settingsStore = settingsStore;
        this.packBuilder = packBuilder;
    }

    @Override
    public long getNextExecuteTime() {
        // Example: a stored 120000 or 0 becomes 60000, a stored 15000 stays, and a missing key
        // gives 30000, so the interval always lies in (0, 60000].
        long interval = settingsStore.preferences.getLong("batch_event_interval", 30 * 1000L);
        if (interval > 60000L || interval <= 0) {
            interval = 60000L;
        }
        intervalHolder[0] = interval;
        // With lastSuccessTime still 0, the returned time is already long past.
        return lastSuccessTime + interval;
    }

    @Override
    public long[] getIntervals() {
        return intervalHolder;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getTag() {
        return "s";
    }

    @Override
    public boolean execute() {
        long current = System.currentTimeMillis();
        // Unlike getNextExecuteTime, this uses the stored value unclamped; with lastUploadTime
        // still 0, the first call always packs.
        long interval = settingsStore.preferences.getLong("batch_event_interval", 30 * 1000L);
        boolean written = current > lastUploadTime + interval;
        if (written) {
            JSONObject header = packBuilder.getHeader();
            final SessionInfo sessionInfo = SessionManager.getCurrentSession();
            // Without a header or a current session nothing is packed, but existing packs are
            // still uploaded below.
            if (sessionInfo != null && header != null) {
                final SessionState currentSession = sessionInfo.getSessionState();
                if (currentSession != null) {
                    boolean resumed = sessionInfo.resumed;
                    EventV3Record eventV3Template = (EventV3Record) StorageManager.templates.get("eventv3");
                    EventRecord eventTemplate = (EventRecord) StorageManager.templates.get("event");
                    EventMiscRecord eventMiscTemplate = (EventMiscRecord) StorageManager.templates.get("event_misc");
                    // Templates come from the shared StorageManager registry; the pack template is
                    // refilled for every pack written.
                    PackRecord packTemplate = (PackRecord) StorageManager.templates.get("pack");
                    ContentValues values = new ContentValues();
                    SQLiteDatabase database = null;
                    try {
                        database = storageManager.openHelper.getWritableDatabase();
                        database.beginTransaction();
                        BaseRecord[] templates = new BaseRecord[]{eventTemplate, eventV3Template, eventMiscTemplate};
                        JSONArray[] arrays = new JSONArray[3];
                        // queryEvents fills arrays for this session starting at template 0; its
                        // result is passed back as the next start, and packing stops once it
                        // reaches 3, the number of templates.
                        int next = storageManager.queryEvents(templates, 0, database, currentSession.sessionId, arrays);
                        // a session goes into one pack only
                        boolean withSession = !currentSession.packed && resumed;
                        boolean sessionPacked = false;
                        // The first pack is written even without events when the session still
                        // needs packing, which happens only for a resumed session not yet marked
                        // packed.
                        if ((arrays[0] != null && arrays[0].length() > 0)
                                || (arrays[1] != null && arrays[1].length() > 0)
                                || (arrays[2] != null && arrays[2].length() > 0)
                                || withSession) {
                            packTemplate.setData(System.currentTimeMillis(), header,
                                    withSession ? currentSession : null, null, null,
                                    arrays[0], arrays[1], arrays[2]);
                            values = packTemplate.toValues(values);
                            database.insert("pack", null, values);
                            // Applied to the session in memory only once the transaction is marked
                            // successful.
                            sessionPacked = true;
                        }
                        // Later packs never carry the session and are written only when the event
                        // or eventv3 array is non-empty.
                        while (next < 3) {
                            next = storageManager.queryEvents(templates, next, database, currentSession.sessionId, arrays);
                            if ((arrays[0] != null && arrays[0].length() > 0)
                                    || (arrays[1] != null && arrays[1].length() > 0)) {
                                packTemplate.setData(System.currentTimeMillis(), header, null, null, null,
                                        arrays[0], arrays[1], arrays[2]);
                                values = packTemplate.toValues(values);
                                database.insert("pack", null, values);
                            }
                        }
                        // Reached only when every query and insert succeeded; any exception skips
                        // it, so endTransaction rolls back every pack row of this run and the
                        // session stays unpacked.
                        database.setTransactionSuccessful();
                        if (sessionPacked) {
                            currentSession.packed = true;
                        }
                    } catch (Exception ignored) {
                    } finally {
                        if (database != null) {
                            try {
                                database.endTransaction();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    lastUploadTime = System.currentTimeMillis();
                }
            }
        }

        final List<PackRecord> list = new ArrayList<>();
        PackRecord record = (PackRecord) StorageManager.templates.get("pack");
        Cursor cursor = null;
        try {
            cursor = storageManager.openHelper.getWritableDatabase()
                    .rawQuery("SELECT * FROM pack ORDER BY local_time_ms DESC,_full DESC LIMIT 2", null);
            while (cursor.moveToNext()) {
                // Each row is read into a copy of the previous record rather than into the shared
                // template itself.
                record = (PackRecord) record.copy();
                record.readFrom(cursor);
                list.add(record);
            }
        } catch (Throwable ignored) {
        }
        // Closed even when the query threw; packs read before the error are kept.
        if (cursor != null) {
            cursor.close();
        }
        String queryLog = "queryPack, " + list.size() + ", " + list;

        final List<PackRecord> successList = new ArrayList<>(list.size());
        final List<PackRecord> failList = new ArrayList<>(list.size());
        final JSONObject requestBody = packBuilder.getUrlHeader();
        int uriCount = NetworkConfig.uriConfig.sendUris.length;
        String[] results = new String[uriCount];
        ConfigManager.getInstance();
        // Each configured send URI gets the app_log path appended; the request result, passed
        // through applyDomain with the shared query parameters, becomes the endpoint tried at that
        // index.
        for (int i = 0; i < NetworkConfig.uriConfig.sendUris.length; i++) {
            results[i] = HttpClient.request(context, requestBody, NetworkConfig.uriConfig.sendUris[i] + "/service/2/app_log/?tt_data=a",
                    true, null);
            results[i] = NetworkConfig.applyDomain(results[i], NetworkConfig.queryParams);
        }

        for (final PackRecord pack : list) {
            String ret = null;
            byte[] body = pack.data;
            final Map<String, String> headers = new HashMap<>(2);
            headers.put("Content-Type", "application/octet-stream;tt-data=a");

            // Endpoints are tried in order and the first non-empty response wins; if all return
            // empty, ret stays null and the pack fails with status 0.
            for (int ri = 0; ri < results.length; ri++) {
                String endpoint = results[ri];
                final String response = NetworkConfig.post(1, endpoint, headers, body);
                if (!TextUtils.isEmpty(response)) {
                    ret = response;
                    break;
                }
            }

            JSONObject data = null;
            int statusCode = 0;

            try {
                if (!TextUtils.isEmpty(ret)) {
                    // Example: http_code 200 with magic_tag ss_app_log and message success gives
                    // 200; the same tag with another message gives 101; any other tag gives 102; a
                    // non-200 http_code is kept as is, and unparseable JSON leaves 0.
                    JSONObject obj = new JSONObject(ret);
                    data = obj;
                    statusCode = obj.optInt("http_code");
                    if (statusCode == 200) {
                        statusCode = 101;
                        final String magicTag = data.optString("magic_tag");
                        if ("ss_app_log".equals(magicTag)) {
                            final String message = data.optString("message");
                            if ("success".equals(message)) {
                                statusCode = 200;
                            }
                        } else {
                            statusCode = 102;
                        }
                    }
                }
            } catch (JSONException ignored) {}

            if (statusCode == 200) {
                try {
                    // server_time is in seconds and is stored in NetworkConfig.serverTime next to
                    // the local time, also in seconds.
                    final long seconds = data.optLong("server_time");
                    if (seconds > 0) {
                        final JSONObject object = new JSONObject();
                        object.put("server_time", seconds);
                        object.put("local_time", System.currentTimeMillis() / 1000);
                        NetworkConfig.serverTime = object;
                    }
                } catch (Exception ignored) {
                }
                final JSONObject blacklist = data.optJSONObject("blacklist");
                if (blacklist != null) {
                    final JSONArray v1 = blacklist.optJSONArray("v1");
                    int length = 0;
                    if (v1 != null) {
                        length = v1.length();
                    }
                    Set<String> array1 = new HashSet<>(length);
                    for (int i = 0; i < length; i++) {
                        final String label = v1.optString(i, null);
                        if (!TextUtils.isEmpty(label)) {
                            array1.add(label);
                        }
                    }
                    final JSONArray v3 = blacklist.optJSONArray("v3");
                    int length2 = 0;
                    if (v3 != null) {
                        length2 = v3.length();
                    }
                    Set<String> array2 = new HashSet<>(length2);
                    for (int i = 0; i < length2; i++) {
                        final String label2 = v3.optString(i, null);
                        if (!TextUtils.isEmpty(label2)) {
                            array2.add(label2);
                        }
                    }
                }
            }

            if (statusCode == 200) {
                successList.add(pack);
            } else {
                // The failing status code is kept on the pack record.
                pack.resultCode = statusCode;
                failList.add(pack);
            }
        }
        if (successList.size() > 0 || failList.size() > 0) {
            // packs that already failed more than five times are deleted like sent ones
            Iterator<PackRecord> iterator = failList.iterator();
            while (iterator.hasNext()) {
                PackRecord failed = iterator.next();
                int failCount = failed.failCount;
                // Example: a first failure (count 0) stays and is later written as 1; a count of 4
                // becomes 5 and stays; a count of 5 becomes 6 and the pack moves to successList to
                // be deleted. The increment here is on a local variable only.
                if (failCount == 0) {
                    continue;
                }
                failCount++;
                if (failCount > 5) {
                    successList.add(failed);
                    iterator.remove();
                }
            }
            SQLiteDatabase database = null;
            try {
                database = storageManager.openHelper.getWritableDatabase();
                database.beginTransaction();
                for (PackRecord sent : successList) {
                    // Rows are matched by local_time_ms alone, so any pack sharing that timestamp
                    // is deleted too.
                    database.execSQL("DELETE FROM pack WHERE local_time_ms=?",
                            new String[]{String.valueOf(sent.localTimeMs)});
                }
                for (PackRecord failed : failList) {
                    long localTimeMs = failed.localTimeMs;
                    // The pre-increment raises the in-memory count and writes the new value, so a
                    // count of 2 is stored as 3.
                    database.execSQL("UPDATE pack SET _fail=" + ++failed.failCount + " WHERE local_time_ms=" + localTimeMs);
                }
                // Deletes and updates commit together; an exception before this line rolls all of
                // them back.
                database.setTransactionSuccessful();
            } catch (Throwable ignored) {
            }
            if (database != null) {
                try {
                    database.endTransaction();
                } catch (Exception ignored) {
                }
            }
        }

        boolean consumed = false;
        // Packs deleted after too many failures count as sent here, and an empty list also
        // compares equal, so a run with no packs still refreshes lastSuccessTime.
        if (successList.size() == list.size()) {
            consumed = true;
            lastSuccessTime = System.currentTimeMillis();
        }

        return consumed;
    }
}
