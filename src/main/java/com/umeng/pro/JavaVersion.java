/*
 * Works out the major Java version once, when the class loads, from the java.version property. A
 * split on dots and underscores is tried first; when that parse fails, the leading digits are read
 * instead, with 6 as the last fallback.
 */
package com.umeng.pro;

public final class JavaVersion {

  public static final int javaVersion;

  static {
    javaVersion = determineMajorJavaVersion();
  }

  private static int determineMajorJavaVersion() {
    String javaSpecVersion = System.getProperty("java.version");
    int major = getMajorJavaVersion(javaSpecVersion);
    return (major == -1) ? getMajorJavaVersionWithoutVendorSuffix(javaSpecVersion) : major;
  }

  private static int getMajorJavaVersion(String javaSpecVersionString) {
    try {
      int majorVersion;
      // For legacy strings such as "1.8.0_292" the leading 1 is skipped and 8 is taken, while
      // "11.0.2" gives 11.
      String[] versionElements = javaSpecVersionString.split("[._]");
      majorVersion = Integer.parseInt(versionElements[0]);
      if (majorVersion == 1 && versionElements.length > 1) {
        majorVersion = Integer.parseInt(versionElements[1]);
      }

      return majorVersion;
    } catch (NumberFormatException ignored) {
      return -1;
    }
  }

  private static int getMajorJavaVersionWithoutVendorSuffix(String javaSpecVersionString) {
    int version = -1;
    try {
      StringBuilder justVersion = new StringBuilder();
      // Stops at the first non-digit, so "9-ea" gives 9; a string starting with a non-digit leaves
      // the builder empty, the parse fails and 6 is returned.
      for (int i = 0; i < javaSpecVersionString.length(); i++) {
        char c = javaSpecVersionString.charAt(i);
        if (Character.isDigit(c)) {
          justVersion.append(c);
        } else {
          break;
        }
      }
      version = Integer.parseInt(justVersion.toString());
    } catch (NumberFormatException ignored) {
    }
    if (version == -1) {
      version = 6;
    }
    return version;
  }
}
