/*
 * Drives the event screen for evt-trip against the content server started once for the class.
 * openEvent builds the detail screen for a brief with id house-0001 and waits until its adapter
 * lists the event's three groups. The reward test seeds a finished state for that picture in the
 * database, follows the reward screen that the detail screen starts, taps through it, and reopens
 * the event to see that no reward is offered again. The opening-date test binds view holders for
 * Day 1 and Day 3 by hand and checks which part of each holder is visible.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.norsalix.art.database.PaintingDataBase;
import com.norsalix.art.model.PaintingTaskBrief;
import com.umeng.pro.AppContextHolder;
import com.umeng.pro.AppState;
import com.umeng.pro.ContextProvider;
import com.umeng.pro.DiamondCostConfig;
import com.umeng.pro.ModuleEventGroupAdapter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import stubs.server.ContentServer;

/**
 * The module event evt-trip of the content server: a finished group's reward screen adds its
 * diamonds once and is not offered again, and a group whose open time is still to come shows its
 * opening date instead of its pictures.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ModuleEventRewardTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ContentServer.startForApp();
    }

    /** The groups' gifts bounce without end: frames run only as the clock moves, or idling never ends. */
    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        ContextProvider.init(RuntimeEnvironment.getApplication());
        // The main-thread looper is paused with the choreographer, so each round moves it on by 20
        // ms of fake time and then sleeps 20 ms of real time, letting background loads post their
        // results. The loop gives up after 10 s without failing, which leaves the failure to the
        // caller's next assertion; the final idle() runs whatever was posted during the last
        // round.
        AppContextHolder.contextRef = new WeakReference<>(RuntimeEnvironment.getApplication());
        // Each test loads the event afresh (the resource of a key outlives the screens).
        AppState.moduleEventResources.clear();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the controller rather than the activity, so the reward test can pause, stop and
     * restart the event screen around the reward screen.
     */
    private static ActivityController<ModuleEventDetailActivity> openEvent() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        PaintingTaskBrief brief = new PaintingTaskBrief();
        brief.setId("house-0001");
        ActivityController<ModuleEventDetailActivity> controller = Robolectric.buildActivity(ModuleEventDetailActivity.class,
                ModuleEventDetailActivity.createIntent(app, "evt-trip", brief)).setup();
        ModuleEventDetailActivity detail = controller.get();
        waitFor(() -> detail.adapter.getItemCount() > 0);
        assertEquals(3, detail.adapter.getGroups().size());
        return controller;
    }

    /** A tap: the screen receives its down and up events. */
    private static void tap(ModuleEventFinishActivity screen) {
        // Both events share one timestamp and the point (10, 10); only the down-then-up order
        // matters to the screen.
        long now = SystemClock.uptimeMillis();
        screen.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        screen.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void aFinishedGroupsRewardIsGrantedOnce() throws Exception {
        // Day 1's one picture is finished, as the painting screen saves it.
        Executors.newSingleThreadExecutor().submit(() -> PaintingDataBase.INSTANCE_PROVIDER.getDatabase().getOpenHelper()
                .getWritableDatabase().execSQL("INSERT OR REPLACE INTO execute_state (id, executed_regions, status, updated_time,"
                        + " section_count, seconds) VALUES (?, ?, ?, ?, ?, ?)", new Object[] {"house-0001", "1,2", "Done", 7L, 3, -1})).get();
        // The insert runs on its own thread, and get() blocks until it is committed, so the event
        // screen reads the finished state when it loads.
        ActivityController<ModuleEventDetailActivity> event = openEvent();
        // With Day 1 finished, loading the event starts the reward screen by itself, and the
        // group's name travels as the extra_group_name extra.
        Intent reward = shadowOf(event.get()).getNextStartedActivity();
        assertEquals(ModuleEventFinishActivity.class.getName(), reward.getComponent().getClassName());
        assertEquals("Day 1", reward.getStringExtra("extra_group_name"));

        // The event screen is paused and stopped, as it would be with the reward screen in front,
        // and it is brought back after the reward screen is destroyed.
        event.pause().stop();
        int before = DiamondCostConfig.getDiamonds();
        ActivityController<ModuleEventFinishActivity> controller = Robolectric.buildActivity(ModuleEventFinishActivity.class, reward).setup();
        ModuleEventFinishActivity screen = controller.get();
        // The first tap starts the grant, and canFinish turns true once it is done; the balance
        // must then be exactly 30 above the one read before.
        tap(screen);
        waitFor(() -> screen.canFinish);
        assertEquals(before + 30, DiamondCostConfig.getDiamonds());
        // The second tap closes the screen, and the unchanged balance shows the diamonds were
        // added only once.
        tap(screen);
        assertTrue(screen.isFinishing());
        assertEquals(before + 30, DiamondCostConfig.getDiamonds());
        controller.pause().stop().destroy();
        event.restart().start().resume();
        // Waits until the cached evt-trip resource reports a successful load again after the
        // screen resumes, so the reopening below sees the stored claim.
        waitFor(() -> AppState.moduleEventResources.get("evt-trip").moduleLiveData.getValue().isSuccess());

        // The claim is kept: the event shown again offers no reward.
        assertNull(shadowOf(openEvent().get()).getNextStartedActivity());
    }

    @Test
    public void aGroupNotOpenYetShowsItsOpeningDate() throws Exception {
        ModuleEventDetailActivity detail = openEvent().get();
        ModuleEventGroupAdapter adapter = detail.adapter;
        // The holders are created with view type 1 and bound by position, so each check reads one
        // group's views without a RecyclerView layout pass.
        ModuleEventGroupAdapter.TaskViewHolder day1 = (ModuleEventGroupAdapter.TaskViewHolder) adapter.onCreateViewHolder(detail.groupList, 1);
        adapter.onBindViewHolder(day1, 0);
        assertEquals(View.VISIBLE, day1.getTasksContainer().getVisibility());
        assertEquals(View.GONE, day1.getNotOpenLayout().getVisibility());

        // Day 3 opens at 4102444800 s (2100-01-01 UTC).
        ModuleEventGroupAdapter.TaskViewHolder day3 = (ModuleEventGroupAdapter.TaskViewHolder) adapter.onCreateViewHolder(detail.groupList, 1);
        adapter.onBindViewHolder(day3, 2);
        assertEquals("Day 3", day3.getTitleText().getText().toString());
        assertEquals(View.GONE, day3.getTasksContainer().getVisibility());
        assertEquals(View.VISIBLE, day3.getNotOpenLayout().getVisibility());
        // Either date is accepted so the check holds in any time zone of the test machine; behind
        // UTC that instant still falls on 2099-12-31.
        assertTrue(day3.getUpdateTimeText().getText().toString().startsWith("2100-01-01")
                || day3.getUpdateTimeText().getText().toString().startsWith("2099-12-31"));
    }
}
