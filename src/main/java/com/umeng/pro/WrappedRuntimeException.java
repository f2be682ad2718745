/*
 * Unchecked exception carrying a message and a cause, both passed to RuntimeException.
 */
package com.umeng.pro;

public class WrappedRuntimeException extends RuntimeException {
  public WrappedRuntimeException(String paramString, Throwable paramThrowable) {
    super(paramString, paramThrowable);
  }
}
