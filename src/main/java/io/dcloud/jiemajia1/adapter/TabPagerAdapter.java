/*
 * Adapter over a list of g held by reference: a returns the element at a position and b the list
 * length, so both show later changes to that same list.
 */
package io.dcloud.jiemajia1.adapter;

import android.support.v4.a.g;
import android.support.v4.a.l;
import android.support.v4.a.p;

import java.util.ArrayList;

public class TabPagerAdapter extends p {
    private ArrayList<g> fragments;

    public TabPagerAdapter(l fm, ArrayList<g> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public g a(int position) {
        return fragments.get(position);
    }

    @Override
    public int b() {
        return fragments.size();
    }
}
