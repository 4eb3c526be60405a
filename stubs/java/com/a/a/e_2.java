package com.a.a;

import android.content.Context;
import android.support.v4.a.h;

import com.a.a.e.k;

/**
 * Stand-in for the image loader's entry point (obfuscated com.a.a.e_2): b(context) gives the
 * request manager h_2 of that activity, kept by its lifecycle fragment com.a.a.e.n.
 */
public class e_2 {
    private static h_2 applicationManager;

    public static h_2 b(Context context) {
        if (context instanceof h) {
            return k.a().a(context, ((h) context).e());
        }
        synchronized (e_2.class) {
            // No activity to follow: one manager for the whole application, never stopped.
            if (applicationManager == null) {
                com.a.a.e.a lifecycle = new com.a.a.e.a();
                lifecycle.a();
                applicationManager = new h_2(context.getApplicationContext(), lifecycle);
            }
            return applicationManager;
        }
    }
}
