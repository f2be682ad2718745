package com.umeng.pro;

import com.airbnb.lottie.model.FontCharacter;
import com.airbnb.lottie.model.content.ShapeGroup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FontCharacterParser {

  public static final JsonReader2.Options CHARACTER_NAMES = JsonReader2.Options.of("ch", "size", "w", "style", "fFamily", "data");

  public static final JsonReader2.Options SHAPE_NAMES = JsonReader2.Options.of("shapes");

  public static FontCharacter parse(JsonReader2 reader, LottieComposition composition) throws IOException {
    char character = '\u0000';
    double size = 0.0;
    double width = 0.0;
    String style = null;
    String fontFamily = null;

    List<ShapeGroup> shapes = new ArrayList<>();
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(CHARACTER_NAMES)) {
        case 0:
          character = reader.nextString().charAt(0);
          break;
        case 1:
          size = reader.nextDouble();
          break;
        case 2:
          width = reader.nextDouble();
          break;
        case 3:
          style = reader.nextString();
          break;
        case 4:
          fontFamily = reader.nextString();
          break;
        case 5:
          reader.beginObject();
          while (reader.hasNext()) {
            switch (reader.selectName(SHAPE_NAMES)) {
              case 0:
                reader.beginArray();
                while (reader.hasNext()) {
                  shapes.add((ShapeGroup) ShapeContentParser.parseShape(reader, composition));
                }
                reader.endArray();
                break;
              default:
                reader.skipName();
                reader.skipValue();
                break;
            }
          }
          reader.endObject();
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    return new FontCharacter(shapes, character, size, width, style, fontFamily);
  }
}
