/*
 * Holds the suspended state of writeTo from the Ktor Android engine. Each resume stores the result
 * and re-enters writeTo with this object, so that writeTo continues from its saved label.
 */
package com.umeng.pro;

@DebugMetadata(c = "io.ktor.client.engine.android.AndroidClientEngineKt", f = "AndroidClientEngine.kt", l = {112, 119}, m = "writeTo")
public final class WriteToContinuation extends ContinuationImpl {
    // The value passed to the last resume, which writeTo reads when it continues.
    public Object result;
    public int label;
    // The stash fields keep writeTo's local values across its suspension points.
    public Object stash1;
    public Object stash2;
    public Object stash3;
    public Object stash4;
    public Object stash5;
    public Object stash6;
    public Object stash7;

    public WriteToContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return StringUtils2.writeTo(null, null, null, this);
    }
}
