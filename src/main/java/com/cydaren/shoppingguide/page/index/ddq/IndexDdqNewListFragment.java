/*
 * Shows the goods list for one rush-buy round, loads it lazily and leaves fetching to a presenter,
 * which reaches the views through IndexDdqListView. newInstance puts the round bean into the
 * arguments, and inflateContent inflates the layout and reads the bean back. onCreateView binds
 * the views. initView then sets up the recycler and calls lazyLoad, which starts the first load
 * only when the fragment is both prepared and visible. Pull to refresh and the touch listener tie
 * the list to the enclosing IndexDdqNewFragment through its static members.
 */
package com.cydaren.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.dataoke.shoppingguide.app969672.R;
import com.cydaren.shoppingguide.model.RushBuyRoundBean;
import com.cydaren.shoppingguide.page.index.ddq.presenter.DdqListPresenterContract;
import com.cydaren.shoppingguide.page.ddq.presenter.DdqListPresenter;
import com.cydaren.shoppingguide.ui.fragment.base.BaseFragment;
import com.cydaren.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.cydaren.shoppingguide.util.PageStatUtil;
import com.cydaren.shoppingguide.util.common.LogUtil;
import com.cydaren.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * 首页 - 抢购 - 列表Fragment
 */

public class IndexDdqNewListFragment extends BaseFragment
        implements OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, IndexDdqListView {
    /**
     * Starts non-null so getRound_show() can be called before inflateContent replaces it with the
     * bean from the arguments.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();
    /**
     * Created in initView. lazyLoad reads its first visible position, so it must exist before any
     * later lazyLoad call.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Bound fields are package-private so the generated binder in the same package can assign
     * them.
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
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    private int pageIndex = 0;
    /**
     * Set in initPresenter. lazyLoad and onRefresh dereference it, so it must be set before either
     * runs.
     */
    private DdqListPresenterContract presenter;
    /**
     * Static, so every instance shares it: whichever instance last ran onResume or onPause sets the value for
     * all.
     */
    public static int pageState = 0;

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onResume() {
        super.onResume();
        pageState = 0;
    }

    @Override
    protected void checkRoundShow() {
        super.checkRoundShow();
        if (isShowing) {
            if (roundBean.getRound_show() != null) {

            }
        }
    }

    /**
     * Runs only once the fragment is both visible and prepared. The first run, with no adapter
     * yet, builds and loads the list. Later runs only pass the current layoutManager.findFirstVisibleItemPosition() as the
     * position, overwriting the 1 set just before.
     */
    @Override
    protected void lazyLoad() {
        // initView sets isPrepared and calls lazyLoad at once, so a fragment that is already
        // visible loads straight away. Otherwise nothing happens until a later call finds both
        // flags true.
        if (isVisibleToUser && isPrepared) {
            presenter.updateCurrentPosition(1);
            // A null adapter is taken to mean the list has never been built.
            if (recyclerGoodsList.getAdapter() == null) {
                // Skips the first load while activity is null, leaving the adapter null so a later
                // call tries again.
                if (activity != null) {
                    presenter.init();
                    // Same method as onRefresh; the first load passes 70004, a refresh passes
                    // 70001.
                    presenter.loadData(70004);
                }
            } else {
                presenter.updateCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        // Lets RecyclerView skip a full relayout of itself when only its items change.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10018, 15));
        // Must come before lazyLoad, or that call fails its isPrepared check and does nothing.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Raw screen coordinates do not shift as the layout moves, so the offsets between
                // events stay consistent.
                int rawX = (int) event.getRawX();
                int rawY = (int) event.getRawY();
                // Resetting on press makes the first move measure from the press point. For
                // example, a press at y 500 then a move to y 520 gives offsetY 20.
                if (event.getAction() == MotionEvent.ACTION_DOWN) { lastTouchX = rawX; lastTouchY = rawY; }
                int offsetX = 0;
                int offsetY = 0;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE: {
                        offsetX = rawX - lastTouchX;
                        offsetY = rawY - lastTouchY;
                        lastTouchX = rawX;
                        lastTouchY = rawY;
                        // 下拉时顶部栏已收起则先展开顶部栏，暂不允许刷新
                        if (offsetY > 0) {
                            // A positive offsetY means the finger moved down. If the parent's
                            // stored offset is below zero, the app bar is expanded and refresh is
                            // turned off for this move. It stays off until a later downward move
                            // finds the offset at zero or above.
                            if (IndexDdqNewFragment.verticalOffset < 0) {
                                IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            } else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }
                        LogUtil.debug("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + offsetY);
                    }
                    break;

                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so SwipeToLoadLayout still handles
                // the gesture itself.
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        // Called by SwipeToLoadLayout once the user pulls down past its trigger.
        presenter.loadData(70001);
    }

    @Override
    public void initPresenter() {
        presenter = new DdqListPresenter(this);
    }

    /**
     * Last raw touch position, updated on ACTION_DOWN and ACTION_MOVE.
     */
    int lastTouchX = 0;
    int lastTouchY = 0;

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBase() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getParentFloatBtnLayout() {
        // Returns a layout held statically by IndexDdqNewFragment, so every list fragment gets the
        // same instance.
        return IndexDdqNewFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getParentFloatNumLayout() {
        return IndexDdqNewFragment.getFloatBtnNumLayout();
    }

    @Override
    public LinearLayout getParentToTopLayout() {
        return IndexDdqNewFragment.getToTopLayout();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView supplies the root view that the @Bind ids are looked up in.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields are null before this call and after ButterKnife.unbind in onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return IndexDdqNewFragment.getAppBarLayout();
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
    public Button getReloadButton() {
        return btnErrorReload;
    }

    /**
     * The key must match the one read in inflateContent. The bean is stored with putSerializable.
     */
    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("rushBuyRound", bean);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isShowing) {
            if (roundBean.getRound_show() != null) {
                // Records a page view under a fixed name, only while showing and only when the
                // round has a round_show value.
                PageStatUtil.recordPage(getContext(), "\u549a\u549a\u62a2");
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void inflateContent(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        this.rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);
        // Throws if the fragment was created without arguments, as happens when newInstance is
        // bypassed. A missing key sets roundBean to null, and the getRound_show() calls in
        // onVisible and checkRoundShow would then throw.
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("rushBuyRound");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields through the generated binder.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the page as paused; onResume sets the shared value back to 0.
        pageState = 1;
    }
}
