/*
 * Main screen with three tabs (home, loan platforms, mine), each a fragment in a
 * NoToucherViewPager driven by the TabLayout. The order inside onCreate matters. super.onCreate
 * calls createContentView, which starts a login check and inflates rootView, and then calls
 * initData, which builds fragments and tabTitles. After that, ButterKnife binds the views in
 * rootView, and setupTabs and setupTabListener use those views and lists. If the login response
 * shows the user is not signed in, this screen opens MainActivity on the main page and finishes.
 * The back key must be pressed twice within two seconds to exit.
 */
package io.dcloud.jiemajia1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.a.g;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;

import io.dcloud.jiemajia1.R;
import io.dcloud.jiemajia1.adapter.TabPagerAdapter;
import io.dcloud.jiemajia1.net.ApiUrls;
import io.dcloud.jiemajia1.net.BaseRequest;
import io.dcloud.jiemajia1.fragment.HomeFragment;
import io.dcloud.jiemajia1.fragment.LoanFragment;
import io.dcloud.jiemajia1.fragment.MineFragment;
import io.dcloud.jiemajia1.model.Status;
import io.dcloud.jiemajia1.util.Logger;
import io.dcloud.jiemajia1.view.NoToucherViewPager;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity1 extends BaseActivity {

    @BindView(R.id.viewPager)
    NoToucherViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    private View rootView;
    private Unbinder unbinder;
    private ArrayList<g> fragments;
    private ArrayList<String> tabTitles;
    private HomeFragment homeFragment;
    private LoanFragment loanFragment;
    private MineFragment mineFragment;
    /**
     * Icons in tab order, matched by index with tabTitles and fragments.
     */
    private int[] tabIcons = {R.drawable.select_tab_home, R.drawable.select_tab_list, R.drawable.select_tab_mine};
    private boolean loggedIn;
    /**
     * True for two seconds after a first back press. A second press within that time finishes the
     * activity.
     */
    private boolean exitPending;

    /**
     * Each select method moves the pager to the tab's index without animation and selects the same
     * tab, so the pager and tabs stay in step.
     */
    private void selectMineTab() {
        viewPager.a(2, false);
        tabLayout.a(2).e();
    }

    private void selectHomeTab() {
        viewPager.a(0, false);
        tabLayout.a(0).e();
    }

    private void selectLoanTab() {
        viewPager.a(1, false);
        tabLayout.a(1).e();
    }

    /**
     * Creating the BaseRequest sends the check. onSuccess updates loggedIn when the response
     * arrives, and then sends anyone not signed in to the main page and finishes.
     */
    private void checkLoggedIn() {
        new BaseRequest(getApplicationContext(), ApiUrls.isLoginedUrl, new HashMap<String, String>()) {
            @Override
            public void onSuccess(String response) {
                // A null or empty body leaves loggedIn as it is, which starts false, so the
                // redirect below still runs.
                if (response != null && !TextUtils.isEmpty(response)) {
                    Status status = new Gson().fromJson(response, Status.class);
                    // The flag comes from the nested JSON object, e.g. {"status":{"flag":true}}
                    // sets loggedIn to true.
                    loggedIn = status.getStatus().getFlag();
                }
                if (!loggedIn) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_FROM_BACKGROUND);
                    intent.putExtra("url", ApiUrls.mainPageUrl);
                    intent.putExtra("urlName", "示例平台");
                    startActivity(intent);
                    finish();
                }
            }
        };
        Logger.info("XZCxc ", loggedIn + "   fdf");
    }

    private void setupTabs() {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Builds exactly three tabs, so tabTitles and tabIcons need at least three entries.
        // initData fills tabTitles before this runs.
        for (int i = 0; i < 3; i++) {
            TabLayout.e tab = tabLayout.a();
            tab.a(tabTitles.get(i));
            tab.c(tabIcons[i]);
            tabLayout.a(tab);
        }
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(e(), fragments);
        // Setting the offscreen limit to the fragment count (3) keeps every tab's page alive.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(pagerAdapter);
    }

    private void setupTabListener() {
        tabLayout.a(new TabLayout.b() {
            @Override
            public void a(TabLayout.e tab) {
                int position = tab.c();
                // Index 1 goes to the loan tab, 2 to the mine tab, and any other index to home.
                if (position == 1) {
                    selectLoanTab();
                } else if (position == 2) {
                    selectMineTab();
                } else {
                    selectHomeTab();
                }
            }

            @Override
            public void b(TabLayout.e tab) {

            }

            @Override
            public void c(TabLayout.e tab) {

            }
        });
    }

    /**
     * The message sent by handleBackPress arrives 2000 ms later and clears exitPending, closing
     * the window for a second press.
     */
    Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            exitPending = false;
        }
    };

    private void handleBackPress() {
        if (!exitPending) {
            exitPending = true;
            Toast.makeText(getApplicationContext(), "再次点击，退出程序", Toast.LENGTH_SHORT).show();

            exitHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
        }
    }

    @Override
    protected void initData() {
        // Called from BaseActivity.onCreate after createContentView. The order in which fragments
        // are added sets the tab and page order.
        fragments = new ArrayList<>();
        homeFragment = new HomeFragment();
        loanFragment = new LoanFragment();
        mineFragment = new MineFragment();
        fragments.add(homeFragment);
        fragments.add(loanFragment);
        fragments.add(mineFragment);
        tabTitles = new ArrayList<>();
        tabTitles.add("首页");
        tabTitles.add("借款平台");
        tabTitles.add("我的");
    }

    @Override
    public View createContentView() {
        // Runs inside super.onCreate, before initData. The login check's answer comes later.
        checkLoggedIn();
        rootView = getLayoutInflater().inflate(R.layout.main1_actiity, null);
        return rootView;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to follow super.onCreate, because rootView is inflated there. It fills
        // viewPager and tabLayout, which setupTabs uses next.
        unbinder = ButterKnife.bind(this, rootView);
        setupTabs();
        setupTabListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
//当按下的是返回键、并且回退栈为空
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && getFragmentManager().getBackStackEntryCount() == 0) {
            // Back is consumed whether this press shows the warning or finishes the activity, so
            // the default back handling never runs for it.
            handleBackPress();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
