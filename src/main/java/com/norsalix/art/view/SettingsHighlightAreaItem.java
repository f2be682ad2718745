/*
 * A settings row that shows a picture and a check icon, set up entirely from XML attributes in the
 * constructor. Unlike the animated row, it takes its initial checked state from XML. It also
 * stores a highlightPattern number that callers read back through getHighlightPattern. When
 * ThemeConfig.themeEnabled and applySkin are both true, the check icon is swapped once, during
 * construction, for the drawable that ThemeConfig resolves.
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

public final class SettingsHighlightAreaItem extends ConstraintLayout {

    public final AppCompatImageView checkedIcon;
    /**
     * Read from attribute index 3 (default 3) and only stored and returned here.
     */
    public int highlightPattern;

    public final AppCompatImageView metaphorView;
    public boolean applySkin;

    public SettingsHighlightAreaItem(Context context) {
        // Mask bits 2, 4 and 8 stand for attributeSet, defStyleAttr and defStyleRes. So 14 fills
        // in defaults for all three, 12 for the last two, and 8 only for defStyleRes.
        this(context, null, 0, 0, 14, null);
    }

    public SettingsHighlightAreaItem(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 0, 12, null);
    }

    public SettingsHighlightAreaItem(Context context, AttributeSet attributeSet, int defStyleAttr) {
        this(context, attributeSet, defStyleAttr, 0, 8, null);
    }

    public /* synthetic */ SettingsHighlightAreaItem(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr, (mask & 8) != 0 ? 0 : defStyleRes);
    }

    public SettingsHighlightAreaItem(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        this.applySkin = true;
        LayoutInflater.from(context).inflate(R.layout.settings_item, this, true);
        View findViewById = findViewById(R.id.iv_metaphor);
        this.metaphorView = (AppCompatImageView) findViewById;
        View findViewById2 = findViewById(R.id.iv_checked);
        this.checkedIcon = (AppCompatImageView) findViewById2;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.SettingsHighlightAreaItem);
        // Index 2 picks the picture, falling back to the gray highlight-area icon. Index 1 gives
        // the initial checked state.
        setMetaphor(obtainStyledAttributes.getResourceId(2, R.drawable.icon_settings_highlight_area_gray));
        setChecked(obtainStyledAttributes.getBoolean(1, false));
        this.highlightPattern = obtainStyledAttributes.getInteger(3, 3);
        // Index 0, default true. It is checked only just below, so calling setApplySkin later has
        // no visible effect.
        this.applySkin = obtainStyledAttributes.getBoolean(0, true);
        obtainStyledAttributes.recycle();
        if (ThemeConfig.themeEnabled && this.applySkin) {
            AppCompatImageView appCompatImageView = this.checkedIcon;
            appCompatImageView.setImageResource(ThemeConfig.INSTANCE.resolve(R.drawable.icon_settings_checked));
        }
    }

    private final void setMetaphor(@DrawableRes int resId) {
        this.metaphorView.setImageResource(resId);
    }

    public final boolean getApplySkin() {
        return this.applySkin;
    }

    public final int getHighlightPattern() {
        return this.highlightPattern;
    }

    public final void setApplySkin(boolean applySkin) {
        this.applySkin = applySkin;
    }

    public final void setChecked(boolean checked) {
        AppCompatImageView appCompatImageView = this.checkedIcon;
        // 8 is View.GONE and 0 is View.VISIBLE, so an unchecked row's icon takes no space.
        int visibility = 8;
        if (checked) {
            visibility = 0;
        }
        appCompatImageView.setVisibility(visibility);
    }
}
