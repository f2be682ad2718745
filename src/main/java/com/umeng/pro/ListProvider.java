/*
 * Lazy initializers, one per shared instance, each returning the liveData of one AppState task
 * source; PaintingTaskListViewModel passes them to LazyKt.lazy, so a source is only looked up on
 * first access.
 */
package com.umeng.pro;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ListProvider extends Lambda implements Function0 {
    public static final ListProvider firstProvider;
    public static final ListProvider secondProvider;
    public static final ListProvider thirdProvider;
    public final int index;

    static {
        ListProvider listProvider = new ListProvider(0);
        firstProvider = listProvider;
        ListProvider listProvider2 = new ListProvider(1);
        secondProvider = listProvider2;
        ListProvider listProvider3 = new ListProvider(2);
        thirdProvider = listProvider3;
    }

    public ListProvider(int i) {
        // Zero is the arity, because invoke takes no arguments.
        super(0);
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        if (i == 0) {
            return AppState.primaryTasks().liveData;
        }
        if (i == 1) {
            return AppState.secondaryTasks().liveData;
        }
        if (i == 2) {
            return AppState.tertiaryTasks().liveData;
        }
        // Only indexes 0 to 2 are built here, so this NullPointerException fires only for an
        // instance made with another index.
        throw null;
    }
}
