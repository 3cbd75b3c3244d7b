/*
 * Fills the pick page's goods grid from "home/pick-goods" each time loadData is called. The first
 * call creates the adapter and the scroll listener; later calls reuse them and only request the
 * data again. A reply ends pull-to-refresh, then either replaces the list or shows the error
 * block, whose retry button hands reloading to the view. Floating-button updates go through
 * GoodsFloatButton, as they do for the category lists.
 */
package com.cydaren.shoppingguide.page.index.home.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydaren.shoppingguide.network.ApiClient;
import com.cydaren.shoppingguide.network.ApiResponse;
import com.cydaren.shoppingguide.network.RequestParamUtil;
import com.cydaren.shoppingguide.page.index.home.SimpleListViews;
import com.cydaren.shoppingguide.page.index.home.bean.HomePickGoods;
import com.cydaren.shoppingguide.ui.adapter.GoodsListAdapter;
import com.cydaren.shoppingguide.util.common.LogUtil;
import com.dataoke.shoppingguide.app969672.R;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 首页精选: 两列商品网格, 下拉刷新, 悬浮按钮; 失败时显示错误页, 重试重新加载整个首页.
 */
public class PickPresenterImpl implements PickPresenter {
    private final SimpleListViews view;
    /**
     * A null adapter marks that loadData has not run yet for this presenter.
     */
    private GoodsListAdapter adapter;

    public PickPresenterImpl(SimpleListViews view) {
        this.view = view;
    }

    @Override
    public void loadPage(int position) {
        updateFloatButton(position, false);
    }

    @Override
    public void loadData() {
        if (adapter == null) {
            // 同步设置adapter, 页面再次显示时不会重复首次加载
            adapter = new GoodsListAdapter(view.getHostActivity());
            // The scroll listener is added only on this first call, so repeat calls never stack
            // listeners.
            view.getRecyclerView().setAdapter(adapter);
            view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // The count is shown while the grid moves and back-to-top is shown once it is
                    // idle.
                    updateFloatButton(view.getGridLayoutManager().findFirstVisibleItemPosition(),
                            newState != RecyclerView.SCROLL_STATE_IDLE);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    updateFloatButton(view.getGridLayoutManager().findFirstVisibleItemPosition(),
                            recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE);
                }
            });
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("r", RequestParamUtil.encode("home/pick-goods"));
        ApiClient.getApi(ApiClient.BASE_URL).getHomePickGoods(RequestParamUtil.buildParams(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<HomePickGoods>>() {
                    @Override
                    public void call(ApiResponse<HomePickGoods> response) {
                        // A null list means the page's views are gone, so the reply is ignored.
                        if (view.getRecyclerView() == null) {
                            return;// 页面已销毁
                        }
                        // The spinner stops before the branch, so success and failure both end the
                        // refresh.
                        view.getSwipeLayout().setRefreshing(false);
                        if (response.getStatus() == 0 && response.getData() != null) {
                            // Clears an error left over from an earlier failed load.
                            getErrorLayout().setVisibility(View.GONE);
                            // Replaces the whole list; the pick page has no further pages.
                            adapter.setData(response.getData().getList());
                        } else {
                            showError();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("PickPresenterImpl-loadData-HTTP_ERROR-->" + throwable.getMessage());
                        if (view.getRecyclerView() == null) {
                            return;
                        }
                        view.getSwipeLayout().setRefreshing(false);
                        showError();
                    }
                });
    }

    /**
     * Each failure shows the error block and sets its retry listener again.
     */
    private void showError() {
        View errorLayout = getErrorLayout();
        errorLayout.setVisibility(View.VISIBLE);
        errorLayout.findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry goes through the view rather than calling loadData here, so the host page
                // decides what to reload.
                view.reload();
            }
        });
    }

    // 错误页与下拉布局同在页面根布局下
    private View getErrorLayout() {
        // Reached through the swipe layout's parent, so that layout must already be attached to
        // the page's root.
        return ((View) view.getSwipeLayout().getParent()).findViewById(R.id.linear_error_reload);
    }

    private void updateFloatButton(int position, boolean scrolling) {
        // Passes this page's floating-button widgets to the shared helper.
        GoodsFloatButton.update(view.getRecyclerView(), view.getFloatBtnLayout(), view.getFloatNumLayout(),
                view.getFloatNumCurrent(), view.getFloatNumTotal(), view.getFloatToTopLayout(), position, scrolling);
    }
}
