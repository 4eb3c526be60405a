package com.bigkoo.convenientbanner.c;

import android.support.v4.g.w;
import android.widget.ImageView;

import java.util.ArrayList;

public class a implements w.f {
    private w.f listener;
    private ArrayList<ImageView> dots;
    private int[] dotImages;

    public a(ArrayList<ImageView> dots, int[] dotImages) {
        this.dots = dots;
        this.dotImages = dotImages;
    }

    /**
     * Page events are passed on to the listener when one is set.
     */
    @Override
    public void a(int position) {
        if (listener != null)
            listener.a(position);
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null)
            listener.a(position, positionOffset, positionOffsetPixels);
    }

    public void a(w.f listener) {
        this.listener = listener;
    }


    /**
     * dotImages[1] marks the selected dot and dotImages[0] the others, so it needs at least two entries and
     * position must be below the dot count.
     */
    @Override
    public void b(int position) {

        //设置背景
        for (int i = 0; i < dots.size(); i++) {
            final ImageView dot = dots.get(position);
            dot.setImageResource(dotImages[1]);
            if (position != i) {
                dots.get(i).setImageResource(dotImages[0]);
            }
        }

        if (listener != null)
            listener.b(position);
    }

}
