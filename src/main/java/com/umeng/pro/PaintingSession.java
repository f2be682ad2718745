package com.umeng.pro;

/**
 * Times one painting session: the time spent on the painting screen while it is in the
 * foreground, from start to the last pause.
 */
public final class PaintingSession {
    /** "none" before start, then "running" or "paused". */
    public String state = "none";
    /** Foreground time counted so far, in milliseconds. */
    public long duration;
    /** When the running stretch began. */
    public long resumeTime;

    public final void start() {
        state = "running";
        duration = 0L;
        resumeTime = System.currentTimeMillis();
    }

    public final void pause() {
        if ("running".equals(state)) {
            duration += System.currentTimeMillis() - resumeTime;
            state = "paused";
        }
    }

    public final void resume() {
        if ("paused".equals(state)) {
            resumeTime = System.currentTimeMillis();
            state = "running";
        }
    }
}
