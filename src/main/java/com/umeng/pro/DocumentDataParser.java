/*
 * Reads one JSON object of text-style settings into a Lottie DocumentData. Each recognised short
 * key is matched by its position in NAMES and stored in a local variable that starts with a
 * default. Unknown keys are skipped, so key order and missing keys do not matter. The reader must
 * be at the start of the object and is left just past its end.
 */
package com.umeng.pro;

import android.graphics.Color;

import com.airbnb.lottie.model.DocumentData;

import java.io.IOException;

public class DocumentDataParser implements ResultReader<DocumentData> {
    public static final DocumentDataParser INSTANCE = new DocumentDataParser();

    /**
     * Each key's index here is its case number in the switch in read, so reordering the entries
     * would send values to the wrong fields.
     */
    public static final JsonReader2.Options NAMES = JsonReader2.Options.of(
            "t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of"
    );

    @Override
    public DocumentData read(JsonReader2 reader, float scale) throws IOException {
        String text = null;
        String fontName = null;
        float size = 0;
        // These defaults are kept for any key missing from the object. Fill and stroke colours
        // default to transparent, and stroke-over-fill defaults to true.
        DocumentData.Justification justification = DocumentData.Justification.CENTER;
        int tracking = 0;
        float lineHeight = 0;
        float baselineShift = 0f;
        int color = Color.TRANSPARENT;
        boolean strokeOverFill = true;
        int strokeColor = Color.TRANSPARENT;
        float strokeWidth = 0;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    text = reader.nextString();
                    break;
                case 1:
                    fontName = reader.nextString();
                    break;
                case 2:
                    size = (float) reader.nextDouble();
                    break;
                case 3:
                    int justificationInt = reader.nextInt();
                    // Only 0, 1 and 2 index into the Justification values; any other number falls
                    // back to CENTER, so 5 gives CENTER rather than an out-of-bounds error.
                    justification = justificationInt > 2 || justificationInt < 0 ?
                            DocumentData.Justification.CENTER : DocumentData.Justification.values()[justificationInt];
                    break;
                case 4:
                    tracking = reader.nextInt();
                    break;
                case 5:
                    lineHeight = (float) reader.nextDouble();
                    break;
                case 6:
                    baselineShift = (float) reader.nextDouble();
                    break;
                case 7:
                    color = FloatReader.readColor(reader);
                    break;
                case 8:
                    strokeColor = FloatReader.readColor(reader);
                    break;
                case 9:
                    strokeWidth = (float) reader.nextDouble();
                    break;
                case 10:
                    strokeOverFill = reader.nextBoolean();
                    break;
                // An unmatched entry needs both its name and its value skipped, or the next
                // hasNext or selectName call would read out of step.
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        // Argument order matters here: stroke colour comes before stroke width, and the
        // stroke-over-fill flag comes last.
        return new DocumentData(
                text, fontName, size, justification, tracking, lineHeight, baselineShift, color, strokeColor, strokeWidth, strokeOverFill
        );
    }

}
