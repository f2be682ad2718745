package com.umeng.pro;

/**
 * The build's feature flags, boxed like the build-config fields that their readers unbox. This is
 * the Google Play build for markets outside China: Google Play billing (neither Huawei nor SS
 * billing), AdMob and AppLovin MAX ads, no Umeng.
 */
public final class AppBuildConfig {

    /** Gates the daily tab's alternate fragment in PaintingTaskListActivity. */
    public static final Boolean alternateDailyTab = false;
    /** China build: Umeng, the multi-network ad locations and the auto-renew policy links. */
    public static final Boolean chinaVersion = false;
    public static final Boolean disableAdmob = false;
    public static final Boolean disableIAB = false;
    public static final Boolean disableLogIn = false;
    public static final Boolean doubleHints = true;
    public static final Boolean enableAchievement = true;
    public static final Boolean enableBanner = true;
    public static final Boolean enableDailyQuest = true;
    public static final Boolean enableDailyTab = true;
    public static final Boolean enableDiamondStore = true;
    public static final Boolean enableEventTab = true;
    public static final Boolean enableLogIn = true;
    public static final Boolean enableModuleTab = true;
    public static final Boolean enableSignIn = true;
    public static final Boolean enableSkin = true;
    public static final Boolean enableTreasureChest = true;
    /** An enter ad is shown once per task; the shown task ids are kept in preferences. */
    public static final Boolean enterAdOncePerTask = true;
    public static final Boolean fullscreenDetailDialog = false;
    /** The subscription store is the Halloween page. */
    public static final Boolean halloweenStore = true;
    public static final Boolean iabDiamond = true;
    public static final Boolean iabPromotion = true;
    public static final Boolean isVip = false;
    /** Keeps the hint dialog open after the result of request 111. */
    public static final Boolean keepHintDialogOpen = false;
    public static final Boolean maxAdDisabled = false;
    public static final Boolean orientationRotation = false;
    public static final Boolean paintAnimEffect = true;
    /** The build shows ads; PaintingApplication copies it to AdsFlags.enabled at start. */
    public static final Boolean adsEnabled = true;
    public static final Boolean showAdId = false;
    public static final Boolean showOptionalPanel = true;
    public static final Boolean showSplashStore = true;
    public static final Boolean useHWIAP = false;
    public static final Boolean useSSIAP = false;
    public static final Boolean vibrateDefaultValue = true;

    private AppBuildConfig() {
    }
}
