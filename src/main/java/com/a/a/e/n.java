package com.a.a.e;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.a.a.h_2;

import java.util.HashSet;

/**
 * Keeps V, the set of other n instances registered here, and forwards its k(), n() and p()
 * callbacks to T as a(), b() and c(); W is the instance this one registered with.
 */
public class n extends android.support.v4.a.g {
    private final l U = new n.a();
    private final HashSet<n> V = new HashSet<>();
    private final com.a.a.e.a T;
    private h_2 S;
    private n W;

    public n() {
        this(new com.a.a.e.a());
    }

    @SuppressLint("ValidFragment")
    public n(com.a.a.e.a lifecycle) {
        this.T = lifecycle;
    }

    private void a(n lifecycleFragment) {
        this.V.add(lifecycleFragment);
    }

    private void b(n lifecycleFragment) {
        this.V.remove(lifecycleFragment);
    }

    com.a.a.e.a V() {
        return this.T;
    }

    public h_2 W() {
        return this.S;
    }

    public l X() {
        return this.U;
    }

    @Override
    public void a(Activity activity) {
        super.a(activity);
        // When the returned instance is not this one, this one joins that instance's V, and r()
        // removes it again.
        this.W = k.a().a(c().e());
        if (this.W != this) {
            this.W.a(this);
        }
    }

    public void a(h_2 memoryCallback) {
        this.S = memoryCallback;
    }

    @Override
    public void k() {
        super.k();
        this.T.a();
    }

    @Override
    public void n() {
        super.n();
        this.T.b();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (this.S != null) {
            this.S.a();
        }
    }

    @Override
    public void p() {
        super.p();
        this.T.c();
    }

    @Override
    public void r() {
        super.r();
        // The null check and reset make a second r() call do nothing.
        if (this.W != null) {
            this.W.b(this);
            this.W = null;
        }
    }

    private class a implements l {
    }
}
