/*
 * Mutable holder mapping views to a title string and a list of strings, with sets of parent views
 * and of enabled and disabled keys plus a dirty flag; it contains no logic.
 */
package com.umeng.pro;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class ViewTextTracker {
    public final HashMap<View, String> viewTitles = new HashMap<>();
    public final HashMap<View, ArrayList<String>> viewTagLists = new HashMap<>();
    public final HashSet<View> parentViews = new HashSet<>();
    public final HashSet<String> enabledKeys = new HashSet<>();
    public final HashSet<String> disabledKeys = new HashSet<>();
    public boolean dirty;
}
