/*
 * Hosts the group-buy page. initView finds the title bar, bottom bar, header, pager and tab strip,
 * and sets the title from the intent_title extra. It then has the presenter, which receives this
 * activity as its PinPageHost, run init last. The three bars are also published through static
 * getters, so code holding no reference to the activity can reach them. Only the back area's click
 * is handled, and it closes the page.
 */
package com.cydaren.shoppingguide.page.pin;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app969672.R;
import com.cydaren.shoppingguide.page.pin.presenter.PinPagePresenter;
import com.cydaren.shoppingguide.page.pin.presenter.PinPagePresenterImpl;
import com.cydaren.shoppingguide.ui.activity.base.BaseActivity;
import com.cydaren.shoppingguide.ui.widget.HackyViewPager;
import com.cydaren.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 拼团: 分类标签栏 + 每个分类一页商品列表(PinListFragment). 标题栏、底栏和头部为静态, 供列表页使用.
 */
public class PinActivity extends BaseActivity implements PinPageHost {

    /**
     * Every run of initView overwrites these, so they refer to the views of the PinActivity that
     * most recently ran initView.
     */
    private static RelativeLayout titleBar;
    private static LinearLayout bottomBar;
    private static LinearLayout headerLayout;

    private PinPagePresenter presenter;
    private HackyViewPager viewPager;
    private CustomTabLayout tabLayout;

    public static RelativeLayout getTitleBar() {
        return titleBar;
    }

    public static LinearLayout getBottomBar() {
        return bottomBar;
    }

    public static LinearLayout getHeaderLayout() {
        return headerLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pin;
    }

    @Override
    public void initPresenter() {
        presenter = new PinPagePresenterImpl(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar = (RelativeLayout) findViewById(R.id.relative_pin_title_bar);
        bottomBar = (LinearLayout) findViewById(R.id.linear_pin_bottom_bar);
        headerLayout = (LinearLayout) findViewById(R.id.linear_pin_header);
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        tabLayout = (CustomTabLayout) findViewById(R.id.custom_tab_pin);
        // 页面标题
        ((TextView) findViewById(R.id.tv_pin_title)).setText(intent.getStringExtra("intent_title"));
        findViewById(R.id.linear_pin_back).setOnClickListener(this);
        // init runs after every view field is assigned, so getViewPager and getTabLayout return
        // the found views rather than null.
        presenter.init();
    }

    @Override
    public void onClick(View v) {
        // Only the back area is handled; any other click is ignored.
        if (v.getId() == R.id.linear_pin_back) {
            finish();
        }
    }

    @Override
    public BaseActivity getHostActivity() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }
}
