/*
 * Passes each touch event, its view and the held gesture detector to RichMediaWebView.a, then
 * returns false so the event is not consumed and the view's own handling still runs.
 */
package com.umeng.pro;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.smaato.sdk.richmedia.widget.RichMediaWebView;

public final class GestureTouchListener2 implements View.OnTouchListener {
    private final GestureDetector gestureDetector;

    public GestureTouchListener2(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        RichMediaWebView.a(this.gestureDetector, view, event);
        return false;
    }
}
