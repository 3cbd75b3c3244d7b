/*
 * Shows one category's snap-up goods list and leaves fetching to SnapUpListPresenterImpl.
 * newInstance stores the category id and inflateContent reads it back. onCreateView binds the
 * views, and initView sets up the recycler and then calls lazyLoad, which starts the first load
 * only when the page is both prepared and visible. The fragment implements SnapUpListView and
 * hands itself to the presenter. Its float counter and back-to-top getters return
 * SnapUpNewActivity's static views rather than views of its own layout.
 */
package com.cydaren.shoppingguide.page.rank;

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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app969672.R;
import com.cydaren.shoppingguide.page.rank.presenter.SnapUpListPresenter;
import com.cydaren.shoppingguide.page.rank.presenter.SnapUpListPresenterImpl;
import com.cydaren.shoppingguide.ui.fragment.base.BaseFragment;
import com.cydaren.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.cydaren.shoppingguide.util.PageStatUtil;
import com.cydaren.shoppingguide.util.common.LogUtil;
import com.cydaren.shoppingguide.util.recycler.SpaceItemDecoration;

public class SnapUpListFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, SnapUpListView {

    /**
     * Stays -1 until inflateContent reads the "cid" argument.
     */
    private int categoryId = -1;// 当前分类
    /**
     * Static, so all instances share it. It is set to 1 in onPause() and back to 0 in onResume().
     */
    public static int visibilityState = 0;
    private SnapUpListPresenter presenter;
    private LinearLayoutManager layoutManager;
    // 仅用于访问悬浮按钮的静态视图
    SnapUpNewActivity floatViewHost = new SnapUpNewActivity();

    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    /**
     * putSerializable boxes cid into an Integer, which Bundle.getInt still returns as an int, so
     * newInstance(7) ends with categoryId 7 once inflateContent runs.
     */
    public static SnapUpListFragment newInstance(int cid) {
        Bundle args = new Bundle();
        // The "cid" key must match the one inflateContent reads back with getInt.
        args.putSerializable("cid", cid);
        SnapUpListFragment fragment = new SnapUpListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        visibilityState = 0;
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_snap_up_list, container, false);
        // Depends on the arguments set by newInstance; a fragment built without them has null
        // arguments, and this call throws.
        categoryId = getArguments().getInt("cid");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView, which supplies the inflated view; every @Bind
        // field stays null until this line.
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    protected void initView() {
        // Tells the RecyclerView that adapter changes do not alter its own size, so it need not
        // lay itself out again on each update.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(super.activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(),
                10014, 5));
        // isPrepared must be true before lazyLoad runs, since its guard needs it. This lets the
        // first load start right here if the page is already visible.
        isPrepared = true;
        lazyLoad();

        // The listener is registered but refresh is then turned off, so a pull gesture does not
        // reach onRefresh unless something later re-enables refresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setRefreshEnabled(false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Records the visit with the same page label that SnapUpNewActivity.onResume uses, but
        // only while isShowing holds.
        if (isShowing) {
            PageStatUtil.recordPage(getContext(), "\u699c\u5355");
            LogUtil.debug("SnapUpListFragment_onVisible---->" + categoryId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        visibilityState = 1;
    }

    @Override
    protected void checkRoundShow() {
        super.checkRoundShow();
        if (isShowing) {
        }
    }

    // 开始加载该页面数据
    @Override
    protected void lazyLoad() {
        LogUtil.debug("IndexDdqListFragment_lazyLoad--isVisibleToUser-->" + isVisibleToUser);
        // If either flag is unset nothing happens, and a later call has to start the load.
        if (isVisibleToUser && isPrepared) {
            presenter.setPosition(1);
            // No adapter yet means this page has never loaded: initList prepares the list and
            // loadData(70004) fetches it, and both are skipped while the fragment has no activity.
            if (recyclerGoodsList.getAdapter() == null) {
                if (super.activity != null) {
                    presenter.initList();
                    presenter.loadData(70004);
                }
            } else {
                // With an adapter in place, the default of 1 is replaced by the first visible row.
                // A list scrolled so that row 12 is on top passes 12; findFirstVisibleItemPosition
                // gives -1 when no row is visible.
                presenter.setPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    public void onRefresh() {
        // Uses load code 70001, unlike the 70004 of the first load in lazyLoad.
        presenter.loadData(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every @Bind field, so getters such as getRecyclerView and getErrorLayout return
        // null from here until the view is created again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void initPresenter() {
        // Hands this fragment to the presenter as its view. lazyLoad and onRefresh call the
        // presenter, so this must have run before either.
        presenter = new SnapUpListPresenterImpl(this);
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public int getCid() {
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        // Java resolves this call by the static type, so floatViewHost's own state is never used.
        // Every fragment gets the views of whichever SnapUpNewActivity ran onCreate last.
        return floatViewHost.getFloatNumLayout();
    }

    @Override
    public LinearLayout getToTopLayout() {
        return floatViewHost.getToTopLayout();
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
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public RelativeLayout getFloatButtonLayout() {
        return floatViewHost.getFloatButtonLayout();
    }

    @Override
    public TextView getCurrentNumView() {
        return floatViewHost.getCurrentNumView();
    }

    @Override
    public TextView getTotalNumView() {
        return floatViewHost.getTotalNumView();
    }

    @Override
    public void onItemClick(int position) {

    }


    private int pendingPosition = 0;
    @Override
    public Activity getHostActivity() {
        return super.activity;
    }

}
