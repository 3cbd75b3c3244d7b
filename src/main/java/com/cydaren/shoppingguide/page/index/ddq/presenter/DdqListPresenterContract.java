package com.cydaren.shoppingguide.page.index.ddq.presenter;

/**
 * 咚咚抢 - 一个场次的商品列表.
 */
public interface DdqListPresenterContract {
    // 列表第一个可见项, 更新悬浮按钮
    void updateCurrentPosition(int position);

    // 初始化列表
    void init();

    // 加载场次的商品, code: 70004 首次加载, 70001 下拉刷新
    void loadData(int code);
}
