package com.umeng.pro;

/** Exception reporting that the client is already closed, with an optional cause. */
public final class ClientClosedException extends IllegalStateException {
  public final Throwable data;

  @Override
  public Throwable getCause() {
    // The cause lives in data rather than in super, so getCause is overridden.
    return data;
  }

  public ClientClosedException(Throwable cause, int defaultsMask) {
    super("Client already closed");
    // Bit 1 of the mask means the cause was left out
    this.data = (defaultsMask & 1) != 0 ? null : cause;
  }
}
