/*
 * Shows the home page's featured goods in a two-column grid with pull-to-refresh and an error
 * panel, with the work driven by a PickPresenter made in initPresenter. initView reads the page
 * name, sets up the grid and triggers lazyLoad, and the presenter reaches the views through the
 * SimpleListViews getters. The floating-button and cut-line getters call static accessors of
 * IndexHomeFragment, so they need no instance. A pull refresh also refreshes IndexHomeFragment's
 * presenter view and asks IndexActivity to prepare and start its own refresh. onVisible and
 * onInvisible report page start and end to two statistics services.
 */
package com.cydaren.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app969672.R;
import com.cydaren.shoppingguide.page.index.aindex.IndexActivity;
import com.cydaren.shoppingguide.page.index.home.presenter.PickPresenter;
import com.cydaren.shoppingguide.page.index.home.presenter.PickPresenterImpl;
import com.cydaren.shoppingguide.ui.fragment.base.BaseFragment;
import com.cydaren.shoppingguide.util.PageStatUtil;
import com.cydaren.shoppingguide.util.common.LogUtil;
import com.cydaren.shoppingguide.util.recycler.HomeSpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

public class HomePickFragment extends BaseFragment implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener,
        OnRefreshListener, SimpleListViews {

    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    private GridLayoutManager layoutManager;
    private PickPresenter presenter;

    /**
     * Set true in lazyLoad and never cleared in this class. It appears with showTop in the
     * lifecycle log lines.
     */
    private boolean timerStarted = false;
    /**
     * Becomes true in lazyLoad, or in onVisible when activity is set, and is cleared again in
     * onInvisible.
     */
    private boolean showTop = false;
    private boolean dataRequested = false;

    /**
     * Null until initView reads it from the arguments. onVisible passes it to PageStatUtil.
     */
    private String pageName;


    /**
     * The name is stored as given, so a null name stays null instead of becoming a string.
     */
    public static HomePickFragment newInstance(String pageName) {
        Bundle bundle = new Bundle();
        bundle.putString("page_name", pageName);
        HomePickFragment fragment = new HomePickFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {
        presenter = new PickPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + showTop + "_" + timerStarted);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return IndexHomeFragment.getRelativeFloatBtn();
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexHomeFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getFloatNumCurrent() {
        return IndexHomeFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatNumTotal() {
        return IndexHomeFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return IndexHomeFragment.getLinearFloatToTop();
    }

    @Override
    public View getCutLineView() {
        return IndexHomeFragment.getViewCutLine();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void reload() {

        // Retry leaves this fragment's own presenter alone and resets IndexHomeFragment's
        // presenter through a static call.
        IndexHomeFragment.resetPresenter();
    }

    @Override
    protected void initView() {
        // The page name is read here, not in inflateContent, so pageName stays null until initView
        // runs.
        pageName = getArguments().getString("page_name");

        recyclerNewsArrival.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new HomeSpaceItemDecoration(getActivity().getApplicationContext(),
                5));

        // isPrepared must be set before lazyLoad, which also needs isVisibleToUser. The refresh
        // listener is attached only after that first load has been triggered.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + showTop + "_" + timerStarted);
    }

    @Override
    protected void onInvisible() {
        LogUtil.log("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + showTop + "_" + timerStarted);
        super.onInvisible();
        showTop = false;
        // Both stat calls need activity for getApplicationContext. When activity is null nothing
        // is reported, and onVisible guards its start events the same way.
        if (statEnabled && activity != null) {
            StatAgent.onPageEnd();
            StatService.onPageEnd(activity.getApplicationContext(), "首页");
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        LogUtil.log("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + showTop + "_" + timerStarted);

        // Unlike the category list, start events are skipped while activity is null. StatService
        // gets the fixed name "首页" both here and in onInvisible, and pageName goes only to
        // PageStatUtil.
        if (activity != null) {
            showTop = true;
            StatAgent.onPageStart("首页列表_精选");
            StatService.onPageStart(activity.getApplicationContext(), "首页");
            PageStatUtil.recordPage(getContext(),pageName);
        }
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            // loadPage(1) always runs first. A full loadData follows only when no adapter is set
            // yet; otherwise loadPage gets the first visible position, which is -1 when nothing is
            // laid out. The three flags are set on both paths.
            presenter.loadPage(1);
            timerStarted = true;
            dataRequested = true;
            showTop = true;
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.loadData();
            } else {
                presenter.loadPage(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    public void onRefresh() {
        // IndexHomeFragment's presenter view is refreshed first, then this list reloads, then the
        // host is asked to prepare and start its refresh. The cast throws ClassCastException for a
        // host that is not an IndexActivity, and indexActivity is null when getActivity returns
        // null.
        IndexHomeFragment.refreshPresenterView();
        presenter.loadData();
        IndexActivity indexActivity = (IndexActivity) getActivity();
        indexActivity.prepareRefresh();
        indexActivity.startRefresh();
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout. Unlike HomeCategoryFragment, arguments are read later, in
        // initView.
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound views are null, while layoutManager keeps the old manager until
        // initView replaces it.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

}
