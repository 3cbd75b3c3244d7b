package com.cydaren.shoppingguide.page.pin.presenter;

/**
 * 拼团商品列表
 */
public interface PinListPresenter {
    // 页面显示(true)或离开(false)
    void onVisibleChanged(boolean visible);

    // 列表当前位置, 更新底栏计数
    void updatePosition(int position);

    // 设置列表和监听
    void prepare();

    // 加载分类商品: 70004首次加载, 70001下拉刷新
    void requestData(int code);
}
