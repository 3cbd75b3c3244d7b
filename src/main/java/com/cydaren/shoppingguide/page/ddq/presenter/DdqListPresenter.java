/*
 * Loads and shows the goods of one rush-buy round, for a view that supplies the widgets and the
 * round. init must run first, because it creates the adapter and the float button that loadData's
 * success handler uses. loadData fetches the ddq/goods route on an IO thread, returns to the main
 * thread, and then drives the loading, error and empty panels. The round's items are converted to
 * NormGoodsBean through Gson so the shared GoodsListAdapter can show them. The reload button on
 * the error panel calls loadData again.
 */
package com.cydaren.shoppingguide.page.ddq.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydaren.shoppingguide.model.NormGoodsBean;
import com.cydaren.shoppingguide.network.ApiClient;
import com.cydaren.shoppingguide.network.ApiResponse;
import com.cydaren.shoppingguide.network.RequestParamUtil;
import com.cydaren.shoppingguide.page.index.ddq.IndexDdqListView;
import com.cydaren.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.cydaren.shoppingguide.page.index.ddq.presenter.DdqListPresenterContract;
import com.cydaren.shoppingguide.ui.adapter.GoodsListAdapter;
import com.cydaren.shoppingguide.util.common.LogUtil;
import com.cydaren.shoppingguide.util.recycler.ListFloatButton;
import com.dataoke.shoppingguide.app969672.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 咚咚抢 - 一个场次的商品列表, 咚咚抢页面(DdqListFragment)和首页咚咚抢Tab(IndexDdqNewListFragment)共用.
 */
public class DdqListPresenter implements DdqListPresenterContract, View.OnClickListener {
    private final IndexDdqListView view;
    private GoodsListAdapter adapter;
    private ListFloatButton floatButton;

    public DdqListPresenter(IndexDdqListView view) {
        this.view = view;
    }

    @Override
    public void updateCurrentPosition(int position) {
        // floatButton is null until init runs, so scroll updates that arrive earlier are ignored.
        if (floatButton != null) {
            floatButton.update(position);
        }
    }

    @Override
    public void init() {
        adapter = new GoodsListAdapter(view.getHostActivity());
        view.getRecyclerView().setAdapter(adapter);
        // 宿主页面的悬浮按钮
        LinearLayout numLayout = view.getParentFloatNumLayout();
        // The button, counters and to-top control are the host page's widgets, not this list's
        // own. They track this list's RecyclerView and layout manager.
        floatButton = new ListFloatButton(view.getRecyclerView(), view.getLayoutManager(), view.getParentFloatBtnLayout(),
                numLayout, (TextView) numLayout.findViewById(R.id.tv_float_btn_num_current),
                (TextView) numLayout.findViewById(R.id.tv_float_btn_num_total), view.getParentToTopLayout());
        // Sets the counter to the top of the list before any data arrives.
        floatButton.update(0);
        view.getReloadButton().setOnClickListener(this);
    }

    @Override
    public void loadData(int code) {
        view.getErrorLayout().setVisibility(View.GONE);
        // Code 70001 skips the loading panel. Any other code, such as 70004 from the reload
        // button, shows it.
        if (code != 70001) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        Map<String, Object> map = new HashMap<String, Object>();
        // Both values go through encode because ApiService marks the query map as already encoded.
        map.put("r", RequestParamUtil.encode("ddq/goods"));
        map.put("round", RequestParamUtil.encode(view.getRoundBean().getRound()));
        ApiClient.getApi(ApiClient.BASE_URL).getDdqGoods(RequestParamUtil.buildParams(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<DdqNewDataBean>>() {
                    @Override
                    public void call(ApiResponse<DdqNewDataBean> response) {
                        // The swipe spinner and loading panel are cleared first on every answer,
                        // whether it succeeds or not.
                        view.getSwipeLayout().setRefreshing(false);
                        view.getLoadingLayout().setVisibility(View.GONE);
                        // A nonzero status or null data is treated like a network error: the error
                        // panel shows, and the adapter keeps whatever it showed before.
                        if (response.getStatus() != 0 || response.getData() == null) {
                            view.getErrorLayout().setVisibility(View.VISIBLE);
                            return;
                        }
                        List<NormGoodsBean> goods = toGoods(response.getData());
                        adapter.setData(goods);
                        // An empty result shows the empty panel; any items hide it.
                        view.getEmptyBase().setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
                        // Resyncs the counter with the current scroll position after the list is
                        // replaced.
                        floatButton.update(view.getLayoutManager().findFirstVisibleItemPosition());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network and parse failures end here, with the spinner and loading panel
                        // hidden and the error panel, which offers reload, shown.
                        LogUtil.error("DdqListPresenter-HTTP_ERROR-->" + throwable);
                        view.getSwipeLayout().setRefreshing(false);
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getErrorLayout().setVisibility(View.VISIBLE);
                    }
                });
    }

    // 抢购商品与通用商品的字段同名, 转为通用商品交给共用的商品列表
    private static List<NormGoodsBean> toGoods(DdqNewDataBean data) {
        // A null list gives an empty list, so the success path shows the empty panel.
        if (data.getList() == null) {
            return new ArrayList<NormGoodsBean>();
        }
        // Round-trips through a JSON tree: fields of the round items map onto NormGoodsBean by
        // name, and fields it lacks are dropped. The TypeToken supplies the generic list type that
        // erasure would otherwise lose.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(data.getList()), new TypeToken<List<NormGoodsBean>>() {
        }.getType());
    }

    // 错误面板的重新加载
    @Override
    public void onClick(View v) {
        // 70004 is not 70001, so a reload shows the loading panel.
        loadData(70004);
    }
}
