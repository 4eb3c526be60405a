/*
 * Tabs are TextViews added straight into this horizontal LinearLayout, so getChildAt(i) is tab i
 * itself, unlike the design library's TabLayout, which scrolls horizontally and keeps its tab
 * views inside an inner strip.
 */
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the design library's TabLayout (obfuscated members): a row of tabs, each a text
 * with its state icon above. The first tab added is selected, a tap selects a tab, and the
 * listeners hear a (selected), b (unselected) or c (the selected tab selected again).
 */
public class TabLayout extends LinearLayout {
    public static final int MODE_FIXED = 1;

    private final List<e> tabs = new ArrayList<>();
    private final List<b> listeners = new ArrayList<>();
    private e selected;
    private int mode = MODE_FIXED;

    /** Tab listener. */
    public interface b {
        void a(e tab);

        void b(e tab);

        void c(e tab);
    }

    /** A tab. */
    public class e {
        private final TextView view;
        private int position = -1;

        e() {
            view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    e();
                }
            });
        }

        public e a(CharSequence text) {
            view.setText(text);
            return this;
        }

        public e c(int iconRes) {
            view.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
            return this;
        }

        public int c() {
            return position;
        }

        public void e() {
            select(this);
        }
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Fixed: the tabs share the width; any other mode: each as wide as it needs. */
    public void setTabMode(int mode) {
        this.mode = mode;
        for (e tab : tabs) {
            tab.view.setLayoutParams(tabParams());
        }
    }

    public e a() {
        return new e();
    }

    public void a(e tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, tabParams());
        if (selected == null) {
            tab.e();
        }
    }

    public e a(int index) {
        return tabs.get(index);
    }

    public void a(b listener) {
        listeners.add(listener);
    }

    private LayoutParams tabParams() {
        return mode == MODE_FIXED ? new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    private void select(e tab) {
        e previous = selected;
        if (previous == tab) {
            for (b listener : new ArrayList<>(listeners)) {
                listener.c(tab);
            }
            return;
        }
        selected = tab;
        for (e each : tabs) {
            each.view.setSelected(each == tab);
        }
        for (b listener : new ArrayList<>(listeners)) {
            if (previous != null) {
                listener.b(previous);
            }
            listener.a(tab);
        }
    }
}
