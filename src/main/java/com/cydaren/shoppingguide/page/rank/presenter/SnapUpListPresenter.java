package com.cydaren.shoppingguide.page.rank.presenter;

/**
 * 榜单商品列表
 */
public interface SnapUpListPresenter {
    // 列表当前位置, 更新悬浮计数和回到顶部
    void setPosition(int position);

    // 设置列表和监听
    void initList();

    // 加载分类榜单商品: 70004首次加载, 70001下拉刷新
    void loadData(int code);
}
