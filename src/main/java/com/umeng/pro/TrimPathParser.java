/*
 * Reads the fields of a trim-path object into a ShapeTrimPath; the caller has already opened the
 * object and closes it afterwards, so this method only consumes its keys.
 */
package com.umeng.pro;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.io.IOException;

/** Parses a trim path shape from its JSON object. */
public class TrimPathParser {
  public static ShapeTrimPath parseTrimPath(JsonReader2 reader, LottieComposition composition)
      throws IOException {
    // Keys that never appear leave their value null, or false for hidden.
    AnimatableFloatValue start = null;
    AnimatableFloatValue end = null;
    AnimatableFloatValue offset = null;
    String name = null;
    ShapeTrimPath.Type type = null;
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(trimPathNames)) {
        case 0:
          start = FloatValueParser.parse(reader, composition, false);
          break;
        case 1:
          end = FloatValueParser.parse(reader, composition, false);
          break;
        case 2:
          offset = FloatValueParser.parse(reader, composition, false);
          break;
        case 3:
          name = reader.nextString();
          break;
        case 4:
          // The numeric "m" value is turned into a trim type by ShapeTrimPath.Type.forId.
          type = ShapeTrimPath.Type.forId(reader.nextInt());
          break;
        case 5:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipValue();
      }
    }

    return new ShapeTrimPath(name, type, start, end, offset, hidden);
  }

  /**
   * The order of these names fixes the case numbers above, from "s" as 0 to "hd" as 5.
   */
  public static JsonReader2.Options trimPathNames =
      ((JsonReader2.Options) null).of("s", "e", "o", "nm", "m", "hd");
}
