/*
 * Picks a factory that creates instances of a requested type. A creator registered for the exact
 * type wins, then one registered for the raw class, and both are handed the full type. Otherwise
 * the class's no-argument constructor is used, made accessible first if needed. Failing that, a
 * default factory is chosen by collection or map kind, with a last-resort factory given the raw
 * class and full type.
 */
package com.umeng.pro;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;

public final class ObjectFactoryProvider {
    public final kv0 accessPolicy = kv0.a;
    public final Map<Type, jt0<?>> instanceCreators;

    public ObjectFactoryProvider(Map<Type, jt0<?>> map) {
        this.instanceCreators = map;
    }

    public <T> xu0<T> getConstructor(mv0<T> token) {
        final Type type = token.getType();
        Class<? super T> rawType = token.getRawType();
        // Looking up the full type first lets a creator registered for a parameterized type take
        // precedence over one registered for its raw class.
        final jt0<?> instanceCreator = this.instanceCreators.get(type);
        if (instanceCreator != null) {
            return new xu0<T>() {
                @Override
                public T a() {
                    return (T) instanceCreator.a(type);
                }
            };
        }
        final jt0<?> instanceCreator2 = this.instanceCreators.get(rawType);
        if (instanceCreator2 != null) {
            return new xu0<T>() {
                @Override
                public T a() {
                    return (T) instanceCreator2.a(type);
                }
            };
        }
        xu0<T> factory = null;
        try {
            // Interfaces have no constructors, so for them NoSuchMethodException is thrown and
            // ignored, and the search moves on.
            Constructor<? super T> declaredConstructor = rawType.getDeclaredConstructor(new Class[0]);
            // The access policy is applied only to constructors that are not already accessible.
            if (!declaredConstructor.isAccessible()) {
                this.accessPolicy.a(declaredConstructor);
            }
            factory = new mu0(this, declaredConstructor);
        } catch (NoSuchMethodException ignored) {
        }
        if (factory != null) {
            return factory;
        }
        xu0<T> defaultFactory = null;
        if (Collection.class.isAssignableFrom(rawType)) {
            // Order matters: narrower interfaces are tested before broader ones, since a sorted
            // set is also a set and testing Set first would hide this branch.
            if (SortedSet.class.isAssignableFrom(rawType)) {
                defaultFactory = new nu0(this);
            } else if (EnumSet.class.isAssignableFrom(rawType)) {
                // Among the collection factories, only the EnumSet branch is passed the full type.
                defaultFactory = new ou0(this, type);
            } else if (Set.class.isAssignableFrom(rawType)) {
                defaultFactory = new pu0(this);
            } else if (Queue.class.isAssignableFrom(rawType)) {
                defaultFactory = new qu0(this);
            } else {
                defaultFactory = new ru0(this);
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                defaultFactory = new su0(this);
            } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                defaultFactory = new gu0(this);
            } else if (SortedMap.class.isAssignableFrom(rawType)) {
                defaultFactory = new hu0(this);
            } else if (!(type instanceof ParameterizedType) || String.class.isAssignableFrom(mv0.get(((ParameterizedType) type).getActualTypeArguments()[0]).getRawType())) {
                defaultFactory = new ju0(this);
            } else {
                defaultFactory = new iu0(this);
            }
        }
        // Types that are neither collections nor maps and lack a no-argument constructor fall
        // through to ku0.
        return defaultFactory != null ? defaultFactory : new ku0(this, rawType, type);
    }

    @Override
    public String toString() {
        return this.instanceCreators.toString();
    }
}
