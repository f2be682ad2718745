/*
 * Interface for supplying an AppServices object through getHeaders.
 */
package com.umeng.pro;

public interface HeadersSource {
    AppServices getHeaders();
}
