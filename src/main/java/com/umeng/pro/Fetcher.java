/*
 * Declares one fetch that takes a pipeline context and a continuation receiving an HttpCall.
 */
package com.umeng.pro;

public interface Fetcher {
    Object fetch(PipelineExecutionContext pipelineExecutionContext, Continuation2<? super HttpCall> continuation);
}
