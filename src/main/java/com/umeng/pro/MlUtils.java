/*
 * Builds a fixed-length byte vector from text, and returns a facebook_ml directory inside the
 * app's files directory. Both helpers return null at once when CrashGuard reports this class as
 * crashing. Both also pass any Throwable to CrashGuard.handleThrowable and return null instead of
 * throwing.
 */
package com.umeng.pro;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.facebook.FacebookSdk;

import java.io.File;
import java.nio.charset.Charset;

public class MlUtils {
    /**
     * Returns the UTF-8 bytes of the whitespace-normalized text as unsigned values,
     * truncated or zero-padded to [dim].
     */
    public static int[] toByteFeatures(String text, int dim) {
        if (CrashGuard.isCrashing(MlUtils.class)) {
            return null;
        }

        try {
            int[] features = new int[dim];
            // Collapse runs of whitespace into single spaces
            String normalizedText = null;
            // If normalizing throws, normalizedText stays null, getBytes below throws, and the
            // outer catch turns that into a null result.
            if (!CrashGuard.isCrashing(MlUtils.class)) {
                try {
                    normalizedText = TextUtils.join(" ", text.trim().split("\\s+"));
                } catch (Throwable th) {
                    CrashGuard.handleThrowable(th, MlUtils.class);
                }
            }
            byte[] bytes = normalizedText.getBytes(Charset.forName("UTF-8"));
            // Example: text " a  b " becomes "a b", whose bytes are 97, 32, 98, so with dim 5 the
            // result is [97, 32, 98, 0, 0]. The & 0xFF turns a negative byte such as -61 into 195.
            for (int i = 0; i < dim; i++) {
                if (i < bytes.length) {
                    features[i] = bytes[i] & 0xFF;
                } else {
                    features[i] = 0;
                }
            }
            return features;
        } catch (Throwable th) {
            CrashGuard.handleThrowable(th, MlUtils.class);
            return null;
        }
    }

    @Nullable
    public static File getMlDirectory() {
        if (CrashGuard.isCrashing(MlUtils.class)) {
            return null;
        }

        try {
            File mlDir = new File(FacebookSdk.getApplicationContext().getFilesDir(), "facebook_ml/");
            if (!mlDir.exists()) {
                // When mkdirs fails, the caller gets null rather than a directory that does not
                // exist.
                if (!mlDir.mkdirs()) {
                    return null;
                }
            }
            return mlDir;
        } catch (Throwable th) {
            CrashGuard.handleThrowable(th, MlUtils.class);
            return null;
        }
    }
}
