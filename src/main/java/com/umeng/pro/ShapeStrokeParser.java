/*
 * Reads one stroke object of a Lottie animation JSON into a ShapeStroke. The reader must already
 * be inside that object: the loop reads keys until hasNext is false and never opens or closes the
 * object itself. Each known key maps through SHAPE_STROKE_KEYS to one field, animated values go
 * through FloatValueParser with the composition, and unknown keys are skipped. The "d" array fills
 * the dash pattern and the dash offset and marks the composition as dashed.
 */
package com.umeng.pro;

import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.content.ShapeStroke;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShapeStrokeParser {
    /**
     * The position of each key is the case number in the switch below: 0 name, 1 color, 2 width, 3
     * opacity, and so on up to 8 for the dash array. Reordering the keys changes what each case
     * reads.
     */
    public static JsonReader2.Options SHAPE_STROKE_KEYS = JsonReader2.Options.of("nm", "c", "w", "o", "lc", "lj", "ml", "hd", "d");
    public static final JsonReader2.Options DASH_KEYS = JsonReader2.Options.of("n", "v");



    public static ShapeStroke parseShapeStroke(JsonReader2 reader, LottieComposition composition) throws IOException {
        String name = null;
        AnimatableColorValue color = null;
        AnimatableFloatValue width = null;
        ShapeStroke.LineCapType capType = null;
        ShapeStroke.LineJoinType joinType = null;
        AnimatableFloatValue offset = null;
        boolean hidden = false;
        float miterLimit = 0;
        List<AnimatableFloatValue> lineDashPattern = new ArrayList<>();
        AnimatableIntegerValue opacity = null;

        while (reader.hasNext()) {
            switch (reader.selectName(SHAPE_STROKE_KEYS)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    color = FloatValueParser.parseColor(reader, composition);
                    break;
                case 2:
                    width = FloatValueParser.parseFloat(reader, composition);
                    break;
                case 3:
                    opacity = FloatValueParser.parseInteger(reader, composition);
                    break;
                case 4:
                    // Cap and join values are 1-based in the JSON, so 1 selects the first enum
                    // constant and 2 selects values()[1].
                    capType = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
                    break;
                case 5:
                    joinType = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
                    break;
                case 6:
                    // Stays 0 when the key is absent.
                    miterLimit = (float) reader.nextDouble();
                    break;
                case 7:
                    hidden = reader.nextBoolean();
                    break;
                case 8:
                    // Each entry is an object with a kind "n" and a value "v". Kind "o" sets the
                    // offset, kinds "d" and "g" are appended in their order, and other kinds are
                    // dropped.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        String n = null;
                        AnimatableFloatValue value = null;
                        reader.beginObject();
                        while (reader.hasNext()) {
                            switch (reader.selectName(DASH_KEYS)) {
                                case 0:
                                    n = reader.nextString();
                                    break;
                                case 1:
                                    value = FloatValueParser.parseFloat(reader, composition);
                                    break;
                                default:
                                    reader.skipName();
                                    reader.skipValue();
                            }
                        }
                        reader.endObject();
                        switch (n) {
                            case "o":
                                offset = value;
                                break;
                            case "d":
                            case "g":
                                composition.hasDashPattern = true;
                                lineDashPattern.add(value);
                                break;
                        }
                    }
                    reader.endArray();
                    if (lineDashPattern.size() == 1) {
                        // A single value is used for both the dash and the gap.
                        lineDashPattern.add(lineDashPattern.get(0));
                    }
                    break;
                default:
                    reader.skipValue();
            }
        }

        // Keys that never appeared are passed as null, except the dash list, which is empty, and
        // the miter limit and hidden flag, which stay 0 and false.
        return new ShapeStroke(name, offset, lineDashPattern, color, opacity, width, capType, joinType, miterLimit, hidden);
    }
}
