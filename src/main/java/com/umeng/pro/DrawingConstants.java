/*
 * Holds shared constants, as boxed Integer and Float objects and as graphics objects, that other
 * drawing code reads or compares against.
 */
package com.umeng.pro;

import android.graphics.ColorFilter;
import android.graphics.PointF;

public interface DrawingConstants {
    Integer ONE_INTEGER = 1;
    Integer TWO_INTEGER = 2;
    Integer THREE_INTEGER = 3;
    Integer FOUR_INTEGER = 4;
    
    /**
     * These PointF constants are mutable instances shared by every reader of the interface, so
     * writing to one changes it for all of them.
     */
    PointF START_POINT = new PointF();
    PointF END_POINT = new PointF();
    PointF CONTROL_POINT_ONE = new PointF();
    PointF CONTROL_POINT_TWO = new PointF();
    
    Float ZERO_FLOAT = 0f;
    PointF ORIGIN_POINT = new PointF();
    FloatPair UNIT_SCALE = new FloatPair(1f, 1f);
    
    Float ONE_FLOAT = 1f;
    Float DEFAULT_ALPHA = ZERO_FLOAT;
    Float DEFAULT_SCALE = ZERO_FLOAT;

    Float TWO_FLOAT = 2f;
    Float THREE_FLOAT = 3f;
    Float FOUR_FLOAT = 4f;
    Float FIVE_FLOAT = 5f;
    Float SIX_FLOAT = 6f;
    Float SEVEN_FLOAT = 7f;
    Float EIGHT_FLOAT = 8f;
    Float NINE_FLOAT = 9f;
    Float TEN_FLOAT = 10f;
    Float ELEVEN_FLOAT = 11f;
    Float TWELVE_FLOAT = 12f;
    Float TWELVE_POINT_ONE_FLOAT = 12.1f;
    Float THIRTEEN_FLOAT = 13f;
    Float FOURTEEN_FLOAT = 14f;
    
    /**
     * StrokeContent compares its property key against this instance with ==, so only this very
     * object selects the colour-filter path.
     */
    ColorFilter EMPTY_COLOR_FILTER = new ColorFilter();
    Integer[] EMPTY_INTEGERS = new Integer[0];
}
