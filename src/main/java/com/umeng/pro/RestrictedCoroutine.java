/*
 * Base continuation restricted to the context EmptyCoroutineContext.a: the constructor rejects any
 * completion with a different context, and getContext always returns that same value.
 */
package com.umeng.pro;

public abstract class RestrictedCoroutine extends BaseContinuationImpl {
   public RestrictedCoroutine(Continuation<Object> completion) {
      super(completion);
      if (completion != null && completion.getContext() != EmptyCoroutineContext.a) {
         throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
      }
   }

   @Override
   public CoroutineContext getContext() {
      return EmptyCoroutineContext.a;
   }
}
