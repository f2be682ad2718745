/*
 * Saves a suspended copy routine's locals and resume label in public fields; invokeSuspend records
 * the result, sets the label's sign bit, and calls lb4.b again with this object as the
 * continuation to resume it.
 */
package com.umeng.pro;

/* compiled from: ByteReadChannelJVM.kt */
@cl4(c = "io.ktor.utils.io.ByteReadChannelJVMKt", f = "ByteReadChannelJVM.kt", l = {293, 296}, m = "copyToImpl")
public final class CopyToImplContinuation extends al4 {
    public int I$0;
    public int I$1;
    public long J$0;
    public long J$1;
    public long J$2;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public int label;
    public Object result;

    public CopyToImplContinuation(pk4 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return lb4.b((oc4) null, (rc4) null, 0L, (pk4) this);
    }
}
