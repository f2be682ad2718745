/*
 * Retrofit callback for FeedbackActivity's feedback submission. A failure hides the loading state
 * and shows the throwable's message in a Snackbar. A response with a status below 300 shows a
 * thank-you dialog whose dismissal finishes the activity with its transition, and any other status
 * shows a failure Snackbar.
 */
package com.umeng.pro;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.norsalix.art.R;
import com.norsalix.art.activity.FeedbackActivity;
import com.norsalix.art.request.Empty;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackResponseCallback implements Callback<Empty> {
            public final FeedbackActivity activity;

            public FeedbackResponseCallback(FeedbackActivity activity) {
                this.activity = activity;
            }

            @Override
            public void onFailure(Call<Empty> call, Throwable t) {
                activity.hideLoading();
                // A duration of 0 is Snackbar.LENGTH_LONG.
                Snackbar.make(activity.contentLayout, t.getMessage(), 0).show();
            }

            @Override
            public void onResponse(Call<Empty> call, Response<Empty> response) {
                FeedbackActivity.getLogTag();
                response.message();
                // UI work is skipped once the activity is finishing, so no dialog or Snackbar is
                // attached to a closing window.
                if (activity.isFinishing()) {
                    return;
                }
                activity.hideLoading();
                // Retrofit calls onResponse for every completed HTTP exchange, so 4xx and 5xx
                // arrive here too; only codes under 300, such as 200 or 204, count as success.
                if (response.code() < 300) {
                    AlertDialog d = new AlertDialog.Builder(activity)
                            .setTitle(R.string.thank_your_feedback)
                            .setMessage(R.string.confirm_send_feedback)
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // Finishing in the dismiss listener rather than the OK handler
                                    // also covers back-press and outside-touch dismissal.
                                    activity.supportFinishAfterTransition();
                                }
                            })
                            .create();
                    activity.displayDialog(d);
                } else {
                    Snackbar.make(activity.contentLayout, R.string.feedback_fail, 0).show();
                }
            }
        }
