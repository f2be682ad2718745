/*
 * Clicks the ad choice in the hint store activity and in the diamond store dialog, and checks the
 * balance grows by one hint and by ten diamonds. Before each click a proxy rewarded video is put
 * into AdManager's private per-activity map through reflection, replacing any entry for that
 * activity. The proxy reports itself loaded on every check, and its show() fires started, rewarded
 * and closed in that order on the last listener set through it. setUp gives the context provider
 * the application and turns ads on before each test.
 */
package com.umeng.pro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.norsalix.art.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The stores' rewarded AdMob video (the "hint" place's default source): the hint store's grants one
 * hint and the diamond store's ten diamonds, once, when the reward callback comes. The ad fills
 * here: a test-only stand-in put where AdManager keeps the activity's rewarded video (the real SDK
 * fills none under Robolectric).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoreRewardAdTest {

    @Before
    public void setUp() {
        // Done before any screen in the tests below is built.
        ContextProvider.init(RuntimeEnvironment.getApplication());
        AdsFlags.enabled = true;
    }

    /** Test-only: a loaded rewarded video that, when shown, is watched, rewarded and closed. */
    @SuppressWarnings("unchecked")
    private static void fillRewardedVideo(Activity activity) throws Exception {
        // A one-slot array, since the lambda can capture only effectively final locals but must
        // store the listener it is handed.
        RewardedVideoAdListener[] listener = new RewardedVideoAdListener[1];
        // Proxy.newProxyInstance works only because RewardedVideoAd is an interface; methods not
        // named below, toString included, return null.
        RewardedVideoAd ad = (RewardedVideoAd) Proxy.newProxyInstance(RewardedVideoAd.class.getClassLoader(),
                new Class<?>[]{RewardedVideoAd.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "isLoaded":
                            return true;
                        case "setRewardedVideoAdListener":
                            // Only the latest listener is kept, and show() calls that one.
                            listener[0] = (RewardedVideoAdListener) args[0];
                            return null;
                        // The callbacks run synchronously inside show() on the caller's thread; a
                        // show() before any listener is set throws NullPointerException on
                        // listener[0].
                        case "show":
                            listener[0].onRewardedVideoStarted();
                            // Amount 1, yet the diamond test expects ten, so that store's grant
                            // does not come from this amount.
                            listener[0].onRewarded(new RewardItem() {
                                public String getType() { return "reward"; }
                                public int getAmount() { return 1; }
                            });
                            listener[0].onRewardedVideoAdClosed();
                            return null;
                        // Identity-based hashCode and equals let the proxy sit as a map value and
                        // be compared without reaching the null default.
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        default:
                            return null;
                    }
                });
        // The field is private, hence reflection; its name must match AdManager's field or
        // getDeclaredField throws NoSuchFieldException.
        Field ads = AdManager.class.getDeclaredField("rewardVideoAds");
        ads.setAccessible(true);
        // The keys are WeakReferences, which compare by identity, so a new reference to the same
        // activity would not replace an old entry; hence the removal below.
        Map<WeakReference<Activity>, RewardedVideoAd> byActivity = (Map<WeakReference<Activity>, RewardedVideoAd>) ads.get(AdManager.getInstance());
        // In place of the SDK's unfilled one that the screen may have asked for already.
        byActivity.keySet().removeIf(ref -> ref.get() == activity);
        byActivity.put(new WeakReference<>(activity), ad);
    }

    /**
     * Falls back to the manager's default when nothing is stored, so before and after readings
     * share one baseline.
     */
    private static int hints() {
        return MiscPrefs.INSTANCE.getInt("prefRewardHintCount", HintRewardManager.DEFAULT_REWARD_HINT_COUNT);
    }

    @Test
    public void theHintStoresAdGrantsOneHint() throws Exception {
        // Building from the intent's component starts whichever store class createStoreIntent
        // names for true.
        Intent intent = HintStoreBaseActivity.createStoreIntent(RuntimeEnvironment.getApplication(), true);
        HintStoreBaseActivity store = (HintStoreBaseActivity) Robolectric
                .buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        // Runs startup work first, so an ad the screen requests during it is already in the map
        // when the fill replaces it.
        shadowOf(Looper.getMainLooper()).idle();
        fillRewardedVideo(store);
        int before = hints();

        store.findViewById(R.id.hint_plan_ad).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(before + HintRewardManager.MIN_HINT_COUNT, hints());
    }

    @Test
    public void theDiamondStoresAdGrantsTenDiamonds() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PromotionStoreDialog store = PromotionStoreDialog.newInstance("purchase");
        store.show(activity.getSupportFragmentManager(), "promotion_store_dialog");
        shadowOf(Looper.getMainLooper()).idle();
        // Keyed by the host activity, since the dialog has no activity of its own.
        fillRewardedVideo(activity);
        int before = DiamondCostConfig.getDiamonds();

        store.requireView().findViewById(R.id.cl_ad_diamond_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(before + 10, DiamondCostConfig.getDiamonds());
    }
}
