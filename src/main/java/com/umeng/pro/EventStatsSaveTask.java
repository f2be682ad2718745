/*
 * Runnable that, while holding the owner.c monitor, copies the toString of each owner.d value's b
 * field into a new set. It then passes that set with xf.u to owner.a.a after the lock is released.
 * An entry whose conversion throws OutOfMemoryError is logged, owner.b() is called, and the loop
 * moves on.
 */
package com.umeng.pro;

import java.util.HashSet;

public class EventStatsSaveTask implements Runnable
{
    public final dg owner;

    public EventStatsSaveTask(final dg adEventStatsManager) {
        this.owner = adEventStatsManager;
    }

    @Override
    public void run() {
        final HashSet set;
        synchronized (this.owner.c) {
            set = new HashSet(this.owner.d.size());
            for (final dg.b stats : this.owner.d.values()) {
                try {
                    set.add(stats.b.toString());
                }
                catch (OutOfMemoryError outOfMemoryError) {
                    this.owner.b_3.a("AdEventStatsManager", "Failed to serialize " + stats + " due to OOM error", outOfMemoryError);
                    this.owner.b();
                }
            }
        }
        this.owner.a.a(xf.u, set);
    }
}
