/*
 * On a dialog click, stores the edit field's text as a string preference and then shows a long
 * toast asking for an app restart. The preference key joins a fixed prefix with the text of the
 * holder's key view.
 */
package com.umeng.pro;

import android.widget.Toast;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public final class FirebaseForceValueListener implements DialogInterface.OnClickListener {
    public final v.Holder holder;
    public final AppCompatEditText text;
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // The which argument is not checked, so any dialog button wired to this listener saves the
        // value.
        final MiscPrefs instance = MiscPrefs.INSTANCE;
        final StringBuilder key = new StringBuilder("prefFirebaseForceValue_");
        key.append(this.holder.getKey().getText().toString());
        // String.valueOf turns a null Editable into the text "null" instead of throwing.
        instance.putString2(key.toString(), String.valueOf(this.text.getText()));
        final ToastHelper toastHelper = ToastHelper.INSTANCE;
        final View itemView = this.holder.itemView;
        final Context context = itemView.getContext();
        toastHelper.makeText(context, "Restart app to take effect.", Toast.LENGTH_LONG).show();
    }
    
    public FirebaseForceValueListener(final v.Holder holder, final AppCompatEditText text) {
        super();
        this.holder = holder;
        this.text = text;
    }
}
