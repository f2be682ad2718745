package com.umeng.pro;

import android.app.Activity;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.List;

/**
 * A category banner (type 0): over the banner image it shows the previews of the category's
 * pictures one at a time. TaskBriefObserver fills the pictures once the category has loaded, and
 * each switchImage moves on to the next one.
 */
public final class ImageItem extends ItemInfo {
    /** Passed to PaintingTaskBrief.getPreview: true for the clean (uncoloured) preview. */
    public final boolean previewType;
    /** The category whose pictures are shown; null when the banner names none. */
    public String listKey;
    public List<PaintingTaskBrief> taskBriefItems = new ArrayList<>();
    public int currentIndex;
    /** The view of the bound holder that shows the previews; set on each bind. */
    public AppCompatImageView referenceImageView;
    /** True once the category's pictures are observed, so a rebind adds no second observer. */
    public boolean observing;

    public ImageItem(BannerInfo data, boolean previewType) {
        super(data);
        this.previewType = previewType;
    }

    public String getCategoryKey() {
        return listKey;
    }

    public void setCategoryKey(String key) {
        this.listKey = key;
    }

    public List<PaintingTaskBrief> getTasks() {
        return taskBriefItems;
    }

    public AppCompatImageView getImageView() {
        return referenceImageView;
    }

    /** Shows the current picture's preview, once the pictures have been loaded. */
    public void bindFragment(Fragment fragment) {
        if (currentIndex >= taskBriefItems.size()) {
            currentIndex = 0;
        }
        loadPreview(fragment);
    }

    /** Moves on to the next picture of the category (wrapping round) and shows its preview. */
    public void switchImage(Fragment fragment) {
        if (taskBriefItems.isEmpty()) {
            return;
        }
        currentIndex = (currentIndex + 1) % taskBriefItems.size();
        loadPreview(fragment);
    }

    private void loadPreview(Fragment fragment) {
        AppCompatImageView image = referenceImageView;
        Activity activity = fragment.getActivity();
        if (image == null || activity == null || activity.isDestroyed() || taskBriefItems.isEmpty()) {
            return;
        }
        PaintingTaskBrief task = taskBriefItems.get(currentIndex);
        Glide.with(activity).load(task.getPreview(previewType)).into(image);
    }
}
