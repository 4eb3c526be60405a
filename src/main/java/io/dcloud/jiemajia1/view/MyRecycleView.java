/*
 * Adds no behaviour to RecyclerView. The two-argument constructor is what lets it be inflated from
 * XML attributes.
 */
package io.dcloud.jiemajia1.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The home page's loan list; with FullyLinearLayoutManager it is as high as all its items.
 */
public class MyRecycleView extends RecyclerView {

    public MyRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
