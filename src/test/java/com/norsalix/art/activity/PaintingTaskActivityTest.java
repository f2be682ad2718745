/*
 * Opens the painting screen on the bundled picture, with a fresh content server, database and
 * loader set for each test that are all torn down afterwards. open waits until the picture is
 * loaded and the ad helper reports ready, and the tests then tap REGIONS through a
 * TaskTouchListener bound to the screen. One test fills all six regions and waits for the finished
 * screen, one uses a hint, one leaves at half done, one cuts a download off, and one checks that a
 * settings change is kept. Reading the saved progress goes through the database on a separate
 * thread.
 */
package com.norsalix.art.activity;

import static com.norsalix.art.MainLooper.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Looper;

import com.norsalix.art.database.PaintingDataBase;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.umeng.pro.AppContextHolder;
import com.umeng.pro.AppState;
import com.umeng.pro.ContextProvider;
import com.umeng.pro.ExitDetailConfirmDialog;
import com.umeng.pro.PaintingTaskLoader;
import com.umeng.pro.SettingsDialogFragment;
import com.umeng.pro.TaskTouchListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.Executors;

import stubs.server.ContentServer;

/**
 * The painting screen on the bundled picture (assets/content_W-LXjsHvUT.zip: colour 1 is the heart,
 * colour 2 the two wings, colour 3 three more regions): it opens with the first colour active,
 * only a region of that colour fills, and the last region opens the finished screen; back at half
 * done asks first, and the settings button opens the painting settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintingTaskActivityTest {

    /**
     * The picture id; with the server of each test it names the bundled content the screen loads.
     */
    private static final String ID = "W-LXjsHvUT";
    /**
     * Six tap points in picture coordinates, in colour order: one for colour 1, two for colour 2,
     * then three for colour 3.
     */
    private static final int[][] REGIONS = {{1024, 1000}, {420, 900}, {1628, 900}, {400, 1500}, {1648, 1500}, {1024, 1650}};

    @Before
    public void startServer() throws Exception {
        // The server's address is published through a system property before any screen opens and
        // is cleared again in stopServer.
        System.setProperty(ContentServer.API_PROPERTY, ContentServer.start());
        ContextProvider.init(RuntimeEnvironment.getApplication());
        AppContextHolder.contextRef = new WeakReference<>(RuntimeEnvironment.getApplication());
        // each test has its own files: the database and loaders of the last test go with them
        PaintingDataBase.instance = null;
        AppState.activeLoaders.clear();
    }

    @After
    public void stopServer() {
        ContentServer.stop();
        System.clearProperty(ContentServer.API_PROPERTY);
        // The database may not have been opened in a test, so it is closed only when present, and
        // the field is reset for the next test.
        if (PaintingDataBase.instance != null) {
            PaintingDataBase.instance.close();
            PaintingDataBase.instance = null;
        }
    }

    private static PaintingTaskActivity open() throws InterruptedException {
        Intent intent = PaintingTaskActivity.newIntent(RuntimeEnvironment.getApplication(), ID, "test");
        PaintingTaskActivity activity = Robolectric.buildActivity(PaintingTaskActivity.class, intent).setup().get();
        // Tapping needs the loaded task, and the finished screen waits on the ad helper, so the
        // screen counts as open only when both are there.
        waitUntil(() -> activity.paintingTask != null && activity.getAdHelper() != null && activity.getAdHelper().isReady());
        return activity;
    }

    @Test
    public void onlyTheActiveColourFillsAndTheLastRegionOpensTheFinishedScreen() throws Exception {
        PaintingTaskActivity activity = open();
        PaintingTask task = activity.paintingTask;
        TaskTouchListener touch = new TaskTouchListener(activity);
        assertEquals(1, task.getActivatedGroup());

        // a wing while colour 1 is active: nothing fills
        touch.onSingleTap(new PointF(420, 900));
        shadowOf(Looper.getMainLooper()).idle();
        // Zero filled regions shows the tap on the wing was ignored while colour 1 was active.
        assertEquals(0, task.getExecutedSectionCount());

        for (int i = 0; i < REGIONS.length; i++) {
            touch.onSingleTap(new PointF(REGIONS[i][0], REGIONS[i][1]));
            // A fresh effectively final copy of the count is needed for the lambda; i itself
            // changes each round.
            int painted = i + 1;
            waitUntil(() -> task.getExecutedSectionCount() == painted);
            if (painted == 1) {
                // colour 1 is done: the list moves on to colour 2
                assertEquals(2, task.getActivatedGroup());
                waitUntil(() -> activity.groupIdAdapter.selectedGroup == 2);
            }
        }
        // After all six taps the task reports Done and the progress label reads 100%.
        assertSame(ExecuteStatus.Done, task.getExecuteStatus());
        waitUntil(() -> "100%".equals(PaintingTaskActivity.getTvProgress(activity).getText().toString()));

        waitUntil(() -> {
            // peekNextStartedActivity leaves the intent in place, so the check can run again on
            // every poll until the finished screen is started.
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && TaskFinishedActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void aHintShowsARegionAndUsesOneHint() throws Exception {
        PaintingTaskActivity activity = open();
        // The count of hints loads after the screen opens, so the test waits for a positive value
        // before reading it.
        waitUntil(() -> activity.hintRewardCount > 0);
        int before = activity.hintRewardCount;

        PaintingTaskActivity.getHintView(activity).performClick();

        waitUntil(() -> activity.hintRewardCount == before - 1);
        assertEquals(String.valueOf(before - 1), activity.tvHintRewardCount.getText().toString());
        // Still no filled region: the hint only shows a region and does not paint it.
        assertEquals(0, activity.paintingTask.getExecutedSectionCount());
    }

    @Test
    public void backAtHalfDoneAsksFirstAndExitKeepsTheProgress() throws Exception {
        PaintingTaskActivity activity = open();
        TaskTouchListener touch = new TaskTouchListener(activity);
        // Three of the six regions are filled, which the exit dialog reports as 50%.
        for (int i = 0; i < 3; i++) {
            touch.onSingleTap(new PointF(REGIONS[i][0], REGIONS[i][1]));
            int painted = i + 1;
            waitUntil(() -> activity.paintingTask.getExecutedSectionCount() == painted);
        }

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ExitDetailConfirmDialog dialog = (ExitDetailConfirmDialog) activity.getSupportFragmentManager().findFragmentByTag("exit_detail_confirm");
        assertEquals("You have finished 50% of this picture. Leave now?", dialog.subtitleText.getText().toString());
        // Cancelling removes the dialog and keeps the screen open, so a second back press is
        // needed to leave.
        dialog.cancelButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("exit_detail_confirm"));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ((ExitDetailConfirmDialog) activity.getSupportFragmentManager().findFragmentByTag("exit_detail_confirm")).exitButton.performClick();
        waitUntil(activity::isFinishing);
        // the progress that My works lists
        List<ExecuteState> saved = Executors.newSingleThreadExecutor().submit(() -> PaintingDataBase.INSTANCE_PROVIDER.getDatabase().getRoomDao().getAll()).get();
        assertEquals(ID, saved.get(0).stateId);
        assertEquals(3, saved.get(0).executedRegions.split(",").length);
    }

    @Test
    public void aDownloadCutOffAfterItStartedClosesTheScreen() throws Exception {
        // The content's first bytes arrive, then the connection breaks.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/content.zip", exchange -> {
            // A length of 0 sends the body without a declared length, so the client starts reading
            // the 4096 bytes before the handler throws and the exchange breaks.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(new byte[4096]);
            exchange.getResponseBody().flush();
            throw new IOException("cut off");
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            PaintingTaskBrief brief = new PaintingTaskBrief();
            brief.setId("cut-0001");
            brief.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/content.zip");
            // The loader for this brief is registered under its id before the screen is built with
            // the same id.
            AppState.activeLoaders.put(brief.getId(), new PaintingTaskLoader(app, brief.getId(), brief));
            PaintingTaskActivity activity = Robolectric.buildActivity(PaintingTaskActivity.class,
                    PaintingTaskActivity.newIntent(app, brief.getId(), "test")).setup().get();
            waitUntil(activity::isFinishing);
            // The screen closes without ever holding a loaded task.
            assertNull(activity.paintingTask);
        } finally {
            // stop(0) closes the server at once, even if the assertion above failed.
            server.stop(0);
        }
    }

    private static SettingsDialogFragment openSettings(PaintingTaskActivity activity) {
        activity.ivSettings.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (SettingsDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("settings");
    }

    @Test
    public void theSettingsButtonOpensTheSettingsAndAChangeIsKeptForTheNextOpening() throws Exception {
        SettingsDialogFragment settings = openSettings(open());
        assertTrue(settings.getDialog().isShowing());
        // Vibration starts off; one click turns it on before the dialog is closed.
        assertFalse(settings.switchVibration.isChecked());
        settings.switchVibration.performClick();
        settings.closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A second, newly built screen shows the switch on, so the change outlives the screen it
        // was made on.
        assertTrue(openSettings(open()).switchVibration.isChecked());
    }
}
