/*
 * Holds the suspended state of a coroutine copy from a readable channel to an OutputStream: three
 * long slots, three object slots, the resume label and the last result.
 */
package com.umeng.pro;

import java.io.OutputStream;

@CoroutineMetadata(c = "io.ktor.utils.io.jvm.javaio.WritingKt", f = "Writing.kt", l = 21, m = "copyTo")
public final class CopyToContinuation extends ContinuationImpl {
    public long J$0;
    public long J$1;
    public long J$2;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public int label;
    public Object result;

    public CopyToContinuation(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Re-enters copyTo, passing this object so the call resumes from its saved slots and
        // label.
        return ByteRangeChecks.copyTo((ReadableChannel) null, (OutputStream) null, 0L, (Continuation2) this);
    }
}
