/*
 * Loads one round's goods into a list and keeps a floating position and to-top button in step with
 * scrolling. initGoodsList has to run before loadGoodsList, because the response handler writes to
 * the adapter and float button that it creates. Every load hides the error panel and shows the
 * loading panel, unless the code is the pull-to-refresh 70001. Either outcome stops the refresh
 * spinner and hides loading. The result is then the goods, the empty panel, or the error panel,
 * whose button reloads with 70004.
 */
package com.cydaren.shoppingguide.page.mrbj.presenter;

import android.view.View;

import com.cydaren.shoppingguide.model.NormGoodsBean;
import com.cydaren.shoppingguide.network.ApiClient;
import com.cydaren.shoppingguide.network.ApiResponse;
import com.cydaren.shoppingguide.network.RequestParamUtil;
import com.cydaren.shoppingguide.page.mrbj.HalfFareGoodsListView;
import com.cydaren.shoppingguide.ui.adapter.GoodsListAdapter;
import com.cydaren.shoppingguide.util.common.LogUtil;
import com.cydaren.shoppingguide.util.recycler.ListFloatButton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 每日半价 - 一个场次的商品列表: 场次没有商品时显示空面板, 加载失败显示错误面板(重新加载),
 * 悬浮按钮用页面(HalfFareNewActivity)的.
 */
public class HalfFareGoodsListPresenterImpl implements HalfFareGoodsListPresenter, View.OnClickListener {
    private final HalfFareGoodsListView view;
    /**
     * Both are created by initGoodsList. updateFloatButton ignores calls made before that.
     */
    private GoodsListAdapter adapter;
    private ListFloatButton floatButton;

    public HalfFareGoodsListPresenterImpl(HalfFareGoodsListView view) {
        this.view = view;
    }

    @Override
    public void updateFloatButton(int position) {
        if (floatButton != null) {
            floatButton.update(position);
        }
    }

    @Override
    public void initGoodsList() {
        adapter = new GoodsListAdapter(view.getHostActivity());
        view.getRecyclerGoodsList().setAdapter(adapter);
        // The float button gets the recycler, its layout manager and the page's float views.
        // update(0) puts it in its top-of-list state.
        floatButton = new ListFloatButton(view.getRecyclerGoodsList(), view.getLayoutManager(),
                view.getFloatButtonLayout(), view.getFloatNumLayout(), view.getFloatNumCurrent(),
                view.getFloatNumTotal(), view.getFloatToTopLayout());
        floatButton.update(0);
        view.getErrorReloadButton().setOnClickListener(this);
    }

    @Override
    public void loadGoodsList(int code) {
        view.getErrorReloadLayout().setVisibility(View.GONE);
        // Only 70001 skips the loading panel. The swipe layout's own indicator shows progress in
        // that case.
        if (code != 70001) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("r", RequestParamUtil.encode("halffare/goods"));
        // The round comes from the view, so each fragment requests its own round's goods.
        map.put("round", RequestParamUtil.encode(view.getRushBuyRound().getRound()));
        ApiClient.getApi(ApiClient.BASE_URL).getHalfFareGoods(RequestParamUtil.buildParams(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<NormGoodsBean>>>() {
                    @Override
                    public void call(ApiResponse<List<NormGoodsBean>> response) {
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        view.getLoadingLayout().setVisibility(View.GONE);
                        // A null list counts as an error. An empty list is valid and shows the
                        // empty panel.
                        if (response.getStatus() != 0 || response.getData() == null) {
                            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                            return;
                        }
                        adapter.setData(response.getData());
                        view.getEmptyLayout().setVisibility(response.getData().isEmpty() ? View.VISIBLE : View.GONE);
                        // After new data arrives, the float button is recomputed from the first
                        // visible row.
                        floatButton.update(view.getLayoutManager().findFirstVisibleItemPosition());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("HalfFareGoodsListPresenterImpl-HTTP_ERROR-->" + throwable);
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    }
                });
    }

    // 错误面板的重新加载
    @Override
    public void onClick(View v) {
        // Retries with 70004, which is not 70001, so the loading panel shows again.
        loadGoodsList(70004);
    }
}
