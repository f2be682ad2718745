/*
 * Drives one subscription and then one in-app pack through BillingViewModel, with the store
 * replaced by PaidBillingClient. setUp clears the IABRepository singleton so that the view model
 * builds a new repository. The test then swaps the helper's billing client before connecting, so
 * the stub answers both the connection and the product queries, and it checks each grant once the
 * main looper has run the updates.
 */
package com.umeng.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A paid purchase through the test-only PaidBillingClient. Its own class: the purchase state lives
 * in process-wide LiveData and iab_info, which the unpaid test must not see.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaidBillingTest {
    private BillingViewModel viewModel;
    private Activity activity;

    @Before
    public void setUp() {
        Application application = RuntimeEnvironment.getApplication();
        ContextProvider.init(application);
        IABRepository.instance = null;
        viewModel = new BillingViewModel(application);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int hints() {
        // Falls back to the default count when nothing is stored yet, so the before-and-after
        // difference holds on a fresh install.
        return MiscPrefs.INSTANCE.getInt("prefRewardHintCount", HintRewardManager.DEFAULT_REWARD_HINT_COUNT);
    }

    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls at most 100 times with a 50 ms sleep, about 5 s in all, and idles the main looper
        // each time so posted results arrive; on timeout it returns quietly and the assertion that
        // follows reports the failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aPaidSubscriptionAndPackGrantWhatTheRepositoryGrants() throws Exception {
        GooglePlayHelper helper = viewModel.repository.googlePlayHelper;
        // Swapped in before startConnection, so the connection and the product query below reach
        // the stub.
        helper.billingClient = new PaidBillingClient(helper);
        viewModel.repository.startConnection();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(viewModel.subsDetailsLiveData.getValue().get("89.99usd.year"));

        BillingViewModel.launchPurchase$default(viewModel, activity, "89.99usd.year", "subs", null, null, 24);
        // The subscription is saved to iab_info off the main thread and read back from there.
        waitFor(viewModel::isSubscribed);
        assertTrue(viewModel.isSubscribed());
        assertTrue(viewModel.isUnlimitedHint());
        assertFalse(viewModel.isRemoveAdPurchased());

        int diamonds = DiamondCostConfig.getDiamonds();
        int hints = hints();
        BillingViewModel.launchPurchase$default(viewModel, activity, "2.99usd.600diamonds.20hints", "inapp", null, null, 24);
        shadowOf(Looper.getMainLooper()).idle();
        // A single idle is enough here, because the stub delivers the purchase inside the launch
        // call.
        assertEquals(diamonds + 600, DiamondCostConfig.getDiamonds());
        assertEquals(hints + 20, hints());
        assertTrue(MiscPrefs.INSTANCE.getBoolean("prefAlreadyBuy600Diamonds20Hints", false));
        assertTrue(viewModel.repository.callbacks.isEmpty());
    }
}
