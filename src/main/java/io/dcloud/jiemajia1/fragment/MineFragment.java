package io.dcloud.jiemajia1.fragment;

import android.os.Bundle;
import android.support.v4.a.g;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.jiemajia1.R;
import io.dcloud.jiemajia1.application.ExampleApplication;
import io.dcloud.jiemajia1.net.ApiUrls;

/**
 * The 我的 tab: the user centre's web page.
 */
public class MineFragment extends g {

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_main, container, false);
        ExampleApplication.getInstance().initWebView(view).loadUrl(ApiUrls.userCenterUrl);
        return view;
    }
}
