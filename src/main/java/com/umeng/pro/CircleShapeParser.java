/*
 * Reads one circle object from a Lottie JSON stream key by key and builds a CircleShape from the
 * name, position, size, hidden flag and direction it finds.
 */
package com.umeng.pro;

import android.graphics.PointF;

import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.CircleShape;

import java.io.IOException;

public class CircleShapeParser {

  public static JsonReader2.Options KEYS = JsonReader2.Options.of("nm", "p", "s", "hd", "d");

  public static CircleShape parseCircle(
	  JsonReader2 jsonReader2, LottieComposition composition, int directionType) throws IOException {
	// The caller's directionType sets the starting direction; a "d" key in the JSON overrides it
	// with the same equals-3 test.
	boolean reversed =
        directionType == 3;
	String name = null;
	AnimatableValue<PointF, PointF> position = null;
	AnimatablePointValue size = null;
	boolean hidden = false;

	while (jsonReader2.hasNext()) {
	  switch (jsonReader2.selectName(KEYS)) {
		case 0:
		  name = jsonReader2.nextString();
		  break;
		case 1:
		  position = PathValueParser.parseSplitPath(jsonReader2, composition);
		  break;
		case 2:
		  size = FloatValueParser.parsePointValue(jsonReader2, composition);
		  break;
		case 3:
		  hidden = jsonReader2.nextBoolean();
		  break;
		case 4:
		  reversed = (jsonReader2.nextInt() == 3);
		  break;
		// Unknown keys are skipped by name and value, so the reader stays on the next key; fields
		// never seen stay null or false.
		default:
		  jsonReader2.skipName();
		  jsonReader2.skipValue();
	  }
	}

	return new CircleShape(name, position, size, reversed, hidden);
  }
}
