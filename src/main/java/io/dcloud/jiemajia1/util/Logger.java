package io.dcloud.jiemajia1.util;

// Logging is disabled: every log method is a no-op.
public class Logger {

    /**
     * HomeFragment.setupBanner reads screenWidth to size the banner. Both stay 0 until assigned.
     */
    public static int screenWidth;
    public static int screenHeight;

    public static void error(String tag, String msg) {
    }

    public static void warn(String tag, String msg) {
    }

    public static void debug(String tag, String msg) {
    }

    public static void info(String tag, String msg) {
    }
}
