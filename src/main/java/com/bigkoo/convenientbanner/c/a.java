package com.bigkoo.convenientbanner.c;

import android.support.v4.g.w;
import android.widget.ImageView;

import java.util.ArrayList;

public class a implements w.f {
    private w.f c;
    private ArrayList<ImageView> a;
    private int[] b;

    public a(ArrayList<ImageView> dots, int[] dotColors) {
        this.a = dots;
        this.b = dotColors;
    }

    /**
     * Page events are passed on to the listener c when one is set.
     */
    @Override
    public void a(int position) {
        if (c != null)
            c.a(position);
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
        if (c != null)
            c.a(position, positionOffset, positionOffsetPixels);
    }

    public void a(w.f listener) {
        this.c = listener;
    }


    /**
     * b[1] marks the selected dot and b[0] the others, so dotColors needs at least two entries and
     * position must be below the dot count.
     */
    @Override
    public void b(int position) {

        //设置背景
        for (int i = 0; i < a.size(); i++) {
            final ImageView dot = a.get(position);
            dot.setImageResource(b[1]);
            if (position != i) {
                a.get(i).setImageResource(b[0]);
            }
        }

        if (c != null)
            c.b(position);
    }

}
