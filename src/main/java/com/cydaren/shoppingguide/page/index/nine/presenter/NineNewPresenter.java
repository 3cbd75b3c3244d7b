/*
 * Contract for loading the page's navigation and categories, and for refreshing them.
 */
package com.cydaren.shoppingguide.page.index.nine.presenter;

/**
 * 九块九页面: 加载导航与分类, 下拉刷新
 */
public interface NineNewPresenter {

    void loadData(int code);

    void refreshData();
}
