/*
 * Shows one home-page category's goods in a two-column grid with pull-to-refresh, a sort view, and
 * error and loading panels, and hands the loading work to a CategoryPresenter created in
 * initPresenter. newInstance stores the category id and name as strings in the arguments, and
 * inflateContent reads them back when it inflates the layout. onCreateView binds the views with
 * ButterKnife, and initView sets up the grid and triggers lazyLoad. The presenter reaches the
 * views through the ListPageViews getters, whose floating-button and cut-line results come from a
 * separate IndexHomeFragment object. onVisible and onInvisible report page start and end to two
 * statistics services under the category name.
 */
package com.cydaren.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app969672.R;
import com.cydaren.shoppingguide.page.index.home.presenter.CategoryPresenter;
import com.cydaren.shoppingguide.page.index.home.presenter.CategoryPresenterImpl;
import com.cydaren.shoppingguide.ui.fragment.base.BaseFragment;
import com.cydaren.shoppingguide.ui.widget.GoodsListOrderByView;
import com.cydaren.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.cydaren.shoppingguide.util.PageStatUtil;
import com.cydaren.shoppingguide.util.common.LogUtil;
import com.cydaren.shoppingguide.util.recycler.SpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * @描述 首页分类子分类
 */
public class HomeCategoryFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, ListPageViews {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;

    /* 错误提醒 */
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * Each instance creates its own IndexHomeFragment. The float-button and cut-line getters below
     * read their views from this object.
     */
    IndexHomeFragment homeFragment = new IndexHomeFragment();

    /**
     * Set only in initPresenter. lazyLoad and onRefresh use it without a null check.
     */
    private CategoryPresenter presenter;
    /**
     * Set in initView, so getGridLayoutManager returns null before then. lazyLoad reads its first
     * visible position once an adapter exists.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * The empty defaults stay when an argument is null or empty, because TextUtils.isEmpty covers
     * both cases, so getCategoryId never returns null.
     */
    private String categoryId = "";
    private String categoryName = "";

    /**
     * The int id is stored as text, so 12 becomes "12". Concatenating with "" turns a null name
     * into the four-letter string "null", which passes the isEmpty check in inflateContent.
     */
    public static HomeCategoryFragment newInstance(String categoryName, int categoryId) {
        Bundle bundle = new Bundle();
        bundle.putString("category_id", "" + categoryId);
        bundle.putString("category_name", "" + categoryName);

        HomeCategoryFragment fragment = new HomeCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {
        presenter = new CategoryPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return gridLayoutManager;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return homeFragment.getRelativeFloatBtn();
    }


    @Override
    public LinearLayout getFloatNumLayout() {
        return homeFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getFloatNumCurrent() {
        return homeFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatNumTotal() {
        return homeFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return homeFragment.getLinearFloatToTop();
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderView;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }


    @Override
    public View getCutLineView() {
        return homeFragment.getViewCutLine();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

        // The end events are sent only when statEnabled is set, so an end is not reported without
        // a matching start.
        if(statEnabled){
            StatAgent.onPageEnd();
            StatService.onPageEnd(activity.getApplicationContext(),categoryName);
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // StatAgent gets a prefixed label and StatService gets the bare category name, the same
        // name onInvisible passes to StatService.onPageEnd. Unlike the end events, these start
        // events are not gated by statEnabled.
        StatAgent.onPageStart("首页列表_" + categoryName);
        StatService.onPageStart(activity.getApplicationContext(),categoryName);
        PageStatUtil.recordPage(getContext(),categoryName);
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(gridLayoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration
                (getActivity().getApplicationContext(), 10005, 5));
        // A pull gesture calls onRefresh on this fragment.
        mSwipeToLoadLayout.setOnRefreshListener(this);

        // isPrepared must be set before lazyLoad, because that method does nothing unless both
        // isPrepared and isVisibleToUser are true. If the fragment is not visible yet, loading
        // waits for a later lazyLoad call.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {

            // loadPage(1) runs on every call that passes the check. The presence of an adapter
            // then separates the first load, which builds the adapter and listeners and loads with
            // 70002, from a return to the page.
            presenter.loadPage(1);

            if (recyclerGoodsList.getAdapter() == null) {
                presenter.initAdapter();
                presenter.initListeners();
                presenter.loadData(70002);
            } else {
                // findFirstVisibleItemPosition gives RecyclerView.NO_POSITION (-1) when no item is
                // laid out, and that value is passed on as is.
                presenter.loadPage(gridLayoutManager.findFirstVisibleItemPosition());
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound views are null, so every view getter except the homeFragment ones
        // returns null until the next bind.
        ButterKnife.unbind(this);
    }


    @Override
    public void onRefresh() {
        // A refresh reloads with 70001 instead of the 70002 of the first load, and it does not
        // rebuild the adapter or the listeners.
        presenter.loadData(70001);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        // getArguments() is used without a check, which holds for instances built by newInstance.
        // Reading the arguments here sets both fields each time this layout is inflated.
        String newCategoryID = getArguments().getString("category_id");
        if (!TextUtils.isEmpty(newCategoryID)) {
            categoryId = newCategoryID;
        }
        String newCategoryName = getArguments().getString("category_name");
        if (!TextUtils.isEmpty(newCategoryName)) {
            categoryName = newCategoryName;
        }
        LogUtil.log("IndexTodayCategoryFragment_initRootView--categoryID-->" + categoryId);
        LogUtil.log("IndexTodayCategoryFragment_initRootView--categoryName-->" + categoryName);
    }

}
