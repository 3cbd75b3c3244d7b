package com.cydaren.shoppingguide.page.mrbj.presenter;

/**
 * 每日半价 - 一个场次的商品列表.
 */
public interface HalfFareGoodsListPresenter {
    // 列表第一个可见项, 更新悬浮按钮
    void updateFloatButton(int position);

    // 初始化列表
    void initGoodsList();

    // 加载场次的商品, code: 70004 首次加载, 70001 下拉刷新
    void loadGoodsList(int code);
}
