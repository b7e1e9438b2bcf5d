/*
 * Hosts a login button, clicks it at once, and passes the login result to the callback stored by
 * CalvatroFacebookSDK.login. It finishes itself on success, error or cancel. Its field
 * initializers read the callback and read permissions from the singleton, so login must store them
 * before starting it. onActivityResult hands results to the CallbackManager, which is what
 * triggers the button's callback.
 */
package com.calvatro.fbsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import java.util.List;

public class CalvatroFbLoginActivity extends Activity {
    public static final String TAG = "CalvatroFacebookSDK";

    private CallbackManager callbackManager;
    /**
     * Read when the activity object is built, so it takes the callback stored just before the
     * activity was started.
     */
    private FacebookCallback facebookLoginCallback = CalvatroFacebookSDK.getInstance(this).getFacebookLoginCallback();
    private List<String> readPermissions = CalvatroFacebookSDK.getInstance(this).getReadPermissions();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calvatro_fb_login);

        callbackManager = CallbackManager.Factory.create();
        final LoginButton loginButton  = (LoginButton) findViewById(R.id.facebook_login_button);
        // When the list is null, the button keeps its default permissions.
        if (readPermissions != null) {
            loginButton.setReadPermissions(readPermissions);
        }
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                Log.i(TAG, "onSuccess");
                if (facebookLoginCallback != null) { facebookLoginCallback.onSuccess(result); }
                finish();
            }

            @Override
            public void onError(FacebookException error) {
                Log.i(TAG, "onError" + error.getMessage());
                if (facebookLoginCallback != null) { facebookLoginCallback.onError(error); }
                finish();
            }

            @Override
            public void onCancel() {
                Log.i(TAG, "onCancel");
                if (facebookLoginCallback != null) { facebookLoginCallback.onCancel(); }
                finish();
            }
        });
        // Starts login right away so the user never has to tap the button.
        loginButton.performClick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this, the registered callback never receives the login result.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }



}
