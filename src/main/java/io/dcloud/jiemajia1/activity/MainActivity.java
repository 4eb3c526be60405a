/*
 * Shows a WebView with no title bar. The WebView comes from the application's initWebView applied
 * to the inflated content view, and the page it loads is chosen from the intent extras.
 */
package io.dcloud.jiemajia1.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import io.dcloud.jiemajia1.R;
import io.dcloud.jiemajia1.application.ExampleApplication;
import io.dcloud.jiemajia1.net.ApiUrls;

public class MainActivity extends BaseActivity{
    private WebView webView;
    private View contentView;


    private void loadWebPage() {
        webView = ExampleApplication.getInstance().initWebView(contentView);
        String url = getIntent().getStringExtra("url");
        String urlId = getIntent().getStringExtra("urlId");
        // A non-empty url extra wins. Otherwise urlId is appended to the platform info address,
        // and with neither extra the main page loads.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else if (!TextUtils.isEmpty(urlId)) {
            webView.loadUrl(ApiUrls.platformInfoUrl + urlId);
        } else {
            webView.loadUrl(ApiUrls.mainPageUrl);
        }
    }

    @Override
    public View createContentView() {
        contentView = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
        return contentView;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which has already inflated contentView through
        // createContentView.
        loadWebPage();
    }
}
