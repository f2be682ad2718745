/*
 * Touch listener that passes each touch event, the view it hit and the stored GestureDetector to
 * VastElementView.a.
 */
package com.umeng.pro;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class GestureTouchListener implements View.OnTouchListener{

    private final GestureDetector gestureDetector;

    public GestureTouchListener(GestureDetector gestureDetector){
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        VastElementView.a(this.gestureDetector, view, event);
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // after this listener.
        return false;
    }
}
