/*
 * Static helpers that null-check their arguments with Kotlin intrinsics. createIntent and
 * createEntry then throw a RuntimeException on every call, and getProgress returns 0 for any task.
 */
package com.umeng.pro;

import android.content.Context;
import android.content.Intent;

import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import kotlin.jvm.internal.Intrinsics;

public final class PaintingTaskIntents {
    public static final Intent createIntent(Context context, String id, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(id, "id");
        // The failure message names this argument "from", the name passed to the check.
        Intrinsics.checkNotNullParameter(str, "from");
        throw new RuntimeException("Should not be here");
    }

    public static final BaseFragment createEntry(PaintingTaskBrief paintingTaskBrief) {
        Intrinsics.checkNotNullParameter(paintingTaskBrief, "task");
        throw new RuntimeException("Should not be here");
    }

    public static final int getProgress(PaintingTask paintingTask) {
        Intrinsics.checkNotNullParameter(paintingTask, "task");
        return 0;
    }
}
