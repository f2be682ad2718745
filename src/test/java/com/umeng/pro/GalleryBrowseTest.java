package com.umeng.pro;

import static com.norsalix.art.MainLooper.waitFor;
import static com.norsalix.art.MainLooper.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.R;
import com.norsalix.art.Start;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.model.PaintingTaskBrief;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import stubs.server.ContentServer;

/**
 * Browsing the gallery's categories against the content server replacement: the category pager
 * (TaskListPagerAdapter) opens a PaintingTaskListFragment whose pictures are paged from
 * ColorApi.getPaintingTaskList; a tap opens the painting screen, which downloads the picture; a category the server has
 * nothing for shows the try-again view; on the main screen the first collect shows the collect
 * guide and each collect plays the collect animation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public class GalleryBrowseTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ContentServer.startForApp();
    }

    @Before
    public void initContext() {
        // What PaintingApplication does first at start.
        ContextProvider.init(RuntimeEnvironment.getApplication());
    }

    private static PaintingTaskListFragment showCategory(FragmentActivity activity, String key) {
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        TaskListPagerAdapter adapter = new TaskListPagerAdapter(activity, activity.getSupportFragmentManager());
        adapter.setPageList(Arrays.asList(new Pair<>(key, "first"), new Pair<>("KPfOWLlVH2", "second")));
        pager.setAdapter(adapter);
        shadowOf(Looper.getMainLooper()).idle();
        return (PaintingTaskListFragment) adapter.getItem(0);
    }

    @Test
    public void aCategoryShowsItsPicturesAndATapOpensOne() throws Exception {
        // Ads off, as after a purchase: a tap opens the picture at once (the ad unlock is GalleryUnlockTest's).
        AdsFlags.enabled = false;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaintingTaskListFragment fragment = showCategory(activity, "RnxNO5VAGj");
        RecyclerView list = fragment.requireView().findViewById(R.id.rv_painting_task_list);
        PaintingTaskListAdapter adapter = (PaintingTaskListAdapter) list.getAdapter();
        waitFor(() -> adapter.getItemCount() > 0);

        List<String> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            PaintingTaskBrief brief = adapter.getItemSafe(i);
            ids.add(brief.getId());
        }
        // The server's "RnxNO5VAGj" category holds these two pictures, in catalog order.
        assertEquals(Arrays.asList("flowr-0002", "fishy-0004"), ids);

        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The click reads the picture's task_info row (Room, off the main thread) before it opens.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        Intent next = started[0];
        assertEquals(PaintingTaskActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("fishy-0004", next.getStringExtra("extra_id"));
        // The painting screen downloads the picture (FetchDownloadUtils) and opens it.
        PaintingTaskActivity painting = Robolectric.buildActivity(PaintingTaskActivity.class, next).setup().get();
        waitUntil(() -> painting.paintingTask != null);
    }

    @Test
    @Config(application = PaintingApplication.class)
    public void theFirstCollectOnTheMainScreenShowsTheGuideOnceAndPlaysTheAnimation() throws Exception {
        Start.installProviders();
        PaintingTaskListActivity main = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PaintingTaskListContainerFragment gallery = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PaintingTaskListContainerFragment) {
                gallery = (PaintingTaskListContainerFragment) fragment;
            }
        }
        TaskListPagerAdapter pages = (TaskListPagerAdapter) gallery.pager.getAdapter();
        PaintingTaskListFragment page = (PaintingTaskListFragment) pages.getItem(gallery.pager.getCurrentItem());
        RecyclerView list = page.requireView().findViewById(R.id.rv_painting_task_list);
        waitFor(() -> list.getAdapter().getItemCount() > 1 && list.findViewHolderForAdapterPosition(1) != null);

        // The collect icon takes the finger's lift.
        MotionEvent lift = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_collect).dispatchTouchEvent(lift);
        // The animation shows for half a second (the looper's frames move the clock past that).
        assertEquals(View.VISIBLE, main.collectAnimation.getVisibility());
        assertTrue(main.collectAnimation.isAnimating());
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment guide = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("collect");
        assertNotNull("no collect guide", guide);
        guide.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        // A second collect plays the animation again, without the guide.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_collect).dispatchTouchEvent(lift);
        assertEquals(View.VISIBLE, main.collectAnimation.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("collect"));
    }

    @Test
    public void aCategoryWithoutPicturesShowsTryAgain() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaintingTaskListFragment fragment = showCategory(activity, "no-such-category");
        View tryAgain = fragment.requireView().findViewById(R.id.list_no_data_view);
        waitFor(() -> tryAgain.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, tryAgain.getVisibility());
        RecyclerView list = fragment.requireView().findViewById(R.id.rv_painting_task_list);
        assertTrue(list.getAdapter().getItemCount() == 0);
    }
}
