package com.umeng.pro;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

public class FocusOnTouchListener implements View.OnTouchListener {
    public final ButtonHolder owner;

    public FocusOnTouchListener(ButtonHolder buttonHolder) {
        owner = buttonHolder;
    }

    @Override // android.view.View.OnTouchListener
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Take focus on touch but let the event continue to the view
        if (!view.hasFocus()) {
            // Skipped when the view already holds focus, so repeated touches do not re-request it.
            view.requestFocus();
        }
        return false;
    }
}
