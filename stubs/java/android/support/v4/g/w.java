/*
 * Paging is left to the platform pager; a(f) wraps f in one OnPageChangeListener that is set on
 * the pager.
 */
package android.support.v4.g;

import android.content.Context;
import android.util.AttributeSet;

import com.android.internal.widget.ViewPager;

/**
 * Stand-in for the support library's ViewPager (obfuscated android.support.v4.g.w): the
 * platform's pager, with a(int, boolean) to go to a page and a(f) to take a page listener.
 */
public class w extends ViewPager {

    /** Page listener. */
    public interface f {
        /** Scroll state changed. */
        void a(int state);

        /** Scrolled. */
        void a(int position, float positionOffset, int positionOffsetPixels);

        /** Page selected. */
        void b(int position);
    }

    public w(Context context) {
        super(context);
    }

    public w(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Goes to item; smoothScroll false jumps there at once. */
    public void a(int item, boolean smoothScroll) {
        setCurrentItem(item, smoothScroll);
    }

    public void a(final f listener) {
        setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.a(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                listener.b(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.a(state);
            }
        });
    }
}
