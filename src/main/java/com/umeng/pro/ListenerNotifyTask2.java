/*
 * Captures a listener, an event type byte and an argument so that the static call
 * ParcelableNetworkListenerWrapper.a can be made later on whichever thread runs this task.
 */
package com.umeng.pro;

import anetwork.channel.aidl.adapter.ParcelableNetworkListenerWrapper;

public class ListenerNotifyTask2 implements Runnable {

    public final ParcelableNetworkListenerWrapper listener;

    public final byte eventType;

    public final Object eventArg;

    public ListenerNotifyTask2(ParcelableNetworkListenerWrapper listener, byte eventType, Object eventArg) {
        this.listener = listener;
        this.eventType = eventType;
        this.eventArg = eventArg;
    }

    @Override
    public void run() {
        ParcelableNetworkListenerWrapper.a(listener, eventType, eventArg);
    }
}
