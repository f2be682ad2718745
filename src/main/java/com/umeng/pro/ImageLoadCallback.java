/*
 * Image-load callback that shows a loaded bitmap in the holder's image view. When loading yields
 * null, it hides the holder's whole image container.
 */
package com.umeng.pro;

import android.graphics.Bitmap;

public class ImageLoadCallback implements ImageLoader.Callback {

    public final ImageHolder holder;

    public ImageLoadCallback(ImageHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            this.holder.imageView.setImageBitmap(bitmap);
        } else {
            // 8 == View.GONE
            ViewUtils.setVisibility(8, this.holder.imageContainer);
        }
    }
}
