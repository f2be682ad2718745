/*
 * Immutable major.minor.patch version with each part limited to 0 to 255. The parts are packed
 * into one int, so ordering, equality and hashing all compare a single number.
 */
package com.umeng.pro;

public final class Version implements Comparable {
  public static final Version CURRENT = new Version(1, 4, 10);
  public final int major;
  public final int minor;
  public final int patch;
  public final int packed;

  public Version(int major, int minor, int patch) {
    this.major = major;
    this.minor = minor;
    this.patch = patch;
    // Out-of-range parts throw before packed is computed, for example a minor of 256.
    if (major < 0 || 255 < major || minor < 0 || 255 < minor || patch < 0 || 255 < patch) {
      String message = "Version components are out of range: " + major + '.' + minor + '.' + patch;
      throw new IllegalArgumentException(message.toString());
    }
    // Eight bits per part: 1.4.10 packs to 65536 + 1024 + 10 = 66570.
    this.packed = (major << 16) + (minor << 8) + patch;
  }

  @Override
  public int compareTo(Object other) {
    Intrinsics.c(other, "other");
    // Subtraction cannot overflow, because packed never exceeds 0xFFFFFF.
    return this.packed - ((Version)other).packed;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (other instanceof Version) {
      return this.packed == ((Version)other).packed;
    }

    return false;
  }

  @Override
  public int hashCode() {
    return this.packed;
  }

  @Override
  public String toString() {
    return this.major + "." + this.minor + "." + this.patch;
  }
}
