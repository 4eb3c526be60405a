/*
 * Launches the app under Robolectric against ApiServer and prints what a user would see on either
 * start path. It waits until MainActivity1 sets loggedIn or finishes. If an intent was started,
 * that is the signed-out path: it builds MainActivity from that intent and prints the page it
 * loaded. Otherwise it waits for the loan list and banner to fill, then prints the tabs, banner,
 * grid, testimonials, hot strip and loan rows through texts().
 */
package io.dcloud.jiemajia1;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import io.dcloud.jiemajia1.activity.MainActivity;
import io.dcloud.jiemajia1.activity.MainActivity1;
import io.dcloud.jiemajia1.net.ApiUrls;
import io.dcloud.jiemajia1.util.Logger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start, not a test (left out of `mvn test`): the app as Android starts it, against the API
 * server stand-in, printing what a user sees. Run: mvn -q test -Dtest=AppStart
 */
public class AppStart extends AppTestBase {

    /**
     * Joins the text of each child of group with " | " and marks selected ones. With id 0 each
     * child must itself be a TextView; with any other id a TextView is looked up inside each
     * child, and a missing or other type throws. Example: children A and B, with B selected, give
     * "A | B (selected)".
     */
    private static String texts(ViewGroup group, int id) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            TextView text = id == 0 ? (TextView) group.getChildAt(i) : group.getChildAt(i).findViewById(id);
            texts.append(i == 0 ? "" : " | ").append(text.getText()).append(text.isSelected() ? " (selected)" : "");
        }
        return texts.toString();
    }

    @Test
    public void start() throws Exception {
        System.out.println("ExampleApplication started, screen " + Logger.screenWidth + "x" + Logger.screenHeight
                + "; API server stand-in at " + ApiUrls.bannerUrl.replace("/api/banner/page/1", ""));
        MainActivity1 launcher = launch();
        // loggedIn is read by reflection; the isFinishing check ends the wait on the signed-out
        // path, where loggedIn may never turn true.
        idleUntil(() -> (Boolean) ReflectionHelpers.getField(launcher, "loggedIn") || launcher.isFinishing());
        Intent opened = lastStarted();
        if (opened != null) {
            // R.id.tv is taken as a WebView here, and its shadow reports the last address loaded.
            WebView page = Robolectric.buildActivity(MainActivity.class, opened).setup().get().findViewById(R.id.tv);
            System.out.println("not signed in: launcher MainActivity1 finished after opening "
                    + opened.getComponent().getShortClassName() + " \"" + opened.getStringExtra("urlName")
                    + "\", its page: " + shadowOf(page).getLastLoadedUrl());
            return;
        }
        System.out.println("signed in: launcher MainActivity1 stays");
        System.out.println("tabs: " + texts(launcher.findViewById(R.id.tabLayout), 0));
        ViewGroup list = launcher.findViewById(R.id.recylcleView);
        ViewGroup banner = launcher.findViewById(R.id.conven_banner);
        // Child 1 of the banner is its row of dots, as in BannerTest. Both the list and the dots
        // fill only after the server answers.
        idleUntil(() -> list.getChildCount() > 0 && ((ViewGroup) banner.getChildAt(1)).getChildCount() > 0);
        System.out.println("home: banner of " + ((ViewGroup) banner.getChildAt(1)).getChildCount() + " pages; "
                + ((TextView) launcher.findViewById(R.id.shen_q_num)).getText());
        System.out.println("grid: " + texts(launcher.findViewById(R.id.gridiew), R.id.grid_tv));
        ViewGroup flipper = launcher.findViewById(R.id.flipper);
        System.out.println("testimonials: " + flipper.getChildCount() + ", first: "
                + ((TextView) flipper.getChildAt(0).findViewById(R.id.list_info_tv1)).getText());
        System.out.println("hot: " + texts(launcher.findViewById(R.id.ll_scrollview), R.id.grid_tv));
        for (int i = 0; i < list.getChildCount(); i++) {
            // texts(…, 0) runs on the parent of home_title, so every child of that parent must be
            // a TextView.
            System.out.println("loan: " + texts((ViewGroup) list.getChildAt(i).findViewById(R.id.home_title).getParent(), 0));
        }
    }
}
