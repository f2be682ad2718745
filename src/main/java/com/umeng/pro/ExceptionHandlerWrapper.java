/*
 * Builds a BufferSource from enabled, BufferDefaults.DEFAULT and 8. It routes each Throwable given
 * to b through the handler before the superclass sees it.
 */
package com.umeng.pro;

public final class ExceptionHandlerWrapper extends BufferSource {
    public final Consumer2 handler;


    public ExceptionHandlerWrapper(Consumer2 transform, boolean flag, boolean enabled) {

        super(enabled, BufferDefaults.DEFAULT, 8);
        this.handler = transform;
    }

    @Override
    public boolean b(Throwable cause) {
        return super.b((Throwable) this.handler.invoke(cause));
    }
}
