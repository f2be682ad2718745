/*
 * Converts Retrofit request and response bodies to and from JSON through LoganSquare, handling
 * plain classes, List and Map with a class value type, and other generic types via logan.
 * supports() is checked first, and a null converter lets Retrofit try its next factory. read() and
 * write() then branch on the same type cases.
 */
package com.github.aurae.retrofit2;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Stand-in for the LoganSquare converter of Retrofit 2 (com.github.aurae.retrofit2:converter-logansquare),
 * which is not served. It reads response bodies and writes request bodies as JSON through
 * LoganSquare: plain classes, generic classes such as ResultData&lt;T&gt;, List&lt;T&gt; and
 * Map&lt;String, T&gt;. Types LoganSquare has no mapper for are left to the next converter.
 */
public final class LoganSquareConverterFactory extends Converter.Factory {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    /**
     * This stub has a public constructor and no static create(), unlike the published converter,
     * whose constructor is private and which is obtained through create().
     */
    public LoganSquareConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (!supports(type)) {
            return null;
        }
        return body -> {
            try (InputStream in = body.byteStream()) {
                return read(in, type);
            } finally {
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        if (!supports(type)) {
            return null;
        }
        return value -> RequestBody.create(MEDIA_TYPE, write(value, type));
    }

    private static boolean supports(Type type) {
        if (type instanceof Class) {
            return LoganSquare.supports((Class) type);
        }
        if (type instanceof ParameterizedType) {
            Type raw = ((ParameterizedType) type).getRawType();
            if (raw == List.class || raw == Map.class) {
                Type element = elementType(type);
                return element instanceof Class && LoganSquare.supports((Class) element);
            }
            return LoganSquare.supports(logan(type));
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static Object read(InputStream in, Type type) throws IOException {
        if (type instanceof Class) {
            return LoganSquare.parse(in, (Class) type);
        }
        Type raw = ((ParameterizedType) type).getRawType();
        if (raw == List.class) {
            return LoganSquare.parseList(in, (Class) elementType(type));
        }
        if (raw == Map.class) {
            return LoganSquare.parseMap(in, (Class) elementType(type));
        }
        return LoganSquare.parse(in, logan(type));
    }

    @SuppressWarnings("unchecked")
    private static String write(Object value, Type type) throws IOException {
        if (type instanceof Class) {
            return LoganSquare.serialize(value);
        }
        Type raw = ((ParameterizedType) type).getRawType();
        if (raw == List.class) {
            return LoganSquare.serialize((List) value, (Class) elementType(type));
        }
        if (raw == Map.class) {
            return LoganSquare.serialize((Map) value, (Class) elementType(type));
        }
        return LoganSquare.serialize(value, logan(type));
    }

    /** The value type of List&lt;T&gt; or Map&lt;String, T&gt;. */
    private static Type elementType(Type type) {
        Type[] args = ((ParameterizedType) type).getActualTypeArguments();
        return args[args.length - 1];
    }

    /** LoganSquare's own description of a generic type, made from the reflected one. */
    private static com.bluelinelabs.logansquare.ParameterizedType logan(Type type) {
        try {
            Constructor<?> constructor = Class.forName(
                    "com.bluelinelabs.logansquare.ParameterizedType$ConcreteParameterizedType")
                    .getDeclaredConstructor(Type.class);
            constructor.setAccessible(true);
            return (com.bluelinelabs.logansquare.ParameterizedType) constructor.newInstance(type);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("LoganSquare cannot describe " + type, e);
        }
    }
}
