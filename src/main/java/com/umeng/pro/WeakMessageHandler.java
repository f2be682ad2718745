/*
 * Handler that delivers messages on the given looper to a listener held only weakly, so the
 * handler does not keep the listener alive.
 */
package com.umeng.pro;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakMessageHandler extends Handler {
    public final WeakReference<MessageListener> listenerRef;

    public interface MessageListener {
        void onMessage(Message message);
    }

    public WeakMessageHandler(Looper looper, MessageListener messageListener) {
        super(looper);
        this.listenerRef = new WeakReference<>(messageListener);
    }

    @Override
    public void handleMessage(Message message) {
        // Once the listener has been garbage collected, or the message is null, the message is
        // dropped silently.
        MessageListener messageListener = this.listenerRef.get();
        if (messageListener != null && message != null) {
            messageListener.onMessage(message);
        }
    }
}
