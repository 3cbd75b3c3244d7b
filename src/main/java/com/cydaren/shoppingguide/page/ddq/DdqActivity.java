/*
 * Hosts the rush-buy page: a back button, a tab strip, a pager of per-round lists, and shared
 * loading and error layouts. getLayoutId, initPresenter and initView override BaseActivity hooks.
 * initView expects the presenter that initPresenter created. initView looks up the floating
 * buttons, coordinator and app bar, stores them in static fields, tracks the app bar offset in
 * scrollOffset, and then calls presenter.init. The presenter works through the IndexDdqPageView
 * getters here, while list fragments reach the floating layouts and app bar through the static
 * getters. onDestroy clears those statics.
 */
package com.cydaren.shoppingguide.page.ddq;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app969672.R;
import com.cydaren.shoppingguide.page.ddq.presenter.DdqActivityPresenter;
import com.cydaren.shoppingguide.page.index.ddq.IndexDdqPageView;
import com.cydaren.shoppingguide.page.index.ddq.presenter.DdqActivityPresenterContract;
import com.cydaren.shoppingguide.ui.activity.base.BaseActivity;
import com.cydaren.shoppingguide.ui.widget.HackyViewPager;
import com.cydaren.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.cydaren.shoppingguide.util.PageStatUtil;

/**
 * 抢购
 */
public class DdqActivity extends BaseActivity implements IndexDdqPageView {
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    private String title = "Title";
    /**
     * Static so DdqListFragment can reach these views through the static getters. They hold
     * whatever the latest initView call found and are null before it runs and after onDestroy.
     */
    private static LinearLayout floatNumLayout;
    private static LinearLayout floatToTopLayout;
    private static RelativeLayout floatBtnLayout;
    /**
     * Created in initPresenter with this activity as its view. initView calls init on it, so
     * initPresenter must already have run when initView runs.
     */
    private DdqActivityPresenterContract presenter;

    // 控件
    private static TextView floatNumCurrentText;
    private static TextView floatNumTotalText;

    /**
     * Public and static, so fragments read them through getCoordinatorLayout and getAppBarLayout
     * without a reference to this activity. They are null until initView assigns them and again
     * after onDestroy.
     */
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    // 滑动偏移
    public static int scrollOffset = 0;

    // 获取浮动布局
    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }


    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 初始化控件
        floatBtnLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
        floatNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatNumCurrentText = (TextView) findViewById(R.id.tv_float_btn_num_current);
        floatNumTotalText = (TextView) findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        // Inside the callback, appBarLayout means the parameter, not the static field. Every
        // offset change overwrites scrollOffset, so readers see only the most recent position.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                scrollOffset = verticalOffset;
            }
        });
        // 设置点击
        linear_left_back.setOnClickListener(this);
        // Runs last, after every view above is assigned, so the presenter can use them during
        // init.
        presenter.init();
    }

    @Override
    public void onClick(View view) {
        // Only the back area is handled. A click from any other view routed here does nothing.
        switch (view.getId()) {
            case R.id.linear_left_back:
                onBackClicked();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records the page on every resume, so coming back to it counts again.
        PageStatUtil.recordPage(getApplicationContext(), "咚咚抢");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放静态控件, 以免持有已销毁的页面
        floatNumLayout = null;
        floatToTopLayout = null;
        floatBtnLayout = null;
        floatNumCurrentText = null;
        floatNumTotalText = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ddq_new;
    }

    @Override
    public void initPresenter() {
        // Passes this activity as the page view, so the presenter reaches the pager, indicator,
        // tab strip and loading and error views through the getters below.
        presenter = new DdqActivityPresenter(this);
    }

    public void onBackClicked() {
        finish();
    }

    @Override
    public RelativeLayout getTabBackLayout() {
        return relativeTabBac;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        return super.getSupportFragmentManager();
    }

    @Override
    public RecyclerIndicatorView getIndicatorView() {
        return recIndicator;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }
}
