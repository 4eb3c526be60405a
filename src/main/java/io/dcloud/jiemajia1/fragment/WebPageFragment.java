/*
 * Base for tabs that each show one page. A subclass supplies only url(); a(...) inflates
 * activity_main, passes that view to ExampleApplication.initWebView and calls loadUrl(url()) on
 * what it returns.
 */
package io.dcloud.jiemajia1.fragment;

import android.os.Bundle;
import android.support.v4.a.g;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.jiemajia1.R;
import io.dcloud.jiemajia1.application.ExampleApplication;

/**
 * A tab that shows one web page.
 */
abstract class WebPageFragment extends g {

    /**
     * Called each time a view is inflated, so a changed ApiUrls field is used by the next view.
     */
    abstract String url();

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the caller is left to attach the returned view.
        View view = inflater.inflate(R.layout.activity_main, container, false);
        ExampleApplication.getInstance().initWebView(view).loadUrl(url());
        return view;
    }
}
