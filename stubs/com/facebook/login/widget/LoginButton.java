// Stand-in for the Facebook SDK's login button (sign-in services are not rebuilt here): a plain
// button whose click logs in through the stand-in LoginManager with its read permissions.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Collections;
import java.util.List;

public class LoginButton extends Button {
    private List<String> readPermissions = Collections.singletonList("public_profile");
    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Log in with Facebook");
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    LoginManager.getInstance().logIn(readPermissions, callback);
                }
            }
        });
    }

    public void setReadPermissions(List<String> readPermissions) {
        this.readPermissions = readPermissions;
    }

    /**
     * The manager is ignored here, while the SDK routes login results through it.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }
}
