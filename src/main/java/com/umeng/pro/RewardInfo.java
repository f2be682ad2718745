/*
 * Value object that wraps one Merchandise. Equality, hash code and text form depend only on that
 * merchandise.
 */
package com.umeng.pro;

import com.norsalix.art.activity.Merchandise;
import kotlin.jvm.internal.Intrinsics;

public final class RewardInfo {
    public final Merchandise merchandise;

    public RewardInfo(Merchandise merchandise) {
        this.merchandise = merchandise;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RewardInfo) {
                RewardInfo other = (RewardInfo) o;
                // Intrinsics.areEqual accepts null, so two instances whose merchandise is null are
                // equal.
                if (Intrinsics.areEqual(merchandise, other.merchandise)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null merchandise hashes to 0, which keeps hashCode consistent with the null-equal case
        // in equals.
        return merchandise != null ? merchandise.hashCode() : 0;
    }

    @Override
    public String toString() {
        return new StringBuilder("Reward(merchandise=").append(merchandise).append(")").toString();
    }
}
