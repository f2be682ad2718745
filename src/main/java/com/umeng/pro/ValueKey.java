/*
 * Pairs a string key with a BidValue as a value object with equality over both fields; the tag
 * argument is not stored.
 */
package com.umeng.pro;

public final class ValueKey extends Bid {
  public final String key;
  public final BidValue value;

  public ValueKey(String key, BidValue value, byte tag) {
    this.key = key;
    this.value = value;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ValueKey) {
      ValueKey that = (ValueKey) o;
      // A null key or value in this instance makes equals throw NullPointerException.
      return (this.key.equals(that.key))
          && (this.value.equals(that.value));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash, so h starts at
    // 1000003 before the key's hash is applied.
    h *= 1000003;
    h ^= this.key.hashCode();
    h *= 1000003;
    h ^= this.value.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    // The result is the key text, the value text and a trailing brace.
    return ""
        + key + ""
        + value
        + "}";
  }

}
