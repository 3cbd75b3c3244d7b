/*
 * Fills the search page's tags and hints and starts a search for a chosen keyword.
 */
package com.cydaren.shoppingguide.page.search.presenter;

import com.cydaren.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * 搜索页: 热词、分类、历史、联想词
 */
public interface DtkSearchPresenter {

    void refreshState();

    void initData();

    void initExtraData();

    void searchGoods(Goods_Search_Hot_New searchHot);
}
