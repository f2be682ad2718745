/*
 * Supplies the outline a Chip view uses for its shadow. It copies the outline from the chip's d
 * field when that is set.
 */
package com.umeng.pro;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.os.Build.VERSION_CODES;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;

public class ChipOutlineProvider extends ViewOutlineProvider {
  public final Chip chip;

  public ChipOutlineProvider(Chip chip) {
    this.chip = chip;
  }

  @TargetApi(VERSION_CODES.LOLLIPOP)
  @Override
  public void getOutline(View view, @NonNull Outline outline) {
    if (chip.d != null) {
      chip.d.getOutline(outline);
    } else {
      outline.setAlpha(0.0f);
    }
  }
}
