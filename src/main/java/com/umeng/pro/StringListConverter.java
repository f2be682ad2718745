package com.umeng.pro;

import androidx.room.TypeConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Room type converter of PaintingDataBase: a list of ids is stored as one text, its items joined
 * with ", " (the form the task-id lists of module_theme_info and module_event_info are written in).
 */
public final class StringListConverter {
    @TypeConverter
    public static String fromList(List<String> list) {
        return list == null ? null : String.join(", ", list);
    }

    @TypeConverter
    public static List<String> toList(String text) {
        if (text == null) {
            return null;
        }
        return text.isEmpty() ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(text.split(", ")));
    }
}
