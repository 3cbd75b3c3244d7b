package com.cydaren.shoppingguide.page.index.home.presenter;

/**
 * 首页精选商品列表
 */
public interface PickPresenter {

    // 按列表位置更新悬浮按钮(当前/总数、回到顶部)
    void loadPage(int position);

    // 加载精选商品
    void loadData();
}
