/*
 * Only keeps the application context, and logs it in debug mode.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the push service's client (cn.jpush.android.api.JPushInterface): a plain stand-in
 * that only notes that the application started it; no push server is reached.
 */
public class JPushInterface {
    private static boolean debugMode;
    private static Context context;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context applicationContext) {
        context = applicationContext.getApplicationContext();
        if (debugMode) {
            Log.d("JPushInterface", "push service started for " + context.getPackageName());
        }
    }
}
