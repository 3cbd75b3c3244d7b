/*
 * Shows the goods list for one half-fare round and hands data loading and floating-button updates
 * to HalfFareGoodsListPresenterImpl. The round arrives through the newInstance arguments and is
 * read in inflateContent. initView sets up the recycler, marks the fragment prepared and calls
 * lazyLoad, which loads only when the fragment is visible, prepared and its list has no adapter
 * yet. A pull to refresh reloads through onRefresh. The floating-button getters read the hosting
 * activity's static views, and pageState is one static flag shared by every instance.
 */
package com.cydaren.shoppingguide.page.mrbj;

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
import com.cydaren.shoppingguide.model.RushBuyRoundBean;
import com.cydaren.shoppingguide.page.mrbj.presenter.HalfFareGoodsListPresenter;
import com.cydaren.shoppingguide.page.mrbj.presenter.HalfFareGoodsListPresenterImpl;
import com.cydaren.shoppingguide.ui.fragment.base.BaseFragment;
import com.cydaren.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.cydaren.shoppingguide.util.PageStatUtil;
import com.cydaren.shoppingguide.util.common.LogUtil;
import com.cydaren.shoppingguide.util.recycler.SpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

public class HalfFareNewGoodsListFragment extends BaseFragment implements OnRefreshListener,
    OnItemClickListener, HalfFareGoodsListView {

  @Bind(com.dataoke.shoppingguide.app969672.R.id.swipe_target) BetterRecyclerView recyclerGoodsList;
  @Bind(com.dataoke.shoppingguide.app969672.R.id.swipeToLoadLayout) SwipeToLoadLayout mSwipeToLoadLayout;
  // 数据加载错误的提醒提示
  @Bind(com.dataoke.shoppingguide.app969672.R.id.image_error_reminder) ImageView imageErrorReminder;
  @Bind(com.dataoke.shoppingguide.app969672.R.id.tv_error_reminder) TextView tvErrorReminder;
  @Bind(com.dataoke.shoppingguide.app969672.R.id.btn_error_reload) Button btnErrorReload;
  @Bind(com.dataoke.shoppingguide.app969672.R.id.linear_error_reload) LinearLayout linearErrorReload;
  @Bind(com.dataoke.shoppingguide.app969672.R.id.linear_loading) LinearLayout linearLoading;
  // 空页面
  @Bind(com.dataoke.shoppingguide.app969672.R.id.relative_empty_base) RelativeLayout relativeEmptyBase;


  // 轮次数据
  private RushBuyRoundBean rushBuyRound = new RushBuyRoundBean();
  // 页码
  private int pageIndex = 0;
  // 列表控制器
  private LinearLayoutManager layoutManager;
  // 控制器
  private HalfFareGoodsListPresenter presenter;
  // 页面状态
  public static int pageState = 0;

  /**
   * The round travels as a Serializable argument, so it is still there when the fragment is
   * recreated. inflateContent reads it back.
   */
  public static HalfFareNewGoodsListFragment newInstance(RushBuyRoundBean rushBuyRound) {
    Bundle args = new Bundle();
    args.putSerializable("rushRound", rushBuyRound);
    HalfFareNewGoodsListFragment fragment = new HalfFareNewGoodsListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onItemClick(int position) {

  }

  @Override
  public void onRefresh() {
    // Reloads through the same presenter call as the first load in lazyLoad, differing only in the
    // code passed (70001 here, 70004 there).
    presenter.loadGoodsList(70001);
  }

  @Override
  protected void inflateContent(LayoutInflater inflater, ViewGroup
      container, Bundle savedInstanceState) {
    rootView = inflater.inflate(com.dataoke.shoppingguide.app969672.R.layout.fragment_hafle_fare_list, container, false);
    // Reads back the round that newInstance stored under the same "rushRound" key.
    rushBuyRound = (RushBuyRoundBean) getArguments().getSerializable("rushRound");
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

  }


  /**
   * pageState is static, so this value is shared by every list fragment. onPause sets it to 1.
   */
  @Override
  public void onResume() {
    super.onResume();
    pageState = 0;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  /**
   * 充分显示在用户的视线中
   */
  @Override
  protected void onVisible() {
    super.onVisible();
    // The page name joins the class name and the round, so each round is counted apart; a round
    // value of 3 gives "HalfFareNewGoodsListFragment_3".
    StatAgent.onPageStart(this.getClass().getSimpleName() + "_" + rushBuyRound.getRound());
    PageStatUtil.recordPage(getContext(),"每日半价");
  }

  /**
   * 强制离开用户的视线
   */
  @Override
  protected void onInvisible() {
    super.onInvisible();
    // onVisible starts a page without any check, while this end call depends on statEnabled from
    // the base fragment.
    if (statEnabled) {
      //页面统计结束
      StatAgent.onPageEnd();
    }
  }

  @Override
  protected void lazyLoad() {
    LogUtil.log("RushBuyGoodsListFragment_lazyLoad--isVisibleToUser-->" + isVisibleToUser);
    // All three checks are needed: the fragment must be visible, isPrepared is set only at the end
    // of initView, and the recycler is null outside the onCreateView-to-onDestroyView window.
    if (isVisibleToUser && isPrepared && recyclerGoodsList != null) {
      presenter.updateFloatButton(1);
      // A missing adapter marks the first load for this fragment. getActivity is null when the
      // fragment is detached, and in that case nothing loads.
      if (recyclerGoodsList.getAdapter() == null ) {
        if (getActivity() != null) {
          presenter.initGoodsList();
          presenter.loadGoodsList(70004);
        }
      } else {
        // When the list already has an adapter, coming back to this tab does not reload; it only
        // refreshes the floating button from the first visible row.
        presenter.updateFloatButton(layoutManager.findFirstVisibleItemPosition());
      }
    }
  }

  @Override
  protected void initView() {
    recyclerGoodsList.setHasFixedSize(true);
    layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL,
        false);
    recyclerGoodsList.setLayoutManager(layoutManager);
    recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity()
        .getApplicationContext(), 10016, 5));
    // isPrepared is set only after the recycler and its layout manager exist. The lazyLoad call
    // covers the case where the fragment was already visible before its views were ready.
    isPrepared = true;
    lazyLoad();
    mSwipeToLoadLayout.setOnRefreshListener(this);
  }

  @Override
  public void initPresenter() {
    presenter = new HalfFareGoodsListPresenterImpl(this);
  }

  @Override
  public Activity getHostActivity() {
    return activity;
  }

  @Override
  public BetterRecyclerView getRecyclerGoodsList() {
    return recyclerGoodsList;
  }

  @Override
  public RushBuyRoundBean getRushBuyRound() {
    return rushBuyRound;
  }

  @Override
  public SwipeToLoadLayout getSwipeToLoadLayout() {
    return mSwipeToLoadLayout;
  }

  @Override
  public LinearLayoutManager getLayoutManager() {
    return layoutManager;
  }

  @Override
  public RelativeLayout getEmptyLayout() {
    return relativeEmptyBase;
  }

  @Override
  public RelativeLayout getFloatButtonLayout() {
    return HalfFareNewActivity.getFloatButtonLayout();
  }

  @Override
  public LinearLayout getFloatNumLayout() {
    return HalfFareNewActivity.getFloatNumLayout();
  }

  @Override
  public TextView getFloatNumCurrent() {
    return HalfFareNewActivity.getFloatNumCurrent();
  }

  @Override
  public TextView getFloatNumTotal() {
    return HalfFareNewActivity.getFloatNumTotal();
  }

  @Override
  public LinearLayout getFloatToTopLayout() {
    return HalfFareNewActivity.getFloatToTopLayout();
  }

  @Override
  public LinearLayout getErrorReloadLayout() {
    return linearErrorReload;
  }

  @Override
  public LinearLayout getLoadingLayout() {
    return linearLoading;
  }

  @Override
  public Button getErrorReloadButton() {
    return btnErrorReload;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // bind searches the view returned by the base class, so every @Bind id must be inside that
    // view.
    View view = super.onCreateView(inflater, container, savedInstanceState);
    //绑定 Fragment的contentView
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    //使用了ButterKnife便要记得在onDestroyView中解绑View
    ButterKnife.unbind(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Shared by every list fragment: the next fragment to resume sets the flag back to 0.
    pageState = 1;
  }
}
