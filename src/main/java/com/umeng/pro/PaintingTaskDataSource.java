/*
 * Pages painting task briefs for one list key from a remote API into Paging's PageKeyedDataSource.
 * loadInitial fetches every page from 1 up to the tracker's saved page, and loadAfter fetches one
 * page and records its key in the tracker. Both pass results through applyStatusesAndFilter and
 * store each page's task type in AppState.taskTypes. Progress is posted on statusLiveData as
 * LOADING, then SUCCESS or ERROR.
 */
package com.umeng.pro;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norsalix.art.database.PaintingDataBase;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.database.entity.Gift;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.ranges.IntRange;

/**
 * Pages the painting task briefs of one task list.
 */
public final class PaintingTaskDataSource extends PageKeyedDataSource<Integer, PaintingTaskBrief> {

  public static final String TAG = PaintingTaskDataSource.class.getSimpleName();

  /**
   * Sent with every page request, and also used to choose the API in requestPage.
   */
  public final String listKey;
  /**
   * Written with postValue, so loads may run off the main thread.
   */
  public final MutableLiveData<LoadStatus> statusLiveData;
  public final boolean filterDone;
  public final boolean includeGifts;
  /**
   * Page counter shared across loads: loadAfter writes each requested key here, and loadInitial
   * reads it to decide how many pages to fetch.
   */
  public final PagingTracker.TrackerState tracker;

  public PaintingTaskDataSource(String listKey, boolean filterDone, boolean includeGifts, PagingTracker.TrackerState tracker) {
    this.listKey = listKey;
    this.filterDone = filterDone;
    this.includeGifts = includeGifts;
    this.tracker = tracker;
    statusLiveData = new MutableLiveData<>();
  }

  @Override
  public void loadInitial(LoadInitialParams<Integer> params,
      LoadInitialCallback<Integer, PaintingTaskBrief> callback) {

    int size = params.requestedLoadSize;
    String message = "loadInitial -> size: " + size + " " + tracker.page + " " + this;
    statusLiveData.postValue(LoadStatus.LOADING);

    try {
      // query pages
      ArrayList<PaintingTaskBrief> briefList = new ArrayList<>();
      // Pages are 1-based, so with tracker.page = 3 this requests pages 1, 2 and 3 and
      // concatenates them. With tracker.page below 1, no request is made and the empty-list branch
      // reports a failure.
      for (int i = 1, n = tracker.page; i <= n; i++) {
        Response<ResultData<PaintingTaskBriefList>> response = this.requestPage(i, size).execute();

        // A failed HTTP response skips only that page.
        if (!response.isSuccessful()) {
          String msg = response.message();
        } else {
          ResultData<PaintingTaskBriefList> body = response.body();
          if (body != null) {

            PaintingTaskBriefList data = body.data;

            String message1 = "PaintingTaskPageKeyedDataSource.data: " + data;
            if (data != null) {
              AppState.taskTypes.put(listKey, data.getTaskType());
              briefList.addAll(data.getFullList());
            }
          }
        }

        if (i >= n) {
          break;
        }
      }

      // An empty combined list, including the case where every page failed, ends as an error, not
      // as an empty success.
      if (briefList.isEmpty()) {
        int currentPage = tracker.page;
        reportFailure(1, callback, new Throwable("list is empty"));
        return;
      }

      // 处理状态&过滤
      List<PaintingTaskBrief> taskBriefList = applyStatusesAndFilter(briefList);
      taskBriefList.size();

      // Next key is tracker.page + 1, so after three restored pages the first loadAfter asks for
      // page 4.
      callback.onResult(taskBriefList, 0, tracker.page + 1);

      statusLiveData.postValue(LoadStatus.SUCCESS);
    } catch (java.lang.Exception e) {
      // Exceptions from execute() or from applyStatusesAndFilter end up here.
      reportFailure(1, callback, e);
    }
  }

  /**
   * Finishes an initial load with an empty list and next key page + 1, logs an analytics event
   * carrying the list key and a reason, and posts ERROR.
   */
  public final void reportFailure(int page,
      LoadInitialCallback<Integer, PaintingTaskBrief> callback, Throwable e) {

    callback.onResult(Collections.<PaintingTaskBrief>emptyList(), 0, page + 1);

    Bundle bundle = new Bundle();
    bundle.putString("key", listKey);
    // Reason is "null" with no throwable, or the class name for an empty message (also sent to
    // Crashlytics). A message over 100 characters is cut to characters 0 through 99; any other
    // message is used whole.
    if (e == null) {
      bundle.putString("reason", "null");
    } else if (TextUtils.isEmpty(e.getMessage())) {
      bundle.putString("reason", e.getClass().getCanonicalName());
      FirebaseCrashlytics.getInstance().recordException(e);
    } else if (e.getMessage().length() > 100) {
      String message = e.getMessage();
      bundle.putString("reason",
          message != null ? StringsKt.substring(message, new IntRange(0, 99)) : null);
    } else {
      bundle.putString("reason", e.getMessage());
    }
    AnalyticsReporter.Companion.logFirebaseEvent("ErrorMessage_NoData_onCreate", bundle);
    statusLiveData.postValue(LoadStatus.ERROR);
  }

  @Override
  public void loadBefore(LoadParams<Integer> params,
      LoadCallback<Integer, PaintingTaskBrief> callback) {
    // nothing
  }

