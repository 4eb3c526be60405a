/*
 * Checks the app's start. The application records the display size in Logger. MainActivity1 stays
 * open when the server says the user is signed in; otherwise it opens MainActivity with
 * mainPageUrl and finishes.
 */
package io.dcloud.jiemajia1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.DisplayMetrics;

import io.dcloud.jiemajia1.activity.MainActivity;
import io.dcloud.jiemajia1.activity.MainActivity1;
import io.dcloud.jiemajia1.net.ApiUrls;
import io.dcloud.jiemajia1.util.Logger;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

public class StartTest extends AppTestBase {

    @Test
    public void applicationKeepsScreenSize() {
        DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        assertTrue(Logger.screenWidth > 0);
        assertEquals(metrics.widthPixels, Logger.screenWidth);
        assertEquals(metrics.heightPixels, Logger.screenHeight);
    }

    @Test
    public void signedInStaysOnTheTabs() throws Exception {
        MainActivity1 launcher = launch();
        // Read by reflection; waiting on it ensures the sign-in answer was handled before the test
        // checks that nothing was started.
        idleUntil(() -> (Boolean) ReflectionHelpers.getField(launcher, "loggedIn"));
        assertFalse(launcher.isFinishing());
        assertNull(lastStarted());
    }

    @Test
    public void notSignedInOpensMainPageAndFinishes() throws Exception {
        // Must come before launch(), because the launcher sends the sign-in request as it starts.
        signOut();
        MainActivity1 launcher = launch();
        Intent opened = awaitStarted();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(ApiUrls.mainPageUrl, opened.getStringExtra("url"));
        assertEquals("示例平台", opened.getStringExtra("urlName"));
        assertTrue(launcher.isFinishing());
        // The recorded path shows the decision followed the server's islogined answer.
        assertTrue(server.requests.contains("/api/user/islogined"));
    }
}
