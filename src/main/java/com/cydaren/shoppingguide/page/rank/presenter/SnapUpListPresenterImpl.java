/*
 * Drives one ranking category's goods list and the page's shared floating counter. initList()
 * attaches the adapter and wires scrolling and retry. loadData fetches the category's goods on an
 * I/O thread and hands them, on the main thread, to showGoods or showError. Each scroll and each
 * successful load calls setPosition, which sets the current and total numbers, shows the
 * back-to-top control past the first few items and points that control at this list. initList()
 * must run before a response arrives, since showGoods writes straight into the adapter.
 */
package com.cydaren.shoppingguide.page.rank.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.cydaren.shoppingguide.model.NormGoodsBean;
import com.cydaren.shoppingguide.network.ApiClient;
import com.cydaren.shoppingguide.network.ApiResponse;
import com.cydaren.shoppingguide.network.RequestParamUtil;
import com.cydaren.shoppingguide.page.rank.SnapUpListView;
import com.cydaren.shoppingguide.ui.adapter.GoodsListAdapter;
import com.cydaren.shoppingguide.util.common.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SnapUpListPresenterImpl implements SnapUpListPresenter {
    // 滚过前几件商品后显示回到顶部
    private static final int TO_TOP_POSITION = 4;

    private final SnapUpListView view;
    private GoodsListAdapter adapter;

    // 悬浮按钮为页面共用, 点击时回到当前列表顶部
    private final View.OnClickListener toTopListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            view.getRecyclerView().scrollToPosition(0);
            // Updates the counter at once and hides the control, since 0 is below TO_TOP_POSITION.
            setPosition(0);
        }
    };

    public SnapUpListPresenterImpl(SnapUpListView view) {
        this.view = view;
    }

    @Override
    public void setPosition(int position) {
        RelativeLayout floatButton = view.getFloatButtonLayout();
        if (floatButton == null) {
            return;
        }
        int total = adapter == null ? 0 : adapter.getItemCount();
        if (total == 0) {
            floatButton.setVisibility(View.GONE);
            return;
        }
        // Example: position 4 with 20 items shows 5 and 20 and the back-to-top control; position
        // -1 shows 1 and keeps the control hidden.
        view.getCurrentNumView().setText(String.valueOf(Math.min(Math.max(position, 0) + 1, total)));
        view.getTotalNumView().setText(String.valueOf(total));
        view.getToTopLayout().setVisibility(position >= TO_TOP_POSITION ? View.VISIBLE : View.GONE);
        // Set again on every call so the shared control scrolls whichever list last reported a
        // position.
        view.getToTopLayout().setOnClickListener(toTopListener);
        floatButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void initList() {
        adapter = new GoodsListAdapter(view.getHostActivity());
        view.getRecyclerView().setAdapter(adapter);
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                setPosition(view.getLayoutManager().findFirstVisibleItemPosition());
            }
        });
        view.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry counts as a first load and brings back the loading layout.
                loadData(70004);
            }
        });
    }

    @Override
    public void loadData(int code) {
        // Only pull-to-refresh (70001) skips the loading layout; the error and empty layouts are
        // hidden for every request.
        if (code != 70001) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        view.getErrorLayout().setVisibility(View.GONE);
        view.getEmptyBaseLayout().setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("r", RequestParamUtil.encode("rank/goods"));
        map.put("cid", RequestParamUtil.encode(String.valueOf(view.getCid())));
        ApiClient.getApi(ApiClient.BASE_URL).getRankGoods(RequestParamUtil.buildParams(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<NormGoodsBean>>>() {
                    @Override
                    public void call(ApiResponse<List<NormGoodsBean>> response) {
                        // Only status 0 counts as success; other statuses share the failure path.
                        if (response.getStatus() == 0) {
                            showGoods(response.getData());
                        } else {
                            showError("status " + response.getStatus());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showError(throwable.getMessage());
                    }
                });
    }

    private void showGoods(List<NormGoodsBean> goods) {
        // 页面已销毁
        if (view.getRecyclerView() == null) {
            return;
        }
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        adapter.setData(goods);
        // Read after setData, so the empty layout reflects the new result.
        view.getEmptyBaseLayout().setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        // Runs after setData so the counter reads the new total; zero items hide the floating
        // button.
        setPosition(0);
    }

    private void showError(String message) {
        // Logged before the destroyed-page check so late failures still reach the log.
        LogUtil.error("SnapUpListPresenterImpl_loadData--->" + message);
        if (view.getRecyclerView() == null) {
            return;
        }
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        view.getErrorLayout().setVisibility(View.VISIBLE);
    }
}
