package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.view.CBLoopViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the banner library's ConvenientBanner: pages made by a holder creator on a looping
 * pager, a row of dots marking the current page, turning by itself every given interval.
 * Each setter returns the banner.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    /** Where the dot row stands. */
    public enum b {
        /**
         * Only centring is offered here; the library's enum also has left and right alignments.
         */
        CENTER_HORIZONTAL(RelativeLayout.CENTER_HORIZONTAL);

        private final int rule;

        b(int rule) {
            this.rule = rule;
        }
    }

    private final CBLoopViewPager viewPager;
    private final LinearLayout dotRow;
    private com.bigkoo.convenientbanner.a.a<T> pageAdapter;
    private long turningInterval;
    /**
     * Turning here never pauses while the banner is touched, whereas the library's banner stops
     * turning on a press and starts again on release.
     */
    private final Runnable turner = new Runnable() {
        @Override
        public void run() {
            viewPager.a(viewPager.getCurrentItem() + 1, true);
            postDelayed(this, turningInterval);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new CBLoopViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dotRow = new LinearLayout(context);
        LayoutParams dotParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dotParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(dotRow, dotParams);
    }

    public ConvenientBanner a(com.bigkoo.convenientbanner.b.a holderCreator, List<T> data) {
        pageAdapter = new com.bigkoo.convenientbanner.a.a<>(holderCreator, data);
        pageAdapter.a(viewPager);
        viewPager.setAdapter(pageAdapter);
        viewPager.a(viewPager.getFristItem(), false);
        return this;
    }

    /** Shows or hides the dot row. */
    public ConvenientBanner a(boolean visible) {
        dotRow.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /** One dot a page: dotImages[1] on the current page, dotImages[0] on the others. */
    public ConvenientBanner a(int[] dotImages) {
        dotRow.removeAllViews();
        ArrayList<ImageView> dots = new ArrayList<>();
        int current = pageAdapter.a(viewPager.getCurrentItem());
        for (int i = 0; i < pageAdapter.d(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(5, 0, 5, 0);
            dot.setImageResource(i == current ? dotImages[1] : dotImages[0]);
            dots.add(dot);
            dotRow.addView(dot);
        }
        viewPager.a(new com.bigkoo.convenientbanner.c.a(dots, dotImages));
        return this;
    }

    /** Turns to the next page every interval milliseconds. */
    public ConvenientBanner a(long interval) {
        removeCallbacks(turner);
        turningInterval = interval;
        postDelayed(turner, interval);
        return this;
    }

    public ConvenientBanner a(b align) {
        ((LayoutParams) dotRow.getLayoutParams()).addRule(align.rule);
        dotRow.requestLayout();
        return this;
    }

    public ConvenientBanner setManualPageable(boolean manualPageable) {
        viewPager.setManualPageable(manualPageable);
        return this;
    }

    /** Tapping a page calls listener with its real index. */
    public ConvenientBanner a(com.bigkoo.convenientbanner.c.b listener) {
        viewPager.setOnItemClickListener(listener);
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turner);
        super.onDetachedFromWindow();
    }
}
