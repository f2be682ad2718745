package com.umeng.pro;

/**
 * Holds appended values in a growing array. When capacity is positive, only the last capacity
 * values count toward size; zero or less means unbounded.
 */
public final class RollingWindow {

    public final int initialCapacity;
    public final int capacity;
    public final int emptyMarker;

    public double[] values;
    public int start, end;

    public RollingWindow(final int capacity) {
        this.capacity = capacity;
        this.initialCapacity = 16;
        this.emptyMarker = -1;

        this.values = new double[initialCapacity];
        // start and end both at -1 mean empty, so size() is 0.
        start = emptyMarker;
        end = emptyMarker;
    }

    public final void add(double value) {
        // When the window is full, the oldest value is dropped by moving start forward. Its slot
        // stays in the array until the next growth copies only the live range.
        if (capacity > 0 && size() == capacity) {
            start++;
        }

        // At the end of the array, the live values are copied into an array of double the length,
        // starting at 0. For example, length 16 with start 5 and end 15 copies 11 values into 32
        // slots, giving start 0 and end 10.
        if (end == values.length - 1) {
            final double[] aux = new double[values.length * 2];
            final int size = size();
            System.arraycopy(values, start, aux, 0, size);

            values = aux;
            start = 0;
            end = size - 1;
        }

        // The first insert moves end from -1 to 0 and brings start along with it.
        if (++end == 0) {
            start = end;
        }

        values[end] = value;
    }

    public final int size() {
        if (end == emptyMarker) {
            return 0;
        }
        return end - start + 1;
    }


    /**
     * Calculate the <i>weighted</i> mean over the last {@code inclusionCount}
     * inserted values. The most recent value gets the weight
     * {@code inclusionCount / (1 + 2 + ... + inclusionCount)}, each older value
     * one step less, down to {@code 1 / (1 + 2 + ... + inclusionCount)}.
     *
     * @param inclusionCount the number of recent values included in the average.
     * @param flags          if bit 1 is set, all inserted values are included.
     *
     * @return the weighted mean of the values
     */
    public static double weightedMean(final RollingWindow window, final int inclusionCount, final int flags) {
        int finalInclusionCount = inclusionCount;
        // Bit 1 replaces inclusionCount with the full window size.
        if ((flags & 1) != 0) {
            finalInclusionCount = window.size();
        }
        if (window == null) {
            throw null;
        }
        if (finalInclusionCount < 1) {
            throw new IllegalArgumentException("inclusionCount cannot be less than 1.");
        }

        if (finalInclusionCount > window.size()) {
            throw new IllegalArgumentException("inclusionCount cannot be greater than the inserted value count.");
        }

        // The denominator is 1+…+n, so the weights sum to 1. For n=3 it is 6, giving weights 3/6,
        // 2/6 and 1/6 from newest to oldest. Values 1, 2, 4 (oldest first) give 4·3/6 + 2·2/6 +
        // 1·1/6 ≈ 2.83.
        int comparable = finalInclusionCount;
        double denominator = 0D;
        for (int i = 1; i <= finalInclusionCount; i++) {
            denominator += i;
            if (i == finalInclusionCount) {
                break;
            }
        }

        double sum = 0D;
        // The newest n values lie at indexes from..to. The index stays in range because n ≤
        // size().
        final int from = window.end - (finalInclusionCount - 1), to = window.end;
        for (int i = to; i >= from; i--) {
            final double weight = comparable / denominator;
            sum +=  (weight * window.values[i]);
            if (i == from) {
                break;
            }
            comparable--;
        }

        return sum;
    }
}
