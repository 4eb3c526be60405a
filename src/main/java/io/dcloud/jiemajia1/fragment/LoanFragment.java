/*
 * Gives WebPageFragment ApiUrls.platformUrl, read on each call, as the page its web view loads.
 */
package io.dcloud.jiemajia1.fragment;

import io.dcloud.jiemajia1.net.ApiUrls;

/**
 * The 借款平台 tab: the loan platforms' web page.
 */
public class LoanFragment extends WebPageFragment {

    @Override
    String url() {
        return ApiUrls.platformUrl;
    }
}
