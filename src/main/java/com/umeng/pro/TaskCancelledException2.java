/*
 * A CancellationException subclass that only passes its message to the parent constructor.
 */
package com.umeng.pro;

import java.util.concurrent.CancellationException;

public final class TaskCancelledException2 extends CancellationException {
    public TaskCancelledException2(String str) {
        super(str);
    }
}
