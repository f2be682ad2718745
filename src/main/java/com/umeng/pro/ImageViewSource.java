/*
 * Implements FixedWidthImageView.c and exposes the ImageSource it holds as a public field.
 */
package com.umeng.pro;

import zendesk.belvedere.FixedWidthImageView;

public class ImageViewSource implements FixedWidthImageView.c {
    public ImageSource source;
}
