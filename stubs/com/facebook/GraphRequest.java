// Stand-in for the Facebook SDK's graph request (sign-in services are not rebuilt here): the "me"
// request answers the stand-in account's requested fields with HTTP 200, the email only when the
// token holds the "email" permission; without a token it answers 401 and no object.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public static final String ACCOUNT_ID = "100000000000001";
    public static final String ACCOUNT_NAME = "Stand-in Account";
    public static final String ACCOUNT_EMAIL = "standin@example.com";

    private final AccessToken token;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken token, GraphJSONObjectCallback callback) {
        this.token = token;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken token, GraphJSONObjectCallback callback) {
        return new GraphRequest(token, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Sends nothing over the network, unlike the Facebook SDK, which calls the Graph API; this
     * stub builds the answer from the fixed account fields and posts it to the main looper.
     */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL("https://graph.facebook.com/me");
                    if (token == null) {
                        callback.onCompleted(null, new GraphResponse(url, 401));
                        return;
                    }
                    JSONObject me = new JSONObject();
                    for (String field : parameters.getString("fields", "id,name").split(",")) {
                        if (field.equals("id")) {
                            me.put("id", ACCOUNT_ID);
                        } else if (field.equals("name")) {
                            me.put("name", ACCOUNT_NAME);
                        } else if (field.equals("email") && token.getPermissions().contains("email")) {
                            me.put("email", ACCOUNT_EMAIL);
                        }
                    }
                    callback.onCompleted(me, new GraphResponse(url, 200));
                } catch (JSONException | MalformedURLException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
