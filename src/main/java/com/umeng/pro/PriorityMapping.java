/*
 * Builds the Priority-to-int table once in the static initializer and derives the reverse
 * SparseArray from it, so both directions stay consistent. Only DEFAULT, VERY_LOW and HIGHEST are
 * mapped, to 0, 1 and 2; fromValue(3) throws IllegalArgumentException and toValue on any other
 * Priority throws IllegalStateException.
 */
package com.umeng.pro;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.util.EnumMap;

/**
 * Maps Priority values to integer codes and back.
 */
public final class PriorityMapping {
    public static EnumMap<Priority, Integer> priorityToValue;
    public static SparseArray<Priority> valueToPriority;

    static {
        valueToPriority = new SparseArray<Priority>();

        priorityToValue = new EnumMap<Priority, Integer>(Priority.class);
        priorityToValue.put(Priority.DEFAULT, 0);
        priorityToValue.put(Priority.VERY_LOW, 1);
        priorityToValue.put(Priority.HIGHEST, 2);

        // reverse mapping
        for (Priority priority : priorityToValue.keySet()) {
            // SparseArray.append falls back to an ordinary insert when a key is not larger than
            // the last, so the enum iteration order does not matter.
            valueToPriority.append(priorityToValue.get(priority), priority);
        }
    }

    @NonNull
    public static Priority fromValue(int value) {
        Priority priority = valueToPriority.get(value);

        if (priority == null) {
            throw new IllegalArgumentException(StringBuilderFactory.concat("Unknown Priority for value ", value));
        }

        return priority;
    }

    /**
     * Gets the integer code for the provided Priority.
     *
     * @param priority Priority
     * @return Priority value.
     */
    public static int toValue(@NonNull Priority priority) {
        Integer value = priorityToValue.get(priority);

        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }

        return value;
    }
}
