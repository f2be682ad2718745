/*
 * Combines Cancelable and Runnable so one object can be both run and cancelled.
 */
package com.umeng.pro;

import anet.channel.request.Cancelable;

public interface CancellableTask extends Cancelable, Runnable {
}
