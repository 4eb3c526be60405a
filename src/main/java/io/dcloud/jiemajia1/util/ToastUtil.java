/*
 * Keeps one static Toast. The first show creates it with the given context, and later calls reuse
 * it with new text and a short duration, so their contexts go unused.
 */
package io.dcloud.jiemajia1.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private static Context appContext = null;
    private static Toast toast = null;

    public ToastUtil() { }

    public static void show(Context context, String message) {
        if (toast == null) {
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }
}
