package com.cydaren.shoppingguide.page.favorite.presenter;

/**
 * 收藏页面
 */
public interface CollectPresenter {
    // 初始化列表和管理栏
    void init();

    // 加载收藏列表: 70002 首次加载(显示加载中), 70001 刷新
    void loadData(int code);
}
