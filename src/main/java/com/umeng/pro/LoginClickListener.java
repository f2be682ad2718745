/*
 * Click handler for the login screen in which kind picks the action: kind 0 starts Google sign-in
 * from the target LogInActivity, kind 1 closes that activity, and any other kind throws a
 * NullPointerException.
 */
package com.umeng.pro;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.norsalix.art.activity.LogInActivity;
import kotlin.jvm.internal.Intrinsics;

public final class LoginClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public LoginClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            GamesSaveManager gamesSaveManager = GamesSaveManager.instance;
            Activity activity = (LogInActivity) this.target;
            // Request code that the activity receives back in onActivityResult together with the
            // sign-in result.
            Integer num = 9001;
            Intrinsics.checkNotNullParameter(activity, "activity");
            // The client is built from the shared sign-in options in GamesSaveManager, so changing
            // those options changes what this button requests.
            GoogleSignInClient client = GoogleSignIn.getClient(activity, GamesSaveManager.signInOptions);
            if (num == null) {
                Intrinsics.checkNotNullExpressionValue(client, "client");
                activity.startActivity(client.getSignInIntent());
                return;
            }
            Intrinsics.checkNotNullExpressionValue(client, "client");
            // Started for a result, so the activity can receive the account once the user
            // finishes.
            activity.startActivityForResult(client.getSignInIntent(), num.intValue());
        } else if (i == 1) {
            ((LogInActivity) this.target).finish();
        } else {
            throw null;
        }
    }
}
