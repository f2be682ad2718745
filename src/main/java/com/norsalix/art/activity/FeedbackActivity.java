/*
 * Takes an e-mail address and a message, refuses a blank message, and posts both as a string map
 * to the feedback path, together with the device model, the Android release and the app version.
 * While the request runs, the loading view shows and the send button is disabled. displayDialog
 * keeps at most one of its dialogs on screen, and onDestroy dismisses the last one.
 */
package com.norsalix.art.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.github.aurae.retrofit2.LoganSquareConverterFactory;
import com.norsalix.art.R;
import com.norsalix.art.request.Empty;
import com.umeng.pro.AppActivity;
import com.umeng.pro.FeedbackResponseCallback;
import com.umeng.pro.FocusOnClickListener;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Contact form opened from the settings and the rating dialog: the user's e-mail address and
 * message are posted to the content server's feedback path; FeedbackResponseCallback shows the
 * outcome.
 */
public final class FeedbackActivity extends AppActivity {

    /** The feedback path, beside the content API of request/ColorApi. */
    public interface FeedbackApi {
        /**
         * This relative path is resolved against the base URL that send() gives the Retrofit
         * builder.
         */
        @POST("coloring/feedback")
        Call<Empty> sendFeedback(@Body Map<String, String> feedback);
    }

    public View contentLayout;
    public EditText emailText;
    public EditText contentText;
    public View sendButton;
    public View loadingView;
    public AlertDialog dialog;

    public static String getLogTag() {
        return "FeedbackActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        contentLayout = findViewById(R.id.content_layout);
        emailText = findViewById(R.id.et_email);
        contentText = findViewById(R.id.et_content);
        sendButton = findViewById(R.id.tv_send);
        loadingView = findViewById(R.id.loading);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        sendButton.setOnClickListener(v -> send());
    }

    /** An empty message asks for one and puts the cursor back into the field; nothing is sent. */
    public void send() {
        // The text is trimmed, so a message of only spaces or line breaks counts as empty and is
        // refused below.
        String content = contentText.getText().toString().trim();
        if (content.isEmpty()) {
            displayDialog(new AlertDialog.Builder(this)
                    .setMessage(R.string.feedback_empty)
                    .setPositiveButton(R.string.ok, new FocusOnClickListener(this, contentText))
                    .create());
            return;
        }
        Map<String, String> feedback = new HashMap<>();
        // The address is sent as typed, trimmed; an empty field is sent as an empty string.
        feedback.put("email", emailText.getText().toString().trim());
        feedback.put("content", content);
        feedback.put("device", Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE);
        try {
            // If the package info can't be read, the version is sent as an empty string and the
            // feedback still goes out.
            feedback.put("version", getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {
            feedback.put("version", "");
        }
        // The button is disabled before the request is queued, so a second tap can't send the
        // message twice.
        showLoading();
        // The base URL comes from the art.api.baseUrl system property, with a built-in default.
        // The main executor makes Retrofit deliver the callback on the UI thread, so the callback
        // may touch views.
        FeedbackApi api = new Retrofit.Builder()
                .baseUrl(System.getProperty("art.api.baseUrl", "https://api.pixelart.example/v1/"))
                .addConverterFactory(new LoganSquareConverterFactory())
                .callbackExecutor(ContextCompat.getMainExecutor(this))
                .build()
                .create(FeedbackApi.class);
        api.sendFeedback(feedback).enqueue(new FeedbackResponseCallback(this));
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        sendButton.setEnabled(false);
    }

    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
        sendButton.setEnabled(true);
    }

    /** Shows the dialog in place of the one before it. */
    public void displayDialog(AlertDialog alertDialog) {
        // The earlier dialog is dismissed first, so a second send doesn't stack one dialog on
        // another.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = alertDialog;
        alertDialog.show();
    }

    @Override
    public void onDestroy() {
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed first.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
