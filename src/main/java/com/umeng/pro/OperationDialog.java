/*
 * Modal confirm or cancel dialog built from a library layout over a host activity. When dismissed,
 * it finishes that activity and then reports the outcome to the listener. The confirmed flag
 * decides whether onConfirm or onCancel is called, and each button gets its own click listener
 * that receives this dialog.
 */
package com.umeng.pro;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ss.android.downloadlib.R$id;
import com.ss.android.downloadlib.R$layout;
import com.ss.android.downloadlib.R$style;

public class OperationDialog extends Dialog {
    public OperationListener listener;
    public Activity activity;
    public boolean confirmed;

    public TextView confirmView, cancelView, messageView;
    public String confirmText,cancelText,message;

    public OperationDialog(@NonNull final Activity activity, final String message,final String confirmText,
                           final String cancelText, boolean outSideCanable, @NonNull OperationListener listener) {
        super(activity, R$style.ttdownloader_translucent_dialog);
        this.activity = activity;
        this.listener = listener;
        this.message = message;
        this.confirmText=confirmText;
        this.cancelText=cancelText;
        setCanceledOnTouchOutside(outSideCanable);
        // Inflated with the activity's application context and attached with no parent view.
        setContentView(LayoutInflater.from(this.activity.getApplicationContext())
                .inflate(R$layout.ttdownloader_dialog_select_operation, null));

        confirmView = findViewById(R$id.confirm_tv);
        cancelView = findViewById(R$id.cancel_tv);
        messageView = findViewById(R$id.message_tv);
        // Null or empty strings leave the layout's default text in place, and the same rule
        // applies to the cancel and message texts.
        if (!TextUtils.isEmpty(confirmText)){
            confirmView.setText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)){
            cancelView.setText(cancelText);
        }
        if (!TextUtils.isEmpty(message)){
            messageView.setText(message);
        }

        confirmView.setOnClickListener(new DismissClickListener2(this));
        cancelView.setOnClickListener(new CancelClickListener(this));
    }

    /**
     * Order matters: the window closes first, the host activity is finished unless it is already
     * finishing, and only then is the listener told the result. Each call to dismiss notifies the
     * listener again.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (!this.activity.isFinishing()) {
            this.activity.finish();
        }
        if (confirmed) {
            listener.onConfirm();
        } else {
            listener.onCancel();
        }
    }

    @Override
    public boolean dispatchKeyEvent(@NonNull KeyEvent event) {
        // The back key is consumed for both down and up events, so it never reaches the dialog's
        // default back handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


}
