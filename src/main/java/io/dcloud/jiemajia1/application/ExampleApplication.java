/*
 * At process start, turns on JPush in debug mode, initialises it and records the screen size in
 * static Logger fields. initWebView sets up a WebView found in a caller's view with JavaScript,
 * caching and DOM storage. On API 21 and later it also blocks mixed content and accepts
 * third-party cookies. Its client cancels any load that hits an SSL error. getInstance returns one
 * lazily created object under the class lock.
 */
package io.dcloud.jiemajia1.application;

import android.app.Application;
import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.jpush.android.api.JPushInterface;

import io.dcloud.jiemajia1.R;
import io.dcloud.jiemajia1.util.Logger;

/**
 * 项目配置
 */

public class ExampleApplication extends Application {
    private static ExampleApplication instance = null;
    private WebView webView;

    public static synchronized ExampleApplication getInstance() {
        if (instance == null) {
            instance = new ExampleApplication();
        }
        return instance;
    }

    @Override
    public void onCreate() {
        Logger.debug("JIGUANG-Example", "[ExampleApplication] onCreate");
        super.onCreate();
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        initDisplayMetrics();
    }

    private void initDisplayMetrics() {
        WindowManager wm = (WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // Stores the pixel size of the default display in static fields, so other code can read it
        // without a Context.
        wm.getDefaultDisplay().getMetrics(metrics);
        Logger.screenWidth = metrics.widthPixels;
        Logger.screenHeight = metrics.heightPixels;
    }

    public WebView initWebView(View view) {
        // The given view must contain R.id.tv. The result is also stored in the webView field,
        // which initWebViewClient reads, so it has to be assigned before that call.
        webView = view.findViewById(R.id.tv);
        WebSettings settings = webView.getSettings();
        //支持js
        settings.setJavaScriptEnabled(true);
        // 开启 Application Cache功能
        settings.setAppCacheEnabled(true);
        // 设置缓存模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        initWebViewClient();
        webView.setWebChromeClient(new WebChromeClient());

        // setMixedContentMode and setAcceptThirdPartyCookies exist only from API 21, hence the
        // guard; older devices keep their defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            // 设置cookie
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        return webView;
    }

    private void initWebViewClient() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the page load whenever the certificate check fails, rather than
                // going on.
                handler.cancel();
            }
        });
    }

}
