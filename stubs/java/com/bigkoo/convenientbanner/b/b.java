package com.bigkoo.convenientbanner.b;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the banner library's page holder (obfuscated com.bigkoo.convenientbanner.b.b):
 * a(context) makes the page view, a(context, position, data) fills it.
 */
public interface b<T> {
    View a(Context context);

    void a(Context context, int position, T data);
}
