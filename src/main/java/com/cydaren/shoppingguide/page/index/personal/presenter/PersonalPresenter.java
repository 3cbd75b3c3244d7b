package com.cydaren.shoppingguide.page.index.personal.presenter;

/**
 * 我的页面
 */
public interface PersonalPresenter {
    // 控件初始化
    void setupViews();

    // 第一次加载: 用户、省钱金额、版本信息
    void loadData();

    // 每次显示: 用户、省钱金额
    void refresh();

    // 20005 收藏, 20006 足迹, 20007 意见反馈, 20008 在线客服, 20009 关于我们, 20010 使用帮助
    void openPage(int code);

    // 30001 购物车, 30002 我的订单
    void openTradePage(int code);

    void shareApp();

    void updateOldVersion();

    void updateProVersion();
}