  @Override
  public void loadAfter(LoadParams<Integer> params,
      LoadCallback<Integer, PaintingTaskBrief> callback) {

    Integer key = params.key;
    // Stored before the request runs, so a later loadInitial covers this page even if the request
    // fails.
    tracker.page = key;
    int size = params.requestedLoadSize;

    String message = "loadAfter -> key: " + key + ", size: " + size + " ";
    statusLiveData.postValue(LoadStatus.LOADING);

    try {
      Response<ResultData<PaintingTaskBriefList>> request = this.requestPage(key, size).execute();
      Response<ResultData<PaintingTaskBriefList>> response = request;

      // Every outcome still hands key + 1 to the callback, so a failed page is skipped and the
      // next load asks for the following one.
      if (!response.isSuccessful()) {
        String msg = response.message();
        callback.onResult(Collections.<PaintingTaskBrief>emptyList(), key + 1);
        statusLiveData.postValue(LoadStatus.ERROR);
      } else {
        ResultData<PaintingTaskBriefList> body = response.body();
        if (body == null) {
          callback.onResult(Collections.<PaintingTaskBrief>emptyList(), key + 1);
          statusLiveData.postValue(LoadStatus.ERROR);
          return;
        }

        PaintingTaskBriefList data = body.data;

        String info = "PaintingTaskPageKeyedDataSource.data: " + data;
        // Missing data counts as success with an empty page, whereas a missing body counts as an
        // error.
        if (data == null) {
          callback.onResult(Collections.<PaintingTaskBrief>emptyList(), key + 1);
          statusLiveData.postValue(LoadStatus.SUCCESS);
          return;
        }

        AppState.taskTypes.put(listKey, data.getTaskType());

        List<PaintingTaskBrief> taskBriefList2 = applyStatusesAndFilter(data.getFullList());
        callback.onResult(taskBriefList2, params.key + 1);
        statusLiveData.postValue(LoadStatus.SUCCESS);
      }
    } catch (java.lang.Exception e) {
      callback.onResult(Collections.<PaintingTaskBrief>emptyList(), params.key + 1);
      statusLiveData.postValue(LoadStatus.ERROR);
    }
  }

  /**
   * Returns an unexecuted Retrofit call, which the callers run synchronously. One fixed list key
   * goes to the dev API and all other keys go to the main API.
   */
  public final Call<ResultData<PaintingTaskBriefList>> requestPage(int page, int size) {
    if (Objects.equals(this.listKey, "AldNqOY7JM")) {
      return RequestManager.INSTANCE.getDevApi().getPaintingTaskList(this.listKey, page, size);
    }

    return RequestManager.INSTANCE.getApi().getPaintingTaskList(this.listKey, page, size);
  }

  /**
   * Sets an execute status on every brief, then optionally drops completed briefs and optionally
   * keeps only gift briefs. The result may be the same list that was passed in.
   */
  public final List<PaintingTaskBrief> applyStatusesAndFilter(List<PaintingTaskBrief> briefList) {
    // 设置状态
    {
      AppExecutors executors = AppExecutors.INSTANCE;
      List<ExecuteState> executeStateList = executors.getAllExecuteStates();
      for (PaintingTaskBrief brief : briefList) {
        // Briefs with no matching saved state get None. When a state matches, its status string
        // must name an ExecuteStatus constant, or valueOf throws.
        ExecuteStatus status = ExecuteStatus.None;
        for (ExecuteState eState : executeStateList) {
          if (Objects.equals(eState.stateId, brief.getId())) {
            status = ExecuteStatus.valueOf(eState.status);
            break;
          }
        }
        brief.setExecuteStatus(status);
      }
    }

    // 过滤
    if (filterDone) {
      MiscPrefs store = MiscPrefs.INSTANCE;
      boolean show = MiscPrefs.getBooleanWithDefault(store, "prefShowCompleteInLibrary", false, 2);
      if (!show) {
        ArrayList<PaintingTaskBrief> notDone = new ArrayList<>();
        for (PaintingTaskBrief t : briefList) {
          if (t.getExecuteStatus() != ExecuteStatus.Done) {
            notDone.add(t);
          }
        }
        briefList = notDone;
      }
    }

    if (includeGifts) {// 添加gift
      ArrayList<Gift> list = new ArrayList<>();
      list.addAll(PaintingDataBase.INSTANCE_PROVIDER.getDatabase().getModuleThemeDao().getAll());
      // 逆序遍历
      String[] names = GiftNames.NAMES;
      // Built-in names get their array index as updatedTime. If an id appears twice, the map keeps
      // the value from whichever entry comes later after sorting.
      int index = names.length;
      while (--index >= 0) {
        Gift gift = new Gift("", 0L);
        gift.giftId = names[index];
        gift.updatedTime = index;
        list.add(gift);
      }

      CollectionsKt.sortWith(list, new GiftComparator());
      Map<String, Long> map = new LinkedHashMap<>();
      for (Gift gift : list) {
        map.put(gift.giftId, gift.updatedTime);
      }
      ArrayList<PaintingTaskBrief> list2 = new ArrayList<>();
      for (PaintingTaskBrief brief : briefList) {
        // Only briefs whose id is a gift id survive, and they are ordered by mapped time, largest
        // first.
        if (map.keySet().contains(brief.getId())) {
          list2.add(brief);
        }
      }
      return CollectionsKt.sortedWith(list2, new IdRankComparator<>(map));
    }

    return briefList;
  }
}
