/*
 * A settings row that inflates a layout holding a Lottie animation and a check icon, and sets them
 * up from XML attributes in the constructor. The row always starts unchecked, whatever the XML
 * says. When ThemeConfig.themeEnabled is set and applySkin is true, the check icon is replaced
 * once, during construction, by the drawable that ThemeConfig resolves.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.norsalix.art.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.umeng.pro.ThemeConfig;

public final class SettingsAnimEffectItem extends ConstraintLayout {
    /**
     * Read from attribute index 1 (default false). This class only exposes it through
     * getAnimEffect.
     */
    public boolean animEffect;

    public final LottieAnimationView animView;
    /**
     * Read from attribute index 0 (default true) and checked only at the end of the constructor,
     * so calling setApplySkin later does not change the icon.
     */
    public boolean applySkin;

    public final AppCompatImageView checkedIcon;

    public SettingsAnimEffectItem(Context context) {
        this(context, null, 0, 6, null);
    }

    public SettingsAnimEffectItem(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public /* synthetic */ SettingsAnimEffectItem(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public SettingsAnimEffectItem(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.applySkin = true;
        LayoutInflater.from(context).inflate(R.layout.settings_anim_effect_item, this, true);
        View findViewById = findViewById(R.id.iv_metaphor);
        this.animView = (LottieAnimationView) findViewById;
        View findViewById2 = findViewById(R.id.iv_checked);
        this.checkedIcon = (AppCompatImageView) findViewById2;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.SettingsAnimEffectItem);
        // Index 2 names the animation file and index 3 the image-assets folder. A missing
        // attribute reads as null and is turned into "", which fails the length checks below.
        String string = obtainStyledAttributes.getString(2);
        if (string == null) {
            string = "";
        }
        String string2 = obtainStyledAttributes.getString(3);
        if (string2 == null) {
            string2 = "";
        }
        // Only play the animation when both the animation file and the image folder are set
        if (string.length() > 0) {
            if (string2.length() > 0) {
                this.animView.setAnimation(string);
                this.animView.setImageAssetsFolder(string2);
                this.animView.playAnimation();
            }
        }
        this.animEffect = obtainStyledAttributes.getBoolean(1, false);
        this.applySkin = obtainStyledAttributes.getBoolean(0, true);
        // Forces the unchecked state, which hides the check icon until a caller passes true.
        setChecked(false);
        obtainStyledAttributes.recycle();
        if (ThemeConfig.themeEnabled && this.applySkin) {
            AppCompatImageView appCompatImageView = this.checkedIcon;
            appCompatImageView.setImageResource(ThemeConfig.INSTANCE.resolve(R.drawable.icon_settings_checked));
        }
    }

    public final boolean getAnimEffect() {
        return this.animEffect;
    }

    public final boolean getApplySkin() {
        return this.applySkin;
    }

    public final void setApplySkin(boolean applySkin) {
        this.applySkin = applySkin;
    }

    public final void setChecked(boolean checked) {
        AppCompatImageView appCompatImageView = this.checkedIcon;
        // 8 is View.GONE, which also removes the icon from layout; 0 is View.VISIBLE.
        int visibility = 8;
        if (checked) {
            visibility = 0;
        }
        appCompatImageView.setVisibility(visibility);
    }
}
