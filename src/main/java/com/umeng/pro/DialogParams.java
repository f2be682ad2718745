/*
 * Holds the settings for building a dialog. Builder gathers them in public fields, and build
 * copies each one into a new DialogParams; this is the only way to create one because the
 * constructor is private. DialogListener groups the show, cancel and dismiss callbacks.
 */
package com.umeng.pro;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 构建对话框参数的Bean类
 *
 */
public class DialogParams {

    public String title;

    public String message;

    public String positiveText;

    public String negativeText;

    /**
     * This default of true never survives, because the constructor always copies the Builder's
     * cancelable, which starts false. A built dialog is therefore not cancelable unless the
     * builder sets it.
     */
    public boolean cancelable = true;

    public Drawable icon;

    public DialogListener listener;

    public View customView;

    public Context context;

    public int themeResId;

    private DialogParams(final Builder builder) {
        this.context = builder.context;
        this.title = builder.title;
        this.message = builder.message;
        this.positiveText = builder.positiveText;
        this.negativeText = builder.negativeText;
        this.cancelable = builder.cancelable;
        this.icon = builder.icon;
        this.listener = builder.listener;
        this.customView = builder.customView;
        this.themeResId = builder.themeResId;
    }

    public static final class Builder {

        public Context context;

        public String title;

        public String message;

        public String positiveText;

        public String negativeText;

        public boolean cancelable;

        public Drawable icon;

        public DialogListener listener;

        public View customView;

        public int themeResId;

        /**
         * Only the context is taken up front. Every other setting is assigned directly to these
         * public fields before build.
         */
        public Builder(final Context context) {
            this.context = context;
        }

        public DialogParams build() {
            // Values are copied when build is called, so later builder changes do not reach an
            // existing DialogParams. Objects such as the listener and the view are still shared
            // references.
            return new DialogParams(this);
        }

    }

    public interface DialogListener {

        void onCancel(final DialogInterface dialog);

        void onDismiss(final DialogInterface dialog);

        void onShow(final DialogInterface dialog);
    }

}
