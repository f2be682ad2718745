/*
 * Loads one module's event data for UI observers through a LiveData of Resource states. load
 * fetches the event from the remote API when forced or when nothing is cached, publishing loading
 * and then error or success; otherwise it reuses the cached event. On either path
 * processColoringTasks runs on an IO thread. It enriches each coloring task with its stored
 * execute state, sets the module's claimed rewards and records the task ids, then reports success
 * on the main thread. moduleEvent is the shared cache: the network callback writes it and both
 * paths read it.
 */
package com.umeng.pro;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.UiThread;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.Group;
import com.norsalix.art.model.ModuleEvent;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import io.reactivex.Completable;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.text.StringsKt;
import kotlin.ranges.IntRange;
import kotlin.collections.CollectionsKt;

public final class ModuleEventResource {
    public static final String TAG = ModuleEventResource.class.getSimpleName();
    /**
     * Last event received from the API; null until the first successful response, and left
     * unchanged by later failures.
     */
    public ModuleEvent moduleEvent;
    public final String moduleKey;
    public final MutableLiveData<Resource<ModuleEvent>> moduleLiveData;

    public ModuleEventResource(String moduleKey) {
        this.moduleKey = moduleKey;
        this.moduleLiveData = new MutableLiveData<>();
        // The constructor starts a forced fetch immediately, so it must run on the main thread,
        // like load.
        load(true);
    }

    @UiThread
    public final void load(boolean forceRefresh) {
        Resource<ModuleEvent> value = this.moduleLiveData.getValue();
        // While a Loading value is published this call does nothing, so repeated calls cannot
        // start parallel requests; the value is null before the first load.
        if (!(value != null && value.isLoading())) {
            // Both outcomes of task processing publish success with the cached event, so a
            // processing error never reaches observers; they still get the event, whose task
            // states may be only partly updated.
            final CompletableObserver observer = new CompletableObserver() {
                public void onError(Throwable throwable) {
                    String tag = ModuleEventResource.TAG;
                    ModuleEventResource.this.moduleLiveData.setValue(Resource.success(ModuleEventResource.this.moduleEvent));
                }

                public void onSubscribe(Disposable disposable) {
                }

                public void onComplete() {
                    ModuleEventResource.this.moduleLiveData.setValue(Resource.success(ModuleEventResource.this.moduleEvent));
                }
            };
            // Network path: observers see Loading with no data until a callback publishes the
            // outcome.
            if (forceRefresh || this.moduleEvent == null) {
                this.moduleLiveData.setValue(Resource.loading(null));
                // The setValue calls in these callbacks require them to be delivered on the main
                // thread.
                RequestManager.INSTANCE.getApi().getModuleEvent(this.moduleKey).enqueue(new Callback<ResultData<ModuleEvent>>() {
                    public void onResponse(Call<ResultData<ModuleEvent>> call, Response<ResultData<ModuleEvent>> response) {
                        ResultData body = null;
                        if (response != null) {
                            body = response.body();
                        }
                        // A missing body, which Retrofit gives for a non-2xx response, becomes an
                        // error with no data.
                        if (body == null) {
                            String tag = ModuleEventResource.TAG;
                            ModuleEventResource.this.moduleLiveData.setValue(Resource.error("Null request response", null));
                            return;
                        }
                        ModuleEvent event = (ModuleEvent) body.data;
                        StringBuilder sb = new StringBuilder();
                        sb.append("ModuleListResource.data: ");
                        sb.append(event);
                        // A body whose data is null is also an error, and the previously cached
                        // event is kept.
                        if (event == null) {
                            ModuleEventResource.this.moduleLiveData.setValue(Resource.error("No data available", null));
                            return;
                        }
                        // The cache is updated before processing so the observer's success value
                        // carries this new event.
                        ModuleEventResource.this.moduleEvent = event;
                        ModuleEventResource.this.processColoringTasks(event, observer);
                    }

                    public void onFailure(Call<ResultData<ModuleEvent>> call, Throwable throwable) {
                        MutableLiveData<Resource<ModuleEvent>> mutableLiveData = ModuleEventResource.this.moduleLiveData;
                        // Publishes the error first, then an analytics event with the module key
                        // and a reason: "null" for a missing throwable, the class name when the
                        // message is empty (also sent to Crashlytics), otherwise the message.
                        mutableLiveData.setValue(Resource.error(throwable != null ? throwable.getMessage() : null, null));
                        AnalyticsReporter.Companion tracker = AnalyticsReporter.Companion;
                        Bundle bundle = new Bundle();
                        bundle.putString("key", ModuleEventResource.this.moduleKey);
                        if (throwable == null) {
                            bundle.putString("reason", "null");
                        } else if (TextUtils.isEmpty(throwable.getMessage())) {
                            bundle.putString("reason", throwable.getClass().getCanonicalName());
                            FirebaseCrashlytics.getInstance().recordException(throwable);
                        } else {
                            String message = throwable.getMessage();
                            // Messages over 100 characters are cut through StringsKt.substring
                            // with IntRange(0, 99) before logging.
                            if (message.length() > 100) {
                                String message2 = throwable.getMessage();
                                // IntRange(0, 99) is inclusive, so the first 100 characters are
                                // kept; for example, a 150-character message logs characters 0 to
                                // 99.
                                bundle.putString("reason", message2 != null ? StringsKt.substring(message2, new IntRange(0, 99)) : null);
                            } else {
                                bundle.putString("reason", throwable.getMessage());
                            }
                        }
                        tracker.logFirebaseEvent("ErrorMessage_NoData_onCreate", bundle);
                    }
                });
                // Skips the cached path; processing runs later from onResponse.
                return;
            }
            // Cached path: no Loading value is published, so processing runs on the existing event
            // and ends in success.
            processColoringTasks(this.moduleEvent, observer);
        }
    }

