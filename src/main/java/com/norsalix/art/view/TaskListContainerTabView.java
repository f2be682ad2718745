/*
 * A tab that inflates a layout with separate activated and inactivated icons, a text label, a
 * "new" label and a red dot, then sets the label's typeface. Callers set it up through setIcon,
 * setTabText, setTabColor and the two visibility setters. setActivated then switches between the
 * two icon states and drives the label's color. setIcon passes each icon id through ThemeConfig
 * every time it is called.
 */
package com.norsalix.art.view;

import com.norsalix.art.R;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.umeng.pro.FontLoader;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.umeng.pro.ThemeConfig;

public final class TaskListContainerTabView extends LinearLayout {

    public final AppCompatImageView activatedIcon;

    /**
     * Holds the inactivated icon. The whole container is hidden when the tab is activated, so
     * anything else placed inside it hides too.
     */
    public final ViewGroup inactivatedContainer;

    public final AppCompatImageView inactivatedIcon;

    public final View newLabel;

    public final View redDot;

    public final AppCompatTextView tabText;

    public TaskListContainerTabView(Context context) {
        this(context, null, 0, 6, null);
    }

    public TaskListContainerTabView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public /* synthetic */ TaskListContainerTabView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public TaskListContainerTabView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // defStyleAttr is not passed to the superclass, so a style attribute given to this
        // constructor has no effect.
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.task_list_container_tab_view, this, true);
        View findViewById = findViewById(R.id.iv_tab_activated);
        this.activatedIcon = (AppCompatImageView) findViewById;
        View findViewById2 = findViewById(R.id.iv_tab_inactivated);
        this.inactivatedIcon = (AppCompatImageView) findViewById2;
        View findViewById3 = findViewById(R.id.tab_inactivated_container);
        this.inactivatedContainer = (ViewGroup) findViewById3;
        View findViewById4 = findViewById(R.id.new_label);
        this.newLabel = findViewById4;
        View findViewById5 = findViewById(R.id.red_dot);
        this.redDot = findViewById5;
        View findViewById6 = findViewById(R.id.tv_tab_text);
        this.tabText = (AppCompatTextView) findViewById6;
        AppCompatTextView appCompatTextView = this.tabText;
        appCompatTextView.setTypeface(FontLoader.getTypeface(context, "dmf-cantell-book.ttf"));
    }

    public final void setIcon(@DrawableRes int activatedRes, @DrawableRes int inactivatedRes) {
        AppCompatImageView appCompatImageView = this.activatedIcon;
        // Both ids go through ThemeConfig.INSTANCE.resolve before being set. Unlike the settings
        // rows, this happens without checking themeEnabled.
        appCompatImageView.setImageResource(ThemeConfig.INSTANCE.resolve(activatedRes));
        AppCompatImageView appCompatImageView2 = this.inactivatedIcon;
        appCompatImageView2.setImageResource(ThemeConfig.INSTANCE.resolve(inactivatedRes));
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE and passes it straight
     * through; setRedDotVisibility below works the same way.
     */
    public final void setNewLabelVisibility(int visibility) {
        this.newLabel.setVisibility(visibility);
    }

    public final void setRedDotVisibility(int visibility) {
        this.redDot.setVisibility(visibility);
    }

    public final void setTabText(@StringRes int resId) {
        this.tabText.setText(resId);
    }

    public final void setTabColor(@ColorInt int activatedColor, @ColorInt int defaultColor) {
        // A ColorStateList uses the first state set that matches. The activated state therefore
        // comes first, and the empty set acts as the fallback; putting the empty set first would
        // make defaultColor win every time.
        this.tabText.setTextColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_activated}, new int[0]}, new int[]{activatedColor, defaultColor}));
    }

    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);
        // Exactly one of the two icon states is shown at a time, and GONE takes the hidden one out
        // of layout.
        this.activatedIcon.setVisibility(activated ? View.VISIBLE : View.GONE);
        this.inactivatedContainer.setVisibility(activated ? View.GONE : View.VISIBLE);
        // Activating the label lets it pick activatedColor from the list given to setTabColor.
        this.tabText.setActivated(activated);
    }
}
