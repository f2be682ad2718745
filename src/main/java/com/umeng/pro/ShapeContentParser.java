/*
 * Reads one shape object of the animation JSON: it scans keys until "ty" names the shape type,
 * hands the still-open object to that type's parser, then skips what is left and closes it.
 */
package com.umeng.pro;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.content.ContentModel;

import java.io.IOException;

public class ShapeContentParser {

  @Nullable
  public static ContentModel parseShape(JsonReader2 reader, LottieComposition composition)
      throws IOException {
    String type = null;
    // Default used when no "d" key appears before "ty"; only the ellipse parser receives it.
    int hd = 2;

    reader.beginObject();
    ContentModel s = null;
    // Reads until the shape type is found; "d" may come before it
    typeSearch:
    while (reader.hasNext()) {
      // Index 0 is "ty" and 1 is "d", following the order given to shapeTypeNames.
      switch (reader.selectName(shapeTypeNames)) {
        case 0:
          type = reader.nextString();
          // Exits with the reader just past the type value; the chosen parser reads the rest of
          // this object, so a "d" after "ty" is never seen here.
          break typeSearch;
        case 1:
          hd = reader.nextInt();
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    if (type == null) {
      reader.endObject();
      return null;
    }

    switch (type) {
      case "gr":
        s = ShapeGroupParser.parse(reader, composition);
        break;
      case "st":
        s = ShapeStrokeParser.parseShapeStroke(reader, composition);
        break;
      case "gs":
        s = GradientStrokeParser.parse(reader, composition);
        break;
      case "fl":
        s = ShapeFillParser.parse(reader, composition);
        break;
      case "gf":
        s = GradientFillParser2.parseGradientFill(reader, composition);
        break;
      case "tr":
        s = TransformParser.parse(reader, composition);
        break;
      case "sh":
        s = ShapePathParser.parseShapePath(reader, composition);
        break;
      case "el":
        s = CircleShapeParser.parseCircle(reader, composition, hd);
        break;
      case "rc":
        s = RectangleParser.parse(reader, composition);
        break;
      case "tm":
        s = TrimPathParser.parseTrimPath(reader, composition);
        break;
      case "sr":
        s = PolystarParser.parse(reader, composition);
        break;
      case "mm":
        s = MergePathsParser.parse(reader);
        composition.addWarning(
            "Animation contains merge paths. Merge paths are only supported on KitKat+ "
                + "and must be manually enabled by calling enableMergePathsForKitKatAndAbove().");
        break;
      case "rp":
        s = RepeaterParser.parse(reader, composition);
        break;
      default:
        // s stays null, so the caller gets null for this shape.
        Logger3.warning("Unknown shape type " + type);
    }

    // Drains whatever the chosen parser left unread so that endObject finds the reader at the
    // object's end.
    while (reader.hasNext()) {
      reader.skipValue();
    }
    reader.endObject();

    return s;
  }

  public static JsonReader2.Options shapeTypeNames = ((JsonReader2.Options) null).of("ty", "d");
}