    /**
     * Work runs on an IO thread and is delivered to the observer on the main thread; the event's
     * task objects are changed in place off the main thread.
     */
    public final void processColoringTasks(final ModuleEvent event, CompletableObserver completableObserver) {
        Completable.create(new CompletableOnSubscribe() {
            public final void subscribe(CompletableEmitter completableEmitter) {
                // Collects the id of every coloring task across all groups, in group order and
                // then list order.
                ArrayList arrayList = new ArrayList();
                for (Group group : event.getGroupList()) {
                    List coloringList = group.getColoringList();
                    // Groups without a coloring list are skipped; a null group list makes the loop
                    // throw, which Completable.create turns into onError.
                    if (coloringList != null) {
                        for (PaintingTaskBrief paintingTaskBrief : (List<PaintingTaskBrief>) coloringList) {
                            arrayList.add(paintingTaskBrief.getId());
                            ExecuteState executeState = AppExecutors.INSTANCE.getExecuteState(paintingTaskBrief.getId());
                            // No stored state gives status None and time 0; otherwise valueOf
                            // converts the stored status name, and it throws for an unknown name,
                            // which also ends in onError.
                            if (executeState == null) {
                                paintingTaskBrief.setExecuteStatus(ExecuteStatus.None);
                                paintingTaskBrief.setLastUpdateTime(0L);
                            } else {
                                paintingTaskBrief.setExecuteStatus(ExecuteStatus.valueOf(executeState.status));
                                paintingTaskBrief.setLastUpdateTime(executeState.updatedTime);
                            }
                        }
                    }
                }
                // Claimed rewards are replaced with the set parsed for this module key.
                event.setClaimedRewardSet(AppExecutors.INSTANCE.parseTaskIds(ModuleEventResource.this.moduleKey));
                // The whole id list replaces the module's stored task ids; it is not merged with
                // earlier ids. The recorder completes the emitter.
                new ModuleTaskListRecorder(ModuleEventResource.this.moduleKey, arrayList).subscribe(completableEmitter);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(completableObserver);
    }
}
