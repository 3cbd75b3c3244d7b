package com.cydaren.shoppingguide.page.index.ddq.presenter;

/**
 * 咚咚抢(咚咚抢页面、首页咚咚抢Tab): 加载场次, 每个场次一页商品列表.
 */
public interface DdqActivityPresenterContract {
    // 初始化页面并加载场次
    void init();

    // 加载场次
    void loadData();
}
