/*
 * Named task that, when run, sends a CANCEL code for one stream id on the given connection and
 * then removes that id from the connection's map.
 */
package com.umeng.pro;

import java.io.IOException;
import java.util.List;

public class CancelStreamTask extends rp {
    public final jq connection;
    public final int streamId;
    public final List items;
    public final boolean flag;

    public CancelStreamTask(jq connection, String str, Object[] objArr, int i, List list, boolean z) {
        super(str, objArr);
        this.connection = connection;
        this.streamId = i;
        this.items = list;
        this.flag = z;
    }

    @Override
    public void a() {
        // An IOException while sending ends the task quietly, and the id then stays in the map.
        try {
            uq$a observer = (uq$a) this.connection.j;
            if (observer != null) {
                this.connection.q.a(this.streamId, eq.CANCEL);
                // The removal holds the connection's lock, so other code synchronizing on the
                // connection sees the map change as one step.
                synchronized (this.connection) {
                    this.connection.s.remove(Integer.valueOf(this.streamId));
                }
                return;
            }
            throw null;
        } catch (IOException ignored) {
        }
    }
}
