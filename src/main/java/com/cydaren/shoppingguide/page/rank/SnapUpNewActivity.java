/*
 * Hosts the snap-up page: a title bar with a back control, a tab strip and a view pager, which
 * reach SnapUpPresenterImpl through the SnapUpHost methods. onCreate stores the pager and the
 * float counter, total and back-to-top views in static fields, and SnapUpListFragment reads them
 * through the static getters. initView adds the tab indicator into the tab container, shows the
 * title from the intent_title extra and then calls presenter.init().
 */
package com.cydaren.shoppingguide.page.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app969672.R;
import com.cydaren.shoppingguide.page.rank.presenter.SnapUpPagePresenter;
import com.cydaren.shoppingguide.page.rank.presenter.SnapUpPresenterImpl;
import com.cydaren.shoppingguide.ui.activity.base.BaseActivity;
import com.cydaren.shoppingguide.ui.widget.HackyViewPager;
import com.cydaren.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.cydaren.shoppingguide.util.PageStatUtil;

public class SnapUpNewActivity extends BaseActivity implements SnapUpHost {

    /**
     * Only a default: initView overwrites it with the intent_title extra, which is null when the
     * extra is absent.
     */
    private String title = "Title";
    private SnapUpPagePresenter presenter;
    private CustomTabLayout tabLayout;
    /**
     * Static, so it holds the pager of the most recently created instance; onDestroy clears it.
     */
    public static HackyViewPager viewPager;
    @Bind(R.id.tv_snap_up_new_title)
    TextView tv_snap_up_new_title;
    @Bind(R.id.img_snap_up_new_title)
    ImageView img_snap_up_new_title;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.linear_snap_up_back)
    LinearLayout linear_snap_up_back;

    /**
     * Static. Each onCreate reassigns these, and they are null until the first one runs and again
     * after onDestroy.
     */
    private static LinearLayout floatNumLayout;
    private static TextView currentNumView;
    private static TextView totalNumView;
    private static LinearLayout toTopLayout;
    private static RelativeLayout floatButtonLayout;

    public static RelativeLayout getFloatButtonLayout() {
        return floatButtonLayout;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }


    public static TextView getCurrentNumView() {
        return currentNumView;
    }


    public static TextView getTotalNumView() {
        return totalNumView;
    }


    public static LinearLayout getToTopLayout() {
        return toTopLayout;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Inflating with tab as the parent but with attachToRoot false gives the indicator tab's
        // layout params, and addView then attaches it exactly once.
        tab.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.
                layout_indicator_custom_tab_snap_up, tab, false));
        // Assumes the indicator layout holds a CustomTabLayout with this id; otherwise
        // findViewById returns null and tabLayout stays null.
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTextSizes(15.0F, 15.0F);

        title = intent.getStringExtra("intent_title");
        tv_snap_up_new_title.setText(title);

        // Runs after tabLayout is set, so getTabLayout is non-null by then. It also needs
        // initPresenter to have created the presenter.
        presenter.init();

        linear_snap_up_back.setOnClickListener(this);
    }

    @Override
    public HackyViewPager getViewPager() {
        // Not per instance: an older activity that is still open gets the newer one's pager here.
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    public void closeActivity() {
        finish();
    }

    @Override
    public void onClick(View view) {
        // Only the back area is handled, and clicks from other views do nothing.
        switch (view.getId()) {
            case R.id.linear_snap_up_back:
                closeActivity();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups run after super.onCreate, which must already have set the content layout
        // for findViewById to find them. Until then, the static fields still hold the previous
        // instance's views or null.
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);

        currentNumView = (TextView) findViewById(R.id.tv_float_btn_num_current);
        totalNumView = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        toTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);

        floatButtonLayout= (RelativeLayout) findViewById(R.id.relative_float_btn);

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        PageStatUtil.recordPage(getApplicationContext(), "\u699c\u5355");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放静态控件, 以免持有已销毁的页面
        viewPager = null;
        floatNumLayout = null;
        currentNumView = null;
        totalNumView = null;
        toTopLayout = null;
        floatButtonLayout = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_snap_up_new;
    }

    @Override
    public void initPresenter() {
        presenter = new SnapUpPresenterImpl(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }
}
