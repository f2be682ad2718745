package com.umeng.pro;

/**
 * Ids of the gift pictures that ship with the app (assets/content_W-LXjsHvUT.zip), ranked by
 * position when a list shows gifts.
 */
public final class GiftNames {
    public static final String[] NAMES = {"W-LXjsHvUT"};

    private GiftNames() {
    }
}
