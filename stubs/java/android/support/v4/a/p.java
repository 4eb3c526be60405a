/*
 * A page reuses the fragment found under its switcher tag. Unlike the support adapter, it has no
 * setPrimaryItem override, so menu visibility and user-visible hints never change.
 */
package android.support.v4.a;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.support.v4.g.o;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's FragmentPagerAdapter (obfuscated android.support.v4.a.p):
 * each page is the fragment a(int), added to the pager through the fragment manager and detached,
 * not removed, when the pager lets it go.
 */
public abstract class p extends o {
    private final l fragmentManager;
    private FragmentTransaction transaction;

    public p(l fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** The fragment of the page at position. */
    public abstract g a(int position);

    @Override
    public Object a(ViewGroup container, int position) {
        String tag = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = fragmentManager.a().findFragmentByTag(tag);
        if (fragment != null) {
            transaction().attach(fragment);
        } else {
            fragment = a(position);
            transaction().add(container.getId(), fragment, tag);
        }
        return fragment;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        transaction().detach((Fragment) object);
    }

    @Override
    public boolean a(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public void b(ViewGroup container) {
        if (transaction != null) {
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    private FragmentTransaction transaction() {
        if (transaction == null) {
            transaction = fragmentManager.a().beginTransaction();
        }
        return transaction;
    }
}
