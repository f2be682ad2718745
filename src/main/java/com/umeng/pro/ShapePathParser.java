/*
 * Reads one shape-path object from a Lottie JSON stream and builds a ShapePath from its name,
 * index, animated shape and hidden flag.
 */
package com.umeng.pro;

import com.airbnb.lottie.model.animatable.AnimatableShapeValue;
import com.airbnb.lottie.model.content.ShapePath;

import java.io.IOException;

public class ShapePathParser {

  public static JsonReader2.Options KEYS = JsonReader2.Options.of("nm", "ind", "ks", "hd");

  public static ShapePath parse(JsonReader2 jsonReader2, LottieComposition composition) throws IOException {
    String name = null;
    int ind = 0;
    AnimatableShapeValue shape = null;

    boolean hidden = false;

    while (jsonReader2.hasNext()) {
      switch (jsonReader2.selectName(KEYS)) {
        case 0:
          name = jsonReader2.nextString();
          break;
        case 1:
          ind = jsonReader2.nextInt();
          break;
        case 2:
          // The "ks" value is parsed by ShapeParser with a factory from ShapeParserFactory and the
          // ShapeDataParser instance, then wrapped as an AnimatableShapeValue.
          shape = new AnimatableShapeValue(
              ShapeParser.parse(jsonReader2, composition, ShapeParserFactory.create(), ShapeDataParser.INSTANCE));
          break;
        case 3:
          hidden = jsonReader2.nextBoolean();
          break;
        default:
          // Unknown keys skip only their value; absent keys leave name and shape null, ind at 0
          // and hidden false.
          jsonReader2.skipValue();
      }
    }

    return new ShapePath(name, ind, shape, hidden);
  }
}
