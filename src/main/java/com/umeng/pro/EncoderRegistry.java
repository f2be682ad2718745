/*
 * Holds encoder tables keyed by class: one for value encoders that write a single value, and one
 * for object encoders, plus a current object encoder that starts as the fallback and a
 * null-handling flag. The constructor seeds the value table with encoders for String, Boolean and
 * Date. throwNotFound reports a value whose class has no encoder.
 */
package com.umeng.pro;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class EncoderRegistry implements EncoderConfigurator<EncoderRegistry> {
    public static final ResultCallback2<Object> fallbackEncoder = NoOpEncoder.INSTANCE;
    public static final TypedSource<String> stringEncoder = (value, writer) -> writer.writeString(value);

    public static final TypedSource<Boolean> booleanEncoder = (value, writer) -> writer.writeBoolean(value);

    public static final class DateEncoder implements TypedSource<Date> {
        /**
         * Formats as ISO-8601 with a literal Z suffix, and the static block sets UTC so that the Z
         * holds, e.g. midnight UTC prints as T00:00:00.000Z after the date.
         */
        public static final DateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        static {
            isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public void encode(@NonNull Date date, @NonNull ValueWriter writer) throws IOException {
            writer.writeString(isoFormat.format(date));
        }
    }

    public static final DateEncoder dateEncoder = new DateEncoder();

    public final Map<Class<?>, ResultCallback2<?>> objectEncoders = new HashMap<>();
    public final Map<Class<?>, TypedSource<?>> valueEncoders = new HashMap<>();
    public ResultCallback2<Object> currentEncoder = fallbackEncoder;
    public boolean ignoreNulls = false;

    /**
     * Each put is paired with a remove so a class never sits in both maps; on a fresh instance the
     * removes find nothing.
     */
    public EncoderRegistry() {
        valueEncoders.put(String.class, stringEncoder);
        objectEncoders.remove(String.class);
        valueEncoders.put(Boolean.class, booleanEncoder);
        objectEncoders.remove(Boolean.class);
        valueEncoders.put(Date.class, dateEncoder);
        objectEncoders.remove(Date.class);
    }

    /**
     * Always throws; the message uses the canonical class name, which is null for anonymous or
     * local classes.
     */
    public static void throwNotFound(Object value) throws IOException {
        throw new AppRuntimeException("Couldn't find encoder for type "
                + value.getClass().getCanonicalName());
    }
}
