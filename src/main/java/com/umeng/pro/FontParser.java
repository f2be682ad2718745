/*
 * Reads one Lottie font JSON object into a Font, taking fFamily, fName, fStyle and ascent by their
 * position in FONT_NAMES and skipping any other key and its value.
 */
package com.umeng.pro;

import com.airbnb.lottie.model.Font;

import java.io.IOException;

public class FontParser {
    public static final LottieJsonReader.Options FONT_NAMES = LottieJsonReader.Options.of("fFamily", "fName", "fStyle", "ascent");

    public static Font parseFont(LottieJsonReader reader) throws IOException {
        reader.beginObject();
        String family = null;
        String name = null;
        String style = null;
        float ascent = 0.0f;
        while (reader.hasNext()) {
            // selectName returns the matched option's index: 0 is family, 1 name, 2 style and 3
            // ascent, and any other result skips the entry. Keys that are absent leave null
            // strings and an ascent of 0.
            int index = reader.selectName(FONT_NAMES);
            if (index == 0) {
                family = reader.nextString();
            } else if (index == 1) {
                name = reader.nextString();
            } else if (index != 2) {
                if (index != 3) {
                    reader.skipName();
                    reader.skipValue();
                } else {
                    ascent = (float) reader.nextDouble();
                }
            } else {
                style = reader.nextString();
            }
        }
        reader.endObject();
        return new Font(family, name, style, ascent);
    }
}
