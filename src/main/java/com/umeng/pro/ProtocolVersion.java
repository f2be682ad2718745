/*
 * Value type for a protocol name with a major and minor version number. It is printed as
 * name/major.minor and compared by all three parts. HTTP_1_1 is the only prebuilt instance kept in
 * a field.
 */
package com.umeng.pro;

/**
 * Protocol name with its major and minor version.
 */
public final class ProtocolVersion {
   /**
    * Set in the static block to HTTP 1.1; the other instances built there are not stored.
    */
   public static final ProtocolVersion HTTP_1_1;
   public final String protocol;
   public final int major;
   public final int minor;
   public static final ProtocolVersion.Companion Companion = new ProtocolVersion.Companion((Placeholder2) null);

   public ProtocolVersion(String protocol, int major, int minor) {
      Intrinsics.checkParameterIsNotNull((Object) protocol, "name");
      this.protocol = protocol;
      this.major = major;
      this.minor = minor;
   }

   static {
      new ProtocolVersion("HTTP", 2, 0);
      HTTP_1_1 = new ProtocolVersion("HTTP", 1, 1);
      new ProtocolVersion("HTTP", 1, 0);
      new ProtocolVersion("SPDY", 3, 0);
      new ProtocolVersion("QUIC", 1, 0);
   }

   @Override
   public String toString() {
      // For example, protocol "HTTP", major 1 and minor 1 print as "HTTP/1.1".
      return (new StringBuilder()).append(protocol).append('/').append(major).append('.').append(minor).toString();
   }

   @Override
   public boolean equals(Object other) {
      // Equal when it is the same object or when protocol, major and minor all match.
      // Intrinsics.areEqual also tolerates a null protocol.
      return this != other ? (other instanceof ProtocolVersion ? (Intrinsics.areEqual((Object) protocol,
            (Object) ((ProtocolVersion) other).protocol) ?
            (major == ((ProtocolVersion) other).major ? minor == ((ProtocolVersion) other).minor : false) :
            false) :
            false) :
            true;
   }

   @Override
   public int hashCode() {
      String protocolName = protocol;
      // Mixes the same three fields that equals compares, so equal versions hash alike; a null
      // name counts as 0.
      return ((protocolName != null ? protocolName.hashCode() : 0) * 31 + major) * 31 + minor;
   }

   public static final class Companion {

      public Companion(Placeholder2 marker) {
      }
   }
}
