/*
 * Single process-wide listener list; copy-on-write lets iteration proceed during concurrent
 * registration.
 */
package com.umeng.pro;

import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerRegistry {
	public final static CopyOnWriteArrayList<RegisteredListener> listeners =	new CopyOnWriteArrayList<>();
}
