/*
 * Uploads the persisted events for one transport context. It looks up the backend by the context's
 * backend name, loads the stored events through the guard's runBlocking, sends them in one
 * BackendRequest, and then hands the outcome to a RetryTask, which also runs through the guard.
 * The constructor only stores its collaborators; all the work happens in upload.
 */
package com.umeng.pro;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class EventUploader {

  public final Context context;
  public final AssetLookup backendRegistry;
  public final ClientStore eventStore;
  public final CacheStore synchronizer;
  public final Executor executor;
  public final BlockingExecutor guard;
  public final TimeSource clock;

  public EventUploader(
      Context context,
      AssetLookup backendRegistry,
      ClientStore eventStore,
      CacheStore synchronizer,
      Executor executor,
      BlockingExecutor guard,
      TimeSource clock) {
    this.context = context;
    this.backendRegistry = backendRegistry;
    this.eventStore = eventStore;
    this.synchronizer = synchronizer;
    this.executor = executor;
    this.guard = guard;
    this.clock = clock;
  }

  public void upload(DownloadRequest transportContext, int attemptNumber) {
    SessionFactory backend =
        backendRegistry.get(((EventInternalImpl) transportContext).backendName);
    Iterable queryPersistedEvents =
        (Iterable) guard.runBlocking(new EventQueryWork(this, transportContext));

    // An empty batch returns before any backend call or RetryTask, so nothing is sent or recorded.
    if (!queryPersistedEvents.iterator().hasNext()) {
      return;
    }

    SyncResult backendResponse;
    // With no registered backend, nothing is sent; a fatalError result takes the place of a
    // response and still goes to RetryTask with the same events.
    if (backend == null) {
      Logger4.warn(
          "Uploader",
          "Unknown backend for %s, deleting event batch for it...",
          transportContext);
      backendResponse = SyncResult.fatalError();
    } else {
      ArrayList eventsList = new ArrayList<>();
      // Each persisted record is unwrapped to its inner event, and the query's order is kept.
      for (PersistedEvent2 persistedEvent2 : (Iterable<PersistedEvent2>) queryPersistedEvents) {
        eventsList.add(((PersistedEvent) persistedEvent2).event);
      }
      byte[] extras = ((EventInternalImpl) transportContext).extras;
      if ("" == null) {
        throw new IllegalStateException(
            StringBuilderFactory.concat("Missing required properties:", ""));
      }
      BackendRequest backendRequest =
          new BackendRequest(eventsList, extras, null);
      backendResponse = backend.createSession(backendRequest);
    }
    guard.runBlocking(
        new RetryTask(
            this, backendResponse, queryPersistedEvents, transportContext, attemptNumber));
  }
}
