/*
 * Shows the recommended game icon through GameInnerAds and checks it as a window. The icon must
 * sit at the bottom-right corner, be 100 dp wide, open its game's store link, and be requested
 * once from /hutui/icon/; hide must remove it. After the first activity is destroyed, two shows on
 * a new activity must add only one window, and clicking it must still start an activity.
 */
package com.calvatro.gameinnerads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alroren.eighthnote.Await;
import com.alroren.eighthnote.stubserver.ReplacementServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class RecommendedGameIconTest {
    @Test
    public void theIconShowsAtThePositionsPlaceOpensItsGameAndHides() throws Exception {
        ReplacementServer server = ReplacementServer.start("SIGN_KEY_PLACEHOLDER");
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        final ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) shadowOf(activity.getWindowManager());
        final int before = windows.getViews().size();

        GameInnerAds.getInstance(activity).showRecommendedGameIcon(RecommendedGameIcon.Position.BOTTOM_RIGHT);
        Await.until(() -> windows.getViews().size() == before + 1);
        // The icon is the newest window; its first child is the image that loads the picture.
        ViewGroup icon = (ViewGroup) windows.getViews().get(before);
        final ImageView image = (ImageView) icon.getChildAt(0);
        Await.until(() -> image.getDrawable() != null);

        Point display = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(display);
        // The side is 100 dp in pixels. BOTTOM_RIGHT puts the window's corner at the display size
        // minus one side: for example, 1080x1920 at density 2 gives a side of 200, so x is 880 and
        // y is 1720.
        int side = Math.round(100 * activity.getResources().getDisplayMetrics().density);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) icon.getLayoutParams();
        assertEquals(display.x - side, params.x);
        assertEquals(display.y - side, params.y);
        assertEquals(side, params.width);
        image.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The server steps through its games on each icon request, so this first icon is the first
        // game.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.bubbledrift", opened.getDataString());
        assertEquals(1, server.received("/hutui/icon/").size());

        GameInnerAds.getInstance(activity).hideRecommendedGameIcon();
        assertEquals(before, windows.getViews().size());

        controller.destroy();
        Activity recreated = Robolectric.buildActivity(Activity.class).setup().get();
        // Views left from the destroyed activity may remain, so the count is taken afresh.
        final int shown = windows.getViews().size();
        GameInnerAds.getInstance(recreated).showRecommendedGameIcon(0, 0);
        GameInnerAds.getInstance(recreated).showRecommendedGameIcon(0, 0);
        Await.requests();
        Await.until(() -> windows.getViews().size() > shown);
        // The second show at the same position added no window of its own.
        assertEquals(shown + 1, windows.getViews().size());
        ((ViewGroup) windows.getViews().get(shown)).getChildAt(0).performClick();
        assertNotNull(shadowOf(recreated).getNextStartedActivity());
    }
}
