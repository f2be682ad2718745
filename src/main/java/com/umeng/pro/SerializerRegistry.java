/*
 * Registry of built-in serializers for strings, the primitive types and their arrays, and
 * UnitValue, keyed by class. createSerialDescriptor refuses a serial name that clashes with a
 * built-in one and builds a dedented error message step by step; serializerOrNull looks a class up
 * in the same map.
 */
package com.umeng.pro;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SerializerRegistry {
    /**
     * Eighteen fixed entries, built once when the class loads.
     */
    public static final Map<NamedEntity<? extends Object>, Serializer<? extends Object>> builtinSerializers = CollectionUtils.toMap(new CategoryItem[]{new CategoryItem(ReflectionRegistry.classOf(String.class), StringSerializer.INSTANCE), new CategoryItem(ReflectionRegistry.classOf(Character.TYPE), CharSerializer.INSTANCE), new CategoryItem(ReflectionRegistry.classOf(char[].class), CharArraySerializer.INSTANCE), new CategoryItem(ReflectionRegistry.classOf(Double.TYPE), DoubleSerializer.INSTANCE), new CategoryItem(ReflectionRegistry.classOf(double[].class), DoubleArraySerializer.INSTANCE), new CategoryItem(ReflectionRegistry.classOf(Float.TYPE), FloatSerializer.INSTANCE), new CategoryItem(ReflectionRegistry.classOf(float[].class), FloatArraySerializer.INSTANCE), new CategoryItem(ReflectionRegistry.classOf(Long.TYPE), LongSerializer.INSTANCE), new CategoryItem(ReflectionRegistry.classOf(long[].class), LongArraySerializer.INSTANCE), new CategoryItem(ReflectionRegistry.classOf(Integer.TYPE), IntSerializer.INSTANCE), new CategoryItem(ReflectionRegistry.classOf(int[].class), IntArraySerializer.INSTANCE), new CategoryItem(ReflectionRegistry.classOf(Short.TYPE), ShortSerializer.INSTANCE), new CategoryItem(ReflectionRegistry.classOf(short[].class), ShortArraySerializer.INSTANCE), new CategoryItem(ReflectionRegistry.classOf(Byte.TYPE), ByteSerializer.INSTANCE), new CategoryItem(ReflectionRegistry.classOf(byte[].class), ByteArraySerializer.INSTANCE), new CategoryItem(ReflectionRegistry.classOf(Boolean.TYPE), BooleanSerializer.INSTANCE), new CategoryItem(ReflectionRegistry.classOf(boolean[].class), BooleanArraySerializer.INSTANCE), new CategoryItem(ReflectionRegistry.classOf(UnitValue.class), UnitSerializer.INSTANCE)});

    public static final Descriptor createSerialDescriptor(String serialName, DescriptorKind kind) {
        Intrinsics.checkParameter(serialName, "serialName");
        Intrinsics.checkParameter(kind, "kind");
        // Each key's capitalized name is compared with serialName both as given and with a kotlin.
        // prefix; for a key named int, both Int and kotlin.Int match.
        for (NamedEntity<?> type : builtinSerializers.keySet()) {
            String referenceName = type.getName();
            // A key without a name is a fatal error, not a skipped entry.
            if (referenceName == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            String className = StringUtilsKt.capitalize(referenceName);
            if (StringUtilsKt.textEquals(serialName, "kotlin." + className, true) || StringUtilsKt.textEquals(serialName, className, true)) {
                String message = StringConcat.builderOf("\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name ", serialName, " there already exist ").append(StringUtilsKt.capitalize(className)).append("Serializer.\n                Please refer to SerialDescriptor documentation for additional information.\n            ").toString();
                // removes the common indent and the blank first and last lines of the message
                Intrinsics.checkArgument(message, "$this$trimIndent");
                Intrinsics.checkArgument(message, "$this$replaceIndent");
                Intrinsics.checkArgument("", "newIndent");
                // The first line is empty because the text starts with a newline, and the last
                // line holds only spaces.
                List<String> lines = StringUtilsKt.lines(message);
                ArrayList<String> nonBlankLines = new ArrayList<>();
                // Blank lines are left out of the indent measurement so that they cannot drag the
                // minimum down.
                for (String line : lines) {
                    if (!StringUtilsKt.isBlank(line)) {
                        nonBlankLines.add(line);
                    }
                }
                ArrayList<Integer> indents = new ArrayList<>(StdlibHelpers.sizeOrDefault(nonBlankLines, 10));
                for (String line : nonBlankLines) {
                    int indent = 0;
                    int length = line.length();
                    // Counts leading whitespace; -1 marks a line that is whitespace to its end.
                    while (true) {
                        if (indent >= length) {
                            indent = -1;
                            break;
                        }
                        if (!StdlibHelpers.isWhitespace(line.charAt(indent))) {
                            break;
                        }
                        indent++;
                    }
                    // A line with no other character counts its whole length as indent.
                    if (indent == -1) {
                        indent = line.length();
                    }
                    indents.add(Integer.valueOf(indent));
                }
                // Every line loses the smallest indent found among the text lines; with no text
                // lines that indent is 0.
                Integer minIndent = (Integer) CollectionUtils.minOrNull(indents);
                int minIndentValue = minIndent != null ? minIndent : 0;
                // Sized to the message length as a starting capacity.
                int capacity = lines.size() * 0 + message.length();
                UnaryFunction<String, String> indentAdder = StringUtilsKt.indentFunction("");
                int lastIndex = CollectionUtils.lastIndex(lines);
                ArrayList<String> resultLines = new ArrayList<>();
                int index = 0;
                for (String line : lines) {
                    int nextIndex = index + 1;
                    // index can only turn negative after an int overflow, which is reported as an
                    // error.
                    if (index < 0) {
                        CollectionUtils.throwIndexOverflow();
                        throw null;
                    }
                    String result;
                    // Only the first or last line may be dropped, and only when it is blank; blank
                    // lines in between are kept.
                    if ((index != 0 && index != lastIndex) || !StringUtilsKt.isBlank(line)) {
                        Intrinsics.checkArgument(line, "$this$drop");
                        if (minIndentValue < 0) {
                            throw new IllegalArgumentException(StringConcat.builderWithNumber("Requested character count ", minIndentValue, " is less than zero.").toString());
                        }
                        int dropCount = line.length();
                        // Drops no more than the line's own length, so a short line becomes empty
                        // instead of failing.
                        if (minIndentValue <= dropCount) {
                            dropCount = minIndentValue;
                        }
                        String dropped = line.substring(dropCount);
                        Intrinsics.checkExpression(dropped, "(this as java.lang.String).substring(startIndex)");
                        String indented = indentAdder.invoke(dropped);
                        // Falls back to the undropped line if the indent function returns null.
                        result = indented != null ? indented : line;
                    } else {
                        result = null;
                    }
                    // Null marks a dropped first or last line.
                    if (result != null) {
                        resultLines.add(result);
                    }
                    index = nextIndex;
                }
                StringBuilder builder = new StringBuilder(capacity);
                // Rejoins the kept lines with single newlines, now without their common indent.
                CollectionUtils.joinTo(resultLines, builder, "\n", null, null, 0, null, null, 124);
                String trimmed = builder.toString();
                Intrinsics.checkExpression(trimmed, "mapIndexedNotNull { inde\u2026\"\\n\")\n        .toString()");
                // No descriptor is created when a name collides.
                throw new IllegalArgumentException(trimmed);
            }
        }
        return new PrimitiveDescriptor(serialName, kind);
    }

    /**
     * Returns null for any class without a built-in serializer; the cast is unchecked and relies
     * on the map pairing each class with its own serializer.
     */
    public static final <T> Serializer<T> serializerOrNull(NamedEntity<T> type) {
        Intrinsics.checkParameter(type, "$this$builtinSerializerOrNull");
        return (Serializer<T>) builtinSerializers.get(type);
    }
}
