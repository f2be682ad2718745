package com.umeng.pro;

/**
 * A loaded value together with the state of its load and, after an error, the error's message;
 * the view models post these through LiveData.
 */
public final class Resource<T> {

    public final LoadStatus status;
    public final T data;
    public final String message;

    public Resource(LoadStatus status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(LoadStatus.SUCCESS, data, null);
    }

    public static <T> Resource<T> success(String message, T data) {
        return new Resource<>(LoadStatus.SUCCESS, data, message);
    }

    public static <T> Resource<T> error(String message, T data) {
        return new Resource<>(LoadStatus.ERROR, data, message);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(LoadStatus.LOADING, data, null);
    }

    public boolean isSuccess() {
        return status == LoadStatus.SUCCESS;
    }

    public boolean isError() {
        return status == LoadStatus.ERROR;
    }

    public boolean isLoading() {
        return status == LoadStatus.LOADING;
    }
}
