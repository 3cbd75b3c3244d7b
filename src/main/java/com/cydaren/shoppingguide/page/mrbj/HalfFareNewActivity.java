/*
 * Hosts the daily half-fare page: a title bar, a tab strip inflated into a frame, a view pager and
 * a loading view, with loading handed to HalfFareActivityPresenterImpl. initView needs the
 * annotated fields bound and the presenter created, because it configures the tab strip and
 * finishes by calling presenter.loadData. The floating-button views are looked up in initView and
 * kept in static fields, so every list fragment reads the same views until onDestroy clears them.
 */
package com.cydaren.shoppingguide.page.mrbj;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app969672.R;
import com.cydaren.shoppingguide.page.mrbj.presenter.HalfFareActivityPresenter;
import com.cydaren.shoppingguide.page.mrbj.presenter.HalfFareActivityPresenterImpl;
import com.cydaren.shoppingguide.ui.activity.base.BaseActivity;
import com.cydaren.shoppingguide.ui.widget.HackyViewPager;
import com.cydaren.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.cydaren.shoppingguide.util.PageStatUtil;

/**
 * @Description : 每日半价页面的Activity
 */
public class HalfFareNewActivity extends BaseActivity implements HalfFareActivityView {
    /**
     * Container that receives the inflated tab strip layout in initView; the CustomTabLayout is
     * found inside it rather than bound directly.
     */
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_title)
    ImageView imgTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    /**
     * Set in initView from the inflated indicator layout and returned by getTabLayout; it is null
     * until initView runs.
     */
    CustomTabLayout tabLayout;
    // 悬浮按钮
    private static RelativeLayout floatButtonLayout;
    /**
     * These views are static so the list fragments can reach them through the static getters. They
     * are set in initView, each new instance overwrites them, and onDestroy clears them.
     */
    private static LinearLayout floatNumLayout;
    private static TextView floatNumCurrent;
    private static TextView floatNumTotal;
    private static LinearLayout floatToTopLayout;
    // 页面title
    private String title = "Title";
    /**
     * Returns null until initView has run on some instance of this activity, and after onDestroy.
     */
    public static RelativeLayout getFloatButtonLayout() {
        return floatButtonLayout;
    }
    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }
    public static TextView getFloatNumCurrent() {
        return floatNumCurrent;
    }
    public static TextView getFloatNumTotal() {
        return floatNumTotal;
    }
    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }
    /**
     * Created in initPresenter; initView calls loadData on it, so initPresenter must run before
     * initView.
     */
    private HalfFareActivityPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_half_fare_new;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 获取页面title
        title = intent.getStringExtra("intent_title");
        //加载tab indicator
        indicatorBase.addView(LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.layout_indicator_custom_tab_half_fare, indicatorBase, false));
        // 加载完成之后再findViewById
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab_half_fare);
        tabLayout.setTextSizes(17f, 20f);
        tabLayout.setScrollOffset(35);
        //查找悬浮按钮相关View
        floatNumCurrent = (TextView) findViewById(R.id.tv_float_btn_num_current);
        floatNumTotal = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatButtonLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
        tvTitle.setText(title);
        // 点击返回
        linearLeftBack.setOnClickListener(this);

        // Called last, so that the tab layout, pager and loading views already exist when loading
        // starts.
        presenter.loadData();
    }

    @Override
    public void initPresenter() {
        presenter = new HalfFareActivityPresenterImpl(this);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    /**
     * 点击返回
     */
    public void onBackClick() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // initView registers only the back container with this listener; any other id falls to
        // default and does nothing.
        switch (v.getId()) {
            //点击返回
            case R.id.linear_left_back:
                onBackClick();
                break;
            default:
                break;
        }
    }

    @Override
    public BaseActivity getBaseActivity() {
        return HalfFareNewActivity.this;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public RelativeLayout getTabBackLayout() {
        return relativeTabBac;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and fills the @Bind fields through the generated ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放静态悬浮按钮, 以免持有已销毁的页面
        floatButtonLayout = null;
        floatNumLayout = null;
        floatNumCurrent = null;
        floatNumTotal = null;
        floatToTopLayout = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records the page on every resume, not only the first one.
        PageStatUtil.recordPage(getApplicationContext(), "每日半价");
    }
}
