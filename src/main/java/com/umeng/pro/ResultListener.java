/*
 * Callback that receives either an exception or a result, each returning a boolean.
 */
package com.umeng.pro;

public interface ResultListener {
  boolean onException(Exception e);

  boolean onResult(Result result);
}
