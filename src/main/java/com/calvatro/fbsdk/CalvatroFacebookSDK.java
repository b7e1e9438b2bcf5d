/*
 * Wraps Facebook login and a Graph "me" query so that a game, including one calling from Unity
 * through UnityInterface, can log a player in and upload the player's Facebook id and email to a
 * game server. Login runs on the UI thread and starts CalvatroFbLoginActivity, which reads the
 * stored callback and read permissions back from the singleton. init must run first, because the
 * other methods use the SDK's application context. After login, collectInfo checks that the token
 * holds the necessary permissions (logging in again if asked), requests id, name and email, and
 * postGameNecessaryInfomation posts a signed request. A successful server reply clears the
 * DataHelper flag that getInfomation checks before querying.
 */
package com.calvatro.fbsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.calvatro.fbsdk.model.FacebookUserInfo;
import com.calvatro.fbsdk.model.ServeResponse;
import com.calvatro.fbsdk.network.BFNetwork;
import com.calvatro.fbsdk.network.RequestResultListener;
import com.calvatro.fbsdk.network.RequestSuccessOrNotListener;
import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.unity3d.player.UnityPlayer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class CalvatroFacebookSDK {
    public static final String TAG = "CalvatroFacebookSDK";
    /**
     * Permissions every login must hold. setReadPermissions merges them into any caller's list,
     * and collectInfo can log in again when the token lacks one; the static block adds only
     * "email".
     */
    public static final List<String > necessaryPermissions = new ArrayList<>(); //for game need must get permissions
    public static CalvatroFacebookSDK instance;
    /**
     * Sent as "gid" in uploads; it stays 0 until init runs.
     */
    public static int gameId = 0;
    private Activity activity;
    private List<String> readPermissions;
    /**
     * Callback of the pending login. login stores it and CalvatroFbLoginActivity reads it when it
     * is created.
     */
    private FacebookCallback facebookLoginCallback;

    static {
        necessaryPermissions.add("email");
    }

    private CalvatroFacebookSDK(Activity activity ) {
        this.activity = activity;
    }

    /**
     * Lazily created singleton: the activity from the first call is kept for all later uses, and
     * activities passed on later calls are ignored.
     */
    public static CalvatroFacebookSDK getInstance(Activity activity) {
        Log.i(TAG, "getInstance");
        if (instance == null) {
            instance = new CalvatroFacebookSDK(activity);
        }
        return instance;
    }

    /**
     * Bridge for Unity calls; results go back through UnitySendMessage to the named object and
     * method.
     */
    public UnityInterface unityInterface = new UnityInterface();

    public class UnityInterface {
        public void init(int gameId) {
            CalvatroFacebookSDK.this.init(gameId);
        }

        /**
         * Success reaches successMethod, while both cancel and error reach failureMethod; each
         * sends a fixed text as the message.
         */
        public void calvatroLogin(final String targetScene, final String successMethod,final String failureMethod) {
            CalvatroFacebookSDK.this.calvatroLogin(new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult result) {
                    UnityPlayer.UnitySendMessage(targetScene, successMethod, "calvatroLogin onSuccess");
                }

                @Override
                public void onCancel() {
                    UnityPlayer.UnitySendMessage(targetScene, failureMethod, "calvatroLogin onCancel");
                }

                @Override
                public void onError(FacebookException error) {
                    UnityPlayer.UnitySendMessage(targetScene, failureMethod, "calvatroLogin onError");
                }
            });
        }

        public void getInfomation() {
            CalvatroFacebookSDK.this.getInfomation();
        }

    }

    /**
     * Shows the floating login view, whose button runs collectInfo with this wrapper; the view is
     * hidden only on success, so it stays up for another try after a failure.
     */
    public void showFacebookLoginUI(final RequestSuccessOrNotListener listener) {
        RequestSuccessOrNotListener requestSuccessOrNotListener = new RequestSuccessOrNotListener() {
            @Override
            public void onSuccess(String jsonstr) {
                if (listener != null) {
                    listener.onSuccess(jsonstr);
                }
                UserLoginUI.hideView();
            }

            @Override
            public void onFail(String jsonstr) {
                if (listener != null) {
                    listener.onFail(jsonstr);
                }
            }
        };
        UserLoginUI.show(activity, requestSuccessOrNotListener);
    }

    /**
     * Must run before any login or Graph call, since other methods rely on
     * FacebookSdk.getApplicationContext.
     */
    public void init(int gameId) {
        Log.i(TAG, "init");
        FacebookSdk.sdkInitialize(activity);
        CalvatroFacebookSDK.gameId = gameId;
    }

    /**
     * Returns true until a successful upload has stored false; DataHelper defaults it to true.
     */
    public boolean needCollectInfo() {
        boolean need = DataHelper.needCollectInfo();
        Log.i(TAG, "needCollectInfo "+ need);
        return need;
    }

    public void collectInfo(RequestSuccessOrNotListener listener) {
        this.collectInfo(listener, false);
    }

    /**
     * Without relogin, a token missing a necessary permission still goes straight to the Graph
     * request, so email may be absent and the upload sends an empty mail. On Graph success the
     * upload starts before the listener is told.
     */
    public void collectInfo(RequestSuccessOrNotListener listener, boolean needRelogin) {
        final RequestSuccessOrNotListener finalListener = listener;
        OnFaceBookGraphApiResponse onFaceBookGraphApiSuccess = new OnFaceBookGraphApiResponse() {
            @Override
            public void onFaceBookGraphApiSuccess(String jsonStr) {
                postGameNecessaryInfomation(jsonStr);
                if (finalListener != null) {
                    finalListener.onSuccess(jsonStr);
                }
            }

            @Override
            public void onFaceBookGraphApiFail(String jsonStr) {
                if (finalListener != null) {
                    finalListener.onFail(jsonStr);
                }
            }
        };
        // Stays false when nobody is logged in, so that case goes to getGameNecessaryInfomation,
        // which only logs an error and never calls the listener.
        boolean shouldRelogin = false;
        if (this.hasLogin()) {
            Log.i(TAG, "Has Login in, check permissions");
            // Example: a token with permissions [public_profile] and necessaryPermissions [email]
            // sets shouldRelogin to true.
            Set<String> permissions =  AccessToken.getCurrentAccessToken().getPermissions();
            Log.i(TAG, "Origin Permissions:" + permissions.toString());
            for (String item : necessaryPermissions) {
                if (!permissions.contains(item)) {
                    Log.i(TAG, "has not " + item + " permissions");
                    shouldRelogin = true;
                }
            }
        }

        if (shouldRelogin && needRelogin) {
            Log.i(TAG, "logout and relogin");
            logout();
            // If no read permissions were set, the relogin asks for the necessary list itself.
            if (this.readPermissions == null) {
                this.readPermissions = this.necessaryPermissions;
            }
            // Errors and cancels of this relogin reach the caller's listener as a failure.
            login(new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult result) {
                    Log.i(TAG, "login success, getGameNecessaryInfomationAndPost");
                    getGameNecessaryInfomation(onFaceBookGraphApiSuccess);
                }

                @Override
                public void onError(FacebookException error) {
                    Log.i(TAG, "login error");
                    onFaceBookGraphApiSuccess.onFaceBookGraphApiFail(null);
                }

                @Override
                public void onCancel() {
                    Log.i(TAG, "login cancel");
                    onFaceBookGraphApiSuccess.onFaceBookGraphApiFail(null);
                }
            });
        } else {
          getGameNecessaryInfomation(onFaceBookGraphApiSuccess);
        }
    }

    public interface OnFaceBookGraphApiResponse{
        void onFaceBookGraphApiSuccess(String jsonStr);
        void onFaceBookGraphApiFail(String jsonStr);
    }

    /**
     * 处理 graph api 的返回 (包括回调 成功/失败)
     */
    public void dealGraphResponse(JSONObject object, GraphResponse response) {
        // A failure does nothing here; only a valid response starts the upload.
        final OnFaceBookGraphApiResponse onFaceBookGraphApiResponse = new OnFaceBookGraphApiResponse() {
            @Override
            public void onFaceBookGraphApiSuccess(String jsonStr) {
                CalvatroFacebookSDK.this.postGameNecessaryInfomation(jsonStr);
            }

            @Override
            public void onFaceBookGraphApiFail(String jsonStr) {
            }
        };

        if (isGraphResponseValid(response)) {
            Log.i(TAG, object.toString());
            onFaceBookGraphApiResponse.onFaceBookGraphApiSuccess(object.toString());
        } else {
            Log.w(TAG, "GraphResponse Invalid");
            String resultStr = null;
            if (object != null) {
                resultStr = object.toString();
            }
            onFaceBookGraphApiResponse.onFaceBookGraphApiFail(resultStr);
        }
    }

    public void login() {
        this.login(null);
    }

    /**
     * 登陆  坐等成功/失败 回调
     * @param callback
     */
    public void calvatroLogin(final FacebookCallback<LoginResult> callback) {
        // On success the upload starts through collectInfo without relogin before the caller's
        // callback runs; the Graph request is asynchronous, so the callback does not wait for it.
        FacebookCallback<LoginResult> proxyCallback = new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                CalvatroFacebookSDK.this.collectInfo(null, false);
                if (callback != null) { callback.onSuccess(result);}
            }

            @Override
            public void onCancel() {
                if (callback != null) { callback.onCancel(); }
            }

            @Override
            public void onError(FacebookException error) {
                if (callback != null) { callback.onError(error); }
            }
        };

        this.login(proxyCallback);

    }

    /**
     * If a player is already logged in, a dialog offers logout. Otherwise the callback is stored
     * and the login activity is started.
     */
    public void login(final FacebookCallback callback) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (CalvatroFacebookSDK.this.hasLogin()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    // No new login happens here, so the callback hears a cancel once the dialog
                    // closes, whichever way.
                    builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (callback != null) { callback.onCancel(); }
                        }
                    });
                    builder.setMessage("You have already login")
                        .setPositiveButton("Logout", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                CalvatroFacebookSDK.this.logout();
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                } else {
                    Context context = FacebookSdk.getApplicationContext();
                    // This must be stored before the activity starts, because the activity reads
                    // it in its field initializers.
                    CalvatroFacebookSDK.this.facebookLoginCallback = callback;

                    Intent intent = new Intent(context, CalvatroFbLoginActivity.class);
                    // Required because the intent is started from the application context, not
                    // from an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });
    }

    public FacebookCallback getFacebookLoginCallback() {
        return facebookLoginCallback;
    }


    /**
     * Changes and keeps the caller's own list by appending any missing necessary permission, so
     * the list must be mutable. Example: ["public_profile"] becomes ["public_profile", "email"].
     */
    public void setReadPermissions(List<String> readPermissions) {
        for (String item : necessaryPermissions) {
            if (!readPermissions.contains(item)) {
                readPermissions.add(item);
            }
        }
        this.readPermissions = readPermissions;
    }

    public List<String> getReadPermissions(){
        return this.readPermissions;
    }


    /**
     * Clears the current access token through LoginManager, so hasLogin becomes false.
     */
    public void logout() {
        LoginManager.getInstance().logOut();
    }


    /**
     * Login state comes only from the SDK's current access token.
     */
    public boolean hasLogin() {
        boolean hasLogin = (AccessToken.getCurrentAccessToken() != null);
        return hasLogin;
    }



    /**
     * Logs a Base64 SHA-1 digest of each app signing certificate, the key hash used in Facebook
     * login setup; any failure is only printed.
     */
    public void printKeyHash(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("Facebook KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Requests the default "me" fields with empty parameters and only logs the result; the
     * validity check runs just for its log output.
     */
    public void testGetInfomation() {
        GraphRequest request = GraphRequest.newMeRequest(
                AccessToken.getCurrentAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        isGraphResponseValid(response);
                        Log.i(TAG, String.valueOf(object));
                    }
                });
        Bundle parameters = new Bundle();
        request.setParameters(parameters);
        request.executeAsync();
    }


    /**
     * Skips the request once an upload has succeeded; otherwise a valid result is uploaded through
     * dealGraphResponse.
     */
    public void getInfomation() {
        boolean needCollectInfomation = needCollectInfo();
        if (needCollectInfomation) {
            GraphRequest request = GraphRequest.newMeRequest(
                    AccessToken.getCurrentAccessToken(),
                    new GraphRequest.GraphJSONObjectCallback() {
                        @Override
                        public void onCompleted(JSONObject object, GraphResponse response) {
                            CalvatroFacebookSDK.this.dealGraphResponse(object, response);
                        }
                    });
            Bundle parameters = new Bundle();
            parameters.putString("fields", "id,name,email");
            request.setParameters(parameters);
            request.executeAsync();
        }
    }

    /**
     * Without a login this only logs an error, so the callback is never called. The fields
     * requested are the ones postGameNecessaryInfomation reads.
     */
    public void getGameNecessaryInfomation(final OnFaceBookGraphApiResponse onFaceBookGraphApiResponse) {
        if (this.hasLogin()) {
            GraphRequest request = GraphRequest.newMeRequest(
                    AccessToken.getCurrentAccessToken(),
                    new GraphRequest.GraphJSONObjectCallback() {
                        @Override
                        public void onCompleted(JSONObject object, GraphResponse response) {

                            boolean isGraphResponseValid = isGraphResponseValid(response);

                            if (isGraphResponseValid) {
                                Log.i(TAG, object.toString());
                                onFaceBookGraphApiResponse.onFaceBookGraphApiSuccess(object.toString());
                            } else {
                                Log.w(TAG, "GraphResponse Invalid");
                                String resultStr = null;
                                if (object != null) {
                                    resultStr = object.toString();
                                }
                                onFaceBookGraphApiResponse.onFaceBookGraphApiFail(resultStr);
                            }
                        }
                    }
            );
            Bundle parameters = new Bundle();
            parameters.putString("fields", "id,name,email");
            request.setParameters(parameters);
            request.executeAsync();
        } else {
            Log.e(TAG, "getGameNecessaryInfomation but has not login");
        }
    }

    /**
     * 上传 fb 信息
     * @param jsonStr
     *              id
     *              name
     *              email
     */
    public void postGameNecessaryInfomation(String jsonStr) {
        // A null string throws at once, so failed Graph results must not be passed here.
        if (jsonStr == null) { throw new NullPointerException(); }
        FacebookUserInfo facebookUserInfo = new Gson().fromJson(jsonStr, FacebookUserInfo.class);

        // A missing email, for example when the permission was refused, becomes an empty string
        // rather than the text "null" that String.valueOf would give.
        if (facebookUserInfo.email == null ) {
            facebookUserInfo.email = "";
        }

        String uid = Util.getUserId(FacebookSdk.getApplicationContext());
        HashMap<String, String> params = new HashMap<String, String>();
        // String.valueOf turns a null uid or id into the text "null".
        params.put("gid", String.valueOf(gameId));
        params.put("uid", String.valueOf(uid));
        params.put("fid", String.valueOf(facebookUserInfo.id));
        params.put("mail", String.valueOf(facebookUserInfo.email));
        params.put("mobile", String.valueOf(""));
        // The signature covers the five params before auth is added; the key is the one youKnow
        // last stored.
        String key = BFNetwork.DefaultCore.KEY;
        key = TextUtils.isEmpty(key) ? "SIGN_KEY_PLACEHOLDER" : key;
        String auth = Util.getSignStr(key, params);
        params.put("auth",auth);
        String url = Constant.UPDATE_FACEBOOK_INFO;
        BFNetwork.getInstance().request(url, 0, params, new RequestResultListener() {
            @Override
            public void onRequestFinish(String jsonstr, int statusCode) {
                // The flag is cleared only when both the HTTP status and the code in the body are
                // successes. Any failure leaves it set, so getInfomation queries and uploads again
                // next time.
                if (statusCode == ServeResponse.HTTPCodeSuccess && jsonstr != null) {
                    ServeResponse serveResponse = new Gson().fromJson(jsonstr, ServeResponse.class);
                    if (serveResponse.code == ServeResponse.responseCodeSuccess) {
                        Log.i(TAG, "postGameNecessaryInfomation Success");
                        DataHelper.dontNeedCollectInfo(); //指出 post 成功再设置 需不需要	收集信息
                    }
                }
            }
        });
    }

    /**
     * A response is valid only when it has a connection whose HTTP status is 200. A null response,
     * a null connection or an IOException while reading the code all give false.
     */
    private static boolean isGraphResponseValid(GraphResponse response) {
        boolean isGraphResponseValid = false;
        if (response == null) {
            Log.e(TAG, "GraphResponse is null");
        } else {
            HttpURLConnection httpURIConnection = response.getConnection();
            if (httpURIConnection == null) {
                Log.e(TAG, "GraphResponse'HttpURLConnection is null");
            } else {
                int code = 0;
                try {
                    code = httpURIConnection.getResponseCode();
                    if (code != 200) {
                        Log.e(TAG, "GraphResponse'HttpURLConnection's Code is not 200 it is " + code);
                    } else {
                        isGraphResponseValid = true;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return isGraphResponseValid;
    }

    /**
     * The URL is built once when the class loads, from isDebug and API_VERSION, so later changes
     * to those fields do not change it. Example: API_VERSION 1 gives DOMAIN + "/1/upload/fb/".
     */
    public static class Constant {
        public static boolean isDebug = false;
        public static int API_VERSION = 1;
        public static final String DOMAIN = isDebug ? "http://203.0.113.10:8001" : "https://sdk-api.example";
        public static final String UPDATE_FACEBOOK_INFO = DOMAIN + "/" + API_VERSION + "/upload/fb/";
    }

    /**
     * Sets the static key used to sign every later upload in postGameNecessaryInfomation.
     */
    public void youKnow(String value) {
        BFNetwork.DefaultCore.KEY = value;
    }
}
