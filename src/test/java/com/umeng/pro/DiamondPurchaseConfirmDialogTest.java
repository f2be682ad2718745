/*
 * Checks DiamondPurchaseConfirmDialog. The show helper opens a new dialog for 30 diamonds whose
 * listener counts confirms. The test taps confirm on one dialog and close on a second, checking
 * the count and that each tap dismisses the dialog.
 */
package com.umeng.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiamondPurchaseConfirmDialogTest {

    /**
     * Idling the main looper lets the fragment transaction from show run, so the dialog's view
     * exists on return.
     */
    private DiamondPurchaseConfirmDialog show(FragmentActivity activity, int[] confirms) {
        DiamondPurchaseConfirmDialog dialog = DiamondPurchaseConfirmDialog.newInstance(30);
        dialog.listener = () -> confirms[0]++;
        dialog.show(activity.getSupportFragmentManager(), "diamond_confirm");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void confirmSpendsThroughTheListenerOnceAndCloseDoesNot() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        int[] confirms = {0};

        DiamondPurchaseConfirmDialog dialog = show(activity, confirms);
        // The amount passed to newInstance appears as the confirm text.
        assertEquals("30", ((TextView) dialog.requireView().findViewById(com.norsalix.art.R.id.iv_diamond_confirm_text)).getText().toString());
        dialog.requireView().findViewById(com.norsalix.art.R.id.cl_diamond_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, confirms[0]);
        // Confirming also removes the dialog from the fragment manager.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("diamond_confirm"));

        // A second dialog can be added under the same tag once the first has gone.
        DiamondPurchaseConfirmDialog second = show(activity, confirms);
        assertTrue(second.isAdded());
        second.requireView().findViewById(com.norsalix.art.R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Closing dismisses the dialog without calling the listener, so the count stays at 1.
        assertEquals(1, confirms[0]);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("diamond_confirm"));
    }
}
