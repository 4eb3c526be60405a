/*
 * Casts context to h, so any other context throws.
 */
package com.a.a;

import android.content.Context;
import android.support.v4.a.h;

import com.a.a.e.k;

/**
 * Stand-in for the image loader's entry point (obfuscated com.a.a.e_2): b(activity) gives the
 * request manager h_2 of that activity, kept by its lifecycle fragment com.a.a.e.n.
 */
public class e_2 {

    public static h_2 b(Context context) {
        return k.a().a(context, ((h) context).e());
    }
}
