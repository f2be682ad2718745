/*
 * Parses a value of type V from a JSON reader, given a float version.
 */
package com.umeng.pro;

import java.io.IOException;

public interface ResultReader<V> {
   V read(JsonReader2 reader, float version) throws IOException;
}
