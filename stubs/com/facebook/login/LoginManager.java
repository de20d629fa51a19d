// Stand-in for the Facebook SDK (sign-in is not rebuilt here): only what Login_Activity calls.
package com.facebook.login;

import android.app.Activity;

import java.util.Collection;

public class LoginManager {
    static LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    public void logOut() {
    }

    /** No publish permission is granted here; the login button makes the sign-in request. */
    public void logInWithPublishPermissions(Activity activity, Collection<String> permissions) {
    }
}
