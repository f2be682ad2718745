/*
 * Contract for code that is handed a list iterator over shape contents to process.
 */
package com.umeng.pro;

import java.util.ListIterator;

public interface ListIteratorProcessor {

  void process(ListIterator<ShapeContent> paramListIterator);

}
