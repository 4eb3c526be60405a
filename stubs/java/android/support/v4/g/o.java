/*
 * Each final platform callback forwards to its lettered counterpart, so subclasses override only
 * the letters.
 */
package android.support.v4.g;

import android.view.View;
import android.view.ViewGroup;

import com.android.internal.widget.PagerAdapter;

/**
 * Stand-in for the support library's PagerAdapter (obfuscated android.support.v4.g.o): the
 * platform's pager adapter under the obfuscated names that subclasses override.
 */
public abstract class o extends PagerAdapter {

    /** Makes the page at position. */
    public abstract Object a(ViewGroup container, int position);

    /** Drops the page at position. */
    public abstract void a(ViewGroup container, int position, Object object);

    /** Whether view is the page object's view. */
    public abstract boolean a(View view, Object object);

    /** Page count. */
    public abstract int b();

    /** The pager has finished updating its pages. */
    public void b(ViewGroup container) {
    }

    @Override
    public final int getCount() {
        return b();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        return a(container, position);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        a(container, position, object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return a(view, object);
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        b(container);
    }
}
