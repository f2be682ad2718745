/*
 * Given a Gson instance and an mv0 for type T, returns a yt0 of that same T.
 */
package com.umeng.pro;

import com.google.gson.Gson;

public interface GsonAdapterFactory {

    <T> yt0<T> create(Gson gson, mv0<T> type);
}
