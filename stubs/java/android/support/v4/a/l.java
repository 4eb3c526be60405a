/*
 * Only exposes the wrapped framework manager and manages no fragments itself.
 */
package android.support.v4.a;

import android.app.FragmentManager;

/**
 * Stand-in for the support library's FragmentManager (obfuscated android.support.v4.a.l): the
 * activity's framework fragment manager, handed to the pager adapter and the image loader.
 */
public class l {
    private final FragmentManager manager;

    l(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentManager a() {
        return manager;
    }
}
