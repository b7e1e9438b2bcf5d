package com.alroren.eighthnote;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixnetra.easyandroidnetwork.EasyNetwork;
import com.ixnetra.easyandroidnetwork.RequestResultListener;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Waits for the app's background work in tests. */
public final class Await {
    /** Requests run one at a time, so once this one is answered all earlier ones are. */
    public static void requests() throws InterruptedException {
        final CountDownLatch answered = new CountDownLatch(1);
        // With null params the URL is used unchanged. The answer doesn't matter, because a failure
        // calls back too.
        new EasyNetwork.DefaultCore().request("http://ads.example/", EasyNetwork.DefaultCore.GET, null, new RequestResultListener() {
            @Override
            public void onRequestFinish(String response, int code) {
                answered.countDown();
            }
        });
        // Fails instead of hanging if the worker is stuck.
        assertTrue(answered.await(20, TimeUnit.SECONDS));
    }

    /** Runs the main looper until the condition holds, for up to 20 s. */
    public static void until(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; ; Thread.sleep(20)) {
            // Idles the main looper on each round so the callbacks the condition waits for get to
            // run.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // Checked after the condition, so a condition that holds at the deadline still passes.
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }
}
