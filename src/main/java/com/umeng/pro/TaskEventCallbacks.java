package com.umeng.pro;

import android.content.Context;
import android.view.View;

import java.util.List;

import androidx.lifecycle.LifecycleOwner;

import com.norsalix.art.model.PaintingTaskBrief;

/**
 * The task grid adapter under the name the module, daily and detail screens use. It is
 * PaintingTaskListAdapter with the same eleven settings; TaskCallback is its item listener under
 * the callers' method names.
 */
public class TaskEventCallbacks extends PaintingTaskListAdapter {

    public TaskEventCallbacks(Context context, boolean isLarge, boolean showTag, boolean previewOption,
                              boolean showCollect, int spanCount, boolean hasHeader, int style,
                              boolean showVideoAd, LifecycleOwner lifecycleOwner, boolean hasFooter) {
        super(context, isLarge, showTag, previewOption, showCollect, spanCount, hasHeader, style,
                showVideoAd, lifecycleOwner, hasFooter);
    }

    /** The item listener; a subclass may answer its own. */
    @Override
    public TaskCallback getListener() {
        PaintingTaskListAdapter.Listener listener = super.getListener();
        return listener instanceof TaskCallback ? (TaskCallback) listener : null;
    }

    /**
     * The adapter's item listener: a tap opens (onTaskClick), a tap on a jigsaw item
     * (onTaskLongClick), the collect toggle (onTaskCollected, then onCollectAnimation at the
     * icon's position when collecting) and the "explore more" footer (onItemsLoaded).
     */
    public interface TaskCallback extends PaintingTaskListAdapter.Listener {
        void onTaskClick(PaintingTaskBrief task);

        void onTaskCollected(PaintingTaskBrief task, boolean collected);

        void onCollectAnimation(float x, float y);

        void onItemsLoaded();

        void onTaskLongClick(PaintingTaskBrief task);

        @Override
        default void onItemClicked(PaintingTaskBrief item) {
            onTaskClick(item);
        }

        @Override
        default void onItemDoubleClicked(PaintingTaskBrief item) {
            onTaskLongClick(item);
        }

        @Override
        default void onItemSelected(PaintingTaskBrief item, boolean selected) {
            onTaskCollected(item, selected);
        }

        @Override
        default void onScrolled(float dx, float dy) {
            onCollectAnimation(dx, dy);
        }

        @Override
        default void onRefreshRequested() {
            onItemsLoaded();
        }
    }

    public static class PaintingViewHolder extends PaintingTaskListAdapter.PaintingViewHolder {
        public PaintingViewHolder(View itemView, TaskCallback listener, int style) {
            super(itemView, listener, style);
        }
    }
}
