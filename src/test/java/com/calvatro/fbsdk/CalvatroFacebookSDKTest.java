/*
 * Drives the Facebook SDK wrapper under Robolectric. Unity callbacks are read from
 * UnityPlayer.messages, and uploads are read from what the replacement server received at
 * /1/upload/fb/. When the wrapper starts a login, the login activity does not run until
 * runLoginScreen builds it by hand, so each test calls that helper right after the step that
 * starts a login. The cases are: a successful login and its upload, a cancelled login, a login
 * while already logged in, collecting the email by logging in again, the floating login window,
 * and keeping the info to collect until an upload is accepted.
 */
package com.calvatro.fbsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.alroren.eighthnote.Await;
import com.alroren.eighthnote.stubserver.ReplacementServer;
import com.calvatro.fbsdk.network.RequestSuccessOrNotListener;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class CalvatroFacebookSDKTest {
    /**
     * Every listener result in order: the JSON on success, or "fail " plus the reason on failure.
     */
    private final List<String> results = new ArrayList<>();
    private final RequestSuccessOrNotListener listener = new RequestSuccessOrNotListener() {
        public void onSuccess(String json) { results.add(json); }
        public void onFail(String reason) { results.add("fail " + reason); }
    };
    private Activity activity;
    private CalvatroFacebookSDK sdk;
    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        // Resets the static instance, the logged-in user and the recorded Unity messages so
        // nothing carries over from an earlier test.
        CalvatroFacebookSDK.instance = null;
        LoginManager.getInstance().logOut();
        UnityPlayer.messages.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk = CalvatroFacebookSDK.getInstance(activity);
        // The 7 given to init is what comes back as gid in the upload.
        sdk.unityInterface.init(7);
        // The wrapper gets the same key the server is started with, so its uploads pass the
        // signature check; a later test swaps the key to get AUTH_FAILED.
        sdk.youKnow("fb-key");
        server = ReplacementServer.start("fb-key");
    }

    /** Runs the login screen that the SDK started, as Android would. */
    private void runLoginScreen() {
        // Takes the intent the wrapper started and checks that it targets the login activity.
        // Building that activity runs the login, and the activity must already be finishing once
        // setup returns.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CalvatroFbLoginActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(CalvatroFbLoginActivity.class, started).setup().get().isFinishing());
    }

    /**
     * count is 1-based. The helper waits until that many uploads have arrived, then waits for
     * requests still in flight, and returns the params of the count-th upload.
     */
    private Map<String, String> awaitUpload(int count) throws Exception {
        Await.until(() -> server.received("/1/upload/fb/").size() == count);
        Await.requests();
        return server.received("/1/upload/fb/").get(count - 1).params;
    }

    @Test
    public void loginSendsSuccessToUnityAndUploadsTheAccountOverHttps() throws Exception {
        sdk.setReadPermissions(new ArrayList<>(List.of("public_profile")));
        sdk.unityInterface.calvatroLogin("Menu", "OnFbLogin", "OnFbFail");
        runLoginScreen();

        assertEquals(List.of("Menu.OnFbLogin(calvatroLogin onSuccess)"), UnityPlayer.messages);
        Map<String, String> upload = awaitUpload(1);
        // The host is the one named in the code's URL, because the server is reached as a proxy
        // and not at its own address.
        assertEquals("sdk-api.example", server.received("/1/upload/fb/").get(0).host);
        assertEquals("7", upload.get("gid"));
        assertEquals(Util.getUserId(activity), upload.get("uid"));
        assertEquals(GraphRequest.ACCOUNT_ID, upload.get("fid"));
        assertEquals(GraphRequest.ACCOUNT_EMAIL, upload.get("mail"));
        assertEquals("", upload.get("mobile"));
        // An accepted upload clears the need to collect info.
        assertFalse(sdk.needCollectInfo());
    }

    @Test
    public void aCancelledLoginSendsTheFailureMethod() {
        // Makes the next login report a cancel, which the wrapper passes to the failure method as
        // onCancel.
        LoginManager.getInstance().cancelNextLogin();
        sdk.unityInterface.calvatroLogin("Menu", "OnFbLogin", "OnFbFail");
        runLoginScreen();

        assertEquals(List.of("Menu.OnFbFail(calvatroLogin onCancel)"), UnityPlayer.messages);
        assertFalse(sdk.hasLogin());
    }

    @Test
    public void aLoginWhileLoggedInOffersALogoutAndSendsTheFailureMethod() {
        sdk.login();
        runLoginScreen();
        sdk.unityInterface.calvatroLogin("Menu", "OnFbLogin", "OnFbFail");
        // A login while already logged in shows a dialog. Its positive button logs out, and the
        // failure method still gets onCancel; idling the main looper runs the work the click
        // posted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("Menu.OnFbFail(calvatroLogin onCancel)"), UnityPlayer.messages);
        assertFalse(sdk.hasLogin());
    }

    @Test
    public void collectInfoLogsInAgainForTheEmailOnlyWhenAskedToRelogin() throws Exception {
        sdk.login();
        runLoginScreen();
        // The plain login does not ask for email, so collecting without relogin uploads an empty
        // mail.
        assertFalse(AccessToken.getCurrentAccessToken().getPermissions().contains("email"));

        sdk.collectInfo(listener, false);
        assertEquals("", awaitUpload(1).get("mail"));
        // With relogin true, the wrapper starts the login screen again, and this time the token
        // gains the email permission.
        sdk.collectInfo(listener, true);
        runLoginScreen();

        assertTrue(AccessToken.getCurrentAccessToken().getPermissions().contains("email"));
        assertEquals(GraphRequest.ACCOUNT_EMAIL, awaitUpload(2).get("mail"));
        // Each collectInfo call reports once to the listener; only the second result carries the
        // email.
        assertEquals(2, results.size());
        assertTrue(results.get(1).contains(GraphRequest.ACCOUNT_EMAIL));
    }

    @Test
    public void theLoginWindowCollectsTheInfoAndHidesOrClosesWithItsButton() throws Exception {
        sdk.login();
        runLoginScreen();
        // The login window is added to the activity's window manager, so the number of views there
        // shows whether the window is up.
        ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) shadowOf(activity.getWindowManager());
        int before = windows.getViews().size();

        sdk.showFacebookLoginUI(listener);
        assertEquals(before + 1, windows.getViews().size());
        // The login button collects the info; once the listener has its result, the window is
        // gone.
        windows.getViews().get(before).findViewById(R.id.fb_login_btn).performClick();
        Await.until(() -> results.size() == 1);
        assertEquals(before, windows.getViews().size());

        // A second show while the window is up adds no second window. The close button then
        // removes the window.
        sdk.showFacebookLoginUI(listener);
        sdk.showFacebookLoginUI(listener);
        assertEquals(before + 1, windows.getViews().size());
        windows.getViews().get(before).findViewById(R.id.close).performClick();
        assertEquals(before, windows.getViews().size());
    }

    @Test
    public void aRefusedUploadLeavesTheInfoToCollectAndAnAcceptedOneClearsIt() throws Exception {
        sdk.login();
        runLoginScreen();
        // The server does not know this key, so the upload is answered with AUTH_FAILED and the
        // info is still needed.
        sdk.youKnow("a-key-the-server-does-not-know");
        sdk.unityInterface.getInfomation();
        awaitUpload(1);
        assertTrue(sdk.needCollectInfo());

        sdk.youKnow("fb-key");
        sdk.unityInterface.getInfomation();
        awaitUpload(2);
        assertFalse(sdk.needCollectInfo());
        // Once nothing is needed, getInfomation sends nothing: after idling and waiting for
        // requests, the count is still two.
        sdk.unityInterface.getInfomation();
        shadowOf(Looper.getMainLooper()).idle();
        Await.requests();
        assertEquals(2, server.received("/1/upload/fb/").size());
    }
}
