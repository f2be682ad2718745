/*
 * Checked exception whose message-taking constructors reject a null or empty detail message,
 * throwing from Preconditions.checkNotEmpty before the exception is built.
 */
package com.umeng.pro;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;

public class NonEmptyMessageException extends Exception {
	/**
	 * This deprecated form skips that check and leaves the message null.
	 */
	@Deprecated
	public NonEmptyMessageException() {
	}

	public NonEmptyMessageException(@NonNull String detailMessage) {
		super(Preconditions.checkNotEmpty(detailMessage, "Detail message must not be empty"));
	}

	public NonEmptyMessageException(@NonNull String detailMessage, Throwable throwable) {
		super(Preconditions.checkNotEmpty(detailMessage, "Detail message must not be empty"), throwable);
	}
}
