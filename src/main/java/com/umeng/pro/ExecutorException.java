/*
 * Unchecked wrapper that carries an exception raised by an executor.
 */
package com.umeng.pro;

public class ExecutorException extends RuntimeException {
    public ExecutorException(Exception exc) {
        super("An exception was thrown by an Executor", exc);
    }
}
