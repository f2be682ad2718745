/*
 * Value holding only the wait before the next request. Equality, hashing and printing all use that
 * field.
 */
package com.umeng.pro;

public final class LogResponse extends BaseResponse {
  public final long nextRequestWaitMillis;

  public LogResponse(long nextRequestWaitMillis) {
    this.nextRequestWaitMillis = nextRequestWaitMillis;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BaseResponse) {
      BaseResponse that = (BaseResponse) o;
      return this.nextRequestWaitMillis == ((LogResponse) that).nextRequestWaitMillis;
    }
    return false;
  }

  @Override
  public int hashCode() {
    long h = 1;
    h *= 1000003;
    // XORs the high 32 bits onto the value, and the int cast keeps the low 32 bits. For a wait of
    // 1000 the hash is 1000003 XOR 1000.
    h ^= (nextRequestWaitMillis >>> 32) ^ nextRequestWaitMillis;
    return (int) h;
  }

  @Override
  public String toString() {
    return "LogResponse{"
        + "nextRequestWaitMillis=" + nextRequestWaitMillis
        + "}";
  }

}
