/*
 * Supplies pages to a CBLoopViewPager from dataList, repeating the data many times so the pager
 * can appear to scroll without end. Page positions are reduced to data indexes by a(int), and each
 * page's view comes from a holder made by holderCreator. b(ViewGroup) moves the pager back when it
 * reaches either end, so viewPager must be set through a(CBLoopViewPager) before the pager calls
 * it.
 */
package com.bigkoo.convenientbanner.a;

import android.support.v4.g.o;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.a_2;
import com.bigkoo.convenientbanner.b.b;
import com.bigkoo.convenientbanner.view.CBLoopViewPager;

import java.util.List;

public class a<T> extends o {

    private CBLoopViewPager viewPager;
    protected com.bigkoo.convenientbanner.b.a holderCreator;
    protected List<T> dataList;
    private boolean canLoop = true;
    /**
     * While canLoop is set, each data item is repeated this many times in the page count.
     */
    private final int multipleCount = 300;

    public a(com.bigkoo.convenientbanner.b.a holderCreator, List<T> dataList) {
        this.holderCreator = holderCreator;
        this.dataList = dataList;
    }

    /**
     * 真实的position
     */
    public int a(int position) {
        // Example: with 5 items, page 1203 gives 1203 % 5 = 3. A null or empty list returns 0, so
        // the modulo never divides by zero.
        int realCount = d();
        if (realCount == 0) {
            return 0;
        }
        return position % realCount;
    }

    /**
     * 创建子View
     */
    public View a(int position, View convertView, ViewGroup container) {
        b holder;
        if (convertView == null) {
            // A new holder is made only when no view is passed in. It is kept in the view's tag so
            // that a reused view can find it again.
            holder = (b) holderCreator.a();
            convertView = holder.a(container.getContext());
            convertView.setTag(a_2.a.cb_item_tag, holder);
        } else {
            holder = (b) convertView.getTag(a_2.a.cb_item_tag);
        }
        // With no data the view is returned unbound. position must be a data index, not a page
        // index, because it goes straight to dataList.get.
        if (this.dataList != null && !dataList.isEmpty()) {
            holder.a(container.getContext(), position, dataList.get(position));
        }

        return convertView;
    }

    /**
     * 添加子View
     */
    @Override
    public Object a(ViewGroup container, int position) {
        int realPosition = a(position);
        // convertView is always null here, so every page gets a fresh holder and view.
        View view = a(realPosition, null, container);
        container.addView(view);
        return view;
    }

    /**
     * 将子View移除
     */
    @Override
    public void a(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void a(CBLoopViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void a(boolean enable) {
        this.canLoop = enable;
    }

    /**
     * 判断View与对象是否相同
     */
    @Override
    public boolean a(View view, Object object) {
        // The page object returned by a(ViewGroup, int) is the view itself, so identity is enough.
        return view == object;
    }

    @Override
    public int b() {
        // With canLoop on, the count is 300 times the data size, e.g. 5 items give 1500 pages; an empty
        // list gives 0 either way.
        return canLoop ? (d() * multipleCount) : d();
    }

    /**
     * 到达首尾时纠正位置
     */
    @Override
    public void b(ViewGroup container) {
        // Reaching page 0 or the last page jumps, without animation, to viewPager's first or last item.
        int currentIndex = viewPager.getCurrentItem();
        if (currentIndex == 0) {
            currentIndex = viewPager.getFristItem();
        } else if (currentIndex == b() - 1) {
            currentIndex = viewPager.getLastItem();
        }
        // An IllegalStateException thrown by the jump is caught and ignored.
        try {
            viewPager.a(currentIndex, false);
        } catch (IllegalStateException e) {
        }
    }

    /**
     * 获取数据数量
     */
    public int d() {
        // A null list counts as zero items.
        return this.dataList == null ? 0 : dataList.size();
    }
}
