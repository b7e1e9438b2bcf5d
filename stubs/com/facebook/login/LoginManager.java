// Stand-in for the Facebook SDK's login manager (sign-in services are not rebuilt here): a login
// grants the requested read permissions to the one stand-in account at once, unless a test asked
// for the next one to be cancelled.
package com.facebook.login;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.LinkedHashSet;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();
    private boolean cancelNextLogin;

    public static LoginManager getInstance() {
        return instance;
    }

    /** For tests: the next login is cancelled by the user. */
    public void cancelNextLogin() {
        cancelNextLogin = true;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    public void logIn(Collection<String> readPermissions, FacebookCallback<LoginResult> callback) {
        if (cancelNextLogin) {
            cancelNextLogin = false;
            callback.onCancel();
            return;
        }
        // Granted at once with no login screen; the SDK answers later, through onActivityResult.
        AccessToken.setCurrentAccessToken(new AccessToken(new LinkedHashSet<String>(readPermissions)));
        callback.onSuccess(new LoginResult());
    }
}
