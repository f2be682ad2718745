package com.umeng.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.R;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.model.PaintingTaskBrief;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ContentServer;

/**
 * A gallery picture with a diamond price is bought before it opens: the purchase dialog asks
 * first; without enough diamonds nothing is spent and nothing opens; a purchase spends the price
 * once, opens the picture, and a later tap opens it without charging again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public class GalleryDiamondUnlockTest {

    @BeforeClass
    public static void startServer() throws Exception {
        String url = ContentServer.start();
        System.setProperty(ContentServer.API_PROPERTY, url);
        System.setProperty(ContentServer.BANNER_PROPERTY, url);
    }

    @Before
    public void initContext() {
        ContextProvider.init(RuntimeEnvironment.getApplication());
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PaintingTaskListFragment showPage(FragmentActivity activity) {
        PaintingTaskListFragment fragment = PaintingTaskListFragment.newInstance("RnxNO5VAGj");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static PaintingTaskBrief pricedPicture() {
        PaintingTaskBrief brief = new PaintingTaskBrief();
        brief.setId("flowr-0002");
        brief.setDiamondPrice(15);
        return brief;
    }

    private static PaintingTaskListFragment.TaskItemListener listenerOf(PaintingTaskListFragment fragment) {
        RecyclerView list = fragment.requireView().findViewById(R.id.rv_painting_task_list);
        return (PaintingTaskListFragment.TaskItemListener) ((PaintingTaskListAdapter) list.getAdapter()).getListener();
    }

    private static DiamondPurchaseConfirmDialog tapAndConfirm(PaintingTaskListFragment fragment, PaintingTaskBrief brief) {
        listenerOf(fragment).onItemClicked(brief);
        shadowOf(Looper.getMainLooper()).idle();
        DiamondPurchaseConfirmDialog dialog = (DiamondPurchaseConfirmDialog)
                fragment.getChildFragmentManager().findFragmentByTag("diamond_confirm");
        assertNotNull(dialog);
        dialog.requireView().findViewById(R.id.cl_diamond_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void withoutEnoughDiamondsNothingIsSpentAndNothingOpens() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaintingTaskListFragment fragment = showPage(activity);
        int before = DiamondCostConfig.getDiamonds();
        assertEquals(10, before);

        tapAndConfirm(fragment, pricedPicture());

        assertEquals(10, DiamondCostConfig.getDiamonds());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(2131755328), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBoughtPictureOpensAndIsNotChargedAgain() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaintingTaskListFragment fragment = showPage(activity);
        DiamondCostConfig.addDiamonds(10);
        PaintingTaskBrief brief = pricedPicture();

        tapAndConfirm(fragment, brief);
        Intent[] opened = new Intent[1];
        idleUntil(() -> (opened[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertNotNull(opened[0]);
        assertEquals(PaintingTaskActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals("flowr-0002", opened[0].getStringExtra("extra_id"));
        assertEquals(5, DiamondCostConfig.getDiamonds());

        // Bought: the second tap opens at once, with no dialog and no charge.
        fragment.getChildFragmentManager().executePendingTransactions();
        listenerOf(fragment).onItemClicked(brief);
        shadowOf(Looper.getMainLooper()).idle();
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertNotNull(again);
        assertEquals("flowr-0002", again.getStringExtra("extra_id"));
        assertEquals(5, DiamondCostConfig.getDiamonds());
    }
}
