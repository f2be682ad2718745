/*
 * Extends w4 with one method that returns an Android Path.
 */
package com.umeng.pro;

import android.graphics.Path;

public interface PathProvider extends w4
{
    Path getPath();
}
