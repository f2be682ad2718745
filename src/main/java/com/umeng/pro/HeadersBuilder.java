/*
 * Accumulates header values as a map from name to a list of values, held in either a
 * CaseInsensitiveMap or an insertion-ordered LinkedHashMap. Every append path goes through
 * getOrCreateValues. That method creates a name's list on first use, fires the onNameAdded hook
 * and refuses any change once built is true. onValueAdded fires for each value before it is
 * stored. Subclasses may override the two hooks, which here do nothing beyond parameter checks.
 */
package com.umeng.pro;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HeadersBuilder {
    public final boolean caseInsensitive;
    public final Map<String, List<String>> values;
    public boolean built;

    public HeadersBuilder(boolean caseInsensitive, int size) {
        this.caseInsensitive = caseInsensitive;
        // size only sizes the LinkedHashMap; the case-insensitive branch ignores it.
        this.values = this.caseInsensitive
                ? new CaseInsensitiveMap<>()
                : new LinkedHashMap<>(size);
    }

    public final String get(String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        List<String> list = this.values.get(name);
        // An absent name yields null at once. Otherwise the stored list is handed to
        // FirstElementKt.firstOrNull.
        return list != null ? (String) FirstElementKt.firstOrNull(list) : null;
    }

    public final void remove(String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.values.remove(name);
    }

    public final void append(String name, String value) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(value, "value");
        // The value hook runs before the name's list exists, so a hook that throws leaves no new
        // name behind.
        onValueAdded(value);
        getOrCreateValues(name, 1).add(value);
    }

    public final void appendAll(StringValues stringValues) {
        Intrinsics.checkParameterIsNotNull(stringValues, "stringValues");
        class AppendAllAction extends LambdaBase implements TwoArgFunction {
            AppendAllAction() {
                super(2);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                String str = (String) obj;
                List list = (List) obj2;
                Intrinsics.checkParameterIsNotNull(str, "name");
                Intrinsics.checkParameterIsNotNull(list, "values");
                HeadersBuilder.this.appendAll(str, list);
                return UnitValue.INSTANCE;
            }
        }
        AppendAllAction action = new AppendAllAction();

        stringValues.forEach(action);
    }

    public final void appendAll(String name, Iterable<String> values) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(values, "values");
        Collection collection = (Collection) (!(values instanceof Collection) ? null : values);
        // Presizes the list to the collection's size, or to 2 for a plain Iterable; for example, a
        // three-element list gives capacity 3. The capacity only matters when the name is new. A
        // name's list is created even when values is empty.
        List<String> orCreateValues = getOrCreateValues(name, collection != null ? collection.size() : 2);
        Iterator<String> it = values.iterator();
        while (it.hasNext()) {
            String next = it.next();
            onValueAdded(next);
            orCreateValues.add(next);
        }
    }

    public void onNameAdded(String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
    }

    public void onValueAdded(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
    }

    public final List<String> getOrCreateValues(String name, int initialCapacity) {
        // Once built is true, every append path throws here before touching the map.
        if (!this.built) {
            List<String> list = this.values.get(name);
            if (list == null) {
                ArrayList<String> arrayList = new ArrayList<>(initialCapacity);
                onNameAdded(name);
                this.values.put(name, arrayList);
                return arrayList;
            }
            return list;
        }
        throw new IllegalStateException("Cannot modify a builder when final structure has already been built");
    }
}
