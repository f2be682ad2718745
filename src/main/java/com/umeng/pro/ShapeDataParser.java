/*
 * Reads one Lottie shape path from JSON into ShapeData: the closed flag, the vertices and the in
 * and out tangents, with every point scaled by the given factor. Each pair of adjacent vertices
 * becomes one cubic curve whose control points are tangents offset from their vertices. A closed
 * shape gets one more curve back to the start. A shared instance serves as the ResultReader.
 */
package com.umeng.pro;

import android.graphics.PointF;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeDataParser implements ResultReader {
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();

    /**
     * Index order matters: 0 is "c" (closed), 1 is "v" (vertices), 2 is "i" (in tangents) and 3 is
     * "o" (out tangents).
     */
    public static final JsonReader2.Options shapeKeyNames = ((JsonReader2.Options) null).of("c", "v", "i", "o");

    @Override
    public Object read(JsonReader2 reader, float scale) throws IOException {
        // The shape object may be wrapped in an array. The wrapper is opened here and closed after
        // the object.
        if (reader.peek() == JsonReader2.JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
        }

        reader.beginObject();
        List<PointF> pointsArray = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;
        boolean closed = false;

        while (reader.hasNext()) {
            switch (reader.selectName(shapeKeyNames)) {
                case 0:
                    closed = reader.nextBoolean();
                    break;
                case 1:
                    pointsArray = FloatReader.readPoints(reader, scale);
                    break;
                case 2:
                    inTangents = FloatReader.readPoints(reader, scale);
                    break;
                case 3:
                    outTangents = FloatReader.readPoints(reader, scale);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        reader.endObject();

        if (reader.peek() == JsonReader2.JsonToken.END_ARRAY) {
            reader.endArray();
        }

        // All three point lists are required, but the closed flag defaults to false when it is
        // absent.
        if (pointsArray == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }

        // No vertices gives an empty open shape at the origin, even if the data says the shape is
        // closed.
        if (pointsArray.isEmpty()) {
            return new ShapeData(new PointF(), false, Collections.<CubicCurveData>emptyList());
        }


        int length = pointsArray.size();
        PointF vertex = pointsArray.get(0);
        List<CubicCurveData> curves = new ArrayList<>(length);
        // Curve i runs from vertex i-1 to vertex i, and each tangent is an offset from its vertex.
        // For example, vertices (0,0) and (10,0), with out tangent (3,0) and in tangent (-3,0),
        // give control points (3,0) and (7,0). Both tangent lists need an entry for every vertex.
        for (int i = 1; i < length; i++) {
            PointF vertex2 = pointsArray.get(i);
            PointF previousVertex = pointsArray.get(i - 1);

            PointF cp1 = outTangents.get(i - 1);
            PointF cp2 = inTangents.get(i);

            PointF shapeCp1 = ValueInterpolator.addPoints(previousVertex, cp1);
            PointF shapeCp2 = ValueInterpolator.addPoints(vertex2, cp2);

            curves.add(new CubicCurveData(shapeCp1, shapeCp2, vertex2));
        }

        // Close the shape again.
        if (closed) {
            // The closing curve uses the last vertex's out tangent and the first vertex's in
            // tangent, and it ends at the start point.
            PointF vertex2 = pointsArray.get(0);
            PointF previousVertex = pointsArray.get(length - 1);

            PointF cp1 = outTangents.get(length - 1);
            PointF cp2 = inTangents.get(0);

            PointF shapeCp1 = ValueInterpolator.addPoints(previousVertex, cp1);
            PointF shapeCp2 = ValueInterpolator.addPoints(vertex2, cp2);

            curves.add(new CubicCurveData(shapeCp1, shapeCp2, vertex2));
        }

        return new ShapeData(vertex, closed, curves);
    }
}
