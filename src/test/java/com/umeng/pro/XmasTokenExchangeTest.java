/*
 * Shows the Xmas festival dialog in a bare activity and buys its 50-token tier. With 60 tokens a
 * click opens a confirmation dialog tagged "festival", and confirming takes 50 tokens and adds 5
 * hints; a second click with 10 left shows a toast and opens nothing. Token counts are set both in
 * the stored preference and in the repository's live value, and both are read back after the
 * exchange.
 */
package com.umeng.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XmasTokenExchangeTest {
    private FragmentActivity activity;
    private XmasFestivalDialogFragment festival;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        AppContextHolder.contextRef = new WeakReference<>(context);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        festival = new XmasFestivalDialogFragment();
        // show() commits asynchronously; the idle runs the commit so requireView() works in the
        // test.
        festival.show(activity.getSupportFragmentManager(), "xmas");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the stored count and the repository's observed value together, so they agree before any
     * click.
     */
    private void setTokens(int count) {
        MiscPrefs.INSTANCE.putInt("pref2020XmasTokenCount", count);
        // setValue may be called here because Robolectric runs the test on the main looper's
        // thread.
        XmasRewardRules.INSTANCE.getTokenRepository().tokenCount.setValue(count);
        // Delivers the change to observers, so the dialog sees the new count before the click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void enoughTokensBuyTheTierAfterConfirmingAndTooFewAreRefused() {
        setTokens(60);
        // The later read passes 0 as its default, so it relies on the exchange having stored a
        // value.
        int hintsBefore = MiscPrefs.INSTANCE.getInt("prefRewardHintCount", HintRewardManager.DEFAULT_REWARD_HINT_COUNT);

        festival.requireView().findViewById(R.id.exchange_view_50).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Looked up by the tag "festival", not "xmas"; a null or unattached result fails the next
        // assert.
        ExchangeConfirmDialog confirm = (ExchangeConfirmDialog) activity.getSupportFragmentManager().findFragmentByTag("festival");
        assertTrue(confirm != null && confirm.isAdded());
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The 50-token tier costs 50 tokens and pays its 5 hints.
        assertEquals(Integer.valueOf(10), festival.xmasTokenViewModel.getTokenCount().getValue());
        // 60 minus 50 leaves 10, in the preference as in the view model above.
        assertEquals(10, MiscPrefs.INSTANCE.getInt("pref2020XmasTokenCount", 0));
        assertEquals(hintsBefore + 5, MiscPrefs.INSTANCE.getInt("prefRewardHintCount", 0));

        // 10 tokens are too few for it: no confirmation, a toast, and the balance stays.
        festival.requireView().findViewById(R.id.exchange_view_50).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The refused click opened no confirmation, and the earlier one is gone after its button
        // was pressed.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("festival"));
        // ShadowToast reports the text of the latest toast shown in this test.
        assertEquals(activity.getString(R.string.festival_tokens_not_enough), ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(10), festival.xmasTokenViewModel.getTokenCount().getValue());
    }
}
