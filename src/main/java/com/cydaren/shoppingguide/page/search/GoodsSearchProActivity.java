/*
 * Hosts the search flow in one container. Both fragments are added at start-up with the result
 * page hidden, and showGoodsResult swaps their visibility and passes the keyword on. Presenters
 * reach this activity by casting their host activity to call showGoodsResult.
 */
package com.cydaren.shoppingguide.page.search;

import android.os.Bundle;
import android.view.View;

import com.cydaren.shoppingguide.data.local.SearchPrefs;
import com.cydaren.shoppingguide.ui.activity.base.BaseActivity;
import com.cydaren.shoppingguide.util.system.ClipboardUtil;
import com.dataoke.shoppingguide.app969672.R;

/**
 * 搜索: 先显示搜索页(热词、分类、历史), 搜索时换成搜索结果页.
 * 打开时带入的热词在"intent_search_data_from"中(Goods_Search_Hot_New).
 */
public class GoodsSearchProActivity extends BaseActivity {
    private DtkSearchFragment dtkSearchFragment; // 搜索页
    private AllSearchFragment allSearchFragment; // 搜索结果页

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_search_pro;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Set up with this activity before the fragments are added; both search presenters read or
        // write history through SearchPrefs' static methods.
        SearchPrefs.init(this);
        ClipboardUtil.init(this);
        dtkSearchFragment = DtkSearchFragment.newInstance("search_dtk");
        allSearchFragment = AllSearchFragment.newInstance("search_all");
        // commitNow applies the transaction before initView returns, so both fragments are
        // attached and the result page starts hidden.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_search_content, dtkSearchFragment)
                .add(R.id.frame_search_content, allSearchFragment)
                .hide(allSearchFragment)
                .commitNow();
    }

    /**
     * 显示搜索结果页并搜索关键词
     */
    public void showGoodsResult(String keyword) {
        getSupportFragmentManager().beginTransaction()
                .hide(dtkSearchFragment)
                .show(allSearchFragment)
                .commitNow();
        // The keyword is handed over only after the swap has been applied.
        allSearchFragment.setKeyword(keyword);
    }

    @Override
    public void onClick(View v) {
    }
}
