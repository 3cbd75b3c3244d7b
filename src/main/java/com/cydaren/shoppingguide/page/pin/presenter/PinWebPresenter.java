package com.cydaren.shoppingguide.page.pin.presenter;

/**
 * 拼团网页
 */
public interface PinWebPresenter {
    // 加载打开页面时传入的网址和标题
    void init();

    // 下拉刷新: 重新加载网页
    void refresh();
}
