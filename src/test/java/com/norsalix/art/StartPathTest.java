package com.norsalix.art;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.ShowFullScreenAdActivity;
import com.norsalix.art.activity.SplashActivity;
import com.umeng.pro.AdManager;
import com.umeng.pro.AdsFlags;
import com.umeng.pro.HintStoreBaseActivity;
import com.umeng.pro.MiscPrefs;
import com.umeng.pro.SqlDriverHolder;
import io.reactivex.plugins.RxJavaPlugins;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import stubs.server.ContentServer;

/** The start path: the application's posted block runs, and the splash routes to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    @BeforeClass
    public static void server() throws Exception {
        ContentServer.startForApp();
    }

    /** The posted block runs on the IO dispatcher; its last step before the 5 s wait sets RxJava's error handler. */
    private static void runStartBlock() throws InterruptedException {
        RxJavaPlugins.reset();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 200 && RxJavaPlugins.getErrorHandler() == null; i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void firstLaunchRunsTheStartBlockAndTheSplashRoutesToTheMainScreen() throws Exception {
        Start.installProviders();
        PaintingApplication app = (PaintingApplication) RuntimeEnvironment.getApplication();
        assertTrue(PaintingApplication.Companion.isFirstLaunch());
        long installTime = MiscPrefs.INSTANCE.getLong(app, "paint_app_install_time");
        assertTrue(installTime > 0);
        runStartBlock();
        assertEquals(157, MiscPrefs.INSTANCE.getInt(app, "paint_app_version_code", 0));
        String uuid = MiscPrefs.INSTANCE.getString(app, "prefDeviceUuid");
        assertFalse(uuid.isEmpty());
        assertNotNull(SqlDriverHolder.driver);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.norsalix.art.activity.PaintingTaskListActivity", next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        // A second launch reads what the first one stored.
        app.onCreate();
        assertFalse(PaintingApplication.Companion.isFirstLaunch());
        assertEquals(installTime, MiscPrefs.INSTANCE.getLong(app, "paint_app_install_time"));
        assertEquals(uuid, MiscPrefs.INSTANCE.getString(app, "prefDeviceUuid"));
    }

    @Test
    public void anUnpaidUserHasAdsWhicheverOfTheStartBlockAndTheBillingAnswerComesLast() throws Exception {
        Start.installProviders();
        runStartBlock();
        // The main screen's billing observer answers unpaid as it starts.
        Robolectric.buildActivity(PaintingTaskListActivity.class).setup();
        assertTrue(AdsFlags.enabled);
        RuntimeEnvironment.getApplication().onCreate();
        runStartBlock();
        assertTrue(AdsFlags.enabled);
    }

    /** The activity callbacks that the start block registers let a closed store's rewarded video go. */
    @Test
    public void aClosedStoreLetsGoOfItsRewardedVideo() throws Exception {
        Start.installProviders();
        runStartBlock();
        Intent intent = HintStoreBaseActivity.createStoreIntent(RuntimeEnvironment.getApplication(), true);
        ActivityController<? extends Activity> store = Robolectric
                .buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        // No ad is ready: the loading dialog asks for one as it starts.
        store.get().findViewById(R.id.hint_plan_ad).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AdManager.getInstance().getRewardVideoAd(store.get(), false));
        store.pause().stop().destroy();
        assertNull(AdManager.getInstance().getRewardVideoAd(store.get(), false));
    }

    /** The splash's ad screen, with no ad to show, moves on to the main screen each time it opens. */
    @Test
    public void theAdScreenWithoutAnAdMovesOnEachTime() {
        for (int i = 0; i < 2; i++) {
            ShowFullScreenAdActivity screen = Robolectric.buildActivity(ShowFullScreenAdActivity.class).setup().get();
            assertEquals(PaintingTaskListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
