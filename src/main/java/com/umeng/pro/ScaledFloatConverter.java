package com.umeng.pro;

import java.io.IOException;

/**
 * Reads a float value and multiplies it by the given scale.
 */
public class ScaledFloatConverter implements ResultReader {

  public static final ScaledFloatConverter INSTANCE = new ScaledFloatConverter();

  /**
   * A stored 0.5 read with scale 4 gives 2.0.
   */
  @Override public Object read(JsonReader2 reader, float scale) throws IOException {
    return JsonValueUtils.readFloat(reader) * scale;
  }
}
