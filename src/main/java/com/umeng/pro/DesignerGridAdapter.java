package com.umeng.pro;

import android.content.Context;

/**
 * The grid of a designer module's detail screen (module type 9), made for one designer: avatar,
 * name, introduction and social link, which the screen also shows above the grid.
 */
public final class DesignerGridAdapter extends TaskEventCallbacks {
    public final String designerAvatar;
    public final String designerName;
    public final String designerInfo;
    public final String designerUrl;

    public DesignerGridAdapter(Context context, int spanCount, String designerAvatar, String designerName,
               String designerInfo, String designerUrl) {
        super(context, false, true, false, true, spanCount, false, 0, false, null, false);
        this.designerAvatar = designerAvatar;
        this.designerName = designerName;
        this.designerInfo = designerInfo;
        this.designerUrl = designerUrl;
    }
}
