/*
 * Robolectric tests for the daily tab and a day's screen, run against a local content server whose
 * address goes into a system property before any API client is built. The tests run with a plain
 * Application in place of the app's own, so setUp hands ContextProvider the context itself. The
 * static AdsFlags.enabled is saved before each test and restored after, because each test sets it
 * to choose between opening a picture at once and unlocking it with a rewarded ad. waitFor lets
 * the server's answers arrive on other threads while the main looper runs their callbacks, and
 * layOut gives the list a size so its rows have view holders.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.reward.RewardItem;
import com.bluelinelabs.logansquare.LoganSquare;
import com.norsalix.art.R;
import com.norsalix.art.model.DailyItem;
import com.norsalix.art.model.PaintingTaskBrief;
import com.umeng.pro.AdsFlags;
import com.umeng.pro.AppBuildConfig;
import com.umeng.pro.ContextProvider;
import com.umeng.pro.DailyFragment;
import com.umeng.pro.DailyListAdapter;
import com.umeng.pro.MiscPrefs;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import kotlin.jvm.internal.Ref.BooleanRef;
import stubs.server.ContentServer;

/**
 * The daily tab against the content server: the days listed, a day's card opening its pictures,
 * a picture opening the painting screen, and the rewarded unlock of a picture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DailyTabTest {
    /**
     * The global ads flag as it was before the test, put back in tearDown so one test's setting
     * does not leak into the next.
     */
    private boolean adsEnabled;

    /** One server for the class: the app's API client keeps the base URL it was first built with. */
    @BeforeClass
    public static void startServer() throws Exception {
        // start() returns the server's base address, which the property carries to the app.
        System.setProperty(ContentServer.API_PROPERTY, ContentServer.start());
    }

    @AfterClass
    public static void stopServer() {
        // Stopping the server and clearing the property keeps later test classes from reaching a
        // stopped address.
        ContentServer.stop();
        System.clearProperty(ContentServer.API_PROPERTY);
    }

    @Before
    public void setUp() {
        // The plain Application set in @Config replaces the app's own, so the context provider is
        // initialised here.
        ContextProvider.init(RuntimeEnvironment.getApplication());
        adsEnabled = AdsFlags.enabled;
    }

    @After
    public void tearDown() {
        AdsFlags.enabled = adsEnabled;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Sleeps first so network answers can arrive, then idles the main looper to run what they
        // posted; it gives up after 200 rounds of 25 ms (about 5 s) without failing, so callers
        // assert afterwards.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void layOut(RecyclerView list) {
        // Measures and lays the list out at an exact 720 by 4000 px, since a RecyclerView binds
        // rows only after layout; the height leaves room for the row at position 2, which the
        // first test clicks.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
    }

    private static DailyDetailActivity openDay(Intent intent) throws InterruptedException {
        DailyDetailActivity detail = Robolectric.buildActivity(DailyDetailActivity.class, intent).setup().get();
        // Waits for the day's two pictures; on a timeout the callers' later checks fail instead.
        waitFor(() -> detail.taskAdapter.getItemCount() == 2);
        return detail;
    }

    @Test
    public void theTabListsTheDaysAndADayOpensItsPictures() throws Exception {
        // With ads off, the picture tap further down opens the painting screen with no rewarded
        // ad.
        AdsFlags.enabled = false;
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // AppCompat needs an AppCompat theme when the window is created, so the theme is set
        // before setup.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        DailyFragment tab = new DailyFragment();
        // commitNow attaches the fragment at once, so requireView on the next line has a view.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab, "daily").commitNow();

        RecyclerView list = tab.requireView().findViewById(R.id.daily_list);
        // 54 is the date header plus the 53 days.
        waitFor(() -> list.getAdapter().getItemCount() == 54);
        // The date header and the server's 53 days up to today, newest first: a page of 50, then the older days paged in.
        assertEquals(54, list.getAdapter().getItemCount());
        // Position 0 is the header and the days fill positions 1 to 53, so position 52 is the
        // second-oldest day; it lies past the first page of 50, which shows that the older page
        // was loaded too.
        assertEquals("daily-1025", ((DailyListAdapter) list.getAdapter()).getCurrentList().get(52).getKey());
        layOut(list);

        // The second day has two pictures: its card opens the day's list.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Position 2 is the second day, right after the header; the shadow records the activity
        // its card started.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(DailyDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("daily-1215", opened.getStringExtra("extra_daily_key"));
        // The day's tag travels with its key; the second test opens the same day with the same two
        // extras.
        assertEquals(4, opened.getIntExtra("extra_daily_tag", 0));

        DailyDetailActivity detail = openDay(opened);
        assertEquals(View.VISIBLE, detail.taskListView.getVisibility());
        PaintingTaskBrief first = detail.taskAdapter.getItemSafe(0);
        assertEquals("flowr-0002", first.getId());

        // With ads off a picture opens the painting screen at once.
        detail.taskListener.onItemClicked(first);
        Intent painting = shadowOf(detail).getNextStartedActivity();
        assertEquals(PaintingTaskActivity.class.getName(), painting.getComponent().getClassName());
        assertEquals("flowr-0002", painting.getStringExtra("extra_id"));
        assertEquals("daily_detail", painting.getStringExtra("from"));
    }

    @Test
    public void aPictureUnlocksOnlyWithTheRewardAndStaysUnlocked() throws Exception {
        // With ads on, a locked picture opens only after a rewarded video.
        AdsFlags.enabled = true;
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setClassName("com.norsalix.art", DailyDetailActivity.class.getName())
                .putExtra("extra_daily_tag", 4)
                .putExtra("extra_daily_key", "daily-1215");
        DailyDetailActivity detail = openDay(intent);
        PaintingTaskBrief picture = detail.taskAdapter.getItemSafe(1);
        // A minimal reward; the listener is only checked for reacting to onRewarded being called.
        RewardItem reward = new RewardItem() {
            @Override
            public String getType() {
                return "unlock";
            }

            @Override
            public int getAmount() {
                return 1;
            }
        };

        // The ad closed before its reward: the picture stays locked.
        BooleanRef skipped = new BooleanRef();
        // The listener is built directly instead of through a real ad; closing with no onRewarded
        // call first leaves the flag false and the picture locked.
        new DailyDetailActivity$TaskItemListener$AdmobRewardListener(detail.taskListener, detail, skipped, picture.getId())
                .onRewardedVideoAdClosed();
        assertNull(shadowOf(detail).getNextStartedActivity());
        // The preference set holds the ids of the pictures already unlocked.
        assertFalse(MiscPrefs.INSTANCE.getStringSet(detail, "prefTaskIdSetShownEnterAd").contains(picture.getId()));

        // The reward, then the close: the painting opens and the unlock is kept.
        BooleanRef watched = new BooleanRef();
        DailyDetailActivity$TaskItemListener$AdmobRewardListener listener =
                new DailyDetailActivity$TaskItemListener$AdmobRewardListener(detail.taskListener, detail, watched, picture.getId());
        // The order matters: the reward comes first, then the close opens the painting.
        listener.onRewarded(reward);
        listener.onRewardedVideoAdClosed();
        Intent painting = shadowOf(detail).getNextStartedActivity();
        assertEquals(PaintingTaskActivity.class.getName(), painting.getComponent().getClassName());
        assertEquals(picture.getId(), painting.getStringExtra("extra_id"));
        assertTrue(MiscPrefs.INSTANCE.getStringSet(detail, "prefTaskIdSetShownEnterAd").contains(picture.getId()));

        // The day opened again: a tap opens it with no ad; a VIP day's picture goes to the promotion screen.
        detail.finish();
        // A new screen for the same day reads the stored unlock, so the same picture now opens
        // with no ad.
        detail = openDay(intent);
        detail.taskListener.onItemClicked(detail.taskAdapter.getItemSafe(1));
        assertEquals(PaintingTaskActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // Tag 3 marks a VIP day; which promotion screen it leads to depends on
        // AppBuildConfig.halloweenStore.
        detail.taskTag = 3;
        detail.taskListener.onItemClicked(detail.taskAdapter.getItemSafe(0));
        assertEquals((AppBuildConfig.halloweenStore ? HalloweenPromotionActivity.class : ChristmasPromotionActivity.class).getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** A daily entry whose texts come as JSON null still parses, with empty texts. */
    @Test
    public void aDailyEntryWithNullTextsStillParses() throws Exception {
        // The title and the item's date are JSON null and are expected to parse as empty strings.
        DailyItem item = LoganSquare.parse("{\"id\":\"d1\",\"title\":null,\"items\":[{\"id\":\"t1\",\"date\":null}]}", DailyItem.class);
        assertEquals("", item.getTitle());
        assertEquals("", item.getTaskList().get(0).getDate());
    }
}
