/*
 * Declares building a sync result from a backend request and adjusting a settings reply.
 */
package com.umeng.pro;

public interface SessionFactory {

    SyncResult createSession(final BackendRequestBase backendRequestBase);

    AbstractSettings adjustRequest(final AbstractSettings serverReply);
}
