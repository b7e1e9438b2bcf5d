/*
 * Tests the install-referrer receiver. A broadcast's referrer is split into name/value pairs kept
 * in the referrer_data preferences and also copied to a file on external storage. Lookups fall
 * back to that file once the preferences are cleared. A broadcast without a referrer stores
 * nothing, and lookups then give an empty string.
 */
package com.calvatro.datamind.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReferrerReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void sendReferrer(String referrer) {
        Intent intent = new Intent("com.android.vending.INSTALL_REFERRER");
        if (referrer != null) {
            intent.putExtra("referrer", referrer);
        }
        app.sendBroadcast(intent);
        // The broadcast is delivered on the main looper, so the looper is idled before the test
        // reads the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void keepsEachPairOfTheReferrerAndReadsThemBackFromTheExternalCopy() throws Exception {
        // The pairs arrive URL-encoded; utm_term has no value, so its lookup must give an empty
        // string.
        sendReferrer("utm_source%3Dgoogle%26utm_medium%3Dcpc%26utm_term%3D");

        assertEquals("google", ReferrerReceiver.getReferrerValue(app, "utm_source"));
        assertEquals("cpc", ReferrerReceiver.getReferrerValue(app, "utm_medium"));
        assertEquals("", ReferrerReceiver.getReferrerValue(app, "utm_term"));

        File copy = new File(Environment.getExternalStorageDirectory(), "googleplay_referrers/" + app.getPackageName());
        // The copy may appear after the preferences, so the test polls up to two seconds for it to
        // gain content.
        for (int i = 0; i < 100 && copy.length() == 0; i++) {
            Thread.sleep(20);
        }
        // Clearing the preferences forces the lookups below to read the external copy.
        app.getSharedPreferences("referrer_data", Context.MODE_PRIVATE).edit().clear().commit();

        assertEquals("google", ReferrerReceiver.getReferrerValue(app, "utm_source"));
        assertEquals("cpc", ReferrerReceiver.getReferrerValue(app, "utm_medium"));
    }

    @Test
    public void aBroadcastWithoutReferrerKeepsNothing() {
        sendReferrer(null);

        assertEquals("", ReferrerReceiver.getReferrerValue(app, "utm_source"));
        assertTrue(app.getSharedPreferences("referrer_data", Context.MODE_PRIVATE).getAll().isEmpty());
    }
}
