package com.cydaren.shoppingguide.page.mrbj.presenter;

/**
 * 每日半价页面: 加载场次, 每个场次一页商品列表.
 */
public interface HalfFareActivityPresenter {
    void loadData();
}
