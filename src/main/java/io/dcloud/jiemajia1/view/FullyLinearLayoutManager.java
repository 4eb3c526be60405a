/*
 * Adds nothing beyond LinearLayoutManager's one-argument constructor, so all layout and measuring
 * come from that class's own behaviour.
 */
package io.dcloud.jiemajia1.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A vertical or horizontal list layout that measures every item (auto-measure), so the list
 * inside a scroll view is as high as all its items.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
