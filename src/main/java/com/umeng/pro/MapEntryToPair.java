/*
 * Turns a map entry with a String key into a KeyValuePair. The key goes through
 * ByteBufferOps.fromString and the value is kept as is. INSTANCE is one static instance callers
 * can reuse.
 */
package com.umeng.pro;

import java.util.Map;

public final class MapEntryToPair extends BaseLambda implements Consumer2 {

   public static final MapEntryToPair INSTANCE = new MapEntryToPair();

   public MapEntryToPair() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      Map.Entry entry = (Map.Entry) value;
      Intrinsics.checkParameterIsNotNull((Object) entry, "$receiver");
      // The cast to String throws ClassCastException for a non-String key.
      return new KeyValuePair(ByteBufferOps.fromString((String) entry.getKey()), entry.getValue());
   }
}
