/*
 * Immutable value pairing a Status with the wait before the next request. Equality and hashing use
 * both fields.
 */
package com.umeng.pro;

/**
 * 状态码响应
 */
public final class BackendResponse extends SyncResult {
  public final Status status;
  public final long nextRequestWaitMillis;//等待时间

  public BackendResponse(Status status, long nextRequestWaitMillis) {
    // Rejecting null here lets equals, hashCode and toString dereference status without further
    // checks.
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    this.nextRequestWaitMillis = nextRequestWaitMillis;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BackendResponse) {
      BackendResponse that = (BackendResponse) o;
      return this.status.equals(that.status)
          && this.nextRequestWaitMillis == that.nextRequestWaitMillis;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.status.hashCode();
    h *= 1000003;
    // XORs the high 32 bits of the wait onto its low bits, and the compound assignment narrows the
    // result to int. For example, a wait of 5 contributes just 5.
    h ^= (nextRequestWaitMillis >>> 32) ^ nextRequestWaitMillis;
    return h;
  }

  @Override
  public String toString() {
    return "BackendResponse{"
        + "status=" + status
        + ", nextRequestWaitMillis=" + nextRequestWaitMillis
        + "}";
  }

}
