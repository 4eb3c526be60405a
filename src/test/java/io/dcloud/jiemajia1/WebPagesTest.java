/*
 * Robolectric tests of the app's web pages: which URL MainActivity loads for each intent, how its
 * WebView is set up, and which page the loan and mine tabs show. MainActivity instances are built
 * directly from an intent. The tab pages come from tapping tabs of a launched MainActivity1.
 */
package io.dcloud.jiemajia1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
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

    /**
     * setup() runs the activity through creation and resume, so the WebView with id tv has already
     * been given its URL.
     */
    private static WebView webViewOf(Intent intent) {
        Activity page = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        return page.findViewById(R.id.tv);
    }

    @Test
    public void mainPageOpenedByTheLauncherLoadsWithScriptsAndStorage() throws Exception {
        signOut();
        launch();
        // The intent handed back by awaitStarted is replayed into a new MainActivity, so the page
        // checked is the one that intent opens.
        WebView webView = webViewOf(awaitStarted());
        assertEquals(ApiUrls.mainPageUrl, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
        // The handler is built by reflection because its constructor is not public; the SslError
        // passed is null, so this passes only if the client cancels without reading the error.
        SslErrorHandler ssl = ReflectionHelpers.callConstructor(SslErrorHandler.class);
        shadowOf(webView).getWebViewClient().onReceivedSslError(webView, ssl, null);
        assertTrue(shadowOf(ssl).wasCancelCalled());
    }

    @Test
    public void mainActivityLoadsTheUrlElseThePlatformElseTheMainPage() {
        Intent intent = new Intent().putExtra("url", ApiUrls.strategyInfoUrl + "platformId=P2");
        assertEquals(ApiUrls.strategyInfoUrl + "platformId=P2", shadowOf(webViewOf(intent)).getLastLoadedUrl());
        // An empty url extra falls through to urlId, so P3 loads platformInfoUrl + P3; with no
        // extras at all, the main page loads.
        intent = new Intent().putExtra("url", "").putExtra("urlId", "P3");
        assertEquals(ApiUrls.platformInfoUrl + "P3", shadowOf(webViewOf(intent)).getLastLoadedUrl());
        assertEquals(ApiUrls.mainPageUrl, shadowOf(webViewOf(new Intent())).getLastLoadedUrl());
    }

    /** The web page of the fragment shown by tapping that tab. */
    private WebView tabPage(int tab, Class<? extends Fragment> page) {
        MainActivity1 activity = launch();
        ((ViewGroup) activity.findViewById(R.id.tabLayout)).getChildAt(tab).performClick();
        // The fragment's root view is taken as its WebView.
        return (WebView) fragment(activity, page).getView();
    }

    @Test
    public void loanPlatformsTabShowsThePlatformsPage() {
        assertEquals(ApiUrls.platformUrl, shadowOf(tabPage(1, LoanFragment.class)).getLastLoadedUrl());
    }

    @Test
    public void mineTabShowsTheUserCentre() {
        assertEquals(ApiUrls.userCenterUrl, shadowOf(tabPage(2, MineFragment.class)).getLastLoadedUrl());
    }
}
