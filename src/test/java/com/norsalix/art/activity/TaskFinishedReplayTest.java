package com.norsalix.art.activity;

import static com.norsalix.art.MainLooper.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.norsalix.art.model.ExecuteStatus;
import com.umeng.pro.AppExecutors;
import com.umeng.pro.AppState;
import com.umeng.pro.PaintingTaskLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaskFinishedReplayTest {
    /** Opened without an enter transition, the replay paints the finished picture region by region, then shows it whole. */
    @Test
    public void theReplayPlaysRegionByRegion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a device with 4 GB (Robolectric reports none, which the app counts as low memory: no replay)
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30;
        shadowOf((ActivityManager) app.getSystemService(Application.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // the bundled picture, all six regions painted, its content unpacked as the painting screen leaves it
        Thread save = new Thread(() -> AppExecutors.INSTANCE.saveExecuteState("W-LXjsHvUT", "1,2,3,4,5,6", ExecuteStatus.Done, 6, 30));
        save.start();
        save.join();
        PaintingTaskLoader loader = AppState.getLoader(app, "W-LXjsHvUT");
        loader.load();
        waitUntil(() -> loader.taskLiveData.getValue() != null && loader.taskLiveData.getValue().data != null);

        TaskFinishedActivity activity = Robolectric.buildActivity(TaskFinishedActivity.class,
                TaskFinishedActivity.Companion.newIntent(app, "W-LXjsHvUT", "test", 0, false)).setup().get();
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < 400 && (shown.isEmpty() || activity.previewPlaying); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (activity.previewPlaying && (shown.isEmpty() || shown.get(shown.size() - 1) != activity.previewIndex)) {
                shown.add(activity.previewIndex);
            }
        }
        assertTrue("the replay did not advance: " + shown, shown.size() >= 3 && shown.get(shown.size() - 1) == 6);
        // the whole picture once the last region is painted
        waitUntil(() -> ((BitmapDrawable) activity.ivPreviewAnimation.getDrawable()).getBitmap() == activity.getCachedPreviewBitmap().get());
    }
}
