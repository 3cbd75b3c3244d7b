/*
 * Runs the search result page. initData builds the goods list and the empty-text view once.
 * searchGoods records the keyword in SearchPrefs history, queries the search route on an I/O
 * thread and fills the list on the main thread. Search button presses and clipboard keywords go
 * back through GoodsSearchProActivity.showGoodsResult instead of searching here directly. initData
 * must run before any search result arrives, because both callbacks write into the adapter and
 * tvGoodsEmpty.
 */
package com.cydaren.shoppingguide.page.search.presenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cydaren.shoppingguide.data.local.SearchPrefs;
import com.cydaren.shoppingguide.model.NormGoodsBean;
import com.cydaren.shoppingguide.model.db.Goods_Search_Hot_New;
import com.cydaren.shoppingguide.network.ApiClient;
import com.cydaren.shoppingguide.network.ApiResponse;
import com.cydaren.shoppingguide.network.RequestParamUtil;
import com.cydaren.shoppingguide.page.search.AllSearchView;
import com.cydaren.shoppingguide.page.search.GoodsSearchProActivity;
import com.cydaren.shoppingguide.ui.adapter.GoodsListAdapter;
import com.cydaren.shoppingguide.util.common.LogUtil;
import com.cydaren.shoppingguide.util.system.KeyboardUtil;
import com.dataoke.shoppingguide.app969672.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 搜索结果页: 记录搜索历史, 列出接口按关键词找到的商品.
 */
public class AllSearchPresenterImpl implements AllSearchPresenter {
    private final AllSearchView view;
    /**
     * Also serves as the initialized flag checked at the start of initData.
     */
    private GoodsListAdapter adapter;
    private TextView tvGoodsEmpty; // 没有商品或请求失败时的提示

    public AllSearchPresenterImpl(AllSearchView view) {
        this.view = view;
    }

    @Override
    public void initData() {
        // 每次显示都会调用, 只初始化一次
        if (adapter != null) {
            return;
        }
        Activity activity = view.getHostActivity();
        // Views are looked up in the host activity by id, not in a fragment root.
        RecyclerView recyclerView = (RecyclerView) activity.findViewById(R.id.recycler_search_goods);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new GoodsListAdapter(activity);
        recyclerView.setAdapter(adapter);
        tvGoodsEmpty = (TextView) activity.findViewById(R.id.tv_search_goods_empty);
        // 结果页的搜索框直接编辑, 不叠搜索框文字
        view.getSearchTextBackground().setVisibility(View.GONE);
        view.getSearchButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 经setKeyword搜索输入的关键词
                ((GoodsSearchProActivity) view.getHostActivity())
                        .showGoodsResult(view.getSearchEditText().getText().toString().trim());
            }
        });
    }

    /**
     * The name is passed as is, without trimming or an empty check.
     */
    @Override
    public void searchClipboardKeyword(Goods_Search_Hot_New searchHot) {
        ((GoodsSearchProActivity) view.getHostActivity()).showGoodsResult(searchHot.getName());
    }

    @Override
    public void searchGoods(Goods_Search_Hot_New searchHot) {
        String keyword = searchHot.getName().trim();
        // Example: a name of "  shoe " searches "shoe"; a name of only spaces returns with no
        // history entry and no request.
        if (keyword.isEmpty()) {
            return;
        }
        // History is written before the request, so a search that later fails still appears in
        // history.
        SearchPrefs.addHistory(keyword);
        KeyboardUtil.hideSoftInput(view.getSearchEditText(), 0);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("r", RequestParamUtil.encode("search/goods"));
        map.put("keyword", RequestParamUtil.encode(keyword));
        ApiClient.getApi(ApiClient.BASE_URL).searchGoods(RequestParamUtil.buildParams(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<NormGoodsBean>>>() {
                    @Override
                    public void call(ApiResponse<List<NormGoodsBean>> response) {
                        adapter.setData(response.getData());
                        // The text is reset on each success because the failure path replaces it
                        // with the error message.
                        tvGoodsEmpty.setText(R.string.search_goods_empty);
                        tvGoodsEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("AllSearchPresenterImpl_searchGoods-HTTP_ERROR->" + throwable.getMessage());
                        // A failure clears earlier results and shows the error text instead of the
                        // empty text.
                        adapter.setData(null);
                        tvGoodsEmpty.setText(R.string.search_goods_error);
                        tvGoodsEmpty.setVisibility(View.VISIBLE);
                    }
                });
    }
}
