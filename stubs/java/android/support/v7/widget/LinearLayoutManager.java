/*
 * Forwards b(int) to setOrientation.
 */
package android.support.v7.widget;

import android.content.Context;

/**
 * Stand-in for the support library's LinearLayoutManager (obfuscated members): the platform's,
 * with b(int) setting the orientation (1 vertical).
 */
public class LinearLayoutManager extends com.android.internal.widget.LinearLayoutManager {

    public LinearLayoutManager(Context context) {
        super(context);
    }

    public void b(int orientation) {
        setOrientation(orientation);
    }
}
