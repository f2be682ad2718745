/*
 * Closeable session contract that exposes settings, a capability set and a dispatcher scope. It
 * accepts client handlers, and send takes an HTTP request together with a continuation for the
 * response data.
 */
package com.umeng.pro;

import java.io.Closeable;
import java.util.Set;

public interface SessionChannel extends ScopeProvider, Closeable {

    DefaultConfig getSettings();

    Set<EngineCapability<?>> getListeners();

    Object send(HttpRequest httpRequest, Continuation2<? super ResponseData> continuation2);

    void addHandler(ClientHandle client);

    ExecutionDispatcher getScope();
}
