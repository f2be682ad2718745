/*
 * Handles a tap on a skin item by showing an apply dialog whose first flag says whether the skin
 * is available. Applying stores the chosen index under prefSkin, marks the owner as changed,
 * reapplies the theme and finishes the activity. Cancelling sets a pending sign-in flag and opens
 * the painting task list.
 */
package com.umeng.pro;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.view.SettingsSkinItem;
import kotlin.jvm.internal.Intrinsics;

public final class SkinApplyClickListener implements View.OnClickListener {
    public SkinApplyClickListener(SkinSettingsFragment owner, FragmentActivity activity, Context context) {
        this.owner = owner;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final void onClick(final View clickedView) {
        FragmentManager fragmentManager;
        boolean skinAvailable;
        // skinAvailable ends up true unless the Halloween preference is false and SkinLockChecker
        // reports a lock; the break skips the assignment at the block's end.
        checkAvailable: {
            skinAvailable = false;
            if (!MiscPrefs.INSTANCE.getBoolean2(this.activity, "pref2020HalloweenObtain", false)) {
                Context ctx = this.context;
                Intrinsics.checkNotNullExpressionValue(ctx, "context");
                if (SkinLockChecker.isLocked(ctx)) {
                    break checkAvailable;
                }
            }
            skinAvailable = true;
        }

        ApplySkinDialogFragment dialog = ApplySkinDialogFragment.factory.newInstance(skinAvailable, true);
        dialog.callback = new ApplySkinDialogFragment.ApplyCallback() {
            @Override
            public void onApply(int which) {
                View view = clickedView;
                SettingsSkinItem item;
                // Only a SettingsSkinItem can be selected; for any other clicked view, apply does
                // nothing.
                if ((view instanceof SettingsSkinItem)) {
                    item = (SettingsSkinItem) view;
                } else {
                    item = null;
                }

                if (item != null) {
                    owner.selection.select(item);
                    // The index passed in by the dialog is stored before applySkin and finish run.
                    MiscPrefs.INSTANCE.putInt3(activity,  "prefSkin", which);
                    owner.changed = true;
                    ThemeConfig.INSTANCE.applySkin();
                    activity.finish();
                }

            }

            @Override
            public void onCancel() {
                // The static pending sign-in flag is set before the task list activity is started
                // from the owner fragment.
                PaintingTaskListContainerFragment.pendingSettingSignIn = true;
                Intent intent = PaintingTaskListActivity.factory.createIntent(activity);
                owner.startActivity(intent);
            }
        };
        // The dialog is attached to the activity's support fragment manager under the tag
        // apply_skin.
        fragmentManager = this.activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "parentActivity.supportFragmentManager");
        dialog.show(fragmentManager, "apply_skin");
    }

    public final SkinSettingsFragment owner;
    public final FragmentActivity activity;
    public final Context context;
}
