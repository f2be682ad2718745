/*
 * Runs purchase attempts through BillingViewModel while the Play store cannot be reached, and
 * checks that nothing changes. There are no product details, no waiting callbacks and no
 * entitlement flags, and the diamonds, the hint count and the bundle flag keep their values. setUp
 * clears the repository singleton and builds a new view model, so each test starts from fresh
 * billing state.
 */
package com.umeng.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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

/** Billing as the app has it here: the Play store is unreachable and answers unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingTest {
    private BillingViewModel viewModel;
    private Activity activity;

    @Before
    public void setUp() {
        Application application = RuntimeEnvironment.getApplication();
        ContextProvider.init(application);
        // Cleared before the view model is built, so it does not pick up a repository left by an
        // earlier test.
        IABRepository.instance = null;
        viewModel = new BillingViewModel(application);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Runs whatever the view model queued on the main looper at creation before the test body
        // starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the stored hint count, or the default when none is stored; it is read the same way
     * before and after the attempts.
     */
    private int hints() {
        return MiscPrefs.INSTANCE.getInt("prefRewardHintCount", HintRewardManager.DEFAULT_REWARD_HINT_COUNT);
    }

    @Test
    public void aPurchaseAttemptLeavesTheUserUnpaid() {
        // The balances are captured first, so the final asserts compare against the values from
        // before any attempt.
        int diamonds = DiamondCostConfig.getDiamonds();
        int hints = hints();

        BillingViewModel.launchPurchase$default(viewModel, activity, "89.99usd.year", "subs", null, null, 24);
        BillingViewModel.launchPurchase$default(viewModel, activity, "2.99usd.600diamonds.20hints", "inapp", null, null, 24);
        // Runs everything the attempts queued on the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // The Play store cannot be reached: it lists nothing, so each attempt fails at once and
        // no purchase is left waiting.
        assertNull(viewModel.subsDetailsLiveData.getValue());
        assertNull(viewModel.inAppDetailsLiveData.getValue());
        assertTrue(viewModel.repository.callbacks.isEmpty());
        assertFalse(viewModel.isSubscribed());
        assertFalse(viewModel.isUnlimitedHint());
        assertFalse(viewModel.isRemoveAdPurchased());
        assertEquals(diamonds, DiamondCostConfig.getDiamonds());
        assertEquals(hints, hints());
        assertFalse(MiscPrefs.INSTANCE.getBoolean("prefAlreadyBuy600Diamonds20Hints", false));
    }
}
