/*
 * Orders gifts by updatedTime, newest first. Because b's time is compared with a's, 200 sorts
 * before 100. compareValues treats null as smallest, so gifts with a null time sort last.
 */
package com.umeng.pro;

import com.norsalix.art.database.entity.Gift;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class GiftComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        Long l1 = ((Gift) b).updatedTime;
        Long l2 = ((Gift) a).updatedTime;
        return ComparisonsKt.compareValues(l1, l2);
    }
}
