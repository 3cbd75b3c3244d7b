/*
 * Loads group-buy categories once into the page's tabs and pager.
 */
package com.cydaren.shoppingguide.page.pin.presenter;

/**
 * 拼团页: 加载分类到标签栏和ViewPager
 */
public interface PinPagePresenter {
    void init();
}
