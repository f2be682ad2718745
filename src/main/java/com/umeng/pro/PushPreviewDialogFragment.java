/*
 * Shows a full-screen dialog that previews the painting task named by the extra_task_id argument.
 * onViewCreated checks the id, looks up the task brief on an io thread and loads its preview into
 * ivPreview with Glide on the main thread. A failed lookup dismisses the dialog and records an
 * exception to Crashlytics. The subscription is kept in disposable until onDestroyView disposes
 * it. The close and color-now buttons call the optional listener and then dismiss, and the opening
 * and the color-now click are each logged as analytics events.
 */
package com.umeng.pro;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norsalix.art.R;
import com.norsalix.art.model.PaintingTaskBrief;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * 显示Push预览的对话框
 */
public final class PushPreviewDialogFragment extends BaseDialogFragment {

    public static final PushPreviewDialogFragment Companion = null;
    /**
     * Set to the simple class name in the static block at the end of the class.
     */
    public static final String TAG;
    /**
     * Set in onSubscribe and disposed in onDestroyView, so a lookup that finishes after the view
     * is gone no longer reaches onSuccess or onError.
     */
    public Disposable disposable;
    /**
     * The three view fields are bound in onViewCreated, and each read checks for null and throws
     * an uninitialized-property error if the field is unset.
     */
    public AppCompatImageView ivClose;
    public AppCompatImageView ivPreview;
    public AppCompatTextView tvColorNow;
    /**
     * May be null, in which case the buttons only log and dismiss.
     */
    public Listener listener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag goes on the host activity's window, not the dialog's, and the step
        // is skipped while no activity is attached.
        Activity activity = this.getActivity();
        Window window;
        if (activity != null) {
            Activity host = activity;
            window = host.getWindow();
        } else {
            window = null;
        }
        if (window != null) {
            // 1024 = WindowManager.LayoutParams.FLAG_FULLSCREEN
            window.setFlags(1024, 1024);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_push_preview, container, false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // requestFeature has to run before the dialog window gets its content, so it is
                // done while the view is being created.
                window.requestFeature(Window.FEATURE_NO_TITLE);
                // A transparent background leaves only the inflated layout visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Copying the field to a local keeps the null check and the dispose call on the same
        // reference.
        Disposable current = this.disposable;
        if (current != null) {
            current.dispose();
        }
    }

