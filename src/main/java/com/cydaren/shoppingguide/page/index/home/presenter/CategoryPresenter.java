package com.cydaren.shoppingguide.page.index.home.presenter;

/**
 * 首页一个分类的商品列表: 排序、分页、刷新
 */
public interface CategoryPresenter {

    // 按列表位置更新悬浮按钮(当前/总数、回到顶部)
    void loadPage(int position);

    void initAdapter();

    // 排序栏、滚动(加载更多)、重试
    void initListeners();

    // 从第一页加载: 70002首次加载(显示加载中), 70001下拉刷新
    void loadData(int code);
}
