/*
 * Continuation for the suspend function executeWithinCallContext that holds the function's saved
 * values, resume label and result between suspensions.
 */
package com.umeng.pro;

@DebugMetadata(c = "io.ktor.client.engine.HttpClientEngine$DefaultImpls", f = "HttpClientEngine.kt", l = {76, 78}, m = "executeWithinCallContext")
public final class ExecuteWithinCallContextContinuation extends ContinuationImpl {
    public Object engineData;

    public Object requestData;

    public Object responseData;

    public final SessionChannel engine;
    public int label;
    public Object result;

    public ExecuteWithinCallContextContinuation(SessionChannel engine, Continuation2 continuation2) {
        super(continuation2);
        this.engine = engine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this continuation as resumed, which is the flag
        // Kotlin suspend state machines check before reusing it.
        this.label |= Integer.MIN_VALUE;
        return StringUtils2.executeWithinCallContext(null, null, this);
    }
}
