/*
 * Drives one group-buy category's goods list. prepare() attaches a GoodsListAdapter to the view's
 * RecyclerView and wires scrolling and the reload button. requestData then fetches the category's
 * goods on an I/O thread and hands them, on the main thread, to showGoods or showError. Scrolling
 * and each successful load both feed updatePosition, which keeps the bottom bar counter in step
 * with the adapter's item count. prepare() has to run before any response arrives, because
 * showGoods writes straight into the adapter.
 */
package com.cydaren.shoppingguide.page.pin.presenter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app969672.R;
import com.cydaren.shoppingguide.model.NormGoodsBean;
import com.cydaren.shoppingguide.network.ApiClient;
import com.cydaren.shoppingguide.network.ApiResponse;
import com.cydaren.shoppingguide.network.RequestParamUtil;
import com.cydaren.shoppingguide.page.pin.PinListView;
import com.cydaren.shoppingguide.ui.adapter.GoodsListAdapter;
import com.cydaren.shoppingguide.util.common.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PinListPresenterImpl implements PinListPresenter {
    private final PinListView view;
    /**
     * Created in prepare(); until then updatePosition treats the list as having zero items.
     */
    private GoodsListAdapter adapter;

    public PinListPresenterImpl(PinListView view) {
        this.view = view;
    }

    @Override
    public void onVisibleChanged(boolean visible) {
        // 头部为拼团页共用, 显示当前分类的banner, 没有banner时隐藏
        LinearLayout header = view.getHeaderLayout();
        // Leaving the page changes nothing; a null or empty banner address hides the header.
        if (visible && header != null) {
            header.setVisibility(TextUtils.isEmpty(view.getBannerUrl()) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void updatePosition(int position) {
        LinearLayout bottomBar = view.getBottomBar();
        if (bottomBar == null) {
            return;
        }
        int total = adapter == null ? 0 : adapter.getItemCount();
        if (total == 0) {
            bottomBar.setVisibility(View.GONE);
            return;
        }
        // 计数: 第几件/共几件
        int current = Math.min(Math.max(position, 0) + 1, total);
        ((TextView) bottomBar.findViewById(R.id.tv_pin_bottom_num)).setText(current + "/" + total);
        bottomBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void prepare() {
        adapter = new GoodsListAdapter(view.getHostActivity());
        view.getRecyclerView().setAdapter(adapter);
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Each scroll event reports the first visible item, so the counter tracks the top
                // of the screen.
                updatePosition(view.getLayoutManager().findFirstVisibleItemPosition());
            }
        });
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry from the error layout counts as a first load, so the full loading layout
                // shows again.
                requestData(70004);
            }
        });
    }

    @Override
    public void requestData(final int code) {
        // Only a pull-to-refresh (70001) skips the loading layout; any other code shows it until a
        // response or failure hides it.
        if (code != 70001) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        view.getErrorReloadLayout().setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("r", RequestParamUtil.encode("pin/goods"));
        map.put("cid", RequestParamUtil.encode(String.valueOf(view.getCategoryId())));
        ApiClient.getApi(ApiClient.BASE_URL).getPinGoods(RequestParamUtil.buildParams(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<NormGoodsBean>>>() {
                    @Override
                    public void call(ApiResponse<List<NormGoodsBean>> response) {
                        // Only status 0 counts as success; any other status takes the same error
                        // path as a network failure.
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
        // Both the loading layout and the pull indicator are cleared, since either kind of request
        // can end here.
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
        adapter.setData(goods);
        // Runs after setData so the counter reads the new items; an empty result hides the bottom
        // bar.
        updatePosition(0);
    }

    private void showError(String message) {
        // Logged before the destroyed-page check, so failures are recorded even when nothing can
        // be shown.
        LogUtil.error("PinListPresenterImpl_requestData--->" + message);
        if (view.getRecyclerView() == null) {
            return;
        }
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
    }
}
