/*
 * A Pair whose two components may be null, with equality and hashing that treat two nulls as
 * equal.
 */
package com.umeng.pro;

import androidx.annotation.Nullable;

import com.smaato.sdk.core.util.Pair;

public final class NullablePair<F, S> extends Pair<F, S> {
    public final F firstValue;
    public final S secondValue;

    public NullablePair(@Nullable F f2, @Nullable S s) {
        this.firstValue = f2;
        this.secondValue = s;
    }

    @Override // com.smaato.sdk.core.util.Pair
    @Nullable
    public F first() {
        return this.firstValue;
    }

    @Override // com.smaato.sdk.core.util.Pair
    @Nullable
    public S second() {
        return this.secondValue;
    }

    public String toString() {
        return "Pair{first=" + this.firstValue + ", second=" + this.secondValue + '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any Pair and compares through first() and second(), so it can equal a different
        // Pair subclass holding equal components.
        if (obj instanceof Pair) {
            Pair pair = (Pair) obj;
            if (this.firstValue == null ? pair.first() == null : this.firstValue.equals(pair.first())) {
                if (this.secondValue == null ? pair.second() == null : this.secondValue.equals(pair.second())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Null components hash as 0. The int multiplication wraps on overflow, as Java int
        // arithmetic does, so the result can be negative.
        return (((this.firstValue == null ? 0 : this.firstValue.hashCode()) ^ 1000003) * 1000003) ^ (this.secondValue != null ? this.secondValue.hashCode() : 0);
    }
}
