/*
 * Shows a list in a swipe-to-refresh RecyclerView and leaves fetching and filling it to a
 * PinListPresenter, which reads views, the layout manager and the arguments back through the
 * PinListView getters. newInstance stores a category id and banner URL as arguments, and
 * inflateContent inflates the layout and reads them back. ButterKnife binds the fields in
 * onCreateView. initView sets up the list, marks the fragment prepared and calls lazyLoad, which
 * starts the first load or restores the position depending on whether an adapter exists. The
 * title, bottom and header bars come from static PinActivity getters, and pageState is one static
 * flag shared by every instance.
 */
package com.cydaren.shoppingguide.page.pin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app969672.R;
import com.cydaren.shoppingguide.page.pin.presenter.PinListPresenter;
import com.cydaren.shoppingguide.page.pin.presenter.PinListPresenterImpl;
import com.cydaren.shoppingguide.ui.fragment.base.BaseFragment;
import com.cydaren.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.cydaren.shoppingguide.util.common.LogUtil;
import com.cydaren.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * 拼团
 */

public class PinListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, PinListView {

    // 页面状态：暂停时为1，恢复时为0
    public static int pageState = 0;
    /**
     * lazyLoad uses this view's adapter to tell a first load (adapter null) from a return to an
     * already filled list.
     */
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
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
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * Created in initPresenter. lazyLoad and onRefresh call it without a null check, so it must
     * exist before initView or the first pull-to-refresh; onVisible and onInvisible tolerate null.
     */
    private PinListPresenter presenter;

    /**
     * Stays -1 until inflateContent reads the "cid" argument.
     */
    private int categoryId = -1;
    /**
     * Replaced in inflateContent by the "cBanner" argument, which is null if that key was never
     * put.
     */
    private String bannerUrl = "";
    /**
     * Built in initView. lazyLoad reads the first visible position from it, and the presenter gets
     * it through getLayoutManager.
     */
    private LinearLayoutManager layoutManager;

    private int retryCount = 0;

    /**
     * The arguments are kept in a Bundle so they survive when the fragment is re-created. The keys
     * "cid" and "cBanner" must match the reads in inflateContent.
     */
    public static PinListFragment newInstance(final int categoryId, String bannerUrl) {
        final Bundle args = new Bundle();
        // putSerializable boxes the int to an Integer, which getInt in inflateContent still reads
        // back as an int.
        args.putSerializable("cid", categoryId);
        args.putSerializable("cBanner", bannerUrl);
        final PinListFragment fragment = new PinListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because pageState is static, its value reflects whichever instance paused or resumed
        // last, not this fragment alone.
        pageState = 0;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Notifies the presenter only while isShowing is set and the presenter exists, so a
        // callback before initPresenter does nothing.
        if (isShowing && presenter != null)
            presenter.onVisibleChanged(false);
    }


    @Override
    protected void lazyLoad() {
        // isVisibleToUser and isPrepared live in the base class; isPrepared becomes true in
        // initView, so the method does nothing until the view is set up and the fragment is
        // visible.
        if (isVisibleToUser && isPrepared) {
            // The position is reset to 1 before the code chooses between a first load and a
            // restore.
            presenter.updatePosition(1);
            if (recyclerGoodsList != null) {
                // Example: on the first visible call after initView there is no adapter, so the
                // calls are updatePosition(1), prepare(), then requestData(70004). On a later
                // visible call with an adapter and the first visible item at index 12, the calls
                // are updatePosition(1), then updatePosition(12).
                if (recyclerGoodsList.getAdapter() == null) {
                    // Without a host activity the first load is skipped, and it is tried again on
                    // the next call that meets the same conditions.
                    if (activity != null) {
                        presenter.prepare();
                        presenter.requestData(70004);
                    }
                } else {
                    presenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
                }
            }
        }
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10015, 0));
        // Must be set before lazyLoad, which does nothing while isPrepared is false.
        isPrepared = true;
        lazyLoad();
        // A pull gesture can reach onRefresh only after this registration, which follows the first
        // lazyLoad call.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new PinListPresenterImpl(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the root view returned by the base class. The matching ButterKnife.unbind
        // is in onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(final int position) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getTitleBar() {
        // These bars come from PinActivity's static getters, not from this fragment's layout.
        return PinActivity.getTitleBar();
    }

    @Override
    public LinearLayout getBottomBar() {
        return PinActivity.getBottomBar();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isShowing) {
            LogUtil.log("DiscountListFragment_onVisible---->" + categoryId);
            if (presenter != null)
                presenter.onVisibleChanged(true);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pin_list, container, false);
        // getArguments must be non-null, so the fragment has to be created with arguments as in
        // newInstance. If "cid" is missing, getInt returns 0, not -1.
        final int cid = getArguments().getInt("cid");
        this.bannerUrl = getArguments().getString("cBanner");
        this.categoryId = cid;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getBannerUrl() {
        return this.bannerUrl;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after the base class has destroyed the view, so the bound fields are null while
        // no view exists.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh passes 70001 to requestData, a different code from the 70004 used on the
        // first load in lazyLoad.
        presenter.requestData(70001);
    }

    @Override
    public int getCategoryId() {
        // Returns -1 before inflateContent runs, and the "cid" argument after it.
        return this.categoryId;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public LinearLayout getHeaderLayout() {
        return PinActivity.getHeaderLayout();
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume, which sets the shared static flag back to 0.
        pageState = 1;
    }
}
