/*
 * Builds the task-list tabs shown to the user, each a pair of a tab key and a title resolved from
 * a string resource. When the useHWIAP build flag is set and the device's primary language is
 * Chinese, a fixed table is returned. Otherwise the shared static tabItems list is edited in place
 * for the install channel, which adds or removes a bonus entry at index 9, and is then converted
 * to titles. On the Facebook channel a key saved in MiscPrefs replaces the bonus tab's key. The
 * static tables are built once when the class loads, and the edits to tabItems persist between
 * calls.
 */
package com.umeng.pro;

import com.norsalix.art.R;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class TabListHelper {
    /** Makes sure the tab tables below are built (they are, once the class is loaded). */
    public static final void initialize() {
    }

    /**
     * Returns the same key as getDefaultTabKey, which is also the key paired with the popular tab
     * in tabItems.
     */
    public static final String getFallbackTabKey() {
        return "RnxNO5VAGj";
    }

    public static final String getDefaultTabKey() {
        return "RnxNO5VAGj";
    }

    public static final List<Pair<String, String>> getLocalizedTabs(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The Chinese table applies only when useHWIAP is set; in other builds every call falls
        // through to the channel-based list.
        Boolean bool = AppBuildConfig.useHWIAP;
        Intrinsics.checkNotNullExpressionValue(bool, "BuildConfig.useHWIAP");
        if (bool.booleanValue()) {
            Locale locale;
            // From API 24 the configuration holds a locale list whose first entry is the primary
            // locale; older releases expose a single locale field.
            if (Build.VERSION.SDK_INT >= 24) {
                Resources resources = context.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
                Configuration configuration = resources.getConfiguration();
                Intrinsics.checkNotNullExpressionValue(configuration, "context.resources.configuration");
                locale = configuration.getLocales().get(0);
            } else {
                Resources resources = context.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
                locale = resources.getConfiguration().locale;
            }
            Intrinsics.checkNotNullExpressionValue(locale, "locale");
            String language = locale.getLanguage();
            Locale chineseLocale = Locale.CHINESE;
            Intrinsics.checkNotNullExpressionValue(chineseLocale, "Locale.CHINESE");
            // Only the language code is compared, so any Chinese region or script variant takes
            // this branch.
            if (Intrinsics.areEqual((Object) language, (Object) chineseLocale.getLanguage())) {
                Iterable<Pair> validTabs = CollectionsKt.listOf(new Pair[]{new Pair("ZHdCKLUEL8", Integer.valueOf(R.string.task_list_tab_name_whats_new)), new Pair("FJyEtt7EgN", Integer.valueOf(R.string.task_list_tab_name_popular)), new Pair("rbHxfeBUwH", Integer.valueOf(R.string.task_list_tab_name_bird)), new Pair("4VzmENWAp2", Integer.valueOf(R.string.task_list_tab_name_building)), new Pair("q8-LYUTkua", Integer.valueOf(R.string.task_list_tab_name_chinese)), new Pair("WyjvW8ri0e", Integer.valueOf(R.string.task_list_tab_name_flower)), new Pair("5BLNRzh30b", Integer.valueOf(R.string.task_list_tab_name_art_cn)), new Pair("syyaPngdJV", Integer.valueOf(R.string.task_list_tab_name_food)), new Pair("LeYQrLuJgx", Integer.valueOf(R.string.task_list_tab_name_ocean)), new Pair("Lf_htWWCt6", Integer.valueOf(R.string.task_list_tab_name_mandala)), new Pair("kSHB-G3Ip9", Integer.valueOf(R.string.task_list_tab_name_nature)), new Pair("D37bBXj77J", Integer.valueOf(R.string.task_list_tab_name_fantasy)), new Pair("bTlx_8qCL4", Integer.valueOf(R.string.task_list_tab_name_quote))});
                ArrayList result = new ArrayList();
                for (Pair tab : validTabs) {
                    // Each resource id is resolved with the given context, so titles follow that
                    // context's locale.
                    result.add(new Pair(tab.getFirst(), context.getString(((Number) tab.getSecond()).intValue())));
                }
                return result;
            }
        }
        // A null instance makes the method throw NullPointerException; the instance is not used
        // any further here.
        PurchaseManager2 tabListConfig = PurchaseManager2.Companion.getInstance(context);
        if (tabListConfig == null) {
            throw null;
        }
        ArrayList tabs = new ArrayList();
        // The channel checks run in this order, so a context matching more than one channel takes
        // the first branch that matches.
        if (InstallChannelKt.isAdsPayloadChannel()) {
            tabItems.remove(primaryTab);
            tabItems.remove(bonusTab);
            if (!tabItems.contains(secondaryTab)) {
                // Index 9 places the bonus tab before the tenth remaining entry; with the 13
                // default entries it lands just before the nature tab, and the contains check
                // keeps repeated calls from adding it twice.
                tabItems.add(9, secondaryTab);
            }
        } else if (InstallChannelKt.isFacebookChannel()) {
            tabItems.remove(primaryTab);
            tabItems.remove(secondaryTab);
            if (!tabItems.contains(bonusTab)) {
                tabItems.add(9, bonusTab);
            }
        } else if (InstallChannelKt.isAdChannel()) {
            tabItems.remove(primaryTab);
            tabItems.remove(bonusTab);
            if (!tabItems.contains(secondaryTab)) {
                tabItems.add(9, secondaryTab);
            }
        } else {
            // Channels matched by none of the checks drop every bonus variant, leaving only the
            // default tabs.
            tabItems.remove(secondaryTab);
            tabItems.remove(bonusTab);
            tabItems.remove(primaryTab);
        }
        // Converts the edited shared list into pairs of key and title.
        for (Pair tab : tabItems) {
            tabs.add(new Pair(tab.getFirst(), context.getString(((Number) tab.getSecond()).intValue())));
        }
        if (InstallChannelKt.isFacebookChannel()) {
            String listKey = MiscPrefs.INSTANCE.getString(context, "fb_list_key");
            // Without a saved key, the list built from tabItems is returned unchanged.
            if (listKey != null) {
                String bonusListName = context.getString(R.string.pbn_a_task_list_tab_name_bonus);
                Intrinsics.checkNotNullExpressionValue(bonusListName, "context.getString(R.stri\u2026task_list_tab_name_bonus)");
                Intrinsics.checkNotNullParameter(tabs, "list");
                Intrinsics.checkNotNullParameter(listKey, "key");
                Intrinsics.checkNotNullParameter(bonusListName, "name");
                Pair bonusEntry = new Pair<>(listKey, bonusListName);
                // Replace the tab titled with the bonus name by the stored key.
                Object match = null;
                // Matches by title, so the first tab whose title equals the bonus string is
                // replaced; in this branch that is the bonusTab entry inserted above, unless an
                // earlier tab has the same title.
                for (Object candidate : tabs) {
                    if (Intrinsics.areEqual((Object) (String) ((Pair) candidate).getSecond(), (Object) bonusListName)) {
                        match = candidate;
                        break;
                    }
                }
                // When no title matches, match stays null and indexOf gives -1 because the list
                // holds no null entries, so the list is left as it is.
                int index = CollectionsKt.indexOf(tabs, match);
                if (index != -1) {
                    tabs.set(index, bonusEntry);
                }
                return tabs;
            }
        }
        return tabs;
    }

    public static final String storeKey;
    public static final List<Pair<String, Integer>> tabItems;
    public static final Pair<String, Integer> primaryTab;
    public static final Pair<String, Integer> secondaryTab;
    public static final Pair<String, Integer> bonusTab;

    static {
        Boolean bool = AppBuildConfig.useHWIAP;
        Intrinsics.checkNotNullExpressionValue(bool, "BuildConfig.useHWIAP");
        // Chosen once at class load from the build flag.
        storeKey = bool.booleanValue() ? "bua8a6lczJ" : "XFqmSzmTrl";
        // Mutable shared table of 13 default tabs that getLocalizedTabs edits in place.
        tabItems = CollectionsKt.arrayListOf(new Pair[]{new Pair("KPfOWLlVH2", Integer.valueOf(R.string.task_list_tab_name_whats_new)), new Pair("RnxNO5VAGj", Integer.valueOf(R.string.task_list_tab_name_popular)), new Pair("7VrMKBDnMh", Integer.valueOf(R.string.task_list_tab_name_jigsaw)), new Pair("5BLNRzh30b", Integer.valueOf(R.string.task_list_tab_name_art)), new Pair("Lf_htWWCt6", Integer.valueOf(R.string.task_list_tab_name_mandala)), new Pair("WyjvW8ri0e", Integer.valueOf(R.string.task_list_tab_name_flower)), new Pair("AiSDqNuiOy", Integer.valueOf(R.string.task_list_tab_name_holiday)), new Pair("syyaPngdJV", Integer.valueOf(R.string.task_list_tab_name_food)), new Pair("LeYQrLuJgx", Integer.valueOf(R.string.task_list_tab_name_ocean)), new Pair("kSHB-G3Ip9", Integer.valueOf(R.string.task_list_tab_name_nature)), new Pair("R7x_Sz9q30", Integer.valueOf(R.string.task_list_tab_name_character)), new Pair("bTlx_8qCL4", Integer.valueOf(R.string.task_list_tab_name_quote)), new Pair("D37bBXj77J", Integer.valueOf(R.string.task_list_tab_name_fantasy))});
        // primaryTab and secondaryTab are equal pairs (same key and title resource), so remove and
        // contains treat them as one entry; bonusTab has a different key with the same title.
        primaryTab = new Pair<>("GWZpIo03ro", Integer.valueOf(R.string.pbn_a_task_list_tab_name_bonus));
        secondaryTab = new Pair<>("GWZpIo03ro", Integer.valueOf(R.string.pbn_a_task_list_tab_name_bonus));
        bonusTab = new Pair<>("nCiKKVZrGq", Integer.valueOf(R.string.pbn_a_task_list_tab_name_bonus));
    }
}
