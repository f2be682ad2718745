package com.umeng.pro;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The ids of the tasks whose content is read from the device only (PaintingTaskLoader opens them
 * without a download), and their check at start: the splash drops every listed id whose content
 * folder lacks one of its files, so that task takes the download route again.
 */
public final class IdValidator {
    public static final IdValidator INSTANCE = new IdValidator();

    /** Ids of the tasks opened from their files on the device. */
    public static final List<String> ids = new CopyOnWriteArrayList<>();

    private static final String[] CONTENT_FILES = {"config", "contourv", "finished", "thumbs.jpg"};

    private IdValidator() {
    }

    /** Drops the listed ids whose content is incomplete, then runs onDone (if given). */
    public void validate(Context context, Runnable onDone) {
        for (String id : ids) {
            if (!isComplete(context, id)) {
                ids.remove(id);
            }
        }
        if (onDone != null) {
            onDone.run();
        }
    }

    private static boolean isComplete(Context context, String id) {
        String dir = DeviceUtils.getContentDirPath(context, id);
        if (TextUtils.isEmpty(dir)) {
            return false;
        }
        for (String name : CONTENT_FILES) {
            if (!new File(dir, name).exists()) {
                return false;
            }
        }
        return true;
    }
}
