/*
 * Shows a page whose views are set up in two steps. initView(inflater, container, state) inflates
 * rootView and fills the static swipe, coordinator and app bar fields. initView() then uses those
 * fields, the ButterKnife-bound fields and rootView to add the tab strip, find the float button
 * views and attach an app bar listener that controls pull-to-refresh. Once isVisibleToUser and
 * isPrepared both hold, lazyLoad asks the NineNewPresenterImpl, which is built with this fragment
 * as its IndexNineView, to load data. onDestroyView unbinds the views and clears the static
 * fields.
 */
package com.cydaren.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app969672.R;
import com.cydaren.shoppingguide.page.index.nine.presenter.NineNewPresenter;
import com.cydaren.shoppingguide.page.index.nine.presenter.NineNewPresenterImpl;
import com.cydaren.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.cydaren.shoppingguide.ui.widget.HackyViewPager;
import com.cydaren.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.cydaren.shoppingguide.util.PageStatUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 类说明 九块九页面
 */
public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener,
        OnRefreshListener, IndexNineView {
    /**
     * These views are static, so every instance shares them. Each call to either initView
     * replaces them with that instance's views, and onDestroyView clears them.
     */
    public static SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Only initView() fills these float button fields, from rootView, so the static getters below
     * return null before it runs and after onDestroyView.
     */
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    /**
     * Latest app bar offset reported to the listener in initView(): 0 when the bar is fully
     * expanded and negative as it collapses.
     */
    public static int verticalOffset = 0;
    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    /**
     * Not bound by ButterKnife; initView() takes it from the inflated tab layout, so getTabLayout
     * returns null until then.
     */
    private CustomTabLayout tabLayout;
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

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    /**
     * 方法说明 如果按下是返回键，返回false；
     * 如果keyCode不等于KEYCODE_BACK，返回true
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return true;
        }
    }

    NineNewPresenter presenter;

    /**
     * The tag travels in the arguments Bundle under the key "tag", which Android keeps when it
     * recreates the fragment.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initPresenter() {
        presenter = new NineNewPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        // Loads only when both flags hold and the pager still has no adapter, so once an adapter
        // has been set, further calls do nothing; that lets initView() call this at its end
        // without risking a second load.
        if (isVisibleToUser && isPrepared) {
            // Any exception here, including one from a viewpager or presenter that is still null,
            // is caught and dropped, and the page keeps whatever state it had.
            try {
                if (viewpager.getAdapter() == null) {
                    presenter.loadData(70002);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 可见时，需要统计的地方
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        // The start event name joins the simple class name and a fixed label, giving
        // IndexNineNewFragment_九块九; PageStatUtil records the page separately under its own label.
        StatAgent.onPageStart(getClass().getSimpleName() + "_" + "九块九");
        PageStatUtil.recordPage(getContext(), "9块9");
    }


    /**
     * 不可见时，需要统计的地方
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The end event is sent only when the base class's statEnabled flag is set, while
        // onVisible sends its start event every time.
        if (statEnabled) {
            StatAgent.onPageEnd();
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public RecyclerView getNavigationRecycler() {
        return recyclerNineNewNavigation;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    /**
     * indicatorBase must already be bound by ButterKnife, because the tab layout is inflated into
     * it and then found through it.
     */
    @Override
    protected void initView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false);
        indicatorBase.addView(view);
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab);

        tabLayout.setTextSizes(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);

        swipeToLoadLayout.setOnRefreshListener(this);
        // Pull-to-refresh starts disabled and stays so until the app bar listener first reports an
        // offset of 0 or more.
        swipeToLoadLayout.setRefreshEnabled(false);

        // These lookups use rootView, so initView must have run first. swipeToLoadLayout and
        // appBarLayout above also come from it.
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);

        // 只有顶部完全展开时才允许下拉刷新
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                IndexNineNewFragment.verticalOffset = verticalOffset;
                if (verticalOffset >= 0) {
                    swipeToLoadLayout.setRefreshEnabled(true);
                } else {
                    swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });

       // Set only after every view and listener is wired, so lazyLoad never sees partly set
       // up views.
       isPrepared = true;
        // Called here because isPrepared has just become true; if the page is already visible,
        // this call starts the first load.
        lazyLoad();
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    /**
     * Returns the child fragment manager, so fragments added through it follow this fragment's
     * lifecycle.
     */
    @Override
    public FragmentManager getChildManager() {
        return getChildFragmentManager();
    }

    /**
     * ButterKnife.unbind runs the binder's unbind, which nulls the eight bound fields; the static
     * fields are cleared separately below because the binder does not handle them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // 释放静态控件, 以免持有已销毁的页面
        swipeToLoadLayout = null;
        relativeFloatBtn = null;
        linearFloatBtnNum = null;
        linearFloatBtnToTop = null;
        tvFloatBtnNumCurrent = null;
        tvFloatBtnNumTotal = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }

    /**
     * Reached from a pull on swipeToLoadLayout, which the app bar listener enables only while the
     * bar is fully expanded.
     */
    @Override
    public void onRefresh() {
        presenter.refreshData();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