    @Override
    public void onDismiss() {
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = this.getActivity();
        // With no host activity there is no context for Glide.with below, so the dialog closes at
        // once.
        if (activity == null) {
            this.dismissAllowingStateLoss();
        } else {
            boolean isEmpty;
            Bundle arguments = this.getArguments();
            String taskId;
            if (arguments != null) {
                Bundle args = arguments;
                taskId = args.getString("extra_task_id");
            } else {
                taskId = null;
            }
            // A null bundle, a missing key and an empty string all count as empty, so
            // extra_task_id = "" dismisses just as no arguments would.
            if (taskId != null) {
                String id = taskId;
                isEmpty = id.length() == 0;
            } else {
                isEmpty = true;
            }
            if (isEmpty) {
                this.dismissAllowingStateLoss();
            } else {
                View previewView = view.findViewById(R.id.iv_preview);
                Intrinsics.checkNotNullExpressionValue(previewView, "view.findViewById(R.id.iv_preview)");
                this.ivPreview = (AppCompatImageView) previewView;
                // subscribeOn(io) keeps both lookups off the main thread, and
                // observeOn(mainThread) brings the result back to the main thread so Glide and the
                // views are used there.
                Single.create(new SingleOnSubscribe<PaintingTaskBrief>() {
                            @Override
                            public final void subscribe(SingleEmitter<PaintingTaskBrief> emitter) {
                                Intrinsics.checkNotNullParameter(emitter, "emitter");
                                // AppState is checked first, and AppExecutors only when
                                // that returns null.
                                PaintingTaskBrief task = AppState.getTaskBrief(taskId);
                                if (task == null) {
                                    task = AppExecutors.INSTANCE.getTaskBrief(taskId);
                                }

                                if (task != null) {
                                    PaintingTaskBrief it = task;
                                    SingleEmitter successEmitter = (SingleEmitter) emitter;
                                    successEmitter.onSuccess(it);
                                } else {
                                    // A missing task reaches onError with the message task is
                                    // null.
                                    Throwable error = new Throwable("task is null");
                                    SingleEmitter errorEmitter = (SingleEmitter) emitter;
                                    // tryOnError returns false when the observer can no longer
                                    // receive the error; it is then passed to
                                    // RxJavaPlugins.onError.
                                    if (!errorEmitter.tryOnError(error)) {
                                        RxJavaPlugins.onError(error);
                                    }
                                }
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                Intrinsics.checkNotNullParameter(d, "d");
                                // Keeping the Disposable is what lets onDestroyView cancel a
                                // lookup that is still running.
                                PushPreviewDialogFragment.this.disposable = d;
                            }

                            @Override
                            public void onSuccess(Object t) {
                                PaintingTaskBrief task = (PaintingTaskBrief) t;
                                Intrinsics.checkNotNullParameter(task, "task");
                                String preview = task.getPreview(false);
                                // Glide is bound to the activity captured in onViewCreated, so the
                                // image request follows that activity's lifecycle.
                                RequestBuilder<Drawable> builder = Glide.with(activity)
                                        .load(preview);
                                AppCompatImageView previewImage = PushPreviewDialogFragment.this.ivPreview;
                                if (previewImage == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("ivPreview");
                                    throw null;
                                }
                                builder.into(previewImage);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Intrinsics.checkNotNullParameter(e, "e");
                                // The dialog is dismissed before reporting, so no empty preview
                                // stays on screen.
                                PushPreviewDialogFragment.this.dismissAllowingStateLoss();
                                if (e.getMessage() == null) {
                                    String tag = PushPreviewDialogFragment.TAG;
                                    String message = e + " message is null";
                                } else {
                                    String tag = PushPreviewDialogFragment.TAG;
                                    e.getMessage();
                                }
                                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                                // Each error is reported the same way, with the task id appended,
                                // so id 42 gives Push preview window, task is null: 42.
                                crashlytics.recordException(new RuntimeException("Push preview window, task is null: " + taskId));
                            }
                        });
                // The event is logged right after subscribing, before the lookup has finished, so
                // it fires once per view creation whatever the lookup returns.
                AnalyticsReporter.Companion.logEvent("Push_Window_onCreate", EventHelper.bundleOf("push_id", taskId));
                View closeView = view.findViewById(R.id.iv_close);
                Intrinsics.checkNotNullExpressionValue(closeView, "view.findViewById(R.id.iv_close)");
                this.ivClose = (AppCompatImageView) closeView;
                AppCompatImageView closeButton = this.ivClose;
                if (closeButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivClose");
                    throw null;
                }
                View.OnClickListener closeListener = (new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // The listener is read at click time, so one set after the view was
                        // created is still used.
                        Listener current = listener;
                        if (current != null) {
                            current.onCloseClick();
                        }
                        // The listener runs before the dismiss, while the fragment is still
                        // attached.
                        PushPreviewDialogFragment.this.dismissAllowingStateLoss();
                    }
                });
                closeButton.setOnClickListener(closeListener);
                View colorNowView = view.findViewById(R.id.tv_color_now);
                Intrinsics.checkNotNullExpressionValue(colorNowView, "view.findViewById(R.id.tv_color_now)");
                this.tvColorNow = (AppCompatTextView) colorNowView;
                AppCompatTextView colorNowButton = this.tvColorNow;
                if (colorNowButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvColorNow");
                    throw null;
                }
                View.OnClickListener colorNowListener = new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // Only this button logs a click event, with the task id under push_id,
                        // before the listener is called.
                        AnalyticsReporter.Companion events = AnalyticsReporter.Companion;
                        Bundle params = new Bundle();
                        params.putString("push_id", taskId);
                        events.logFirebaseEvent("Push_Window_ColorButton_onClick", params);
                        Listener current = listener;
                        if (current != null) {
                            current.onColorNowClick();
                        }
                        PushPreviewDialogFragment.this.dismissAllowingStateLoss();
                    }
                };
                colorNowButton.setOnClickListener(colorNowListener);

            }
        }
    }

    static {
        // TAG is computed once when the class loads.
        String simpleName = PushPreviewDialogFragment.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "PushPreviewDialogFragment::class.java.simpleName");
        TAG = simpleName;
    }



    /**
     * Click callbacks for the two buttons, each called just before the dialog dismisses itself.
     */
    public interface Listener {
        void onCloseClick();
        void onColorNowClick();
    }
}
