package com.umeng.pro;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.PaintingTask;

/**
 * The painting screen's view model: the task's loader from AppState (shared with a preload that
 * may have started it), loaded when the screen opens, and the saving of the task's progress.
 */
public final class PaintingTaskViewModel extends AndroidViewModel {
    public final PaintingTaskLoader loader;
    /** The task as it loads: loading, then the parsed task or an error. */
    public final MutableLiveData<Resource<PaintingTask>> taskData;
    /** The same LiveData as taskData; the drawing setup stops observing it when done. */
    public final MutableLiveData<Resource<PaintingTask>> loadResult;
    /** The download progress of the task's content, in percent. */
    public final MutableLiveData<Integer> stateData;

    public PaintingTaskViewModel(Application application, String taskId) {
        super(application);
        loader = AppState.getLoader(application, taskId);
        taskData = loader.taskLiveData;
        loadResult = taskData;
        stateData = loader.progressLiveData;
        // A preloaded task that is loading or loaded is not started again.
        Resource<PaintingTask> current = taskData.getValue();
        if (current == null || current.isError()) {
            loader.load();
        }
    }

    public final void saveTask(PaintingTask task, TaskDrawingFacility facility, boolean release, AppState.Listener callback) {
        AppState.saveTask(getApplication(), task, facility, release, callback);
    }
}
