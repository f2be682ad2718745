/*
 * Continuation that holds the saved state of joinToImplSuspend in two object slots, a boolean, a
 * label and the last result.
 */
package com.umeng.pro;

@DebugMetadata(c = "io.ktor.utils.io.ByteReadChannelJVMKt", f = "ByteReadChannelJVM.kt", l = {255}, m = "joinToImplSuspend")
public final class JoinToImplSuspendContinuation extends ContinuationImpl {

	public Object L$0;
	public Object L$1;
	public boolean Z$0;
	public int label;
	public Object result;

	public JoinToImplSuspendContinuation(Continuation2 continuation) {
		super(continuation);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Sets the sign bit of label, then re-enters joinToImplSuspend with null and false for its
		// other arguments and this object as the continuation, from which the saved state is read.
		this.label |= Integer.MIN_VALUE;
		return ByteRangeChecks.joinToImplSuspend(null, null, false, this);
	}
}
