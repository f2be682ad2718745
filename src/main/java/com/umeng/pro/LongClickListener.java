/*
 * Passes each long press on to the holder's callback.
 */
package com.umeng.pro;

import android.view.View;

public class LongClickListener implements View.OnLongClickListener {
    public final ButtonHolder holder;

    @Override
    public boolean onLongClick(View view) {
        holder.callback.onLongPressed();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

    public LongClickListener(ButtonHolder buttonHolder) {
        holder = buttonHolder;
    }
}
