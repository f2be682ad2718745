/*
 * A Map that adds getWithDefault, a lookup whose fallback for an absent key is left to
 * implementations.
 */
package com.umeng.pro;

import java.util.Map;

public abstract interface KeyedMap<K, V> extends Map<K, V>, MappedMarker {
      V getWithDefault(K key);
   }
