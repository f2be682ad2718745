/*
 * Reads the event key, the id of the next picture, the group name and the group's finished and
 * total counts from the launching intent. It shows the group's progress and a preview of the next
 * picture. On "color next" it opens that picture on the painting screen, logs the tap and closes.
 */
package com.norsalix.art.activity;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.norsalix.art.R;
import com.norsalix.art.model.PaintingTaskBrief;
import com.umeng.pro.AnalyticsReporter;
import com.umeng.pro.AppActivity;
import com.umeng.pro.AppState;
import com.umeng.pro.EventHelper;

/**
 * Shown after a picture of a module event is finished: the group's progress and the next picture
 * of the group, which "color next" opens on the painting screen.
 */
public final class ModuleEventColorNextActivity extends AppActivity {
    public String moduleKey;
    public String nextTaskId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_event_color_next);
        moduleKey = getIntent().getStringExtra("extra_module_key");
        nextTaskId = getIntent().getStringExtra("extra_next_task_id");
        String groupName = getIntent().getStringExtra("extra_group_name");
        // A missing count defaults to 0 and is shown as 0 in the progress line.
        int finishCount = getIntent().getIntExtra("extra_group_finish_count", 0);
        int taskCount = getIntent().getIntExtra("extra_group_task_count", 0);

        AppCompatTextView groupView = findViewById(R.id.tv_group_name);
        groupView.setText(groupName);
        AppCompatTextView progressView = findViewById(R.id.tv_group_progress);
        progressView.setText(getString(R.string.module_event_group_progress, finishCount, taskCount));
        AppCompatImageView preview = findViewById(R.id.iv_preview);
        // No preview is loaded when the id is missing or AppState has no brief for it; the image
        // then keeps its layout content.
        PaintingTaskBrief next = nextTaskId != null ? AppState.getTaskBrief(nextTaskId) : null;
        if (next != null) {
            Glide.with(this).load(next.getPreview()).into(preview);
        }
        AppCompatImageView close = findViewById(R.id.iv_close);
        close.setOnClickListener(v -> finish());
        AppCompatTextView colorNext = findViewById(R.id.tv_color_next);
        colorNext.setOnClickListener(v -> {
            // Without a next picture, the button only closes the screen, like the close icon.
            if (nextTaskId != null) {
                startActivity(PaintingTaskActivity.newIntent(this, nextTaskId, "module_event"));
                AnalyticsReporter.Companion.logEvent("ModuleEvent_ColorNext_onClick",
                        EventHelper.bundleOf("key", moduleKey != null ? moduleKey : ""));
            }
            // This screen finishes after starting the painting screen, so it is not on the back
            // stack behind it.
            finish();
        });
    }
}
