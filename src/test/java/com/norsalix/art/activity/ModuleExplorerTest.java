/*
 * Checks the explorer tab, the module detail screen and the diamond price rule against the content
 * server started once for the class. addExplorer hosts a ModuleExplorerFragment in a bare
 * FragmentActivity and waits until its d lists modules; openModule builds a ModuleDetailActivity
 * from an intent and waits until its picture adapter has items. The first test follows a module's
 * "see more" to its detail screen, the second counts redraws after resuming the host several
 * times, and the third sets the diamond balance and the premium flag around taps on a picture
 * priced at 10.
 */
package com.norsalix.art.activity;

import static com.norsalix.art.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.model.Module;
import com.norsalix.art.model.PaintingTaskBrief;
import com.umeng.pro.AppExecutors;
import com.umeng.pro.ContextProvider;
import com.umeng.pro.DiamondCostConfig;
import com.umeng.pro.DiamondPurchaseConfirmDialog;
import com.umeng.pro.TaskEventCallbacks;
import com.umeng.pro.ModuleExplorerFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.ContentServer;

/**
 * The explorer tab against the content server replacement: it lists the modules of its layout,
 * "see more" on a module opens the module's detail with its pictures, and a priced picture there
 * follows the diamond rule (full price, half price for subscribers, the store when short).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ModuleExplorerTest {

    @Before
    public void setContext() {
        ContextProvider.init(org.robolectric.RuntimeEnvironment.getApplication());
    }

    @BeforeClass
    public static void startServer() throws Exception {
        ContentServer.startForApp();
    }

    /**
     * Pictures load in the background, so the screen counts as open only once the adapter has at
     * least one item.
     */
    private static ModuleDetailActivity openModule(Intent intent) throws InterruptedException {
        ModuleDetailActivity detail = Robolectric.buildActivity(ModuleDetailActivity.class, intent).setup().get();
        TaskEventCallbacks adapter = ModuleDetailActivity.getPaintingTaskAdapter(detail);
        waitFor(() -> adapter.getItemCount() > 0);
        return detail;
    }

    /**
     * Reads the ids in adapter order, so a comparison with a list also checks the order of the
     * pictures.
     */
    private static List<String> ids(TaskEventCallbacks adapter) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ids.add(adapter.getItemSafe(i).getId());
        }
        return ids;
    }

    /**
     * commitNow attaches the fragment and creates its view before the wait starts; the container
     * gets a generated id because the transaction needs a view id to place the fragment in.
     */
    private static ModuleExplorerFragment addExplorer(FragmentActivity host) throws InterruptedException {
        FrameLayout container = new FrameLayout(host);
        container.setId(View.generateViewId());
        host.setContentView(container);
        ModuleExplorerFragment explorer = new ModuleExplorerFragment();
        host.getSupportFragmentManager().beginTransaction().add(container.getId(), explorer).commitNow();
        waitFor(() -> explorer.d.getModules().size() > 0);
        return explorer;
    }

    @Test
    public void theExplorerListsItsModulesAndAModuleOpensItsPictures() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ModuleExplorerFragment explorer = addExplorer(host);

        List<String> moduleIds = new ArrayList<>();
        Module sea = null;
        for (Module module : explorer.d.getModules()) {
            moduleIds.add(module.getId());
            if (module.getId().equals("mod-sea")) {
                sea = module;
            }
        }
        // Only the modules of the explorer's layout ("home"), in the server's order.
        assertEquals(Arrays.asList("mod-hot", "mod-sea", "evt-trip"), moduleIds);

        // Calls the fragment's "see more" handler directly with the mod-sea module; the detail
        // screen it starts is read back from the host, not launched.
        explorer.y.onModuleMore(sea);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ModuleDetailActivity.class.getName(), started.getComponent().getClassName());

        // The started intent is opened for real, so the two ids come from the module the intent
        // names, in the server's order.
        ModuleDetailActivity detail = openModule(started);
        assertEquals(Arrays.asList("sboat-0003", "fishy-0004"), ids(ModuleDetailActivity.getPaintingTaskAdapter(detail)));
    }

    /** Coming back to the tab several times still handles a list update once: one collected-id read, one redraw. */
    @Test
    public void anExplorerResumedAgainHandlesAListUpdateOnce() throws Exception {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        ModuleExplorerFragment explorer = addExplorer(host.get());
        // Three pause/resume cycles; the test then expects a single redraw, so the redraw must not
        // grow with the number of resumes.
        for (int i = 0; i < 3; i++) {
            host.pause().resume();
        }
        settle();
        // A one-element array holds the count, because the anonymous observer may change only an
        // effectively final local.
        int[] redraws = {0};
        explorer.d.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                redraws[0]++;
            }
        });
        // The update is requested through the fragment's view model; the test waits for the first
        // redraw and then settles, so a late second redraw would still be counted.
        ModuleExplorerFragment.getViewModel(explorer).a(false);
        waitFor(() -> redraws[0] > 0);
        settle();
        assertEquals(1, redraws[0]);
    }

    /** Lets the collected-id reads already out come back. */
    private static void settle() throws InterruptedException {
        // Half a second of real time lets work running on other threads finish and post back, and
        // idle() then runs those posts on the main looper.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPricedPictureCostsFullOrHalfPriceAndNeedsEnoughDiamonds() throws Exception {
        // Type 0, the mod-sea id and a title are the extras the detail screen reads to load that
        // module's pictures.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ModuleDetailActivity.class)
                .putExtra("extra_module_type", 0)
                .putExtra("extra_module_id", "mod-sea")
                .putExtra("extra_module_title", "By the sea");
        ModuleDetailActivity detail = openModule(intent);
        TaskEventCallbacks.TaskCallback callback = ModuleDetailActivity.getPaintingTaskAdapter(detail).getListener();
        PaintingTaskBrief picture = ModuleDetailActivity.getPaintingTaskAdapter(detail).getItemSafe(0);
        // The first picture's price is set to 10 on the loaded brief, so the three checks below
        // work on known numbers.
        picture.setDiamondPrice(10);

        // One diamond short: no confirm dialog is shown, and a toast says so.
        setDiamonds(9);
        callback.onTaskClick(picture);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(detail.getSupportFragmentManager().findFragmentByTag("diamond_confirm"));
        assertEquals("Not enough diamonds", ShadowToast.getTextOfLatestToast());

        // A balance equal to the price is enough, and the dialog asks the full price of 10.
        setDiamonds(10);
        assertEquals(10, confirmPrice(detail, callback, picture));

        // With premium on, the price halves to 5, and a balance of 5 covers it; the flag is
        // switched off again so it does not carry into later tests.
        AppExecutors.INSTANCE.getHasPremium().setValue(true);
        setDiamonds(5);
        assertEquals(5, confirmPrice(detail, callback, picture));
        AppExecutors.INSTANCE.getHasPremium().setValue(false);
    }

    private static void setDiamonds(int count) {
        // Adds the difference from the current balance, which may be negative: going from 10 to 5
        // adds -5. idle() then delivers the change to observers on the main thread.
        DiamondCostConfig.addDiamonds(count - DiamondCostConfig.getDiamonds());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the picture, reads the price the confirm dialog asks, and closes the dialog. */
    private static int confirmPrice(ModuleDetailActivity detail, TaskEventCallbacks.TaskCallback callback,
                                    PaintingTaskBrief picture) {
        callback.onTaskClick(picture);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = detail.getSupportFragmentManager().findFragmentByTag("diamond_confirm");
        assertNotNull(dialog);
        // The price is read from the dialog's extra_price argument, not from its text.
        int price = dialog.requireArguments().getInt("extra_price");
        ((DiamondPurchaseConfirmDialog) dialog).dismissAllowingStateLoss();
        // The dialog is dismissed and the looper idled, so the next tap finds no dialog left under
        // the diamond_confirm tag.
        shadowOf(Looper.getMainLooper()).idle();
        return price;
    }
}
