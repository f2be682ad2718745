package com.umeng.pro;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Writer of values into generated JSON.
 **/
public interface JsonValueWriter {

    /**
     * Writes boolean value to the generated JSON.
     * @param value the value to write.
     * @return the instance itself.
     * @throws IOException if an I/O error occurs.
     */
    @NonNull
    JsonValueWriter writeBoolean(boolean value)
            throws IOException;


    /**
     * Writes String value to the generated JSON.
     * @param value the value to write.
     * @return the instance itself.
     * @throws IOException if an I/O error occurs.
     */
    @NonNull
    JsonValueWriter writeString(@Nullable String value)
            throws IOException;
}
