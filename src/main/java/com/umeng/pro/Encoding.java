/*
 * Immutable value type holding an encoding name; two instances are equal when their names are
 * equal.
 */
package com.umeng.pro;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Encoding {
  public final String name;

  /**
   * Represents encoding with given {@code name}
   *
   * @param name of encoding
   */
  public Encoding(@NonNull String name) {
    // Null is rejected up front so that equals and hashCode can call methods on name without
    // checks.
    if (name == null) {
      throw new NullPointerException("name is null");
    }
    this.name = name;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Encoding)) {
      return false;
    }
    Encoding other = (Encoding) obj;
    return this.name.equals(other.name);
  }

  @Override
  public int hashCode() {
    // The name's hash is XORed with a fixed constant, which stays consistent with equals.
    return this.name.hashCode() ^ 1000003;
  }

  @Override
  @NonNull
  public String toString() {
    return "Encoding{"
        + "name=\"" + this.name + "\""
        + "}";
  }
}
