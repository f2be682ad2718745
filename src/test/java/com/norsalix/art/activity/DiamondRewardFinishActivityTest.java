package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.norsalix.art.R;
import com.umeng.pro.DiamondCostConfig;
import com.umeng.pro.MiscPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DiamondRewardFinishActivityTest {
    /** The daily quest's third finished picture pays its diamonds once and moves the quest to the next level. */
    @Test
    public void questRewardIsClaimedOnceAndRaisesTheLevel() {
        Intent intent = DiamondRewardFinishActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), 3, 3);
        ActivityController<DiamondRewardFinishActivity> controller =
                Robolectric.buildActivity(DiamondRewardFinishActivity.class, intent).setup();
        DiamondRewardFinishActivity activity = controller.get();

        activity.findViewById(R.id.iv_close).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(5, shadowOf(activity).getResultIntent().getIntExtra("KEY_DIAMOND_COUNT", 0));
        assertEquals(3, MiscPrefs.INSTANCE.getInt("prefDailyQuestLevel", 0));

        assertEquals(10 + 5, DiamondCostConfig.getDiamonds());

        // A second claim (back after the claim) only closes the screen: nothing is granted twice.
        activity.claimReward(activity.rewardDiamonds);
        assertEquals(10 + 5, DiamondCostConfig.getDiamonds());
    }
}
