/*
 * Consumer that holds a View; accept casts its argument to ViewHandler and passes it that View, so
 * any other argument type throws ClassCastException.
 */
package com.umeng.pro;

import android.view.View;

import com.smaato.sdk.core.util.fi.Consumer;

public final class ViewConsumer2 implements Consumer {
    private final View view;

    public ViewConsumer2(View view) {
        this.view = view;
    }

    @Override
    public final void accept(Object handler) {
        View view2 = this.view;

        ((ViewHandler) handler).handleView(view2);

    }
}
