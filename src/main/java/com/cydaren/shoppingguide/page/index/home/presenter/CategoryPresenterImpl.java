/*
 * Loads one category's goods page by page from "home/category-goods" into a GoodsListAdapter, in
 * the sort order picked in the order bar. loadData, a sort change and retry all restart at page 1.
 * Scrolling to the last item asks for page+1 while more pages are expected and no request is
 * pending. Every request takes a new sequence number and replies from older ones are dropped, so a
 * sort change wins over a slow earlier page. page, hasMore, loading and requestSeq are read and
 * written by the scroll listener and the reply handlers, all on the main thread. initAdapter must
 * run before scrolling starts, because the scroll listener reads the adapter's item count.
 */
package com.cydaren.shoppingguide.page.index.home.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydaren.shoppingguide.model.NormGoodsBean;
import com.cydaren.shoppingguide.network.ApiClient;
import com.cydaren.shoppingguide.network.ApiResponse;
import com.cydaren.shoppingguide.network.RequestParamUtil;
import com.cydaren.shoppingguide.page.index.home.ListPageViews;
import com.cydaren.shoppingguide.ui.adapter.GoodsListAdapter;
import com.cydaren.shoppingguide.ui.widget.GoodsListOrderByView;
import com.cydaren.shoppingguide.util.common.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 首页分类商品: 按排序栏的顺序分页加载, 滚到底部加载下一页, 下拉刷新, 悬浮按钮, 错误页与重试.
 */
public class CategoryPresenterImpl implements CategoryPresenter {
    /**
     * Any other code, such as 70001 for pull-to-refresh, reloads page 1 without showing the
     * loading layout.
     */
    private static final int CODE_FIRST_LOAD = 70002;
    /**
     * A reply with fewer than 10 items marks the last page.
     */
    private static final int PAGE_SIZE = 10;

    private final ListPageViews view;
    private GoodsListAdapter adapter;
    private String order = GoodsListOrderByView.ORDER_DEFAULT;
    // 已加载到的页
    private int page;
    /**
     * Stays false until a page arrives, so no next page is requested before page 1 has loaded.
     */
    private boolean hasMore;
    /**
     * Set by request and cleared in onLoaded, so a second next-page request cannot start while one
     * is pending; a reply dropped as stale leaves it set, and the newer request's reply clears it.
     */
    private boolean loading;
    // 只采用最新一次请求的结果(排序切换时丢弃旧请求)
    private int requestSeq;

    public CategoryPresenterImpl(ListPageViews view) {
        this.view = view;
    }

    @Override
    public void loadPage(int position) {
        // An outside position update always shows the idle state (back-to-top rather than the
        // count).
        updateFloatButton(position, false);
    }

    @Override
    public void initAdapter() {
        adapter = new GoodsListAdapter(view.getHostActivity());
        view.getRecyclerView().setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        view.getOrderByView().setOnOrderChangedListener(new GoodsListOrderByView.OnOrderChangedListener() {
            @Override
            public void onOrderChanged(String newOrder) {
                // The order is stored before loadData because request reads the field when it
                // builds the parameters.
                order = newOrder;
                loadData(CODE_FIRST_LOAD);
            }
        });
        view.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(CODE_FIRST_LOAD);
            }
        });
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The count is shown while the list moves and back-to-top is shown once it is
                // idle.
                updateFloatButton(view.getGridLayoutManager().findFirstVisibleItemPosition(),
                        newState != RecyclerView.SCROLL_STATE_IDLE);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateFloatButton(view.getGridLayoutManager().findFirstVisibleItemPosition(),
                        recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE);
                // 滚到最后一项时加载下一页
                if (hasMore && !loading
                        && view.getGridLayoutManager().findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    request(page + 1);
                }
            }
        });
    }

    @Override
    public void loadData(int code) {
        view.getErrorLayout().setVisibility(View.GONE);
        if (code == CODE_FIRST_LOAD) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // Always page 1; page and hasMore are set only when the reply arrives.
        request(1);
    }

    private void request(final int pageNum) {
        loading = true;
        // Captured per request; the handlers compare it with the field to tell whether a newer
        // request has started since.
        final int seq = ++requestSeq;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("r", RequestParamUtil.encode("home/category-goods"));
        map.put("cid", RequestParamUtil.encode(view.getCategoryId()));
        map.put("order", RequestParamUtil.encode(order));
        map.put("page", RequestParamUtil.encode("" + pageNum));
        map.put("page_size", RequestParamUtil.encode("" + PAGE_SIZE));
        ApiClient.getApi(ApiClient.BASE_URL).getHomeCategoryGoods(RequestParamUtil.buildParams(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<NormGoodsBean>>>() {
                    @Override
                    public void call(ApiResponse<List<NormGoodsBean>> response) {
                        // A sort change during a pending page-2 request gives the new request a
                        // higher number, so the old reply returns here without touching the list.
                        if (seq != requestSeq || view.getRecyclerView() == null) {
                            return;// 已有更新的请求, 或页面已销毁
                        }
                        if (response.getStatus() != 0 || response.getData() == null) {
                            onFailed(pageNum);
                            return;
                        }
                        onLoaded();
                        List<NormGoodsBean> list = response.getData();
                        page = pageNum;
                        // Example: 10 items gives true and 7 gives false; a last page of exactly
                        // 10 costs one more request for the next page.
                        hasMore = list.size() >= PAGE_SIZE;
                        if (pageNum == 1) {
                            adapter.setData(list);
                            // Back to the first item, so a new sort or a refresh starts at the
                            // top.
                            view.getRecyclerView().scrollToPosition(0);
                        } else {
                            // Later pages are added after the items already shown.
                            adapter.addData(list);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("CategoryPresenterImpl-request-HTTP_ERROR-->" + throwable.getMessage());
                        // Same staleness and destroyed-page check as the success path.
                        if (seq == requestSeq && view.getRecyclerView() != null) {
                            onFailed(pageNum);
                        }
                    }
                });
    }

    private void onLoaded() {
        // Shared by success and failure, so loading, the refresh spinner and the loading layout
        // are reset either way.
        loading = false;
        view.getSwipeLayout().setRefreshing(false);
        view.getLoadingLayout().setVisibility(View.GONE);
    }

    // 第一页失败显示错误页; 下一页失败时保留已有商品, 再次滚到底部重试
    private void onFailed(int pageNum) {
        onLoaded();
        if (pageNum == 1) {
            view.getErrorLayout().setVisibility(View.VISIBLE);
        }
    }

    private void updateFloatButton(int position, boolean scrolling) {
        // Hands the current list and this page's floating-button widgets to the shared helper.
        GoodsFloatButton.update(view.getRecyclerView(), view.getFloatBtnLayout(), view.getFloatNumLayout(),
                view.getFloatNumCurrent(), view.getFloatNumTotal(), view.getFloatToTopLayout(), position, scrolling);
    }
}
