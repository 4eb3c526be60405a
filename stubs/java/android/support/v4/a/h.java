/*
 * Fragments land in the framework fragment manager, not a separate support one.
 */
package android.support.v4.a;

import android.app.Activity;

/**
 * Stand-in for the support library's FragmentActivity (obfuscated android.support.v4.a.h): an
 * activity whose fragment manager e() is the framework's, always behind the same l.
 */
public class h extends Activity {
    private l fragmentManager;

    public l e() {
        if (fragmentManager == null) {
            fragmentManager = new l(getFragmentManager());
        }
        return fragmentManager;
    }
}
