// Stand-in for Play services Drive's Drive (play-services-drive, not served): only the app-folder
// scope that the app's saved-game sign-in asks for and checks, as the real Scope class.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Scope;

public final class Drive {
    public static final Scope SCOPE_APPFOLDER = new Scope("https://www.googleapis.com/auth/drive.appdata");

    private Drive() {
    }
}
