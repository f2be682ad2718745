/*
 * Reads a colour from four numbers, optionally wrapped in a JSON array, and returns it as a packed
 * Android ARGB int.
 */
package com.umeng.pro;

import android.graphics.Color;

import java.io.IOException;

public class ColorValueParser implements ResultReader {
  public static final ColorValueParser INSTANCE = new ColorValueParser();

  @Override public Object read(JsonReader2 reader, float scale) throws IOException {
    boolean isArray = reader.peek() == JsonReader2.JsonToken.BEGIN_ARRAY;
    if (isArray) {
      reader.beginArray();
    }
    double r = reader.nextDouble();
    double g = reader.nextDouble();
    double b = reader.nextDouble();
    double a = reader.nextDouble();
    if (isArray) {
      reader.endArray();
    }
    // Components that are all at most 1 are taken as fractions, so [1, 0.5, 0, 1] gives r 255, g
    // 127 after the int cast, b 0 and a 255; alpha is scaled only when it too is at most 1.
    if (r <= 1 && g <= 1 && b <= 1) {
      r *= 255;
      g *= 255;
      b *= 255;
      if (a <= 1) {
        a *= 255;
      }
    }
    return Color.argb((int) a, (int) r, (int) g, (int) b);
  }
}
