/*
 * Sends named events to Firebase Analytics and, when reportEnabled is set, also posts them as JSON
 * to an event API. It also keeps view and click counters per task id in the shared eventReport and
 * uploads them in batches. The static methods hand each call to Companion. Companion shares four
 * static fields: appContext, resolved lazily by ensureContext; lastUploadTime; reportEnabled; and
 * eventReport. A successful upload subtracts only the counts that were sent, so increments made
 * while the request is in flight are kept for the next batch.
 */
package com.umeng.pro;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.model.EventReport;
import com.norsalix.art.model.EventReportResult;
import com.norsalix.art.model.ReportEvent;
import com.norsalix.art.model.ReportEventItem;
import com.norsalix.art.request.ReportEventApi;
import com.norsalix.art.request.RequestManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AnalyticsReporter {

    /**
     * Set on first use by ensureContext and then kept; every Firebase call reads it.
     */
    public static Context appContext;
    /**
     * Milliseconds since the epoch, starting at 0, so the first upload with pending counts passes
     * the ten-minute check.
     */
    public static long lastUploadTime;
    /**
     * Gates the JSON post in logFirebaseEvent; while it is false, events reach Firebase only.
     */
    public static boolean reportEnabled = false;

    public static String source = "new";

    /**
     * Counters keyed by task id, shared by the increase methods, uploadEventReport and
     * ReportResultCallback.
     */
    public static final EventReport eventReport = new EventReport();

    public static final Companion Companion = new Companion(null);

    // The companion's calls as static methods, the form in which the Kotlin callers use them.

    /** Logs an event without parameters; it goes to Firebase (and the event API) only. */
    public static void logEvent(String eventName) {
        // Mask 2 marks the bundle as defaulted, so logEvent$default builds an empty bundle and
        // calls only logFirebaseEvent, skipping ReportManager.
        Companion.logEvent$default(Companion, eventName, null, 2);
    }

    public static void logEvent(String eventName, Bundle bundle) {
        Companion.logEvent(eventName, bundle);
    }

    public static void logFirebaseEvent(String eventName, Bundle bundle) {
        Companion.logFirebaseEvent(eventName, bundle);
    }

    public static void logCardEvent(String eventName, String cardId) {
        // Mask 4 marks size as defaulted, so it is null and no "size" key is added.
        Companion.logCardEvent$default(Companion, eventName, cardId, null, 4);
    }

    public static void increaseViewCount(String eventName, String taskId) {
        Companion.increaseViewCount(eventName, taskId);
    }

    public static void increaseClickCount(String taskId) {
        Companion.increaseClickCount(taskId);
    }

    public static void uploadEventReport(boolean force) {
        Companion.uploadEventReport(force);
    }
    
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final void increaseClickCount(String taskId) {
            Intrinsics.checkNotNullParameter(taskId, "id");
            // An existing item is changed in place; only an unseen id gets a new entry.
            ReportEventItem $this$apply = eventReport.getEvents().get(taskId);
            if ($this$apply != null) {
                $this$apply.setClick($this$apply.getClick() + 1);
                return;
            }
            // The constructor arguments run view, click, show, finish, share (the order copied at
            // 223), so a first click gives (0, 1, 0, 0, 0).
            eventReport.getEvents().put(taskId, new ReportEventItem(0, 1, 0, 0, 0));
        }

        public final void increaseViewCount(String eventName, String taskId) {
            Intrinsics.checkNotNullParameter(eventName, "eventName");
            Intrinsics.checkNotNullParameter(taskId, "taskId");
            ReportEventItem $this$apply = eventReport.getEvents().get(taskId);
            if ($this$apply != null) {
                $this$apply.setView($this$apply.getView() + 1);
                return;
            }
            // A first view for an unseen id gives (1, 0, 0, 0, 0).
            eventReport.getEvents().put(taskId, new ReportEventItem(1, 0, 0, 0, 0));
        }

        public static void logEvent$default(Companion companion, String eventName, Bundle bundle, int mask) {
            // When bit 2 is set, the passed bundle is ignored and replaced by a new empty one.
            bundle = (mask & 2) != 0 ? new Bundle() : bundle;
            companion.logFirebaseEvent(eventName, bundle);
        }

        public final void logEvent(String eventName, Bundle bundle) {
            Intrinsics.checkNotNullParameter(eventName, "string");
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // logFirebaseEvent adds "Vuid" to this same bundle, so ReportManager receives it with
            // that key as well.
            logFirebaseEvent(eventName, bundle);
            if (ensureContext()) {
                ReportManager.report(eventName, bundle);
            }
        }

        public static void logCardEvent$default(Companion companion, String eventName, String cardId, String size, int mask) {
            if ((mask & 4) != 0) {
                size = null;
            }
            Intrinsics.checkNotNullParameter(eventName, "eventName");
            Intrinsics.checkNotNullParameter(cardId, "cardId");
            // This bundle goes to Firebase and gains "Vuid" there. A separate bundle is built for
            // ReportManager with only cardName and an optional size.
            Bundle bundle = new Bundle();
            bundle.putString("cardName", cardId);
            if (size != null) {
                bundle.putString("size", size);
            }
            companion.logFirebaseEvent(eventName, bundle);
            if (companion.ensureContext()) {
                Bundle reportBundle = EventHelper.bundleOf("cardName", cardId);
                if (size != null) {
                    reportBundle.putString("size", size);
                }
                ReportManager.report(eventName, reportBundle);
            }
        }

        /**
         * Mutates the caller's bundle by adding "Vuid". A null bundle is passed to Firebase as
         * null and produces an empty JSON object.
         */
        public final void logFirebaseEvent(String eventName, Bundle bundle) {
            String name = eventName;
            Intrinsics.checkNotNullParameter(name, "string");
            if (bundle != null) {
                bundle.putString("Vuid", PaintingApplication.Companion.getDeviceVuid());
            }
            if (bundle != null) {
                bundle.toString();
            }
            // Names longer than 40 characters keep their first 40: a 45-character name loses its
            // last 5, and this shortened name is used for both Firebase and the JSON post.
            if (name.length() > 40) {
                name = name.substring(0, 40);
                Intrinsics.checkNotNullExpressionValue((Object) name, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            }
            if (ensureContext()) {
                Context context = appContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                FirebaseAnalytics.getInstance(context).logEvent(name, bundle);
                if (reportEnabled) {
                    // Runs only when reportEnabled is set; each bundle value is converted with
                    // JSONObject.wrap.
                    ReportEventApi api = EventApiClient.instance.getApi();
                    JSONObject jsonObject = new JSONObject();
                    if (bundle != null) {
                        Set<String> keySet = bundle.keySet();
                        Intrinsics.checkNotNullExpressionValue((Object) keySet, "bundle.keySet()");
                        for (String key : keySet) {
                            try {
                                jsonObject.put(key, JSONObject.wrap(bundle.get(key)));
                            } catch (JSONException e) {
                                // A key whose value cannot be put is skipped, and the rest of the
                                // keys are still sent.
                                e.toString();
                            }
                        }
                    }
                    String json = jsonObject.toString();
                    Intrinsics.checkNotNullExpressionValue((Object) json, "toJson(bundle).toString()");
                    // The post runs asynchronously, and VoidCallback ignores both success and
                    // failure, so nothing is retried.
                    api.postEvent(new ReportEvent(name, json)).enqueue(new VoidCallback());
                }
            }
        }

        /**
         * Looks for a context in order: the weak reference in AppContextHolder, then
         * ContextProvider, then PaintingApplication.instance. If all three are null it throws, so
         * whenever it returns normally it returns true.
         */
        public final boolean ensureContext() {
            Context context;
            if (appContext == null) {
                WeakReference<Context> weakReference = AppContextHolder.contextRef;
                if (weakReference == null || (context = weakReference.get()) == null) {
                    context = ContextProvider.getContext();
                }
                if (context == null) {
                    context = PaintingApplication.instance;
                    if (context == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
                appContext = context;
            }
            if (appContext != null) {
                return true;
            }
            return false;
        }

        /**
         * Captures the counts as they stand when the upload starts, so a successful response
         * removes only what was actually sent.
         */
        public static final class ReportResultCallback implements Callback<EventReportResult> {
            private final Map<String, ReportEventItem> sentCounts = new HashMap<>();

            public ReportResultCallback() {
                for (Map.Entry<String, ReportEventItem> entry : AnalyticsReporter.eventReport.getEvents().entrySet()) {
                    ReportEventItem item = entry.getValue();
                    // Copies are stored rather than the live items, because increase methods keep
                    // changing those items during the request.
                    sentCounts.put(entry.getKey(), new ReportEventItem(item.getView(), item.getClick(), item.getShow(), item.getFinish(), item.getShare()));
                }
            }

            @Override
            public void onFailure(Call<EventReportResult> call, Throwable th) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(th, "t");
                String message = "uploadEventReport onFailure " + th;
            }

            @Override
            public void onResponse(Call<EventReportResult> call, Response<EventReportResult> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                String message = "uploadEventReport onResponse " + response;
                EventReportResult result = response.body();
                // Only error code 0 removes the counts that were sent, so they are kept for the
                // next upload after any other result.
                if (result != null && result.getErrorCode() == 0) {
                    for (Map.Entry<String, ReportEventItem> sent : sentCounts.entrySet()) {
                        ReportEventItem item = AnalyticsReporter.eventReport.getEvents().get(sent.getKey());
                        if (item == null) {
                            continue;
                        }
                        ReportEventItem old = sent.getValue();
                        // Each counter drops by the amount sent, clamped at 0: 5 views sent and 2
                        // more arriving meanwhile leaves 7 - 5 = 2.
                        item.setView(Math.max(item.getView() - old.getView(), 0));
                        item.setClick(Math.max(item.getClick() - old.getClick(), 0));
                        item.setShow(Math.max(item.getShow() - old.getShow(), 0));
                        item.setFinish(Math.max(item.getFinish() - old.getFinish(), 0));
                        item.setShare(Math.max(item.getShare() - old.getShare(), 0));
                        // An id whose counters have all fallen to zero is removed, so the next
                        // upload leaves it out.
                        if (item.equals(new ReportEventItem(0, 0, 0, 0, 0))) {
                            AnalyticsReporter.eventReport.getEvents().remove(sent.getKey());
                        }
                    }
                }
            }
        }

        /**
         * Uploads when at least 600000 ms (ten minutes) have passed and counts are pending; force
         * bypasses both conditions, even with an empty report.
         */
        public final void uploadEventReport(boolean force) {
            long currentTimeMillis = System.currentTimeMillis();
            if (((currentTimeMillis - AnalyticsReporter.lastUploadTime) >= ((long) 600000) && (eventReport.getEvents().isEmpty() ^ true)) || force) {
                // Set before the request, so a failed upload still waits another ten minutes
                // unless forced.
                lastUploadTime = currentTimeMillis;
                StringBuilder builder = new StringBuilder("uploadEventReport ");
                builder.append(eventReport);
                builder.toString();
                // Sends the shared eventReport object itself; the callback built here snapshots
                // its counts at this moment.
                RequestManager.INSTANCE.getApi().postEventReport(eventReport).enqueue(new ReportResultCallback());
            }
        }

        /**
         * Gives fire-and-forget posts a callback that ignores every result.
         */
        public static final class VoidCallback implements Callback<Void> {
            @Override
            public void onFailure(Call<Void> call, Throwable th) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(th, "t");
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
            }
        }
    }
}
