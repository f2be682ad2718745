package com.umeng.pro;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.norsalix.art.activity.ChristmasPromotionActivity;

public final class bc1 implements l.d {

    public final wb1$m$a a;
    public final int b_3;
    public final String c;
    public final FragmentManager d;

    public bc1(wb1$m$a unlockAdObserver, int position, String unlockId, FragmentManager fragmentManager) {
        this.a = unlockAdObserver;
        this.b_3 = position;
        this.c = unlockId;
        this.d = fragmentManager;
    }

    @Override
    public void a() {
        if (r.a(this.a.val$c)) {
            // The store dialog opens only when r.a accepts val$c.
            r.newInstance("purchase").show(this.d, "promotion_store_dialog");
        }
    }

    @Override
    public void b() {
        // startActivityForResult needs an attached fragment, so nothing happens once it is
        // removed.
        if (this.a.this$1.this$0.isAdded()) {
            wb1$m$a observer = this.a;
            wb1 fragment = observer.this$1.this$0;
            // The pending item, position and unlock id are stored on the fragment before the
            // activity starts.
            fragment.q_2 = observer.val$d;
            fragment.s = this.b_3;
            fragment.r_2 = this.c;
            Intent intent = ChristmasPromotionActivity.Companion.createIntent$default(ChristmasPromotionActivity.Companion, observer.val$c, true, false, null, false, null, "unlock_all", 56);
            fragment.startActivityForResult(intent, 102);
        }
    }

    @Override
    public void c() {
        // c, g and isAdLoaded must keep the same branch order so the load check and the show call
        // pick one ad source.
        if (AppBuildConfig.chinaVersion) {
            this.a.this$1.a(this.a.val$c, this.a.val$d);
        } else if (AdHelper.INSTANCE.isMaxSource("unlock")) {
            this.a.this$1.b(this.a.val$c, this.a.val$d);
        } else {
            this.a.this$1.c(this.a.val$c, this.a.val$d);
        }
    }

    @Override
    public boolean d() {
        // Only when b(10) returns true is the item unlocked and the event logged. The result is
        // returned either way.
        boolean consumed = wb1.a(this.a.this$1.this$0).b(10);
        if (consumed) {
            this.a.this$1.a(this.a.val$d.getId(), true);
            fe1.b("ad_special_card");
        }
        return consumed;
    }

    @Override
    public void e() {
        // e and f do the same thing.
        this.a.this$1.c(this.a.val$d);
    }

    @Override
    public void f() {
        this.a.this$1.c(this.a.val$d);
    }

    @Override
    public void g() {
        if (AppBuildConfig.chinaVersion) {
            AdHelper.INSTANCE.showAd(this.a.val$c, "unlock", AdLocationLoader.loadLocations("ad_location_unlock"));
        } else if (AdHelper.INSTANCE.isMaxSource("unlock")) {
            AdLoadHelper.loadPlacementAd(AdPlacementManager.INSTANCE, this.a.val$c, "unlock", false, false, 12, null);
        } else {
            AdManager.getInstance().loadRewardVideo(this.a.val$c, AdHelper.getAdText("admob_reward_ad_enter_detail"), false);
        }
    }

    @Override
    public boolean isAdLoaded() {
        if (AppBuildConfig.chinaVersion) {
            return AdHelper.INSTANCE.hasAvailableAd(this.a.val$c, AdLocationLoader.loadLocations("ad_location_unlock"));
        }
        return AdHelper.INSTANCE.isMaxSource("unlock") ? AdPlacementManager.INSTANCE.isAdReady("unlock") : AdManager.getInstance().isRewardVideoLoaded(this.a.val$c);
    }
}
