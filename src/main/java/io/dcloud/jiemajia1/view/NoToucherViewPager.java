/*
 * Both touch hooks of w return false, so touch cannot drive the view.
 */
package io.dcloud.jiemajia1.view;

import android.content.Context;
import android.support.v4.g.w;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A pager that ignores touch, so only the tabs change its page.
 */
public class NoToucherViewPager extends w {

    public NoToucherViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false means child views keep every event they receive.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false means the view itself consumes no touch, so any page change must come
        // from code.
        return false;
    }
}
