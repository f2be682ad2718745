/*
 * Converts double arrays to and from an element stream. writeContent sends the first size values
 * through the shared element descriptor. On reading, toBuilder wraps an array in a
 * DoubleArrayAccumulator, readElement appends each decoded value to it, and empty supplies the
 * zero-length array to start from.
 */
package com.umeng.pro;

public final class DoubleArraySerializer extends ArraySerializerBase implements TypedSerializer<double[]> {
    public static final DoubleArraySerializer INSTANCE = new DoubleArraySerializer();

    public DoubleArraySerializer() {
        super(DoubleElementSerializer.INSTANCE);
    }

    @Override
    public int collectionSize(Object array) {
        double[] dArray = (double[]) array;
        return dArray.length;
    }

    @Override
    public Object toBuilder(Object array) {
        double[] dArray = (double[]) array;
        return new DoubleArrayAccumulator(dArray);
    }

    @Override
    public void readElement(ElementDecoder decoder, int index, Object builder, boolean checkIndex) {
        DoubleArrayAccumulator accumulator = (DoubleArrayAccumulator) builder;
        // The index is only passed to the decoder; the value is appended at the accumulator's
        // current size, so elements land in read order whatever index or checkIndex say.
        double value = decoder.readDouble(this.descriptor, index);
        CapacityBuffer.ensureCapacityDefault(accumulator, 0, 1, null);
        accumulator.values[accumulator.size++] = value;
    }

    @Override
    public void writeContent(ElementEncoder encoder, Object content, int size) {
        double[] array = (double[]) content;

        // Only the first size elements are written, so the array may be longer than its logical
        // length.
        for (int i = 0; i < size; ++i) {
            encoder.writeDouble(this.descriptor, i, array[i]);
        }

    }

    @Override
    public Object empty() {
        return new double[0];
    }
}
