package com.bigkoo.convenientbanner.view;

import android.content.Context;
import android.support.v4.g.w;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.bigkoo.convenientbanner.a.a;
import com.bigkoo.convenientbanner.c.b;

/**
 * Stand-in for the banner library's looping pager (com.bigkoo.convenientbanner.view.CBLoopViewPager):
 * its listeners and tap listener get real indexes; swiping by hand can be turned off.
 */
public class CBLoopViewPager extends w {
    private final int touchSlop;
    private boolean manualPageable = true;
    private b onItemClickListener;
    private float downX;
    private float downY;

    public CBLoopViewPager(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private a adapter() {
        return (a) getAdapter();
    }

    /** A page in the middle holding real index 0, where the pager jumps from its first page. */
    public int getFristItem() {
        int realCount = adapter().d();
        return realCount == 0 ? 0 : adapter().b() / 2 / realCount * realCount;
    }

    /** A page holding the last real index, where the pager jumps from its last page. */
    public int getLastItem() {
        return getFristItem() + adapter().d() - 1;
    }

    public void setManualPageable(boolean manualPageable) {
        this.manualPageable = manualPageable;
    }

    public void setOnItemClickListener(b listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void a(final f listener) {
        super.a(new f() {
            @Override
            public void a(int state) {
                listener.a(state);
            }

            @Override
            public void a(int position, float positionOffset, int positionOffsetPixels) {
                listener.a(adapter().a(position), positionOffset, positionOffsetPixels);
            }

            @Override
            public void b(int position) {
                listener.b(adapter().a(position));
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return manualPageable && super.onInterceptTouchEvent(ev);
    }

    /**
     * A tap counts here when the finger moves less than the touch slop on both axes, even with
     * swiping off; the library's pager checks only X against a few fixed pixels and takes no touch
     * when swiping is off.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && onItemClickListener != null
                && Math.abs(ev.getX() - downX) < touchSlop && Math.abs(ev.getY() - downY) < touchSlop) {
            onItemClickListener.a(adapter().a(getCurrentItem()));
        }
        return manualPageable ? super.onTouchEvent(ev) : true;
    }
}
