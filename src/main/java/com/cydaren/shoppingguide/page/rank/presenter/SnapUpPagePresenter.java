/*
 * Loads ranking categories once into the page's tabs and pager.
 */
package com.cydaren.shoppingguide.page.rank.presenter;

/**
 * 榜单页: 加载分类到标签栏和ViewPager
 */
public interface SnapUpPagePresenter {
    void init();
}
