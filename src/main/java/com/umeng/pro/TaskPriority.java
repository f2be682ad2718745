/*
 * Three task priorities with numeric weights, plus a factory that maps a number back to a
 * constant.
 */
package com.umeng.pro;

public enum TaskPriority
{
    HIGH(1),
    NORMAL(0),
    LOW(-1);
    public static final Factory FACTORY;

    public final int priority;
    static {
        FACTORY = new Factory(null);
    }

    private TaskPriority(int priority) {
        this.priority = priority;
    }
    public static final class Factory {

        public final TaskPriority fromValue(int i) {
            if (i == -1) {
                return TaskPriority.LOW;
            }
            // Only -1 and 1 map to LOW and HIGH; 0 and any other value, such as 5, give NORMAL.
            if (i != 0) {
                return i != 1 ? TaskPriority.NORMAL : TaskPriority.HIGH;
            }
            return TaskPriority.NORMAL;
        }

        public Factory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
