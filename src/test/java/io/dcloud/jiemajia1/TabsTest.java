/*
 * Robolectric tests that drive MainActivity1 through its tab strip, its back key and its teardown.
 * Each test starts the activity with launch() and then reads the views, fragments and private
 * fields it left behind. The tab test checks that the NoToucherViewPager follows taps but not
 * swipes. The back test times key presses against the main looper's clock. The last two tests
 * destroy the activity through controller and check what remains, or that late answers are still
 * handled.
 */
package io.dcloud.jiemajia1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a.a.e.n;

import io.dcloud.jiemajia1.activity.MainActivity1;
import io.dcloud.jiemajia1.fragment.HomeFragment;
import io.dcloud.jiemajia1.fragment.LoanFragment;
import io.dcloud.jiemajia1.fragment.MineFragment;
import io.dcloud.jiemajia1.view.NoToucherViewPager;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class TabsTest extends AppTestBase {

    @Test
    public void tappingTabsShowsTheirPagesAndSwipesDoNothing() {
        MainActivity1 activity = launch();
        ViewGroup tabs = activity.findViewById(R.id.tabLayout);
        NoToucherViewPager pager = activity.findViewById(R.id.viewPager);
        // Expected labels of tabs 0 to 2, in the order the activity adds them.
        String[] titles = {"首页", "借款平台", "我的"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
            // Index 1 of getCompoundDrawables is the top drawable, so each tab must have an icon
            // set above its text.
            assertNotNull(((TextView) tabs.getChildAt(i)).getCompoundDrawables()[1]);
        }
        // Taps run 2, 1, 0 so that every tap moves the pager off the page it was on, and the loop
        // ends on page 0 for the swipe check.
        for (int tapped : new int[]{2, 1, 0}) {
            tabs.getChildAt(tapped).performClick();
            assertEquals(tapped, pager.getCurrentItem());
            for (int i = 0; i < 3; i++) {
                // Only the tapped tab is selected, so the previously selected one must have been
                // cleared.
                assertEquals(i == tapped, tabs.getChildAt(i).isSelected());
            }
        }
        // A left swipe would move an ordinary pager from page 0 to page 1, so staying at 0 shows
        // that swipes are ignored.
        swipeLeft(pager, 300);
        assertEquals(0, pager.getCurrentItem());
        // Page 2 was visited, yet exactly one MineFragment may be among the activity's fragments,
        // so visiting it did not add a duplicate.
        assertEquals(1, activity.getFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment).count());
        fragment(activity, HomeFragment.class);
        fragment(activity, LoanFragment.class);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity1 activity = launch();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed (true) and only shows the toast, so the activity stays open.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再次点击，退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Advancing the clock 2100 ms, past two seconds, makes the next press count as a first
        // press again: a second toast and no finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        // This press follows the previous one with no time passed, so it lands inside the
        // two-second window and finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingTheAppClearsBindingsOnce() throws Exception {
        MainActivity1 activity = launch();
        // Waits until shen_q_num shows text, so the home fragment has filled its views before
        // teardown.
        idleUntil(() -> ((TextView) activity.findViewById(R.id.shen_q_num)).length() > 0);
        HomeFragment home = fragment(activity, HomeFragment.class);
        n imageLifecycle = fragment(activity, n.class);
        // Pauses, stops and destroys the activity in that order, which runs the fragments'
        // teardown too.
        controller.pause().stop().destroy();
        assertNull(ReflectionHelpers.getField(home, "homeRlTitle"));
        assertNull(ReflectionHelpers.getField(home, "flipper"));
        assertNull(ReflectionHelpers.getField(activity, "viewPager"));
        assertNull(ReflectionHelpers.getField(activity, "tabLayout"));
        assertNull(home.getView());
        // The h_2 returned by W() has its destroyed flag set by onDestroy, so any image result
        // delivered after this is dropped.
        assertTrue((Boolean) ReflectionHelpers.getField(imageLifecycle.W(), "destroyed"));
    }

    @Test
    public void answersAfterLeavingFindNoViews() throws Exception {
        // With the server down, the loads made at launch get no answer.
        server.stop();
        MainActivity1 activity = launch();
        HomeFragment home = fragment(activity, HomeFragment.class);
        controller.pause().stop().destroy();
        // The server is back only after the activity and its views are destroyed.
        startServer();
        // Requests of the home page whose answers arrive once its views are gone.
        for (String load : new String[]{"loadStatistics", "loadBanners", "loadHotList"}) {
            ReflectionHelpers.callInstanceMethod(home, load);
        }
        // Passes once both fields are filled, which shows that answers arriving after teardown are
        // handled without throwing.
        idleUntil(() -> ReflectionHelpers.getField(home, "categoryList") != null
                && ReflectionHelpers.getField(home, "bannerItems") != null);
    }
}
