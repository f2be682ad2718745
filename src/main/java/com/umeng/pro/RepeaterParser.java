/*
 * Parses one repeater from a JSON object into a Repeater, reading its name, copies, offset,
 * transform and hidden flag by the short keys in NAMES. parse reads keys until hasNext is false
 * and calls neither beginObject nor endObject, so the caller opens and closes the object.
 */
package com.umeng.pro;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.content.Repeater;

import java.io.IOException;

public class RepeaterParser
{
    public static JsonReader2.Options NAMES;
    
    static {
        // selectName matches a key to its place in this list: 0 nm name, 1 c copies, 2 o offset, 3
        // tr transform, 4 hd hidden.
        RepeaterParser.NAMES = ((JsonReader2.Options)null).of("nm", "c", "o", "tr", "hd");
    }
    
    public static Repeater parse(final JsonReader2 reader, final e4 composition) throws IOException {
        String name = null;
        AnimatableFloatValue copies = null;
        AnimatableFloatValue offset = null;
        AnimatableTransform transform = null;
        boolean hidden = false;
        while (reader.hasNext()) {
            final int index = reader.selectName(RepeaterParser.NAMES);
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index != 3) {
                            if (index != 4) {
                                // Any key outside the list has its value skipped, so the reader
                                // moves on to the next key.
                                reader.skipValue();
                            }
                            else {
                                hidden = reader.nextBoolean();
                            }
                        }
                        else {
                            transform = TransformParser.parse(reader, composition);
                        }
                    }
                    else {
                        offset = FloatValueParser.parseFloat(reader, composition, false);
                    }
                }
                else {
                    copies = FloatValueParser.parseFloat(reader, composition, false);
                }
            }
            else {
                name = reader.nextString();
            }
        }
        // Keys that are absent leave their values null, and hidden stays false.
        return new Repeater(name, copies, offset, transform, hidden);
    }
}
