/*
 * Checks the home banner against ApiServer's banners: its height, the dots, the timed turn,
 * swiping, opening a link, dropping a banner that has no image, and the page adapter's counts at
 * both ends. Child 0 of the banner is the CBLoopViewPager and child 1 the LinearLayout of dot
 * ImageViews. The resource id each dot's drawable was made from tells selected dots from normal
 * ones.
 */
package io.dcloud.jiemajia1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.a.a;
import com.bigkoo.convenientbanner.view.CBLoopViewPager;

import com.google.gson.JsonObject;

import example.loan.ApiServer;

import io.dcloud.jiemajia1.util.Logger;

import java.time.Duration;

import org.junit.Test;

public class BannerTest extends AppTestBase {

    private static int dot(LinearLayout dots, int index) {
        return shadowOf(((ImageView) dots.getChildAt(index)).getDrawable()).getCreatedFromResId();
    }

    /** Robolectric draws no frames: the page's slide is run to its end by hand. */
    private static void settle(CBLoopViewPager pager) {
        // Idling first lets posted work run; computeScroll is called twice before the dot checks
        // rely on the final position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        pager.computeScroll();
    }

    @Test
    public void bannerPagesTurnSwipeAndOpenTheirLinks() throws Exception {
        ConvenientBanner<?> banner = launch().findViewById(R.id.conven_banner);
        CBLoopViewPager pager = (CBLoopViewPager) banner.getChildAt(0);
        LinearLayout dots = (LinearLayout) banner.getChildAt(1);
        // Waits for three dots and a 400 px wide bitmap on the first page, so the image download
        // is finished before the height and dot checks.
        idleUntil(() -> dots.getChildCount() == 3 && pager.getChildCount() > 0
                && ((ImageView) pager.getChildAt(0)).getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) ((ImageView) pager.getChildAt(0)).getDrawable()).getBitmap().getWidth() == 400);
        // The height is half the screen width; for example, a 320 px wide screen gives 160.
        assertEquals(Logger.screenWidth / 2, banner.getLayoutParams().height);
        assertEquals(R.mipmap.banner_cut_sel, dot(dots, 0));
        assertEquals(R.mipmap.banner_cut_nor, dot(dots, 1));

        int first = pager.getCurrentItem();
        // One automatic turn is expected within three seconds of looper time, so the item moves by
        // exactly one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(first + 1, pager.getCurrentItem());
        settle(pager);
        assertEquals(R.mipmap.banner_cut_sel, dot(dots, 1));
        assertEquals(R.mipmap.banner_cut_nor, dot(dots, 0));

        // A left swipe at y 50 moves one more page, and the third dot is already selected before
        // the slide settles.
        swipeLeft(pager, 50);
        assertEquals(first + 2, pager.getCurrentItem());
        assertEquals(R.mipmap.banner_cut_sel, dot(dots, 2));
        settle(pager);

        // Two moves from the first page reach the third banner, which in the default data links to
        // the credit page.
        tapOpensTheCreditBanner(pager);
    }

    /**
     * DOWN and UP at the same point 50 ms apart make a tap with no movement. The url and urlName
     * extras of the started intent identify the banner that was opened.
     */
    private static void tapOpensTheCreditBanner(CBLoopViewPager pager) {
        long now = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 50, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 50, 0));
        Intent opened = lastStarted();
        assertEquals("信用提额", opened.getStringExtra("urlName"));
        assertTrue(opened.getStringExtra("url").endsWith("/app32/banner/credit.html"));
    }

    @Test
    public void aBannerWithoutAnImageHasNoPageAndTheOthersKeepTheirLinks() throws Exception {
        JsonObject data = ApiServer.load();
        // An empty imageUrl on banner 1 is expected to leave two pages, which is what the wait for
        // two dots checks.
        data.getAsJsonArray("banners").get(1).getAsJsonObject().addProperty("imageUrl", "");
        startServer(data);
        ConvenientBanner<?> banner = launch().findViewById(R.id.conven_banner);
        CBLoopViewPager pager = (CBLoopViewPager) banner.getChildAt(0);
        idleUntil(() -> ((LinearLayout) banner.getChildAt(1)).getChildCount() == 2);
        // With banner 1 gone only two pages remain, so one step lands on the former third banner,
        // the same credit link the first test opens.
        pager.a(pager.getCurrentItem() + 1, false);
        tapOpensTheCreditBanner(pager);
    }

    @Test
    public void pageAdapterKeepsTheRealIndexWhenItJumpsAtTheEnds() throws Exception {
        ConvenientBanner<?> banner = launch().findViewById(R.id.conven_banner);
        CBLoopViewPager pager = (CBLoopViewPager) banner.getChildAt(0);
        idleUntil(() -> pager.getAdapter() != null);
        a<?> adapter = (a<?>) pager.getAdapter();
        assertEquals(3 * 300, adapter.b());
        assertEquals(2, adapter.a(1202));

        // At both ends the current item is expected to be getFristItem() and getLastItem(), with
        // adapter values 0 and 2 for the first and last of the three banners.
        pager.a(0, false);
        assertEquals(pager.getFristItem(), pager.getCurrentItem());
        assertEquals(0, adapter.a(pager.getCurrentItem()));

        pager.a(adapter.b() - 1, false);
        assertEquals(pager.getLastItem(), pager.getCurrentItem());
        assertEquals(2, adapter.a(pager.getCurrentItem()));
    }
}
