/*
 * Reads one Lottie gradient fill from a JSON stream into a GradientFill. Each key is matched by
 * its index in GRADIENT_FILL_KEYS, and unknown keys are skipped. Missing keys leave their fields
 * null, except fill type, which defaults to WINDING, and hidden, which defaults to false.
 */
package com.umeng.pro;

import android.graphics.Path;

import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.content.GradientFill;
import com.airbnb.lottie.model.content.GradientType;

import java.io.IOException;

public class GradientFillParser2 {

    /**
     * selectName returns a key's position in this list, so the order here must match the case
     * numbers below: "nm" is 0 and "hd" is 7.
     */
    public static final JsonReader2.Options GRADIENT_FILL_KEYS = JsonReader2.Options.of(
            "nm",
            "g",
            "o",
            "t",
            "s",
            "e",
            "r",
            "hd"
    );

    /**
     * Keys inside the nested "g" object: "p" holds the color point count and "k" holds the
     * animated color data.
     */
    public static final JsonReader2.Options VALUE_KEYS = JsonReader2.Options.of("p", "k");

    public static GradientFill parseGradientFill(JsonReader2 reader, LottieComposition composition)
            throws IOException {
        String name = null;
        GradientType gradientType = null;
        AnimatableGradientColorValue color = null;
        AnimatableIntegerValue opacity = null;
        AnimatablePointValue startPoint = null;
        AnimatablePointValue endPoint = null;
        Path.FillType fillType = Path.FillType.WINDING;
        boolean hidden = false;
        // The caller must already have entered the fill object and must close it afterward,
        // because this loop only reads its members.
        while (reader.hasNext()) {
            switch (reader.selectName(GRADIENT_FILL_KEYS)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    // Stays -1 until "p" is read, and the color parser takes whatever value is
                    // current when "k" arrives. If "k" comes before "p", the parser receives -1.
                    int points = -1;
                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.selectName(VALUE_KEYS)) {
                            case 0:
                                points = reader.nextInt();
                                break;
                            case 1:
                                color = new AnimatableGradientColorValue(FloatValueParser.parse(reader, composition, new GradientColorValueParser(points)));
                                break;
                            default:
                                reader.skipName();
                                reader.skipValue();
                                break;
                        }
                    }
                    reader.endObject();
                    break;
                case 2:
                    opacity = FloatValueParser.parseInteger(reader, composition);
                    break;
                case 3:
                    // Only 1 gives LINEAR; any other number, such as 2, gives RADIAL.
                    gradientType = reader.nextInt() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
                    break;
                case 4:
                    startPoint = FloatValueParser.parsePoint(reader, composition);
                    break;
                case 5:
                    endPoint = FloatValueParser.parsePoint(reader, composition);
                    break;
                case 6:
                    // 1 keeps WINDING, and any other number, such as 2, selects EVEN_ODD.
                    fillType = reader.nextInt() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
                    break;
                case 7:
                    hidden = reader.nextBoolean();
                    break;
                // Both the name and the value are skipped, so the reader stays aligned on the next
                // key.
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        return new GradientFill(name, gradientType, fillType, color, opacity, startPoint, endPoint,
                null, null, hidden);
    }
}
