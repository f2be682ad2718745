/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package com.umeng.pro;

public final class ProcessingException extends RuntimeException {
    public static final long serialVersionUID = 8517344746016032542L;

    public ProcessingException(String str) {
        super(str);
    }
}
