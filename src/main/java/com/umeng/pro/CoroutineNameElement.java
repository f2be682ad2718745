/*
 * Context element that holds a name string and passes the shared static key to its superclass for
 * every instance. Equality, the hash code and the "CoroutineName(...)" text all come from the name
 * alone.
 */
package com.umeng.pro;

public final class CoroutineNameElement extends ContextElement {

    public final String name;

    @Override
    public String toString() {
        return StringUtils.appendAndClose(StringUtils.newBuilder("CoroutineName("), this.name, ')');
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Two distinct objects are equal only when both are this type and Intrinsics.areEqual
            // matches their names, which also treats two null names as equal. A null name hashes
            // to 0 below.
            return (obj instanceof CoroutineNameElement) && Intrinsics.areEqual(
                    (Object) this.name, (Object) ((CoroutineNameElement) obj).name);
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.name;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    public static final class Key implements CoroutineContext.b<CoroutineNameElement> {
        public Key(Placeholder2 marker) {
        }
    }

    public CoroutineNameElement(String name) {
        // key is a static field, so it is already set when any instance is built, even though it
        // is declared further down.
        super(key);
        this.name = name;
    }

    public static final Key key = new Key(null);
}
