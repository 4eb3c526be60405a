package com.a.a.e;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.a.a.h_2;

import java.util.HashSet;

/**
 * Keeps childFragments, the set of other n instances registered here, and forwards its k(), n()
 * and p() callbacks to lifecycle as a(), b() and c(); rootFragment is the instance this one
 * registered with.
 */
public class n extends android.support.v4.a.g {
    private final l treeNode = new n.a();
    private final HashSet<n> childFragments = new HashSet<>();
    private final com.a.a.e.a lifecycle;
    private h_2 requestManager;
    private n rootFragment;

    public n() {
        this(new com.a.a.e.a());
    }

    @SuppressLint("ValidFragment")
    public n(com.a.a.e.a lifecycle) {
        this.lifecycle = lifecycle;
    }

    private void a(n lifecycleFragment) {
        this.childFragments.add(lifecycleFragment);
    }

    private void b(n lifecycleFragment) {
        this.childFragments.remove(lifecycleFragment);
    }

    com.a.a.e.a V() {
        return this.lifecycle;
    }

    public h_2 W() {
        return this.requestManager;
    }

    public l X() {
        return this.treeNode;
    }

    @Override
    public void a(Activity activity) {
        super.a(activity);
        // When the returned instance is not this one, this one joins that instance's childFragments, and r()
        // removes it again.
        this.rootFragment = k.a().a(c().e());
        if (this.rootFragment != this) {
            this.rootFragment.a(this);
        }
    }

    public void a(h_2 requestManager) {
        this.requestManager = requestManager;
    }

    @Override
    public void k() {
        super.k();
        this.lifecycle.a();
    }

    @Override
    public void n() {
        super.n();
        this.lifecycle.b();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (this.requestManager != null) {
            this.requestManager.a();
        }
    }

    @Override
    public void p() {
        super.p();
        this.lifecycle.c();
    }

    @Override
    public void r() {
        super.r();
        // The null check and reset make a second r() call do nothing.
        if (this.rootFragment != null) {
            this.rootFragment.b(this);
            this.rootFragment = null;
        }
    }

    private class a implements l {
    }
}
