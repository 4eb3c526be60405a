package com.bigkoo.convenientbanner.a;

import android.support.v4.g.o;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.a_2;
import com.bigkoo.convenientbanner.b.b;
import com.bigkoo.convenientbanner.view.CBLoopViewPager;

import java.util.List;

public class a<T> extends o {

    private CBLoopViewPager d;
    protected com.bigkoo.convenientbanner.b.a b;
    protected List<T> a_4;
    private boolean c = true;
    private final int e = 300;

    public a(com.bigkoo.convenientbanner.b.a holderCreator, List<T> dataList) {
        this.b = holderCreator;
        this.a_4 = dataList;
    }

    /**
     * 真实的position
     */
    public int a(int position) {
        // Maps a virtual page to a data index by modulo, e.g. 5 items and position 1203 give 3; an
        // empty list returns 0 rather than dividing by zero.
        int realCount = d();
        if (realCount == 0) {
            return 0;
        }
        int mPosition = position % realCount;
        return mPosition;
    }

    /**
     * 创建子View
     */
    public View a(int position, View convertView, ViewGroup container) {
        b holder;
        // The holder lives in the view's tag under cb_item_tag, so a reused convertView keeps its
        // holder. a(ViewGroup, int) always passes null, so each page gets a new one.
        if (convertView == null) {
            holder = (b) b.a();
            convertView = holder.a(container.getContext());
            convertView.setTag(a_2.a.cb_item_tag, holder);
        } else {
            holder = (b) convertView.getTag(a_2.a.cb_item_tag);
        }
        // position must already be a real index below the list size.
        if (this.a_4 != null && !a_4.isEmpty()) {
            holder.a(container.getContext(), position, a_4.get(position));
        }

        return convertView;
    }

    /**
     * 添加子View
     */
    @Override
    public Object a(ViewGroup container, int position) {
        int realPosition = a(position);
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
        this.d = viewPager;
    }

    public void a(boolean enable) {
        this.c = enable;
    }

    /**
     * 判断View与对象是否相同
     */
    @Override
    public boolean a(View view, Object object) {
        // Each page's object is the view itself, as returned by a(ViewGroup, int).
        return view == object;
    }

    @Override
    public int b() {
        // With c on, the count is 300 times the data size, e.g. 5 items give 1500 pages; an empty
        // list gives 0 either way.
        return c ? (d() * e) : d();
    }

    /**
     * 到达首尾时纠正位置
     */
    @Override
    public void b(ViewGroup container) {
        // Reaching page 0 or the last page jumps, without animation, to d's first or last item.
        int currenIndex = d.getCurrentItem();
        if (currenIndex == 0) {
            currenIndex = d.getFristItem();
        } else if (currenIndex == b() - 1) {
            currenIndex = d.getLastItem();
        }
        try {
            d.a(currenIndex, false);
        } catch (IllegalStateException e) {
        }
    }

    /**
     * 获取数据数量
     */
    public int d() {
        return this.a_4 == null ? 0 : a_4.size();
    }
}
