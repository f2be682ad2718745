/*
 * Contract for anything that supplies a list of Component2 entries.
 */
package com.umeng.pro;

import java.util.List;

public interface ComponentRegistrar {
  List<Component2<?>> getComponents();
}
