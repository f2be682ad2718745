/*
 * Locates metadata files in a root directory, named by a caller-supplied prefix. It also turns
 * user JSON into a UserInfo whose userId is passed through UserInfo.sanitize.
 */
package com.umeng.pro;

import androidx.annotation.NonNull;

import java.io.File;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public class UserStore {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public final File rootDir;

    public UserStore(File rootDir) {
        this.rootDir = rootDir;
    }

    @NonNull
    public File userFile(String str) {
        // The file name is built from the prefix, "user" and ".meta"; keysFile follows the same
        // pattern with "keys".
        return new File(this.rootDir, StringBuilderFactory.concat(str, "user", ".meta"));
    }

    @NonNull
    public File keysFile(String str) {
        return new File(this.rootDir, StringBuilderFactory.concat(str, "keys", ".meta"));
    }

    public static UserInfo parseUser(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        UserInfo userInfo = new UserInfo();
        String userId = null;
        // A missing key or an explicit JSON null both leave userId null before sanitize; otherwise
        // optString returns the stored value as a string.
        if (!jsonObject.isNull("userId")) {
            userId = jsonObject.optString("userId", null);
        }
        userInfo.userId = UserInfo.sanitize(userId);

        return userInfo;
    }
}
