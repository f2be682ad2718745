package com.umeng.pro;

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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norsalix.art.R;
import com.norsalix.art.activity.PaintingTaskActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import kotlin.Pair;
import stubs.server.ContentServer;

/**
 * The gallery's locked pictures. One whose entry ad was not shown yet opens through the watch-ad
 * unlock (RewardAdLoadingDialogFragment with GalleryUnlockRewardListener as its listener): paying with diamonds there opens
 * the painting screen. A priced one is bought with diamonds (PaintingUnlockCallback), recorded as
 * bought and opened. With no ad filled, the dialog's countdown gives up and the picture stays locked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public class GalleryUnlockTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ContentServer.startForApp();
    }

    @After
    public void adsOn() {
        AdsFlags.enabled = true;
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // One task at a time, so that a dialog is caught before its own timers run on.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(20);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
    }

    private FragmentActivity activity;
    private PaintingTaskListFragment fragment;

    /** The gallery page of category RnxNO5VAGj, loaded and laid out (flowr-0002, fishy-0004). */
    private RecyclerView showGallery() throws Exception {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ContextProvider.init(activity.getApplication());
        DiamondCostConfig.addDiamonds(50);
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        TaskListPagerAdapter pages = new TaskListPagerAdapter(activity, activity.getSupportFragmentManager());
        pages.setPageList(Arrays.asList(new Pair<>("RnxNO5VAGj", "first")));
        pager.setAdapter(pages);
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (PaintingTaskListFragment) pages.getItem(0);
        RecyclerView list = fragment.requireView().findViewById(R.id.rv_painting_task_list);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    @Test
    public void aLockedPictureOpensAfterPayingDiamondsInTheWatchAdDialog() throws Exception {
        RecyclerView list = showGallery();
        AdsFlags.enabled = true;
        int before = DiamondCostConfig.getDiamonds();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("watch_ad_to_unlock") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("watch_ad_to_unlock");
        assertNotNull(dialog);
        // Nothing opens before the unlock is paid.
        assertNull(shadowOf(activity).peekNextStartedActivity());

        dialog.requireView().findViewById(R.id.layoutDiamond).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PaintingTaskActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("fishy-0004", next.getStringExtra("extra_id"));
        assertTrue(MiscPrefs.INSTANCE.getStringSet(activity, "prefTaskIdSetShownEnterAd").contains("fishy-0004"));
        // The unlock costs its 10 diamonds once.
        assertEquals(before - 10, DiamondCostConfig.getDiamonds());
    }

    @Test
    public void withNoAdTheWatchAdDialogGivesUpAfterItsCountdown() throws Exception {
        RecyclerView list = showGallery();
        AdsFlags.enabled = true;
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("watch_ad_to_unlock") != null);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("watch_ad_to_unlock"));

        // The ad service fills nothing: at the end of the 8 s countdown the dialog closes with a
        // toast, and the picture stays locked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("watch_ad_to_unlock"));
        assertEquals(activity.getString(R.string.failed_please_try_again_later), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(MiscPrefs.INSTANCE.getStringSet(activity, "prefTaskIdSetShownEnterAd").contains("fishy-0004"));
    }

    @Test
    public void aPricedPictureIsBoughtWithDiamondsAndOpens() throws Exception {
        RecyclerView list = showGallery();
        PaintingTaskListAdapter adapter = (PaintingTaskListAdapter) list.getAdapter();
        // The catalog prices no picture; this one costs 20 diamonds.
        adapter.getItemSafe(1).setUnitPrice(20);
        int before = DiamondCostConfig.getDiamonds();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> fragment.getChildFragmentManager().findFragmentByTag("diamond_confirm") != null);
        DialogFragment dialog = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("diamond_confirm");
        assertNotNull(dialog);
        dialog.requireView().findViewById(R.id.cl_diamond_confirm).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("fishy-0004", next.getStringExtra("extra_id"));
        assertEquals(before - 20, DiamondCostConfig.getDiamonds());
        // Recorded as bought: the page's list learns it (its price no longer shows).
        waitFor(() -> adapter.getUnlockTaskInfos() != null && !adapter.getUnlockTaskInfos().isEmpty());
        assertEquals("fishy-0004", adapter.getUnlockTaskInfos().get(0).id);
    }
}
