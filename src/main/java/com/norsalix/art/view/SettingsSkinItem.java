/*
 * A settings row for choosing a skin. It inflates the same layout as the highlight-area row, sets
 * the picture and initial checked state from XML, and stores an integer skin value that getSkin
 * returns. If ThemeConfig.themeEnabled is set at construction, the check icon uses the drawable
 * that ThemeConfig resolves.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsalix.art.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.umeng.pro.ThemeConfig;

public final class SettingsSkinItem extends ConstraintLayout {

    public final AppCompatImageView checkedIcon;

    public final AppCompatImageView metaphorView;
    /**
     * Read from attribute index 2 (default 0) and only stored here.
     */
    public int skin;

    public SettingsSkinItem(Context context) {
        this(context, null, 0, 6, null);
    }

    public SettingsSkinItem(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public /* synthetic */ SettingsSkinItem(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Mask bits 2 and 4 replace attributeSet and defStyleAttr with null and 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public SettingsSkinItem(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.settings_item, this, true);
        View findViewById = findViewById(R.id.iv_metaphor);
        this.metaphorView = (AppCompatImageView) findViewById;
        View findViewById2 = findViewById(R.id.iv_checked);
        this.checkedIcon = (AppCompatImageView) findViewById2;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.SettingsSkinItem);
        // The attribute indices differ from the highlight-area row: here index 1 is the picture,
        // with the same gray fallback, and index 0 is the initial checked state.
        setMetaphor(obtainStyledAttributes.getResourceId(1, R.drawable.icon_settings_highlight_area_gray));
        setChecked(obtainStyledAttributes.getBoolean(0, false));
        this.skin = obtainStyledAttributes.getInteger(2, 0);
        obtainStyledAttributes.recycle();
        // Unlike the other settings rows, there is no applySkin opt-out here. The skinned icon is
        // used whenever ThemeConfig.themeEnabled holds.
        if (ThemeConfig.themeEnabled) {
            AppCompatImageView appCompatImageView = this.checkedIcon;
            appCompatImageView.setImageResource(ThemeConfig.INSTANCE.resolve(R.drawable.icon_settings_checked));
        }
    }

    private final void setMetaphor(@DrawableRes int resId) {
        this.metaphorView.setImageResource(resId);
    }

    public final int getSkin() {
        return this.skin;
    }

    public final void setChecked(boolean checked) {
        AppCompatImageView appCompatImageView = this.checkedIcon;
        // 8 is View.GONE and 0 is View.VISIBLE.
        int visibility = 8;
        if (checked) {
            visibility = 0;
        }
        appCompatImageView.setVisibility(visibility);
    }
}
