package com.umeng.pro;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;

/**
 * Toggles the dropdown of an AutoCompleteTextView when a touch is released.
 */
public class DropdownTouchListener implements View.OnTouchListener {
    public final DropdownController dropdownHelper;

    // the AutoCompleteTextView this OnTouchListener is being set to.
    public final AutoCompleteTextView autoCompleteView;

    /**
     * Make a new instance for the given {@link DropdownController} and
     * {@link AutoCompleteTextView}.
     *
     * @param dropdownHelper the Dropdown helper
     * @param dropdown       the text view
     */
    public DropdownTouchListener(DropdownController dropdownHelper, AutoCompleteTextView dropdown) {
        this.dropdownHelper = dropdownHelper;
        this.autoCompleteView = dropdown;
    }

    /**
     * When the touch is released, resets the open field of the {@link DropdownController}
     * if the dropdown is open, then toggles the dropdown. The touch is never consumed.
     */
    @Override
    public boolean onTouch(@NonNull View view, @NonNull MotionEvent event) {
        // Only ACTION_UP acts here. Down and move events pass through untouched.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (dropdownHelper.isDropdownOpen()) {
                // open is reset before toggle runs, so toggle always sees it as false when the
                // dropdown was showing.
                dropdownHelper.open = false;
            }
            dropdownHelper.toggle(autoCompleteView);
        }
        return false;
    }
}
