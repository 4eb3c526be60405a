/*
 * Unlike the support library's Fragment, a separate class run by its own fragment manager, this is
 * a framework android.app.Fragment driven by the activity's framework manager.
 */
package android.support.v4.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's Fragment (obfuscated android.support.v4.a.g): a framework
 * fragment whose callbacks reach the obfuscated hooks that the app overrides.
 */
public class g extends android.app.Fragment {

    /** Attached to its activity. */
    public void a(Activity activity) {
    }

    /** Makes the fragment's view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Started. */
    public void k() {
    }

    /** Stopped. */
    public void n() {
    }

    /** View destroyed. */
    public void o() {
    }

    /** Destroyed. */
    public void p() {
    }

    /** Detached. */
    public void r() {
    }

    public final h c() {
        return (h) getActivity();
    }

    public void a(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        a(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        k();
    }

    @Override
    public void onStop() {
        super.onStop();
        n();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        o();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        p();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        r();
    }
}
