/*
 * One shared pool whatever the context, keeping every returned bitmap with no size limit.
 */
package com.a.a.d.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the image loader's bitmap pool (obfuscated com.a.a.d.b.a.c): bitmaps handed back
 * with b(bitmap) are given out again, cleared, by a(width, height, config).
 */
public class c {
    private static final c SHARED = new c();
    private final List<Bitmap> bitmaps = new ArrayList<>();

    public static c a(Context context) {
        return SHARED;
    }

    /** A reusable bitmap of that size and config, or null when there is none. */
    public synchronized Bitmap a(int width, int height, Bitmap.Config config) {
        for (Bitmap bitmap : bitmaps) {
            if (bitmap.getWidth() == width && bitmap.getHeight() == height && bitmap.getConfig() == config) {
                bitmaps.remove(bitmap);
                bitmap.eraseColor(Color.TRANSPARENT);
                return bitmap;
            }
        }
        return null;
    }

    public synchronized void b(Bitmap bitmap) {
        if (bitmap.isMutable() && !bitmap.isRecycled()) {
            bitmaps.add(bitmap);
        }
    }
}
