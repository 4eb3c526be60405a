/*
 * Checks the home tab's views as filled from ApiServer's default data: the promo grid, the
 * testimonial flipper, the hot strip, the loan list with its buttons, and the closable title.
 * startWithList must run before rowText, which reads the list field it sets. Tests that change the
 * data call startServer before launch().
 */
package io.dcloud.jiemajia1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import example.loan.ApiServer;

import io.dcloud.jiemajia1.activity.MainActivity1;
import io.dcloud.jiemajia1.model.TagList;
import io.dcloud.jiemajia1.net.ApiUrls;

import org.junit.Test;

public class HomePageTest extends AppTestBase {

    private MainActivity1 activity;
    private ViewGroup list;

    /** The app started, its loan list filled by the server. */
    private void startWithList() throws Exception {
        activity = launch();
        list = activity.findViewById(R.id.recylcleView);
        // Four rows, one for each platform in the default data; waiting on the count makes sure
        // the server's answer has been bound.
        idleUntil(() -> list.getChildCount() == 4);
    }

    private TextView rowText(int row, int id) {
        return list.getChildAt(row).findViewById(id);
    }

    @Test
    public void promoGridShowsEachTagWithItsIconThenTheFullList() throws Exception {
        GridView grid = launch().findViewById(R.id.gridiew);
        // Waiting on the adapter count waits for the tag answer; the default data has eight tags.
        idleUntil(() -> grid.getAdapter().getCount() == 8);
        String[] names = {"新品", "微额贷", "极速贷", "大额", "芝麻分", "分期购物", "信用卡", "借款大全"};
        int[] icons = {R.mipmap.icon_xinpin, R.mipmap.icon_weiedai, R.mipmap.icon_jisudai, R.mipmap.icon_dae,
                R.mipmap.icon_zhima, R.mipmap.icon_fenqigouwu, R.mipmap.icon_xinyongka, R.mipmap.icon_daikuandaquan};
        // Each tag is checked three ways: its name, its value as the icon id at the same index,
        // and the label drawn in the grid cell.
        for (int i = 0; i < 8; i++) {
            TagList.Item item = (TagList.Item) grid.getAdapter().getItem(i);
            assertEquals(names[i], item.getName());
            assertEquals(icons[i], item.getValue());
            assertEquals(names[i], ((TextView) grid.getChildAt(i).findViewById(R.id.grid_tv)).getText().toString());
        }
    }

    @Test
    public void otherThanSevenTagsKeepTheServersValues() throws Exception {
        JsonObject data = ApiServer.load();
        JsonArray tags = data.getAsJsonArray("tags");
        // JsonArray.remove(int) shifts later elements down, so 借款大全 moves from index 7 to 6.
        tags.remove(6);
        // icon_dae differs from icon_xinpin, the icon index 0 would get from the mapping, so a
        // kept server value can be told apart.
        tags.get(0).getAsJsonObject().addProperty("value", R.mipmap.icon_dae);
        startServer(data);
        GridView grid = launch().findViewById(R.id.gridiew);
        idleUntil(() -> grid.getAdapter().getCount() == 7);
        assertEquals(R.mipmap.icon_dae, ((TagList.Item) grid.getAdapter().getItem(0)).getValue());
        assertEquals(0, ((TagList.Item) grid.getAdapter().getItem(1)).getValue());
        assertEquals("借款大全", ((TagList.Item) grid.getAdapter().getItem(6)).getName());
    }

    @Test
    public void flipperTurnsTenTestimonialsUpwards() {
        ViewFlipper flipper = launch().findViewById(R.id.flipper);
        // Ten testimonials and a running flip with both animations are expected as soon as setup()
        // returns, without waiting on the server.
        assertEquals(10, flipper.getChildCount());
        assertTrue(flipper.isFlipping());
        assertTrue(flipper.getInAnimation() != null && flipper.getOutAnimation() != null);
        assertEquals("星辰贷", ((TextView) flipper.getChildAt(0).findViewById(R.id.list_info_tv)).getText().toString());
    }

    @Test
    public void hotStripShowsTheHotTagsPlatformsAndOpensOne() throws Exception {
        ViewGroup strip = launch().findViewById(R.id.ll_scrollview);
        idleUntil(() -> strip.getChildCount() > 0);
        // In the default data the hot strip has two entries. For entry 1, the label and the
        // urlName extra are the same string, and urlId is P3.
        assertEquals(2, strip.getChildCount());
        assertEquals("月亮贷 大额分期", ((TextView) strip.getChildAt(1).findViewById(R.id.grid_tv)).getText().toString());
        strip.getChildAt(1).performClick();
        Intent opened = lastStarted();
        assertEquals("P3", opened.getStringExtra("urlId"));
        assertEquals("月亮贷 大额分期", opened.getStringExtra("urlName"));
    }

    @Test
    public void loanListShowsEveryPlatformAndOpensARow() throws Exception {
        startWithList();
        assertEquals("星辰贷", rowText(0, R.id.home_title).getText().toString());
        assertEquals("1000-5000元", rowText(0, R.id.loanable).getText().toString());
        // Only the number inside 日利率0.46% is expected to carry a ForegroundColorSpan, in the
        // colour progrbarC.
        Spanned rate = (Spanned) rowText(0, R.id.interest_rate).getText();
        assertEquals("日利率0.46%", rate.toString());
        ForegroundColorSpan span = rate.getSpans(0, rate.length(), ForegroundColorSpan.class)[0];
        assertEquals("0.46", rate.subSequence(rate.getSpanStart(span), rate.getSpanEnd(span)).toString());
        assertEquals(activity.getResources().getColor(R.color.progrbarC), span.getForegroundColor());
        // Row 3 checks that two decimals are kept, trailing zero included.
        assertEquals("日利率0.10%", rowText(3, R.id.interest_rate).getText().toString());
        // Clicking row 2 should open the third platform, P3, so each click must use its own row's
        // item.
        list.getChildAt(2).performClick();
        assertEquals("P3", lastStarted().getStringExtra("urlId"));
    }

    @Test
    public void applyOpensThatRowsPlatform() throws Exception {
        startWithList();
        rowText(1, R.id.shen_q).performClick();
        Intent opened = lastStarted();
        assertEquals("P2", opened.getStringExtra("urlId"));
        assertEquals("云朵贷", opened.getStringExtra("urlName"));
    }

    @Test
    public void strategyOpensItsLinkOrTheStrategyPage() throws Exception {
        startWithList();
        // Row 0's strategy button asks the server for P1's strategy and opens the link that comes
        // back, so awaitStarted waits for that answer. Row 1 gets strategyInfoUrl followed
        // directly by platformId and platformName.
        rowText(0, R.id.gong_l).performClick();
        assertTrue(awaitStarted().getStringExtra("url").endsWith("/app32/strategy/p1.html"));
        assertTrue(server.requests.contains("/api/platform/strategy/P1"));
        rowText(1, R.id.gong_l).performClick();
        assertEquals(ApiUrls.strategyInfoUrl + "platformId=P2&platformName=云朵贷", awaitStarted().getStringExtra("url"));
    }

    @Test
    public void closingTheTitleHidesIt() {
        MainActivity1 activity = launch();
        View title = activity.findViewById(R.id.home_rl_title);
        // Made visible first, so the test sees info_del turn it GONE rather than a title that
        // started hidden.
        title.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.info_del).performClick();
        assertEquals(View.GONE, title.getVisibility());
    }
}
