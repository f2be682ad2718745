/*
 * Loads a painting task for display and reports through two LiveData streams: taskLiveData carries
 * loading, success or error, and progressLiveData carries a 0 to 100 progress value. The
 * constructor calls load(). For listed ids, load hands the work to PaintingTaskLoadOnSubscribe.
 * For other ids it runs a Single on the io scheduler that checks the stored resource status,
 * downloads content or a finished image when nothing is stored, unpacks and verifies what is on
 * disk, and then parses the task config. Both paths deliver to PaintingTaskLoadObserver on the
 * main thread. Between real milestones, a Handler raises progress by one every 100 ms.
 */
package com.umeng.pro;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.database.PaintingDataBase;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.database.entity.ResourceState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.ResourceStatus;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import io.reactivex.plugins.RxJavaPlugins;
import kotlin.text.StringsKt;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.CompletableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class PaintingTaskLoader {

    /**
     * Message code for the creep used while a download is being set up: each tick adds one until
     * progress reaches 22, the bottom of the download range.
     */
    private static final int PROGRESS_PROGRESS = 22;
    /**
     * Message code for the creep after parsing: each tick adds one until progress reaches 100. The
     * handler's switch matches the literal values of these two constants.
     */
    private static final int PROGRESS_PREPARE = 95;
    public final Application appContext;
    public final String taskId;
    /**
     * Built in the constructor and filled in by the load steps; its resource status moves to the
     * stored value, then Downloading or Ready as the load goes on.
     */
    public PaintingTask task;
    public Disposable disposable;
    public Disposable downloadDisposable;
    /**
     * Optional summary passed in. When it is null, the load looks one up by id but never stores it
     * here, so needsContentDownload and the finish-image choice still see null.
     */
    public PaintingTaskBrief brief;
    /**
     * Written with setValue from load, which requires the main thread, and with postValue from
     * download callbacks.
     */
    public final MutableLiveData<Resource<PaintingTask>> taskLiveData;
    public final MutableLiveData<Integer> progressLiveData;
    public final Handler progressHandler;

    /**
     * Names the task by the brief's title, or by the id when there is no brief or no title. The
     * LiveData fields and the progress handler are set up before load() is called, because load
     * and its downloads use all of them. The handler is built without a Looper, so it binds to the
     * constructing thread's Looper, and that thread must have one.
     */
    public PaintingTaskLoader(Application appContext, String id, PaintingTaskBrief taskBrief) {
        super();
        this.appContext = appContext;
        this.taskId = id;
        brief = taskBrief;
        String name;
        final PaintingTask.Companion companion = PaintingTask.Companion;
        Application context = this.appContext;
        String currentId = this.taskId;
        PaintingTaskBrief currentBrief = brief;
        if (currentBrief != null) {
            name = currentBrief.getTitle();
        } else {
            name = null;
        }

        if (name == null) {
            name = this.taskId;
        }

        this.task = new PaintingTask(context, currentId, name);
        taskLiveData = new MutableLiveData<>();
        progressLiveData = new MutableLiveData<>();

        // Each message raises progress by one and re-schedules itself 100 ms later, so progress
        // creeps between real milestones. For code 22 starting at 20, progress goes to 21, then to
        // 22, and then the creep stops. Code 95 runs from the current value up to 100.
        progressHandler = new Handler(new Handler.Callback() {
            @Override
            public final boolean handleMessage(Message it) {
                int progress;
                int done;
                Integer factor;
                switch (it.what) {
                    case 22:
                        factor = progressLiveData.getValue();
                        // An unset progress value counts as 0.
                        progress = factor != null ? factor : 0;
                        done = progress;
                        if (done < 22) {
                            PaintingTaskLoader.setProgress(PaintingTaskLoader.this, ++done);
                            PaintingTaskLoader.this.scheduleProgressMessage(22);
                        }
                        break;
                    case 95:
                        factor = progressLiveData.getValue();
                        progress = factor != null ? factor : 0;
                        done = progress;
                        // Any value at or above 100 ends the creep without sending another
                        // message.
                        if (done >= 100) {
                            break;
                        }

                        PaintingTaskLoader.setProgress(PaintingTaskLoader.this, ++done);
                        PaintingTaskLoader.this.scheduleProgressMessage(95);
                }

                // Returning false lets the Handler's own handleMessage run as well.
                return false;
            }
        });
        this.load();
    }

    public final void postProgress(int progress) {
        progressLiveData.postValue(progress);
    }

    /**
     * Resets progress to 0 and starts a new load. An empty or null id ends at once with an
     * "Invalid data" error set on taskLiveData.
     */
    public final void load() {
        boolean isListed = false;
        this.postProgress(0);
        if (TextUtils.isEmpty(this.taskId)) {
            taskLiveData.setValue(Resource.error("Invalid data", null));
            return;
        }

        String id = this.taskId;
        // Linear scan of IdValidator.ids. An id found there takes the listed path instead of the
        // local status checks below.
        if (id.length() != 0) {
            for (String listedId : IdValidator.ids) {
                if (Intrinsics.areEqual(listedId, (Object) id)) {
                    isListed = true;
                    break;
                }
            }
        }

        if (isListed) {
            // The listed path needs a brief passed to the constructor and does not look one up by
            // id.
            if (!TextUtils.isEmpty(this.taskId) && brief != null) {
                // An earlier load held in disposable is disposed before a new one starts, unless
                // isDisposed() already returns true.
                Disposable current = disposable;
                if (current != null && !current.isDisposed()) {
                    current.dispose();
                }

                taskLiveData.setValue(Resource.loading(null));
                // firstOrError keeps only the first item the Observable emits; an Observable that
                // completes empty becomes an error.
                Observable.create(new PaintingTaskLoadOnSubscribe(this)).firstOrError().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PaintingTaskLoadObserver(this));
            } else {
                taskLiveData.setValue(Resource.error("Invalid data", null));
            }
            return;
        }

        Disposable current = disposable;
        if (current != null && !current.isDisposed()) {
            current.dispose();
        }

        taskLiveData.setValue(Resource.loading(null));
        // Runs on the io scheduler. Only one signal reaches the observer: the first onSuccess or
        // error ends the Single, the emitter then reports disposed, and later calls are dropped.
        // Exceptions thrown in here are caught by Single.create and sent as errors.
        Single.create(new SingleOnSubscribe<PaintingTask>() {
            @Override
            public void subscribe(SingleEmitter<PaintingTask> emitter) throws IOException, ClassNotFoundException {
                PaintingTaskLoader.setProgress(PaintingTaskLoader.this, 2);
                PaintingTaskBrief brief = PaintingTaskLoader.this.brief;
                if (brief == null) {
                    // The looked-up brief is used only for the null check and the upsert below;
                    // the brief field stays as it was.
                    brief = AppExecutors.INSTANCE.getTaskBrief(PaintingTaskLoader.this.taskId);
                }

                if (brief == null) {
                    SingleEmitter invalidEmitter = (SingleEmitter) emitter;
                    if (!invalidEmitter.isDisposed()) {
                        Throwable error = new Throwable("Invalid data");
                        if (!invalidEmitter.tryOnError(error)) {
                            RxJavaPlugins.onError(error);
                        }
                    }

                } else {
                    // A missing row and a null status name both mean None. A name that matches no
                    // ResourceStatus makes valueOf throw, which ends the load with an error.
                    ResourceState state = ((ResourceStateDaoImpl) PaintingDataBase.INSTANCE_PROVIDER.getDatabase().getResourceStateDao())
                            .getById(PaintingTaskLoader.this.taskId);
                    ResourceStatus status;
                    if (state != null) {
                        String statusName = state.status;
                        if (statusName == null) {
                            statusName = ResourceStatus.None.name();
                        }
                        status = ResourceStatus.valueOf(statusName);
                    } else {
                        status = ResourceStatus.None;
                    }
                    task.setResourceStatus(status);
                    PaintingTaskLoader.setProgress(PaintingTaskLoader.this, 3);
                    SingleEmitter resultEmitter;
                    // None means nothing is stored, so a download starts and the method returns.
                    // The Single is resolved later by the download callbacks, not here.
                    if (task.getResourceStatus() == ResourceStatus.None) {
                        PaintingTaskBrief currentBrief = PaintingTaskLoader.this.brief;
                        // Decided by the brief field only, so when the brief was looked up by id
                        // the load always goes to downloadContent.
                        if (currentBrief != null && currentBrief.isUsingFinishFromUrl()) {
                            downloadFinishImage(emitter);
                        } else {
                            downloadContent(emitter);
                        }

                        return;
                    } else if (task.getResourceStatus() == ResourceStatus.Downloaded) {
                        // For Downloaded, the files are checked: the content zip is unpacked when
                        // content is needed, otherwise the finished image must exist. flag is true
                        // when that check fails.
                        boolean flag;
                        if (needsContentDownload()) {
                            flag = !extractContentZip();
                        } else {
                            flag = !isFinishedImageCached();
                        }

                        // A failed check wipes the cached files, the zip and the saved execute
                        // state, then downloads again as in the None case.
                        if (flag) {
                            clearCache(true);
                            deleteContentZip();
                            AppExecutors.INSTANCE.deleteExecuteState(taskId);
                            PaintingTaskBrief currentBrief = PaintingTaskLoader.this.brief;
                            if (currentBrief != null && currentBrief.isUsingFinishFromUrl()) {
                                downloadFinishImage(emitter);
                            } else {
                                downloadContent(emitter);
                            }

                            return;
                        }

                        PaintingTaskLoader.setProgress(PaintingTaskLoader.this, 60);
                        // Marks the task Ready in the database. A negative row id counts as
                        // failure and ends the load with an error before the zip is deleted.
                        long rowId = AppExecutors.INSTANCE.upsertTaskBrief(brief, ResourceStatus.Ready);
                        PaintingTaskLoader.setProgress(PaintingTaskLoader.this, 80);
                        if (rowId < 0L) {
                            resultEmitter = (SingleEmitter) emitter;
                            if (!resultEmitter.isDisposed()) {
                                Throwable error = new Throwable("Fail to save database");
                                if (!resultEmitter.tryOnError(error)) {
                                    RxJavaPlugins.onError(error);
                                }
                            }

                            return;
                        }

                        // The zip is no longer needed after unpacking and the database update; on
                        // the finish-image path there is no zip and this returns false.
                        deleteContentZip();
                        task.setResourceStatus(ResourceStatus.Ready);
                    }

                    // Statuses other than None and Downloaded come straight here to be parsed, as
                    // does Downloaded once it has become Ready.
                    resultEmitter = (SingleEmitter) emitter;
                    if (!resultEmitter.isDisposed()) {
                        PaintingTaskLoader.setProgress(PaintingTaskLoader.this, 90);
                        parseTaskInfo();
                        // Starts the creep from 90 toward 100 while the result is delivered.
                        scheduleProgressMessage(95);
                        if (!resultEmitter.isDisposed()) {
                            // parseTaskInfo can leave the section status at ERROR without
                            // throwing; that case becomes an error result.
                            if (task.getSectionInfoStatus() == PaintingTask.Status.ERROR) {
                                Throwable error = new Throwable("Fail to prepare painting task");
                                if (!resultEmitter.tryOnError(error)) {
                                    RxJavaPlugins.onError(error);
                                }
                            } else if (!resultEmitter.isDisposed()) {
                                resultEmitter.onSuccess(task);
                            }
                        }
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PaintingTaskLoadObserver(this));
    }

    /**
     * True when there is no brief, or when the brief does not use a finished image from a URL,
     * meaning the content zip is required.
     */
    public final boolean needsContentDownload() {
        PaintingTaskBrief current = this.brief;
        if (current == null) {
            return true;
        }
        return !current.isUsingFinishFromUrl();
    }

    /**
     * Reads the task config file and parses it into task, then restores execution progress from
     * the saved ExecuteState. With no saved state, the task starts as None with an empty sections
     * string. It reads files and the database, hence the worker-thread annotation.
     */
    @WorkerThread
    public void parseTaskInfo() throws IOException, ClassNotFoundException {
        String taskInfo = FileUtils.readText(PaintingTask.Companion.getConfigPath(appContext, taskId));
        PaintingTask.Companion.parseTask(task, taskInfo);
        ExecuteState state = AppExecutors.INSTANCE.getExecuteState(taskId);
        if (state == null) {
            task.setExecuteStatus(ExecuteStatus.None);
            task.setExecutedSectionsInfo("");
        } else {
            task.setExecuteStatus(ExecuteStatus.valueOf(state.status));
            task.setExecutedSectionsInfo(state.executedRegions);
        }
    }


    /**
     * Unpacks the content zip into the task's content directory and returns the unzip result. An
     * empty directory path returns false without touching disk. mkdir creates only the last path
     * segment, so its parent must already exist.
     */
    @WorkerThread
    public final boolean extractContentZip() {
        String contentPath = DeviceUtils.getContentDirPath(appContext, taskId);
        if (TextUtils.isEmpty(contentPath)) {
            return false;
        }
        File file = new File(contentPath);
        if (!file.exists()) {
            file.mkdir();
        }

        return FileUtils.unzip(PaintingTask.Companion.getContentZipPath(appContext, taskId), contentPath);
    }

    // 设置进度值
    public static final void setProgress(PaintingTaskLoader $this, int progress) {
        // postValue may be called from io threads and download callbacks, and LiveData delivers
        // the value on the main thread. If several values are posted before delivery, only the
        // latest is seen; 2 then 3 in quick succession may show only 3.
        $this.progressLiveData.postValue(progress);
    }

    /**
     * Downloads the task's content zip to its cache path and reports through emitter. Each failed
     * check ends with an error on the emitter. Otherwise the method returns without signalling,
     * and a listener does so later. The creep toward 22 starts first, so progress moves while the
     * download is queued.
     */
    public final void downloadContent(SingleEmitter<PaintingTask> emitter) {
        scheduleProgressMessage(PROGRESS_PROGRESS);
        PaintingTaskBrief brief = this.brief;
        if (brief == null) {
            brief = AppExecutors.INSTANCE.getTaskBrief(taskId);
            if (brief == null) {
                SingleEmitter failEmitter = (SingleEmitter) emitter;
                if (!failEmitter.isDisposed()) {
                    Throwable error = new Throwable("Unknown task");
                    if (!failEmitter.tryOnError(error)) {
                        RxJavaPlugins.onError(error);
                    }
                }

                return;
            }
        }

        // Checks run in order (missing URL, then low storage, then an empty zip path), and the
        // first that fails decides the error message.
        String url = brief.getUrl();
        if (url == null) {
            SingleEmitter failEmitter = (SingleEmitter) emitter;
            if (!failEmitter.isDisposed()) {
                Throwable error = new Throwable("Null url");
                if (!failEmitter.tryOnError(error)) {
                    RxJavaPlugins.onError(error);
                }
            }

        } else if (!DeviceUtils.hasEnoughStorage(appContext)) {
            SingleEmitter failEmitter = (SingleEmitter) emitter;
            if (!failEmitter.isDisposed()) {
                Throwable error = new Throwable("No enough storage");
                if (!failEmitter.tryOnError(error)) {
                    RxJavaPlugins.onError(error);
                }
            }

        } else {
            String contentZipPath = PaintingTask.Companion.getContentZipPath(appContext, taskId);
            if (TextUtils.isEmpty(contentZipPath)) {
                SingleEmitter failEmitter = (SingleEmitter) emitter;
                if (!failEmitter.isDisposed()) {
                    Throwable error = new Throwable("Fail to download");
                    if (!failEmitter.tryOnError(error)) {
                        RxJavaPlugins.onError(error);
                    }
                }

            } else {
                // 该任务的内容打包在 assets 中，直接拷贝而不下载
                if (Intrinsics.areEqual((Object) brief.getId(), (Object) "W-LXjsHvUT")) {
                    // For the one id compared above, the zip is copied from assets named
                    // content_<id>.zip instead of fetched. The copy runs as a Completable on the
                    // io scheduler. DownloadObserver turns a failure into an error on emitter and
                    // passes completion to AppState.onDownloadComplete.
                    final PaintingTaskBrief assetBrief = brief;
                    Completable completable = Completable.create(new CompletableOnSubscribe() {
                        @Override
                        public final void subscribe(CompletableEmitter it) {
                            InputStream inputStream = null;

                            try {
                                inputStream = appContext.getAssets().open("content_" + assetBrief.getId() + ".zip");
                                File cacheFile = new File(contentZipPath);
                                // Creates any missing parent directories so the copy can create
                                // the file.
                                File parent = cacheFile.getParentFile();
                                if (parent != null) {
                                    parent.mkdirs();
                                }

                                FileUtils.copyToFile(inputStream, cacheFile);
                                PaintingTaskLoader.setProgress(PaintingTaskLoader.this, 90);
                                ((CompletableEmitter) it).onComplete();
                            } catch (IOException e) {
                                ((CompletableEmitter) it).onError(e);
                            } finally {
                                // The stream is closed whether or not the copy failed; a failure
                                // to close is ignored.
                                if (inputStream != null) {
                                    try {
                                        inputStream.close();
                                    } catch (IOException ignored) {
                                        ;
                                    }
                                }

                            }

                        }
                    });
                    completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DownloadObserver(emitter, brief));
                } else {
                    long startTime = System.currentTimeMillis();
                    // Queues a fetch with FetchDownloadUtils keyed by taskId; the listener below
                    // runs later and resolves emitter.
                    FetchDownloadUtils.INSTANCE.enqueue(taskId, url, contentZipPath, new FetchDownloadUtils.DownloadListener() {
                        @Override
                        public void onProgress(String id, int progress) {
                            // A real progress report replaces the creep, so pending tick messages
                            // of both codes are removed first.
                            progressHandler.removeMessages(PROGRESS_PROGRESS);
                            progressHandler.removeMessages(PROGRESS_PREPARE);
                            // Maps download progress 0..100 onto 22..90 with integer division: 0
                            // gives 22, 50 gives 34 + 22 = 56, and 100 gives 90.
                            PaintingTaskLoader.setProgress(PaintingTaskLoader.this, progress * 68 / 100 + 22);
                            SingleEmitter progressEmitter = (SingleEmitter) emitter;
                            // The first tick ends the Single with the task marked Downloading.
                            // Later ticks find the emitter disposed and only update progress.
                            if (!progressEmitter.isDisposed()) {
                                PaintingTask resource = task;
                                resource.setResourceStatus(ResourceStatus.Downloading);
                                progressEmitter.onSuccess(resource);
                            }

                        }

                        @Override
                        public void onError(String id, String errorMsg, Throwable t) {
                            if (t != null) {
                                t.getMessage();
                            }

                            Bundle bundle = new Bundle();
                            bundle.putString("cardName", id);
                            bundle.putString("errorType", "download");
                            bundle.putString("errorMsg", errorMsg);
                            String errStr = String.valueOf(t);
                            // The throwable's text is cut to its first 100 characters (indices 0
                            // to 99) before logging; a null throwable becomes the text "null".
                            bundle.putString("errorMsg2", errStr.length() > 100 ? StringsKt.substring(errStr, new IntRange(0, 99)) : errStr);
                            AnalyticsReporter.Companion.logEvent(getResourceErrorName(PaintingTaskLoader.this), bundle);
                            SingleEmitter errorEmitter = (SingleEmitter) emitter;
                            if (!errorEmitter.isDisposed()) {
                                Throwable error = new Throwable("Fail to download: " + errorMsg);
                                if (!errorEmitter.tryOnError(error)) {
                                    RxJavaPlugins.onError(error);
                                }
                            } else {
                                // The load already ended at the first progress tick, as Downloading, so the
                                // error goes straight to the task's result.
                                taskLiveData.postValue(Resource.error("Fail to download: " + errorMsg, null));
                            }

                        }

                        @Override
                        public void onCompleted(String id) {
                            System.currentTimeMillis();
                            // Completion does not signal the emitter; AppState is given the id
                            // instead.
                            AppState.onDownloadComplete(id);
                        }
                    });
                }
            }
        }
    }

    /**
     * Removes pending ticks of both codes before sending the new one, so at most one creep runs at
     * a time; the first tick fires after 100 ms.
     */
    public final void scheduleProgressMessage(int what) {
        progressHandler.removeMessages(PROGRESS_PROGRESS);
        progressHandler.removeMessages(PROGRESS_PREPARE);
        progressHandler.sendEmptyMessageDelayed(what, 100L);
    }

    /**
     * Follows the same flow as downloadContent, but fetches the brief's finish URL into the
     * finished image path. It has no asset shortcut and nothing to unpack afterward.
     */
    public final void downloadFinishImage(final SingleEmitter<PaintingTask> emitter) {
        scheduleProgressMessage(PROGRESS_PROGRESS);
        PaintingTaskBrief brief = this.brief;
        if (brief == null) {
            brief = AppExecutors.INSTANCE.getTaskBrief(taskId);
            if (brief == null) {
                SingleEmitter failEmitter = (SingleEmitter) emitter;
                if (!failEmitter.isDisposed()) {
                    Throwable error = new Throwable("Unknown task");
                    if (!failEmitter.tryOnError(error)) {
                        RxJavaPlugins.onError(error);
                    }
                }

                return;
            }
        }

        String finishUrl = brief.getFinish();
        if (finishUrl == null) {
            SingleEmitter failEmitter = (SingleEmitter) emitter;
            if (!failEmitter.isDisposed()) {
                Throwable error = new Throwable("Null finish url");
                if (!failEmitter.tryOnError(error)) {
                    RxJavaPlugins.onError(error);
                }
            }

        } else if (!DeviceUtils.hasEnoughStorage(appContext)) {
            SingleEmitter failEmitter = (SingleEmitter) emitter;
            if (!failEmitter.isDisposed()) {
                Throwable error = new Throwable("No enough storage");
                if (!failEmitter.tryOnError(error)) {
                    RxJavaPlugins.onError(error);
                }
            }

        } else {
            String finishedImagePath = PaintingTask.Companion.getFinishedImagePath(appContext, taskId);
            if (TextUtils.isEmpty(finishedImagePath)) {
                SingleEmitter failEmitter = (SingleEmitter) emitter;
                if (!failEmitter.isDisposed()) {
                    Throwable error = new Throwable("Fail to download");
                    if (!failEmitter.tryOnError(error)) {
                        RxJavaPlugins.onError(error);
                    }
                }

            } else {
                long startTime = System.currentTimeMillis();
                FetchDownloadUtils.INSTANCE.enqueue(taskId, finishUrl, finishedImagePath, new FetchDownloadUtils.DownloadListener() {
                    @Override
                    public void onProgress(String id, int progress) {
                        progressHandler.removeMessages(PROGRESS_PROGRESS);
                        progressHandler.removeMessages(PROGRESS_PREPARE);
                        PaintingTaskLoader.setProgress(PaintingTaskLoader.this, progress * 68 / 100 + 22);
                        SingleEmitter progressEmitter = (SingleEmitter) emitter;
                        if (!progressEmitter.isDisposed()) {
                            PaintingTask resource = task;
                            resource.setResourceStatus(ResourceStatus.Downloading);
                            progressEmitter.onSuccess(resource);
                        }

                    }

                    @Override
                    public void onError(String id, String errorMsg, Throwable t) {
                        if (t != null) {
                            t.getMessage();
                        }

                        Bundle bundle = new Bundle();
                        bundle.putString("cardName", id);
                        bundle.putString("errorType", "download");
                        bundle.putString("errorMsg", errorMsg);
                        String errStr = String.valueOf(t);
                        bundle.putString("errorMsg2", errStr.length() > 100 ? StringsKt.substring(errStr, new IntRange(0, 99)) : errStr);
                        AnalyticsReporter.Companion.logEvent(getResourceErrorName(PaintingTaskLoader.this), bundle);
                        SingleEmitter errorEmitter = (SingleEmitter) emitter;
                        if (!errorEmitter.isDisposed()) {
                            Throwable error = new Throwable("Fail to download: " + errorMsg);
                            if (!errorEmitter.tryOnError(error)) {
                                RxJavaPlugins.onError(error);
                            }
                        } else {
                            // The load already ended at the first progress tick, as Downloading, so the
                            // error goes straight to the task's result.
                            taskLiveData.postValue(Resource.error("Fail to download: " + errorMsg, null));
                        }

                    }

                    @Override
                    public void onCompleted(String id) {
                        System.currentTimeMillis();
                        AppState.onDownloadComplete(id);
                    }
                });
            }
        }
    }

    /**
     * Checked instead of unpacking when the brief uses a finished image from a URL.
     */
    @WorkerThread
    public final boolean isFinishedImageCached() {
        return new File(task.getFinishedImagePath(appContext)).exists();
    }

    /**
     * Returns true only when the zip path is set, the file exists and the delete succeeds; a
     * missing file returns false.
     */
    public final boolean deleteContentZip() {
        String contentZipPath = PaintingTask.Companion.getContentZipPath(appContext, taskId);
        if (!TextUtils.isEmpty(contentZipPath)) {
            File contentZipFile = new File(contentZipPath);
            if (contentZipFile.exists()) {
                return contentZipFile.delete();
            }
        }

        return false;
    }

    /**
     * Deletes the task's cached files and returns true if any counted delete succeeded; missing
     * files and empty paths are skipped. The finished image is kept when the task is Done or when
     * the brief has no URL, which includes a null brief. includePreview also removes the preview
     * images.
     */
    @WorkerThread
    public final boolean clearCache(boolean includePreview) {
        boolean isDeleted = false;
        String configFilePath = PaintingTask.Companion.getConfigPath(appContext, taskId);
        File file;
        if (!TextUtils.isEmpty(configFilePath) && (file = new File(configFilePath)).exists()) {
            // |= keeps any earlier success; a failed delete leaves the flag unchanged.
            isDeleted |= file.delete();
        }

        String contourSvgImagePath = PaintingTask.Companion.getContourImagePath(appContext, taskId);
        if (!TextUtils.isEmpty(contourSvgImagePath)) {
            file = new File(contourSvgImagePath);
            if (file.exists()) {
                isDeleted |= file.delete();
            }
        }

        contourSvgImagePath = PaintingTask.Companion.getContourPdfImagePath(appContext, taskId);
        if (!TextUtils.isEmpty(contourSvgImagePath)) {
            file = new File(contourSvgImagePath);
            if (file.exists()) {
                isDeleted |= file.delete();
            }
        }

        contourSvgImagePath = PaintingTask.Companion.getContourSvgImagePath(appContext, taskId);
        if (!TextUtils.isEmpty(contourSvgImagePath)) {
            file = new File(contourSvgImagePath);
            if (file.exists()) {
                isDeleted |= file.delete();
            }
        }

        contourSvgImagePath = PaintingTask.Companion.getExecutedPath(appContext, taskId);
        if (!TextUtils.isEmpty(contourSvgImagePath)) {
            file = new File(contourSvgImagePath);
            if (file.exists()) {
                isDeleted |= file.delete();
            }
        }

        contourSvgImagePath = PaintingTask.Companion.getExecuted565Path(appContext, taskId);
        if (!TextUtils.isEmpty(contourSvgImagePath)) {
            file = new File(contourSvgImagePath);
            if (file.exists()) {
                isDeleted |= file.delete();
            }
        }

        PaintingTask currentTask = task;
        boolean isDone = (currentTask != null ? currentTask.getExecuteStatus() : null) == ExecuteStatus.Done;
        PaintingTaskBrief currentBrief = brief;
        boolean isCreateCardModel = (currentBrief != null ? currentBrief.getUrl() : null) == null;

        if (!isDone && !isCreateCardModel) {
            contourSvgImagePath = PaintingTask.Companion.getFinishedImagePath(appContext, taskId);
            if (!TextUtils.isEmpty(contourSvgImagePath)) {
                file = new File(contourSvgImagePath);
                if (file.exists()) {
                    isDeleted |= file.delete();
                }
            }
        }

        if (includePreview) {
            contourSvgImagePath = PaintingTask.Companion.getPreviewPath(appContext, taskId);
            if (!TextUtils.isEmpty(contourSvgImagePath)) {
                file = new File(contourSvgImagePath);
                if (file.exists()) {
                    isDeleted |= file.delete();
                }
            }

            contourSvgImagePath = PaintingTask.Companion.getPreviewWithThumbnailPath(appContext, taskId);
            if (!TextUtils.isEmpty(contourSvgImagePath)) {
                file = new File(contourSvgImagePath);
                if (file.exists()) {
                    isDeleted |= file.delete();
                }
            }

            contourSvgImagePath = PaintingTask.Companion.getExecutedPath(appContext, taskId);
            if (!TextUtils.isEmpty(contourSvgImagePath)) {
                file = new File(contourSvgImagePath);
                if (file.exists()) {
                    file.delete();
                }

                contourSvgImagePath = PaintingTask.Companion.getExecuted565Path(appContext, taskId);
                file = new File(contourSvgImagePath);
                if (file.exists()) {
                    file.delete();
                }
            }
        }

        // The non-short-circuit | makes deleteContentZip run even when earlier deletes already
        // succeeded.
        return isDeleted | this.deleteContentZip();
    }

    /**
     * Name of the analytics event logged by both download error handlers; it reads nothing from
     * the loader.
     */
    public static final String getResourceErrorName(PaintingTaskLoader $this) {
        return "ResourceError";
    }
}
