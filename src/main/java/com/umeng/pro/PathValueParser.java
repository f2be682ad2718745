/*
 * Reads Lottie position values through JsonReader2. parsePath turns either an array of keyframes
 * or a single static point into an AnimatablePathValue, scaling points by
 * ShapeParserFactory.dpScale(). parseSplitPath reads an object in which "k" holds a combined path
 * and "x" and "y" hold separate float animations, and it prefers the combined path whenever one is
 * present.
 */
package com.umeng.pro;

import android.graphics.PointF;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.animatable.AnimatableSplitDimensionPathValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;

import java.io.IOException;
import java.util.ArrayList;

public class PathValueParser {
    /**
     * Key order fixes the selectName indices used in parseSplitPath: 0 for "k", 1 for "x" and 2
     * for "y". Any unmatched key falls to the default branch.
     */
    public static JsonReader2.Options pathKeyNames = ((JsonReader2.Options) null).of("k", "x", "y");

    public static AnimatablePathValue parsePath(
            JsonReader2 reader, LottieComposition composition) throws IOException {
        ArrayList keyframes = new ArrayList<>();

        // An array is read as animated keyframes. Anything else is read as one fixed point wrapped
        // in a single keyframe.
        if (reader.peek() == JsonReader2.JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
            while (reader.hasNext()) {
                // The flag tells the keyframe parser whether this element is an object. Each
                // parsed keyframe is then wrapped, together with the composition, in a
                // PointPathKeyframe.
                boolean isObject = reader.peek() == JsonReader2.JsonToken.BEGIN_OBJECT;
                Keyframe keyframe = KeyframeParser.parseKeyframe(reader, composition, ShapeParserFactory.dpScale(), PointPathParser.INSTANCE, isObject);
                keyframes.add(new PointPathKeyframe(composition, keyframe));
            }
            reader.endArray();
            // This runs only after the list is complete, so ShapeParser.setEndFrames sees every
            // keyframe at once.
            ShapeParser.setEndFrames(keyframes);
        } else {
            keyframes.add(new Keyframe(FloatReader.readPoint(reader, ShapeParserFactory.dpScale())));
        }

        return new AnimatablePathValue(keyframes);
    }

    public static AnimatableValue<PointF, PointF> parseSplitPath(
            JsonReader2 reader, LottieComposition composition) throws IOException {
        AnimatableFloatValue pathAnimation = null;
        AnimatableFloatValue yAnimation = null;
        AnimatablePathValue path = null;
        boolean hasExpression = false;

        reader.beginObject();
        // Each branch consumes exactly one name and value pair, which moves the reader forward
        // until END_OBJECT.
        while (reader.peek() != JsonReader2.JsonToken.END_OBJECT) {
            switch (reader.selectName(pathKeyNames)) {
                case 0:
                    path = parsePath(reader, composition);
                    break;
                case 1:
                    // A string here is an expression, which is skipped.
                    if (reader.peek() == JsonReader2.JsonToken.STRING) {
                        hasExpression = true;
                        reader.skipValue();
                    } else {
                        pathAnimation = FloatValueParser.parseFloat(reader, composition);
                    }
                    break;
                case 2:
                    // "y" gets the same expression handling as "x".
                    if (reader.peek() == JsonReader2.JsonToken.STRING) {
                        hasExpression = true;
                        reader.skipValue();
                    } else {
                        yAnimation = FloatValueParser.parseFloat(reader, composition);
                    }
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        // Only one warning is added per object, no matter how many expression values were skipped.
        if (hasExpression) {
            composition.addWarning("Lottie doesn't support expressions.");
        }

        // A combined "k" path wins, and any x or y animations read from the same object are
        // dropped.
        if (path != null) {
            return path;
        }
        // Without "k", the x and y animations form the value. Either one may still be null if its
        // key was missing or held an expression.
        return new AnimatableSplitDimensionPathValue(pathAnimation, yAnimation);
    }
}
