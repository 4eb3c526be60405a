/*
 * Base screen for this app's activities. onCreate sets the shared activity_base layout and finds
 * the title bar and content container. It then puts the subclass's createContentView() result into
 * the container and calls initData(). Subclasses decide whether the title bar shows, and tapping
 * the left return area finishes the activity. onDestroy cancels OkHttpUtils requests tagged with
 * this activity.
 */
package io.dcloud.jiemajia1.activity;

import android.os.Bundle;
import android.support.v4.a.h;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;

import io.dcloud.jiemajia1.R;

public abstract class BaseActivity extends h {
    /**
     * One static flag shared by every instance. It is set in onResume and cleared in onPause, so
     * it reflects whichever of these activities last did either.
     */
    public static boolean isForeground = false;
    public RelativeLayout titleBar;
    public TextView centerTitle;
    public LinearLayout leftReturn;
    public View baseView;
    private FrameLayout contentContainer;

    protected void initViews() {
        titleBar = findViewById(R.id.rl_title);
        leftReturn = findViewById(R.id.left_return);
        centerTitle = findViewById(R.id.center_tv);
        contentContainer = findViewById(R.id.ll_content);
        baseView = findViewById(R.id.base_view);
        if (showTitleBar()) {
            titleBar.setVisibility(View.VISIBLE);
        } else {
            titleBar.setVisibility(View.GONE);
        }
        // createContentView runs here, inside onCreate and before initData, so it cannot rely on
        // fields that initData fills.
        contentContainer.addView(createContentView());
        leftReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public abstract View createContentView();

    public abstract boolean showTitleBar();

    protected void initData() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because initViews looks up its views with
        // findViewById.
        setContentView(R.layout.activity_base);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkHttpUtils.getInstance().cancelTag(this);
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
    }
}
