/*
 * Buffers log events in a capped pending queue, moving the oldest into an unbounded overflow
 * queue, and drains both to SessionManager.dispatch on flush. Both lists are guarded by the lock
 * on pending.
 */
package com.umeng.pro;

import java.util.LinkedList;

public class LogQueue {
    public static final LinkedList<LogEvent> pending = new LinkedList<>();
    public static final LinkedList<LogEvent> overflow = new LinkedList<>();

    public static void enqueue(LogEvent logEvent) {
        synchronized (pending) {
            // The check runs before the add, so pending holds at most 201 events: at 201 one is
            // moved out, then the new one brings it back to 201.
            if (pending.size() > 200) {
                LogEvent overflowEvent = pending.poll();
                overflow.add(overflowEvent);
            }
            pending.add(logEvent);
        }
    }

    public static void flush() {
        final LinkedList<LogEvent> pending2 = new LinkedList<>();
        final LinkedList<LogEvent> overflow2 = new LinkedList<>();

        // Snapshots and clears both lists under the lock; dispatching then happens outside it, so
        // enqueue is not blocked during dispatch.
        synchronized (pending) {
            pending2.addAll(pending);
            overflow2.addAll(overflow);
            pending.clear();
            overflow.clear();
        }

        // Pending events are dispatched as they are, ahead of the overflow events.
        while (!pending2.isEmpty()) {
            SessionManager.dispatch(pending2.poll());
        }

        while (!overflow2.isEmpty()) {
            LogEvent logEvent = overflow2.poll();

            // Overflow events are dispatched as ReportEvent2 entries: existing ones pass through,
            // while packer events are rebuilt from their names with "16" and 1.
            ReportEvent2 event = null;
            if (logEvent instanceof ReportEvent2) {
                event = (ReportEvent2) logEvent;
            } else if (logEvent instanceof EventPacker) {
                EventPacker eventPacker = (EventPacker) logEvent;
                String id = eventPacker.category + "" + eventPacker.name;
                event = new ReportEvent2(id, "16", 1);
            } else if (logEvent instanceof EventV3Packer) {
                EventV3Packer eventPacker = (EventV3Packer) logEvent;
                event = new ReportEvent2(eventPacker.name, "16", 1);
            }

            SessionManager.dispatch(event);
        }
    }
}
