package com.norsalix.art.activity;

/**
 * What the finished screen's open log (PaintingTaskSubscriber) names: the screen, the card (the
 * finished task's id) and where the screen was opened from.
 */
public final class TaskFinishedActivity$TaskCallback {
    public final TaskFinishedActivity activity;
    public final String cardName;
    public final String from;

    public TaskFinishedActivity$TaskCallback(TaskFinishedActivity activity, String cardName, String from) {
        this.activity = activity;
        this.cardName = cardName;
        this.from = from;
    }
}
