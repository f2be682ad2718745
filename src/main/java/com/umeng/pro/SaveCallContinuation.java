/*
 * Holds the suspended state of the save coroutine. When resumed, it stores the result, sets the
 * sign bit of label and re-enters StringUtils2.save with itself.
 */
package com.umeng.pro;

@CoroutineDebugMetadata(c = "io.ktor.client.call.SavedCallKt", f = "SavedCall.kt", l = 47, m = "save")
public final class SaveCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object call;
    public Object body;
    public Object response;

    public SaveCallContinuation(Continuation2 $completion) {
        super($completion);
    }


    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return StringUtils2.save(null, this);
    }
}
