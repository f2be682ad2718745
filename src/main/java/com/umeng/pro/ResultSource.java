/*
 * Base source that also exposes an associated Source through getSource.
 */
package com.umeng.pro;

public interface ResultSource extends BaseSource {
   Source getSource();
}
