/*
 * Resolves a shared token TaskCompletionSource from result callbacks. A usable result fills it
 * with a TaskValueImpl built from the entry's token and timestamps, and an exception is forwarded
 * to it. It returns false for results it skips and true once it has acted.
 */
package com.umeng.pro;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes the token task once a registered entry with a still valid token arrives. */
public class InstallationTokenResultListener implements ResultListener {

  public final TokenChecker delegate;
  public final TaskCompletionSource<TaskValue> tokenSource;

  public InstallationTokenResultListener(
      TokenChecker delegate, TaskCompletionSource<TaskValue> tokenSource) {
    this.delegate = delegate;
    this.tokenSource = tokenSource;
  }

  @Override
  public boolean onResult(Result result) {
    // Unregistered or expired results return false and leave the source pending for a later
    // result.
    if (!result.isRegistered() || delegate.isExpired(result)) {
      return false;
    }
    // The cast assumes that every registered result is a TokenEntry. Any other type throws
    // ClassCastException.
    TokenEntry entry = (TokenEntry) result;
    String token = entry.token;
    if (token == null) {
      throw new NullPointerException("Null token");
    }
    Long tokenExpirationTimestamp = entry.tokenExpirationTimestamp;
    Long tokenCreationTimestamp = entry.tokenCreationTimestamp;
    // token is already known to be non-null here, so missing starts empty and only the timestamps
    // can add names. For example, if both are null the message is "Missing required properties:
    // tokenExpirationTimestamp tokenCreationTimestamp".
    String missing = token == null ? " token" : "";
    if (tokenExpirationTimestamp == null) {
      missing = StringUtils.concat(missing, " tokenExpirationTimestamp");
    }
    if (tokenCreationTimestamp == null) {
      missing = StringUtils.concat(missing, " tokenCreationTimestamp");
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException(StringUtils.concat("Missing required properties:", missing));
    }
    tokenSource.setResult(
        new TaskValueImpl(
            token,
            tokenExpirationTimestamp,
            tokenCreationTimestamp,
            null));
    return true;
  }

  @Override
  public boolean onException(Exception e) {
    // trySetException does not throw when the source is already complete, unlike setResult above.
    tokenSource.trySetException(e);
    return true;
  }
}
