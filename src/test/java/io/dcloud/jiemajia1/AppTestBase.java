/*
 * Base for every Robolectric test here. Before each test it starts ApiServer with its loaded data
 * and rewrites ApiUrls to point at it; after each test it stops the server. Tests that need other
 * data call startServer(JsonObject) or signOut(), which stop the running server first. They must
 * do this before launch(), because the launcher sends its requests once it is set up. The helpers
 * drive the main looper, touches, fragment lookup and started intents.
 */
package io.dcloud.jiemajia1;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;

import example.loan.ApiServer;

import io.dcloud.jiemajia1.activity.MainActivity1;
import io.dcloud.jiemajia1.net.ApiUrls;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the API server stand-in, points ApiUrls at it, and starts the app as Android does:
 * the application (Robolectric makes ExampleApplication from the manifest), then the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Replaced, not reused, whenever a test swaps data; stopServer always stops the current one.
     */
    protected ApiServer server;
    protected ActivityController<MainActivity1> controller;

    @Before
    public void startServer() throws Exception {
        startServer(ApiServer.load());
    }

    protected void startServer(JsonObject data) throws Exception {
        // Stopping the old server first means only one server runs when ApiUrls is repointed.
        if (server != null) {
            server.stop();
        }
        server = new ApiServer(data);
        pointApiUrls(server.start());
    }

    /** The server's data, with nobody signed in. */
    protected void signOut() throws Exception {
        JsonObject data = ApiServer.load();
        data.addProperty("signedIn", false);
        startServer(data);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Every ApiUrls address, the 203.0.113.x pages too, now at base with its path kept. */
    public static void pointApiUrls(String base) throws IllegalAccessException {
        for (Field field : ApiUrls.class.getFields()) {
            field.set(null, ((String) field.get(null)).replaceFirst("^http://[^/]+", base));
        }
    }

    /** The launcher activity, created, started, resumed and shown. */
    protected MainActivity1 launch() {
        Application app = RuntimeEnvironment.getApplication();
        // The intent comes from the manifest's launcher entry, so the activity is started the way
        // a device would start it.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        controller = Robolectric.buildActivity(MainActivity1.class, launcher).setup();
        return controller.get();
    }

    /** Runs the main looper until condition holds, waiting at most 10 s for the server's answers. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The sleep lets the network threads answer between idles. If the condition still fails
        // after the last round, the final assert fails the test.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** A finger dragged from right to left across view, at height y. */
    protected static void swipeLeft(View view, int y) {
        long start = SystemClock.uptimeMillis();
        int action = MotionEvent.ACTION_DOWN;
        // Seven points from x 300 down to 0, 50 px and 10 ms apart. The first is DOWN and the rest
        // MOVE; the UP at 80 ms ends the drag at x 0.
        for (int x = 300, t = 0; x >= 0; x -= 50, t += 10, action = MotionEvent.ACTION_MOVE) {
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + t, action, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 80, MotionEvent.ACTION_UP, 0, y, 0));
    }

    /** The activity's fragment of that class. */
    protected static <T> T fragment(Activity activity, Class<T> type) {
        // Only fragments known to the platform FragmentManager are searched, so any other fragment
        // is not found and the method throws.
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The newest activity started. */
    protected static Intent lastStarted() {
        // Robolectric consumes the intent it returns, so a second call does not give the same
        // intent; it returns null when nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next activity started, once the server has answered. */
    protected static Intent awaitStarted() throws InterruptedException {
        // Peeking leaves the intent in place, so lastStarted() can still take it afterwards.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return lastStarted();
    }
}
