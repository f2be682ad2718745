/*
 * Consumer holding one View that, given a ViewHandler, passes that View to its handle method. Any
 * other argument type fails the cast.
 */
package com.umeng.pro;

import android.view.View;

import com.smaato.sdk.core.util.fi.Consumer;

public final class ViewConsumer implements Consumer {
    private final View view;

    @Override
    public final void accept(Object obj) {
        View view = this.view;
        ((ViewHandler) obj).handle(view);
    }

    public ViewConsumer(View view) {
        this.view = view;
    }
}
