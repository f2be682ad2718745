package com.norsalix.art.activity;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.norsalix.art.R;
import com.umeng.pro.AppActivity;
import com.umeng.pro.GamesSaveManager;
import com.umeng.pro.LoginClickListener;

/**
 * Google sign-in for the cloud save, started by the "my works" header with request 9000. It
 * answers RESULT_OK once an account with the cloud-save scope has signed in; a failed or
 * cancelled sign-in leaves it open (close button) and answers nothing.
 */
public final class LogInActivity extends AppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_in);
        findViewById(R.id.btn_log_in).setOnClickListener(new LoginClickListener(0, this));
        findViewById(R.id.iv_close).setOnClickListener(new LoginClickListener(1, this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 9001) {
            return;
        }
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        try {
            if (task.getResult(ApiException.class) != null && GamesSaveManager.instance.hasDrivePermission(this)) {
                setResult(RESULT_OK);
                finish();
            }
        } catch (ApiException | RuntimeException e) {
            // Not signed in: the screen stays, and the caller's sync state is unchanged.
            e.getMessage();
        }
    }
}
