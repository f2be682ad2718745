/*
 * Reads a point from JSON and multiplies it by the scale factor. It accepts an array, an object or
 * a run of plain numbers.
 */
package com.umeng.pro;

import android.graphics.PointF;

import java.io.IOException;

public class PointFParser implements ResultReader {

  public static final PointFParser INSTANCE = new PointFParser();

  /**
   * 解析json
   *
   * */
  @Override
  public Object read(JsonReader2 reader, float scale) throws IOException {
    JsonReader2.JsonToken token = reader.peek();
    if (token == JsonReader2.JsonToken.BEGIN_ARRAY) {
      // Arrays and objects take the same route, so readPoint is left to handle both layouts.
      return FloatReader.readPoint(reader, scale);
    } else if (token == JsonReader2.JsonToken.BEGIN_OBJECT) {
      return FloatReader.readPoint(reader, scale);
    } else if (token == JsonReader2.JsonToken.NUMBER) {
      //最后的最后，在看到number时
      PointF point = new PointF(((float) reader.nextDouble()) * scale,
          ((float) reader.nextDouble()) * scale);
      while (reader.hasNext()) {
        reader.skipValue();
      }
      return point;
    } else {
      // Any other token, such as a string or null, is rejected.
      throw new IllegalArgumentException(
          "Cannot convert json to point. Next token is " + token);
    }
  }
}
