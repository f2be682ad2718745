/*
 * Shows the sign-in dialog fragment in a bare activity and checks a daily claim: one click records
 * day 1 and today's date, a second showing on the same day offers no claim, and after the stored
 * date is set back the next claim records day 2. Every showing goes through show(), which builds a
 * fresh dialog, gives it a listener that appends each coin or hint grant as text to the shared
 * rewards list, and runs the looper so the dialog's view exists.
 */
package com.umeng.pro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignInCheckInTest {
    private Context context;
    private FragmentActivity activity;
    /**
     * One entry per grant, in the order they arrive; it is not cleared between claims in a test.
     */
    private final List<String> rewards = new ArrayList<>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AppContextHolder.contextRef = new WeakReference<>(context);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The unclaimed days shake in an endless animation: frames run only as the clock moves
        // (settle), or idling would never end.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Runs every main-looper task due within the next 100 ms and advances the clock by that much,
     * so repeated calls add up.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private SignInDialogFragment show() {
        SignInDialogFragment dialog = new SignInDialogFragment();
        // Assigned before show(), so the listener is already in place when the dialog is on
        // screen.
        dialog.listener = new SignInDialogFragment.RewardListener() {
            @Override
            public void onRewardGranted(int rewardCount) {
                // Text entries keep both the kind and the amount of each grant, so one list check
                // covers both.
                rewards.add("coins " + rewardCount);
            }

            @Override
            public void onClaimStarted(boolean claimed) {
            }

            @Override
            public void onDoubleRewardGranted(int rewardCount) {
                rewards.add("hints " + rewardCount);
            }

            @Override
            public void onPendingReward(int rewardCount) {
            }

            @Override
            public void onPendingDoubleReward(int rewardCount) {
            }
        };
        // show() commits the fragment asynchronously; the settle() after it runs the commit so
        // requireView() works once show() returns.
        dialog.show(activity.getSupportFragmentManager(), "sign_in");
        settle();
        return dialog;
    }

    @Test
    public void todayIsClaimedOnceAndTheNextDayFollowsOnTheNextDate() {
        SignInDialogFragment first = show();
        first.requireView().findViewById(R.id.tv_get_it).performClick();
        settle();
        // Preferences start empty in each test, so this first claim is day 1.
        assertEquals(1, SignInHelper.getLastSignInDayCount(context));
        assertEquals(SignInHelper.getTodayString(), MiscPrefs.INSTANCE.getString2(context, "pref2020HalloweenLastSignInDayString"));

        // The same day: only the claimed state shows.
        SignInDialogFragment again = show();
        assertEquals(View.INVISIBLE, again.requireView().findViewById(R.id.tv_get_it).getVisibility());
        assertEquals(View.VISIBLE, again.requireView().findViewById(R.id.tv_claimed).getVisibility());
        again.dismissAllowingStateLoss();
        settle();

        // The next date, even after a skipped one, claims day 2 (the stored count plus one).
        MiscPrefs.INSTANCE.putString3(context, "pref2020HalloweenLastSignInDayString", "2000-01-01");
        // With an old date stored the dialog offers a claim again, built on the count of 1 still
        // stored.
        SignInDialogFragment nextDay = show();
        nextDay.requireView().findViewById(R.id.tv_get_it).performClick();
        settle();
        // The stored 1 plus one, not the number of days elapsed since 2000-01-01.
        assertEquals(2, SignInHelper.getLastSignInDayCount(context));
        // Two grants across both claims in this order: 10 coins, then 1 hint.
        assertEquals(2, rewards.size());
        assertEquals("coins 10", rewards.get(0));
        assertEquals("hints 1", rewards.get(1));
    }
}
