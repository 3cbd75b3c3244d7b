/*
 * Sets up the search result page and runs searches for a keyword, including one taken from the
 * clipboard.
 */
package com.cydaren.shoppingguide.page.search.presenter;

import com.cydaren.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * 综合搜索(搜索结果页)
 */
public interface AllSearchPresenter {

    void initData();

    void searchClipboardKeyword(Goods_Search_Hot_New searchHot);

    void searchGoods(Goods_Search_Hot_New searchHot);
}
