package io.dcloud.jiemajia1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import io.dcloud.jiemajia1.activity.MainActivity;
import io.dcloud.jiemajia1.activity.MainActivity1;
import io.dcloud.jiemajia1.fragment.LoanFragment;
import io.dcloud.jiemajia1.fragment.MineFragment;
import io.dcloud.jiemajia1.net.ApiUrls;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

public class WebPagesTest extends AppTestBase {

    private static WebView webViewOf(Intent intent) {
        Activity page = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        return page.findViewById(R.id.tv);
    }

    @Test
    public void mainPageOpenedByTheLauncherLoadsWithScriptsAndStorage() {
        launch();
        WebView webView = webViewOf(lastStarted());
        assertEquals(ApiUrls.mainPageUrl, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
        SslErrorHandler ssl = ReflectionHelpers.callConstructor(SslErrorHandler.class);
        shadowOf(webView).getWebViewClient().onReceivedSslError(webView, ssl, null);
        assertTrue(shadowOf(ssl).wasCancelCalled());
    }

    @Test
    public void mainActivityLoadsTheUrlElseThePlatformElseTheMainPage() {
        Intent intent = new Intent().putExtra("url", ApiUrls.strategyInfoUrl + "platformId=P2");
        assertEquals(ApiUrls.strategyInfoUrl + "platformId=P2", shadowOf(webViewOf(intent)).getLastLoadedUrl());
        intent = new Intent().putExtra("url", "").putExtra("urlId", "P3");
        assertEquals(ApiUrls.platformInfoUrl + "P3", shadowOf(webViewOf(intent)).getLastLoadedUrl());
        assertEquals(ApiUrls.mainPageUrl, shadowOf(webViewOf(new Intent())).getLastLoadedUrl());
    }

    @Test
    public void loanPlatformsTabShowsThePlatformsPage() {
        MainActivity1 activity = launch();
        ((android.view.ViewGroup) activity.findViewById(R.id.tabLayout)).getChildAt(1).performClick();
        WebView page = (WebView) fragment(activity, LoanFragment.class).getView();
        assertEquals(ApiUrls.platformUrl, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void mineTabShowsTheUserCentre() {
        MainActivity1 activity = launch();
        ((android.view.ViewGroup) activity.findViewById(R.id.tabLayout)).getChildAt(2).performClick();
        WebView page = (WebView) fragment(activity, MineFragment.class).getView();
        assertEquals(ApiUrls.userCenterUrl, shadowOf(page).getLastLoadedUrl());
    }
}
