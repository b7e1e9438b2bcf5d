/*
 * Tests the analytics flow under Robolectric. A page start and end save one session item in the
 * lasting-time store. Init uploads both stores and the init info through the replacement server
 * and clears them on success, while a failed upload leaves them for the next init. The DMAnalytics
 * singleton is static, so state set by one call carries into the next within a test.
 */
package com.calvatro.datamind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alroren.eighthnote.Await;
import com.alroren.eighthnote.stubserver.ReplacementServer;
import com.calvatro.datamind.entity.DMInitInfo;
import com.calvatro.datamind.entity.DMUploadItem;
import com.calvatro.datamind.util.DMDeviceUtil;
import com.calvatro.datamind.util.DMFileUtil;
import com.calvatro.datamind.util.DMTimeTask;
import com.calvatro.datamind.util.DMTimeUtil;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DMAnalyticsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();
    private final DMAnalytics analytics = DMAnalytics.getInstance();

    /**
     * One short page visit: a start and its end, which save one session item.
     */
    private void session() {
        analytics.onPageStart(activity);
        analytics.onPageEnd(activity);
    }

    @Test
    public void pageStartThenEndSavesOneSessionItem() throws Exception {
        analytics.init(app, "secret", "42");
        analytics.onPageStart(activity);
        // Over a second, so the lasting time must come out as at least 1.
        Thread.sleep(1100);
        analytics.onPageEnd(activity);

        List<DMUploadItem> items = DMFileUtil.getSavedActionsViaLastingTime(app);
        assertEquals(1, items.size());
        DMUploadItem item = items.get(0);
        assertEquals("42", item.gid);
        assertEquals(DMDeviceUtil.generateDeviceId(app), item.uid);
        assertEquals("1", item.vcode);
        assertTrue(Integer.parseInt(item.lastingTime) >= 1);
        // The stored lasting time must equal DMTimeUtil's difference of the stored start and end
        // times.
        assertEquals(item.lastingTime, DMTimeUtil.getDeltaTime(item.startTime, item.endTime));
    }

    @Test
    public void onlyTheFirstStartSavesInitInfoWithTheReferrersChannel() throws Exception {
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source%3Dnewsletter%26utm_campaign%3Dspring"));
        // Runs the main looper so the receiver stores the referrer before init reads the channel.
        shadowOf(Looper.getMainLooper()).idle();
        analytics.init(app, "secret", "42");

        session();
        DMInitInfo info = DMFileUtil.getInitInfo(app);
        // With the init info removed, a second session that wrote it again would make the null
        // check below fail.
        DMFileUtil.removeSavedInitInfo(app);
        session();

        assertEquals("newsletter", info.channel);
        assertEquals(DMDeviceUtil.generateDeviceId(app), info.uid);
        assertNull(DMFileUtil.getInitInfo(app));
        List<DMUploadItem> items = DMFileUtil.getSavedActionsViaLastingTime(app);
        // Start type 0 marks the first session and 1 a later one.
        assertEquals("0", items.get(0).startType);
        assertEquals("1", items.get(1).startType);
    }

    @Test
    public void initSendsBothStoresAndTheInitInfoAndEmptiesThem() throws Exception {
        ReplacementServer server = ReplacementServer.start("sign-key");
        analytics.init(app, "secret", "42");
        session();
        DMUploadItem saved = DMFileUtil.getSavedActionsViaLastingTime(app).get(0);
        // Copies the session into the other store too, so each upload path has data to send.
        DMFileUtil.saveDMAction(app, saved);

        // A different secret checks that uploads use the secret of the latest init.
        analytics.init(app, "the-secret", "42");
        // Queues a request behind init's uploads on the shared worker and waits for its answer, so
        // the uploads have been answered too.
        Await.requests();

        assertNull(DMFileUtil.getSavedActions(app));
        assertNull(DMFileUtil.getSavedActionsViaLastingTime(app));
        assertNull(DMFileUtil.getInitInfo(app));
        for (String path : new String[]{"/1/upload/action/", "/1/2/upload/action/", "/1/upload/channel/"}) {
            List<ReplacementServer.Received> received = server.received(path);
            assertEquals(path, 1, received.size());
            assertEquals("api.vendor.example", received.get(0).host);
            assertEquals("the-secret", received.get(0).params.get("secret"));
            // Each payload, whether session items or init info, carries the device id as uid.
            assertTrue(received.get(0).params.get("data").contains(saved.uid));
        }
        assertTrue(server.received("/1/2/upload/action/").get(0).params.get("data").contains("\"lastingTime\""));
    }

    @Test
    public void withTheServerDownTheItemsStayForTheNextInit() throws Exception {
        // Started and stopped at once, so init's uploads get no answer.
        ReplacementServer.start("sign-key").stop();
        analytics.init(app, "secret", "42");
        session();
        DMFileUtil.saveDMAction(app, DMFileUtil.getSavedActionsViaLastingTime(app).get(0));

        analytics.init(app, "secret", "42");
        Await.requests();

        // A failed upload keeps one item in each store instead of clearing it.
        assertEquals(1, DMFileUtil.getSavedActions(app).size());
        assertEquals(1, DMFileUtil.getSavedActionsViaLastingTime(app).size());
        ReplacementServer server = ReplacementServer.start("sign-key");
        analytics.init(app, "secret", "42");
        Await.requests();
        assertEquals(1, server.received("/1/upload/action/").size());
        assertEquals(1, server.received("/1/2/upload/action/").size());
        assertEquals(1, server.received("/1/upload/channel/").size());
        assertNull(DMFileUtil.getSavedActions(app));
    }

    private static long timerThreads() {
        // java.util.Timer names its threads Timer-N, so counting them shows timers still running.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void overlappingPagesCountApartAndNoTimerOutlivesThem() throws Exception {
        long timers = timerThreads();
        // Page a is started twice and b once, and a ends 1.5 s before b, so a's lasting time must
        // be shorter.
        analytics.onPageStart(activity, "a");
        analytics.onPageStart(activity, "a");
        analytics.onPageStart(activity, "b");
        Thread.sleep(1500);
        analytics.onPageEnd(activity, "a");
        Thread.sleep(1500);
        analytics.onPageEnd(activity, "b");

        List<DMUploadItem> items = DMFileUtil.getSavedActionsViaLastingTime(app);
        int a = Integer.parseInt(items.get(items.size() - 2).lastingTime);
        int b = Integer.parseInt(items.get(items.size() - 1).lastingTime);
        assertTrue(a + " then " + b, b > a);
        // Waits until the timer threads are back to the count from before the pages started.
        Await.until(() -> timerThreads() == timers);

        // A run counts one, and with resetDuration set the next run counts from 1 again. So run,
        // reset, run, run ends at 2 and not 3.
        DMTimeTask task = new DMTimeTask();
        task.run();
        task.resetDuration = true;
        task.run();
        task.run();
        assertEquals(2, task.mDuration);
    }

    @Test
    public void storedItemsKeepTheirNullFields() {
        // gid is left unset, and the stored item must come back with it still null.
        DMUploadItem item = new DMUploadItem();
        item.uid = "uid";
        item.startTime = "2026-12-13 08:00:00";
        item.endTime = "2026-12-13 08:00:03";
        item.startType = "0";
        item.endType = "0";
        item.vcode = "1";
        item.lastingTime = "3";
        DMFileUtil.saveDMAction(app, item);
        DMFileUtil.saveDMActionViaLastingTime(app, item);

        assertEquals(1, DMFileUtil.getSavedActions(app).size());
        assertNull(DMFileUtil.getSavedActions(app).get(0).gid);
        assertEquals("3", DMFileUtil.getSavedActionsViaLastingTime(app).get(0).lastingTime);
    }
}
