/*
 * Loads the painting task list for one key from the request API and publishes it through
 * taskLiveData as loading, error or success resources. The constructor starts a forced load at
 * once. loadTasks does nothing while a load is pending; otherwise it either fetches the list or
 * reuses the cached taskList. Either list then goes through prepareDisplayList, which on an IO
 * thread merges stored execute states into every brief and builds the filtered display list. After
 * that the observer publishes success on the main thread, while network failures publish an error
 * and log an analytics event.
 */
package com.umeng.pro;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.UiThread;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import io.reactivex.Completable;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class DailyTaskListResource {
    public static final String TAG = DailyTaskListResource.class.getSimpleName();
    public final String taskListKey;
    /**
     * When true, briefs whose stored status is Done are left out of the display list.
     */
    public final boolean hideDone;

    /**
     * Only a successful response with non-null data replaces this, so it stays an empty list until
     * the first such fetch.
     */
    public PaintingTaskBriefList taskList = new PaintingTaskBriefList();

    /**
     * Written with setValue, which LiveData allows only on the main thread, so loadTasks and the
     * constructor must run there.
     */
    public final MutableLiveData<Resource<PaintingTaskBriefList>> taskLiveData = new MutableLiveData<>();

    public DailyTaskListResource(String taskListKey, boolean hideDone) {
        this.taskListKey = taskListKey;
        this.hideDone = hideDone;
        loadTasks(true);
    }

    public final boolean hasTask(String id) {
        // An empty id never matches. Otherwise the full list, not the display list, is scanned, so
        // hidden Done tasks still count.
        if (id.length() == 0) {
            return false;
        }
        for (PaintingTaskBrief brief : taskList.getFullList()) {
            if (Objects.equals(brief.getId(), id)) {
                return true;
            }
        }
        return false;
    }

    @UiThread
    public final void loadTasks(boolean forceReload) {
        Resource<PaintingTaskBriefList> value = this.taskLiveData.getValue();
        // While a load is pending, a second call returns without starting another request.
        if (value != null && value.isLoading()) {
            return;
        }

        // Shared by both paths. An error while building the display list, such as an unknown
        // status name, also publishes success with the current taskList.
        CompletableObserver observer = new CompletableObserver() {
            @Override
            public void onComplete() {
                taskLiveData.setValue(Resource.success(taskList));
            }

            @Override
            public void onError(Throwable e) {
                taskLiveData.setValue(Resource.success(taskList));
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        };
        // Without forceReload the cached list is only reprocessed, refreshing statuses without a
        // network call.
        if (forceReload || this.taskList == null) {
            this.taskLiveData.setValue(Resource.loading(null));
            RequestManager.INSTANCE.getApi().getDailyPaintingTaskList(this.taskListKey).enqueue(new Callback<ResultData<PaintingTaskBriefList>>() {
                @Override
                public void onResponse(Call<ResultData<PaintingTaskBriefList>> call,
                        Response<ResultData<PaintingTaskBriefList>> response) {
                    // A missing body or missing data gives an error resource and leaves taskList
                    // unchanged.
                    ResultData<PaintingTaskBriefList> result = response != null ? response.body() : null;
                    if (result == null) {
                        taskLiveData.setValue(Resource.error("Null request response", null));
                        return;
                    }
                    PaintingTaskBriefList data = (PaintingTaskBriefList) result.data;
                    if (data == null) {
                        taskLiveData.setValue(Resource.error("No data available", null));
                        return;
                    }
                    taskList = data;
                    prepareDisplayList(taskList, observer);
                }

                @Override
                public void onFailure(Call<ResultData<PaintingTaskBriefList>> call, Throwable t) {
                    taskLiveData.setValue(Resource.error(t != null ? t.getMessage() : null, null));
                    AnalyticsReporter.Companion analytics = AnalyticsReporter.Companion;
                    Bundle bundle = new Bundle();
                    bundle.putString("key", taskListKey);
                    if (t == null) {
                        bundle.putString("reason", "null");
                    } else if (TextUtils.isEmpty(t.getMessage())) {
                        // With no message the exception class name is reported instead, and only
                        // this case is also recorded to Crashlytics.
                        bundle.putString("reason", t.getClass().getCanonicalName());
                        FirebaseCrashlytics.getInstance().recordException(t);
                    } else if (t.getMessage().length() > 100) {
                        String message = t.getMessage();
                        // The IntRange end is inclusive, so a 150-character message keeps
                        // characters 0 to 99, i.e. its first 100.
                        bundle.putString("reason", message != null ? StringsKt.substring(message, new IntRange(0, 99)) : null);
                    } else {
                        bundle.putString("reason", t.getMessage());
                    }
                    analytics.logFirebaseEvent("ErrorMessage_NoData_onCreate", bundle);
                }
            });
        } else {
            this.prepareDisplayList(this.taskList, observer);
        }
    }

    public final void prepareDisplayList(final PaintingTaskBriefList briefList, final CompletableObserver observer) {
        Completable.create(new CompletableOnSubscribe() {
            @Override
            public final void subscribe(CompletableEmitter it) {
                List<ExecuteState> states = AppExecutors.INSTANCE.getAllExecuteStates();
                List<PaintingTaskBrief> displayList = new ArrayList<>();

                for (PaintingTaskBrief brief : briefList.getFullList()) {
                    ExecuteStatus status = ExecuteStatus.None;
                    long updateTime = 0L;

                    // The first state whose stateId equals the brief id wins, and a brief with no
                    // stored state keeps None and time 0. valueOf throws on a status string that
                    // is not an ExecuteStatus name, which ends the completable with an error.
                    for (ExecuteState state : states) {
                        if (Objects.equals(state.stateId, brief.getId())) {
                            status = ExecuteStatus.valueOf(state.status);
                            updateTime = state.updatedTime;
                            break;
                        }
                    }

                    brief.setExecuteStatus(status);
                    brief.setLastUpdateTime(updateTime);
                    // Example: with hideDone true and briefs in states Done, Processing and none,
                    // the display list keeps the last two.
                    if (!hideDone || status != ExecuteStatus.Done) {
                        displayList.add(brief);
                    }
                }

                briefList.setDisplayList(displayList);
                it.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
