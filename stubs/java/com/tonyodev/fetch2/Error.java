// Stand-in for fetch2's Error (com.tonyodev.fetch2, not served): why a download failed. a holds
// the error's code, which the app prints as NAME(code); cause is the throwable behind it, where one
// was kept.
package com.tonyodev.fetch2;

public enum Error {
    UNKNOWN(-1),
    FILE_NOT_CREATED(1),
    CONNECTION_TIMED_OUT(2),
    UNKNOWN_HOST(3),
    HTTP_NOT_FOUND(4),
    REQUEST_NOT_SUCCESSFUL(11);

    public final int a;
    public Throwable cause;

    Error(int code) {
        this.a = code;
    }
}
