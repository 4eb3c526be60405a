/*
 * Gives WebPageFragment ApiUrls.userCenterUrl, read on each call, as the page its web view loads.
 */
package io.dcloud.jiemajia1.fragment;

import io.dcloud.jiemajia1.net.ApiUrls;

/**
 * The 我的 tab: the user centre's web page.
 */
public class MineFragment extends WebPageFragment {

    @Override
    String url() {
        return ApiUrls.userCenterUrl;
    }
}
