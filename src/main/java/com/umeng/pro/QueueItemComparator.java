/*
 * Comparator that orders queue items by ascending order value; the queue passed to the constructor
 * is not kept.
 */
package com.umeng.pro;

import android.annotation.TargetApi;

import java.util.Comparator;

public class QueueItemComparator implements Comparator {
    @TargetApi(19)
    @Override
    public int compare(Object o1, Object o2) {
        QueueItem first = (QueueItem) o1;
        QueueItem second = (QueueItem) o2;
        return Integer.compare(first.order, second.order);
    }

    public QueueItemComparator(ItemQueue queue) {}
}
