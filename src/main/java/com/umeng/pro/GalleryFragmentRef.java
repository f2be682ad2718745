package com.umeng.pro;

/** The gallery fragment that GalleryTabListener acts on. */
public final class GalleryFragmentRef {
    public final PaintingTaskListContainerFragment fragment;

    public GalleryFragmentRef(PaintingTaskListContainerFragment fragment) {
        this.fragment = fragment;
    }
}
