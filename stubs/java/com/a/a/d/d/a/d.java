/*
 * a(bitmap, width, height) hands subclasses the one shared pool.
 */
package com.a.a.d.d.a;

import android.content.Context;
import android.graphics.Bitmap;

import com.a.a.d.b.a.c;

/**
 * Stand-in for the image loader's bitmap transformation (obfuscated com.a.a.d.d.a.d):
 * subclasses change a bitmap in a(pool, bitmap, width, height) and name themselves in a(),
 * which keys the memory cache.
 */
public abstract class d {
    private final c pool;

    public d(Context context) {
        this.pool = c.a(context);
    }

    protected abstract Bitmap a(c pool, Bitmap toTransform, int outWidth, int outHeight);

    public abstract String a();

    /** Called by the loader, off the main thread. */
    public Bitmap a(Bitmap toTransform, int outWidth, int outHeight) {
        return a(pool, toTransform, outWidth, outHeight);
    }
}
