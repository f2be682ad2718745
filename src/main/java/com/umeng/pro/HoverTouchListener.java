/*
 * Handles touches on a row of child views inside the controller's container: on down or move it
 * finds the child under the touch's x coordinate and shows that child's info, fills the optional
 * name and address views and enables the jump view. The last touched child is kept weakly so
 * moving within the same child does not reselect it. Every touch first notifies the controller and
 * stops the icon's animation.
 */
package com.umeng.pro;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class HoverTouchListener implements View.OnTouchListener {
    public final TextView poiView;

    public final TextView poiAddressView;

    public final View poiJumpView;

    public WeakReference<View> lastTouchedRef = null;

    public final HoverController controller;

    public HoverTouchListener(HoverController hoverController, TextView poi, TextView poiAddress, View poiJump) {
        controller = hoverController;
        poiView = poi;
        poiAddressView = poiAddress;
        poiJumpView = poiJump;
    }

    /**
     * When no info is found, name and address are set to null text but selectedValue keeps its
     * previous value.
     */
    public final void selectItem(@NonNull View view, @NonNull ViewGroup mask) {
        HoverInfo poi = HoverController.findInfo(controller, view);
        HoverController.showInfo(controller, poi, mask);
        if (poiView != null)
            poiView.setText(poi != null ? poi.name : null);
        if (poi != null)
            controller.selectedValue = poi.value;
        if (poiAddressView != null)
            poiAddressView.setText(poi != null ? poi.address : null);
        if (poiJumpView != null)
            poiJumpView.setEnabled(true);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        controller.onTouchStarted();
        ImageView icon = controller.iconRef != null ? controller.iconRef.get() : null;
        if(icon != null)
            icon.clearAnimation();
        ViewGroup mask = controller.containerRef != null ? controller.containerRef.get() : null;
        // Without a live container the event is not consumed, so it passes on to other handlers.
        if(mask == null)
            return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                View lastMouseUp = lastTouchedRef != null ? lastTouchedRef.get() : null;
                View curMouseUp = HoverController.findChildAt(controller, (int) event.getX(), mask);
                // Reselects only when the child under the finger changes; the reference is also
                // updated when no child is found, so coming back to the same child after a gap
                // selects it again.
                if(curMouseUp != null && lastMouseUp != curMouseUp)
                    selectItem(curMouseUp, mask);
                lastTouchedRef = new WeakReference<View>(curMouseUp);
                return true;
            }
            // Down always selects the child under it, even if it was the last one touched.
            case MotionEvent.ACTION_DOWN: {
                View curMouseUp = HoverController.findChildAt(controller, (int) event.getX(), mask);
                if(curMouseUp != null)
                    selectItem(curMouseUp, mask);
                lastTouchedRef = new WeakReference<View>(curMouseUp);
                return true;
            }
        }
        // Up, cancel and all other actions return false, after the controller has been notified
        // and the icon animation cleared.
        return false;
    }
}
