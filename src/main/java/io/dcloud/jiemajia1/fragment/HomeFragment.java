/*
 * Builds the home screen. On view creation the fragment binds its views, attaches adapters for a
 * tag grid and a platform list, then creates one BaseRequest per endpoint, whose onSuccess fills a
 * banner, the tag grid, a daily applicant count, a horizontal row of hot platforms and the
 * platform list. A vertically flipping ticker is filled from three local arrays read in parallel.
 * Each callback parses its JSON with Gson and writes into fields shared with the adapters and tap
 * listeners, which open MainActivity with an id or link and a title. Setup must come before
 * loading, since callbacks use the adapters and the extra grid item that setup creates.
 */
package io.dcloud.jiemajia1.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.a.g;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.Gson;

import io.dcloud.jiemajia1.R;
import io.dcloud.jiemajia1.adapter.GridViewAdapter;
import io.dcloud.jiemajia1.adapter.LoanListAdapter;
import io.dcloud.jiemajia1.activity.MainActivity;
import io.dcloud.jiemajia1.net.ApiUrls;
import io.dcloud.jiemajia1.net.BaseRequest;
import io.dcloud.jiemajia1.model.BannerResponse;
import io.dcloud.jiemajia1.model.PlatformList;
import io.dcloud.jiemajia1.model.TagList;
import io.dcloud.jiemajia1.model.Version;
import io.dcloud.jiemajia1.util.ImageLoader;
import io.dcloud.jiemajia1.util.Logger;
import io.dcloud.jiemajia1.view.FullyLinearLayoutManager;
import io.dcloud.jiemajia1.view.MyGridView;
import io.dcloud.jiemajia1.view.MyRecycleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFragment extends g {

    /**
     * Backs gridAdapter. It is cleared and refilled in place rather than replaced, then the
     * adapter is notified.
     */
    private List<TagList.Item> gridItems = new ArrayList<>();
    private GridViewAdapter gridAdapter;

    /**
     * Page holder for the banner. The first a makes one center-cropped ImageView and keeps it, and
     * the second a loads the page's image URL into that view, so the first must run before the
     * second on the same holder.
     */
    public class BannerHolder implements com.bigkoo.convenientbanner.b.b<String> {
        private ImageView imageView;

        @Override
        public View a(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void a(Context context, int position, String data) {
            ImageLoader.loadUrlImage(context, data, imageView);
        }
    }

    /**
     * Replaced by each banner response and pruned of entries without an image, so its positions
     * match bannerImageUrls and bannerLinkUrls.
     */
    private List<BannerResponse.BannerItem> bannerItems;
    /**
     * Latest hot-platform list. The row's tap listeners read it by index at tap time, not when the
     * card was built.
     */
    private List<PlatformList.PlatformItem> categoryList;
    private List<String> bannerImageUrls = new ArrayList<>();
    private List<String> bannerLinkUrls = new ArrayList<>();
    private boolean showTitle;

    private View gridItemView;
    @BindView(R.id.home_info)
    ViewFlipper homeInfo;
    @BindView(R.id.gridiew)
    MyGridView gridiew;
    @BindView(R.id.hor_scrollview)
    HorizontalScrollView horScrollview;
    @BindView(R.id.recylcleView)
    MyRecycleView recylcleView;
    @BindView(R.id.ll_scrollview)
    LinearLayout llScrollview;
    /**
     * Extra grid cell built in loadAllData and appended after the tags on every tag response; it
     * is null until loadAllData runs.
     */
    private TagList.Item fullLoanItem;
    @BindView(R.id.shen_q_num)
    TextView shenQNum;
    @BindView(R.id.home_rl_title)
    RelativeLayout homeRlTitle;
    @BindView(R.id.info_del)
    LinearLayout infoDel;

    private LoanListAdapter listAdapter;

    /**
     * Backs listAdapter and is read by position in the list's tap listener.
     */
    private List<PlatformList.PlatformItem> listItems = new ArrayList<>();
    /**
     * Local icons given to tags by position, but only when the tag response has exactly this many
     * entries, seven.
     */
    private int[] categoryIcons = new int[]{
            R.mipmap.icon_xinpin, R.mipmap.icon_weiedai,
            R.mipmap.icon_jisudai, R.mipmap.icon_dae,
            R.mipmap.icon_zhima, R.mipmap.icon_fenqigouwu,
            R.mipmap.icon_xinyongka
    };

    Unbinder unbinder;
    @BindView(R.id.flipper)
    ViewFlipper flipper;
    @BindView(R.id.conven_banner)
    ConvenientBanner convenBanner;
    final Handler handler = new Handler();

    private ArrayList<Version> statItems = new ArrayList<>();

    /**
     * Ticker data. imageUrls, titles and descriptions are read at the same index, so all three
     * must keep the same length, ten each.
     */
    private String[] imageUrls = new String[]{
            "http://images-a.example/news/1502259369810/1502259369810.1500864110435.111111.png",
            "http://images-a.example/news/1502259369810/1502259369810.1500864110435.111111.png",
            "http://images-b.example/news/1499415322028/1499415322028.111.png",
            "http://images-a.example/news/1502179230194/1502179230194.9028.jpg",
            "http://images-b.example/news/1500264041780/1500264041780.aabb.jpg",
            "http://images-a.example/news/1502259369810/1502259369810.1500864110435.111111.png",
            "http://images-a.example/news/1502259369810/1502259369810.1500864110435.111111.png",
            "http://images-b.example/news/1499415322028/1499415322028.111.png",
            "http://images-b.example/news/1499415322028/1499415322028.111.png",
            "http://images-b.example/news/1500264041780/1500264041780.aabb.jpg"
    };
    private String[] titles = new String[]{"星辰贷", "星辰贷", "云朵贷", "月亮贷", "彩虹贷", "星辰贷", "星辰贷", "云朵贷", "云朵贷", "彩虹贷"};
    private String[] descriptions = new String[]{"无锡市的上班一族 郑女士 今日借款10000元", "佛山市的上班一族 孙先生 今日借款5000元",
            "台州市的上班一族 冯女士 今日借款10000元", "厦门市的上班一族 周女士 厦门市的上班一族 周女士 今日借款1000元",
            "深圳市的上班一族 曾先生 今日借款2000元", "无锡市的上班一族 郑女士 今日借款10000元", "佛山市的上班一族 孙先生 今日借款5000元",
            "台州市的上班一族 冯女士 今日借款10000元", "绍兴市的上班一族 尤女士 今日借款7000元", "上海市的上班一族 杨先生 今日借款1000元"};

    public HomeFragment() {
    }

    /**
     * Needs listAdapter, so it runs after setupRecyclers. A tap reads listItems at the tapped
     * position, so it reflects the latest list response.
     */
    private void setupListClicks() {
        listAdapter.setOnItemClickListener(new LoanListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(c(), MainActivity.class);
                // List taps pass the platform's id under "urlId", while banner taps pass the link
                // itself under "url".
                intent.putExtra("urlId", listItems.get(position).getId());
                intent.putExtra("urlName", listItems.get(position).getTitle());
                intent.setFlags(1);
                a(intent);
            }
        });
    }

    /**
     * Creates both adapters over the shared lists. It must come before loadAllData, whose
     * callbacks notify these adapters.
     */
    private void setupRecyclers() {
        gridAdapter = new GridViewAdapter(c(), gridItems);
        gridiew.setAdapter(gridAdapter);

        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(c());
        layoutManager.b(LinearLayoutManager.VERTICAL);
        recylcleView.setLayoutManager(layoutManager);
        listAdapter = new LoanListAdapter(c(), listItems);
        recylcleView.setAdapter(listAdapter);
    }

    /**
     * fullLoanItem is built first so it already exists when the tag callback appends it to the
     * grid.
     */
    private void loadAllData() {
        fullLoanItem = new TagList.Item();
        fullLoanItem.setName("借款大全");
        fullLoanItem.setValue(R.mipmap.icon_daikuandaquan);

        if (showTitle) {
            homeRlTitle.setVisibility(View.VISIBLE);
            loadConfig();
        } else {
            homeRlTitle.setVisibility(View.GONE);
        }
        loadBanners();
        loadPromoItems();
        loadStatistics();
        setupFlipper();
        loadHotList();
        loadListItems();
    }

    /**
     * Shows the count taken from the response's version field. It returns early on an empty body,
     * or once unbinding has set shenQNum to null.
     */
    private void loadStatistics() {
        new BaseRequest(c(), ApiUrls.dailyApplyNumUrl, new HashMap()) {
            @Override
            public void onSuccess(String json) {
                if (json == null || TextUtils.isEmpty(json) || shenQNum == null) return;
                Gson gson = new Gson();
                Version version = gson.fromJson(json, Version.class);
                shenQNum.setText("今日已有" + version.getVersion() + "人申请");
            }
        };
    }

    /**
     * Inflates one row per ticker entry into flipper, then starts flipping with push-up
     * animations. With ten entries the flipper holds ten rows.
     */
    private void setupFlipper() {
        for (int i = 0; i < imageUrls.length; i++) {
            View view = LayoutInflater.from(c()).inflate(R.layout.home_listinfoitem, null);
            ImageView imageView = view.findViewById(R.id.list_info_iv);
            TextView title = view.findViewById(R.id.list_info_tv);
            TextView describe = view.findViewById(R.id.list_info_tv1);
            ImageLoader.loadCircleUrlImage(c(),imageUrls[i], imageView);
            title.setText(titles[i]);
            describe.setText(descriptions[i]);
            flipper.addView(view);
        }
        flipper.startFlipping();
        flipper.setInAnimation(AnimationUtils.loadAnimation(c(), R.anim.push_up_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(c(), R.anim.push_up_out));
    }

    private void loadHotList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("tagId", "B1B8C2B05B5046CD99B2F467D67EDB9E");
        new BaseRequest(c(), ApiUrls.platformListUrl, params) {
            @Override
            public void onSuccess(String s) {
                Logger.error("xccx ", s);
                if (s == null || TextUtils.isEmpty(s)) return;
                Gson gson = new Gson();
                PlatformList response = gson.fromJson(s, PlatformList.class);
                categoryList = response.getItems();
                // An empty or missing list, or a view already destroyed, leaves the previous views
                // in place. Otherwise they are cleared first, so a repeat response replaces them
                // rather than appending.
                if (llScrollview != null && categoryList != null && categoryList.size() > 0) {
                    llScrollview.removeAllViews();
                    populateHotGrid();
                }
            }
        };
    }

    /**
     * Inflates one card per platform into llScrollview, with a circular icon and a title; the
     * caller clears the row first. For example, five platforms give five cards, and a tap on the
     * third opens categoryList.get(2).
     */
    private void populateHotGrid() {
        for (int i = 0; i < categoryList.size(); i++) {
            gridItemView = LayoutInflater.from(c()).inflate(R.layout.home_griditem, llScrollview, false);
            ImageView icon = gridItemView.findViewById(R.id.grid_iv);
            TextView text = gridItemView.findViewById(R.id.grid_tv);
            LinearLayout linearLayout = gridItemView.findViewById(R.id.ll_bg);
            linearLayout.setBackgroundResource(R.drawable.shop_bg1);
            ImageLoader.loadCircleUrlImage(c(), categoryList.get(i).getImageUrl(), icon);
            text.setText(categoryList.get(i).getTitle());
            llScrollview.addView(gridItemView);
            // The loop index is copied into a final local so the anonymous listener can capture
            // it.
            final int index = i;
            gridItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(c(), MainActivity.class);
                    intent.setFlags(1);
                    intent.putExtra("urlId", categoryList.get(index).getId());
                    intent.putExtra("urlName", categoryList.get(index).getTitle());
                    a(intent);
                }
            });
        }
    }

    /**
     * Fills listItems from the paged platform endpoint and notifies listAdapter; a missing or
     * empty list keeps the current rows.
     */
    private void loadListItems() {
        new BaseRequest(c(), ApiUrls.platformPageUrl, new HashMap()) {
            @Override
            public void onSuccess(String s) {
                if (s == null || TextUtils.isEmpty(s)) return;
                Gson gson = new Gson();
                PlatformList response = gson.fromJson(s, PlatformList.class);
                List<PlatformList.PlatformItem> responseItems = response.getItems();
                if (responseItems != null && responseItems.size() > 0) {
                    // Replaces what is listed, so a view made again lists each platform once.
                    listItems.clear();
                    listItems.addAll(responseItems);
                    listAdapter.notifyDataSetChanged();
                }
            }
        };
    }

    /**
     * Fills the tag grid. For example, seven tags get categoryIcons in order and the grid shows
     * eight cells, with fullLoanItem last. Six or eight tags keep their own values and still gain
     * fullLoanItem at the end.
     */
    private void loadPromoItems() {
        new BaseRequest(c(), ApiUrls.tagsUrl, new HashMap()) {
            @Override
            public void onSuccess(String s) {
                if (s == null || TextUtils.isEmpty(s)) return;
                Gson gson = new Gson();
                TagList response = gson.fromJson(s, TagList.class);
                List<TagList.Item> responseItems = response.getItems();
                if (responseItems != null && responseItems.size() > 0) {
                    if (responseItems.size() == categoryIcons.length) {
                        for (int i = 0; i < responseItems.size(); i++) {
                            responseItems.get(i).setValue(categoryIcons[i]);
                        }
                    }
                    gridItems.clear();
                    gridItems.addAll(responseItems);
                    gridItems.add(gridItems.size(), fullLoanItem);
                    gridAdapter.notifyDataSetChanged();
                }
            }
        };
    }

    /**
     * Rebuilds the banner's image and link lists from the response and passes them to setupBanner.
     * It does nothing when convenBanner has been cleared or there are no items.
     */
    private void loadBanners() {
        new BaseRequest(c(), ApiUrls.bannerUrl, new HashMap()) {
            @Override
            public void onSuccess(String s) {
                if (s == null || TextUtils.isEmpty(s)) return;
                Gson gson = new Gson();
                BannerResponse response = gson.fromJson(s, BannerResponse.class);
                bannerItems = response.getItems();
                if (convenBanner != null && bannerItems != null && bannerItems.size() > 0) {
                    // Both lists are rebuilt on each response. An entry with an empty image URL has
                    // no page and is dropped from bannerItems too; links, empty or not, stay in
                    // step with it, since a tap reads both at the page's position.
                    bannerImageUrls.clear();
                    bannerLinkUrls.clear();
                    for (int i = 0; i < bannerItems.size(); i++) {
                        if (!TextUtils.isEmpty(bannerItems.get(i).getImageUrl())) {
                            bannerImageUrls.add(bannerItems.get(i).getImageUrl());
                            bannerLinkUrls.add(bannerItems.get(i).getLinkUrl());
                        } else {
                            // Removing at i and then decrementing makes the loop look at index i
                            // again, which now holds the next entry. For example, A, an empty B
                            // and C give images and links A and C, and bannerItems A and C.
                            bannerItems.remove(i--);
                        }
                    }
                    setupBanner();
                }
            }
        };
    }

    /**
     * Runs only when showTitle holds. Its response goes only to Logger.error, whose body is empty.
     */
    private void loadConfig() {
        new BaseRequest(c(), ApiUrls.pushMessageUrl, new HashMap()) {
            @Override
            public void onSuccess(String content) {
                Logger.error("cdcxc ", content);
            }
        };
    }

    /**
     * Sizes the banner to the full screen width and half as tall, so a width of 1080 gives a
     * height of 540. It then gives bannerImageUrls to BannerHolder pages and sets a tap handler
     * that opens the page's link.
     */
    public void setupBanner() {
        // The cast requires the banner's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) convenBanner.getLayoutParams();
        params.height = Logger.screenWidth/2;
        params.width = Logger.screenWidth;
        convenBanner.setLayoutParams(params);
        convenBanner.a(new com.bigkoo.convenientbanner.b.a() {
            @Override
            public BannerHolder a() {
                return new BannerHolder();
            }
        }, bannerImageUrls).a(true).a(new int[]{R.mipmap.banner_cut_nor, R.mipmap.banner_cut_sel})//设置两个点图片作为翻页指示器，不设置则没有指示器，可以根据自己需求自行配合自己的指示器,不需要圆点指示器可用不设
                .a(3000L).a(ConvenientBanner.b.CENTER_HORIZONTAL).setManualPageable(true);
        convenBanner.a(new com.bigkoo.convenientbanner.c.b() {
            @Override
            public void a(int position) {
                // position indexes bannerLinkUrls and bannerItems alike; the flags differ from the
                // list taps.
                Intent intent = new Intent(c(), MainActivity.class);
                intent.putExtra("url", bannerLinkUrls.get(position));
                intent.putExtra("urlName", bannerItems.get(position).getTitle());
                intent.setFlags(3);
                HomeFragment.this.a(intent);
            }
        });
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        unbinder = ButterKnife.bind(this, view);

        setupRecyclers();
        setupListClicks();

        loadAllData();

        return view;
    }

    @Override
    public void o() {
        super.o();
        unbinder.unbind();
    }

    @OnClick(R.id.info_del)
    public void onClick() {
        homeRlTitle.setVisibility(View.GONE);
    }
}
