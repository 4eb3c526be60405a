/*
 * Per fragment manager it gives one fragment, whether tagged or still pending, and one h_2 built
 * on the first ask from that fragment's V() lifecycle.
 */
package com.a.a.e;

import android.app.FragmentManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.a.l;

import com.a.a.h_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the image loader's retriever (obfuscated com.a.a.e.k): finds, or makes and adds,
 * the one lifecycle fragment n of an activity's fragment manager, and that n's request manager.
 */
public class k {
    private static final String TAG = "com.a.a.manager";
    private static final k INSTANCE = new k();

    /** Fragments whose add is committed but not yet run, so a second ask finds the same one. */
    private final Map<FragmentManager, n> pending = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static k a() {
        return INSTANCE;
    }

    public n a(l manager) {
        final FragmentManager fragmentManager = manager.a();
        n fragment = (n) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = pending.get(fragmentManager);
        }
        if (fragment == null) {
            fragment = new n();
            pending.put(fragmentManager, fragment);
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            // Posted after the commit, so it runs once the fragment is added and findable.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    pending.remove(fragmentManager);
                }
            });
        }
        return fragment;
    }

    public h_2 a(Context context, l manager) {
        n fragment = a(manager);
        h_2 requestManager = fragment.W();
        if (requestManager == null) {
            requestManager = new h_2(context, fragment.V());
            fragment.a(requestManager);
        }
        return requestManager;
    }
}
