/*
 * Checks the my-works pages against rows written straight into the painting database. Each test
 * points AppContextHolder at the test application and drops the database singleton. save then
 * writes a ResourceState row through its DAO and, when given a status, an execute_state row by raw
 * SQL, both on a worker thread. showMyWorks hosts LocalTaskListContainerFragment in a bare
 * activity, and each test waits for one page's list to fill before checking it. tearDown closes
 * the database, so the next test opens a new one.
 */
package com.umeng.pro;

import static com.norsalix.art.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.R;
import com.norsalix.art.database.PaintingDataBase;
import com.norsalix.art.database.entity.ResourceState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/**
 * The my-works tab over the saved-progress store: a picture saved in progress is listed on the
 * in-progress page, and a collected one on the favourites page, which it leaves when uncollected.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public class MyWorksTabTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AppContextHolder.contextRef = new WeakReference<>(context);
        // Clearing the singleton makes the provider build a database for this test rather than
        // hand back one left open by an earlier test.
        PaintingDataBase.instance = null;
    }

    @After
    public void tearDown() {
        if (PaintingDataBase.instance != null) {
            PaintingDataBase.instance.close();
            PaintingDataBase.instance = null;
        }
    }

    /**
     * Blocks until the work finishes on another thread and rethrows its failure wrapped in an
     * ExecutionException; database writes go through here because Room by default rejects database
     * access on the main thread.
     */
    private static <T> T onWorker(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /** Saves a picture as the painting screen does: its brief, and its progress when it has one. */
    private static void save(String id, String status, long collect) throws Exception {
        PaintingDataBase db = PaintingDataBase.INSTANCE_PROVIDER.getDatabase();
        // Arguments follow the entity's constructor order; a collect of 1 also sets the field
        // after it to 5, otherwise both are 0.
        ResourceState brief = new ResourceState(id, "Cat", "p.png", null, null, null, id + ".zip", status,
                null, collect, collect == 1L ? 5L : 0L, 0, 0, null, 0, 0, null, false);
        onWorker(() -> db.getResourceStateDao().insert(brief));
        // Only a save with a status gets an execute_state row, and its "1,2" regions against a
        // section_count of 3 are what the in-progress test reads its percentage from.
        if (status != null) {
            onWorker(() -> {
                db.getOpenHelper().getWritableDatabase().execSQL(
                        "INSERT INTO execute_state (id, executed_regions, status, updated_time, section_count, seconds) VALUES (?, ?, ?, ?, ?, ?)",
                        new Object[] {id, "1,2", status, 7L, 3, -1});
                return null;
            });
        }
    }

    /**
     * commitNow attaches the fragment before returning, and the idle then runs the work it posts,
     * such as building its pages.
     */
    private static LocalTaskListContainerFragment showMyWorks(FragmentActivity activity) {
        FrameLayout root = new FrameLayout(activity);
        root.setId(View.generateViewId());
        activity.setContentView(root);
        LocalTaskListContainerFragment fragment = new LocalTaskListContainerFragment();
        activity.getSupportFragmentManager().beginTransaction().add(root.getId(), fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static int itemCount(RecyclerView list) {
        // A page sets its adapter only after it is built, so a missing adapter counts as an empty
        // list instead of failing inside the wait.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void aPictureSavedInProgressIsListedOnTheInProgressPage() throws Exception {
        save("t1", "Processing", 0L);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LocalTaskListContainerFragment myWorks = showMyWorks(activity);

        LocalTaskListFragment inProgress = (LocalTaskListFragment) myWorks.pagerAdapter.getItem(0);
        RecyclerView list = inProgress.rvPaintingTaskList;
        waitFor(() -> itemCount(list) > 0);
        assertEquals(1, itemCount(list));
        assertEquals(View.GONE, inProgress.emptyView.getVisibility());
        // Two of its three regions are painted: the row draws 66 percent.
        assertEquals(66, ((PaintingTaskListAdapter) list.getAdapter()).getItemSafe(0).getPercentage());
    }

    @Test
    public void aCollectedPictureIsListedOnTheFavouritesPage() throws Exception {
        // t2 is collected and t3 is not, so the count of exactly one below shows that only the
        // collected row reaches page 2.
        save("t2", null, 1L);
        save("t3", null, 0L);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LocalTaskListContainerFragment myWorks = showMyWorks(activity);
        // No smooth scroll, so page 2 is selected at once, and the idle lets the pager create its
        // view.
        LocalTaskListContainerFragment.getPager(myWorks).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = myWorks.pagerAdapter.getItem(2).requireView().findViewById(R.id.rv_painting_task_list);
        waitFor(() -> itemCount(list) > 0);
        assertEquals(1, itemCount(list));
    }

    @Test
    public void theLastPictureUncollectedOnTheFavouritesPageLeavesTheNoDataView() throws Exception {
        save("t4", null, 1L);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LocalTaskListContainerFragment myWorks = showMyWorks(activity);
        LocalTaskListContainerFragment.getPager(myWorks).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        View page = myWorks.pagerAdapter.getItem(2).requireView();
        RecyclerView list = page.findViewById(R.id.rv_painting_task_list);
        waitFor(() -> itemCount(list) > 0);

        // The collect icon takes the finger's lift.
        View collect = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_collect);
        // The arguments are down time, event time, action, x, y and meta state; only the up action
        // matters, and the icon takes it as the tap that uncollects t4.
        collect.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        View noData = page.findViewById(R.id.list_no_data_view);
        waitFor(() -> itemCount(list) == 0 && noData.getVisibility() == View.VISIBLE);
        assertEquals(0, itemCount(list));
        assertEquals(View.VISIBLE, noData.getVisibility());
    }
}
