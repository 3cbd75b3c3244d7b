/*
 * Shows the goods list for one rush-buy round inside the DdqActivity pager. newInstance stores the
 * round in the arguments, inflateContent reads it back while inflating the layout, onCreateView
 * binds the views, and initView sets up the recycler before calling lazyLoad. lazyLoad starts the
 * first load only when the fragment is visible, prepared and has no adapter yet. Later visits only
 * report the first visible position to the presenter. A pull to refresh loads again through
 * onRefresh, and the floating buttons and app bar come from the activity's static getters.
 */
package com.cydaren.shoppingguide.page.ddq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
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
import com.cydaren.shoppingguide.model.RushBuyRoundBean;
import com.cydaren.shoppingguide.page.ddq.presenter.DdqListPresenter;
import com.cydaren.shoppingguide.page.index.ddq.IndexDdqListView;
import com.cydaren.shoppingguide.page.index.ddq.presenter.DdqListPresenterContract;
import com.cydaren.shoppingguide.ui.fragment.base.BaseFragment;
import com.cydaren.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.cydaren.shoppingguide.util.PageStatUtil;
import com.cydaren.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * 抢购 - List页
 */
public class DdqListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, IndexDdqListView {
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

    /**
     * Created in initView and null before that. lazyLoad reads it only on the branch where an
     * adapter already exists.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Starts as an empty bean so getRoundBean is not null before inflateContent replaces it with
     * the argument.
     */
    private RushBuyRoundBean rushBuyRound = new RushBuyRoundBean();

    private DdqListPresenterContract presenter;
    private int currentPage = 0;


    /**
     * Static, so it is shared by all instances. It is 1 after onPause and 0 after
     * onResume, and reflects whichever instance changed it last.
     */
    public static int pageState = 0;

    /**
     * The round travels in the fragment arguments under the key "rushBuyRound". inflateContent
     * reads it back with the same key, so both must match, and RushBuyRoundBean has to be
     * Serializable.
     */
    public static DdqListFragment newInstance(RushBuyRoundBean rushBuyRound) {

        Bundle args = new Bundle();
        args.putSerializable("rushBuyRound", rushBuyRound);
        DdqListFragment fragment = new DdqListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    int pageNum = 0;
    int pageSize = 0;

    @Override
    protected void checkRoundShow() {
        super.checkRoundShow();
        if (isShowing && rushBuyRound.getRound_show() != null) {
        }
    }

    @Override
    protected void lazyLoad() {
        // Work is done only once the fragment is visible and the recycler view is set up.
        // initView calls this after setting isPrepared, so whichever of the two conditions
        // comes true last triggers the load.
        if (isVisibleToUser && isPrepared) {
            // Position 1 is reported first. If the list already has an adapter, the first visible
            // position below replaces it, so only a fresh list keeps 1.
            presenter.updateCurrentPosition(1);
            // 认定列表为空时
            if (recyclerGoodsList.getAdapter() == null) {
                // With no host activity nothing is loaded, and because the adapter stays null, the
                // next lazyLoad call tries again.
                if (activity != null) {
                    presenter.init();
                    presenter.loadData(70004);
                }
            } else {
                // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when nothing
                // is laid out, and that value is passed on unchanged.
                presenter.updateCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }


    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        // Kept in a field, so lazyLoad and getLayoutManager use the same instance the recycler
        // lays out with.
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10023, 15));
        // 实例化后就可以直接加载
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);

    }


    @Override
    public void initPresenter() {
        presenter = new DdqListPresenter(this);
    }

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
        return rushBuyRound;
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

    /**
     * These three getters and the coordinator and app bar getters return DdqActivity's static
     * fields. They give null before the activity's initView runs and after its onDestroy.
     */
    @Override
    public RelativeLayout getParentFloatBtnLayout() {
        return DdqActivity.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getParentFloatNumLayout() {
        return DdqActivity.getFloatNumLayout();
    }

    @Override
    public LinearLayout getParentToTopLayout() {
        return DdqActivity.getFloatToTopLayout();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the view returned by the base class. onDestroyView undoes
        // this with ButterKnife.unbind.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int i) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return DdqActivity.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return DdqActivity.getAppBarLayout();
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

    @Override
    protected void onVisible() {
        super.onVisible();
        // Records the page only while it is showing and the round has round_show set.
        if (isShowing && rushBuyRound.getRound_show() != null) {
            PageStatUtil.recordPage(getContext(), "咚咚抢");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);
        // Replaces the default bean with the one newInstance stored. A fragment created without
        // newInstance has no arguments, so getArguments returns null here.
        rushBuyRound = (RushBuyRoundBean) getArguments().getSerializable("rushBuyRound");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 解绑
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Each pull reloads through the presenter with a different argument from the one the first
        // load in lazyLoad passes.
        presenter.loadData(70001);
    }

    @Override
    public void onPause() {
        super.onPause();
        pageState = 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        pageState = 0;
    }
}
