/*
 * Gives CollectPresenterImpl the activity and every widget it drives. The presenter treats
 * getGoodsListView returning null as a sign the page is gone and skips late callbacks.
 */
package com.cydaren.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * 收藏页面交给CollectPresenter的控件
 */
public interface CollectView {
    /**
     * Also used as the Context for the adapter, toasts, login checks and starting the login page.
     */
    Activity currentActivity();

    // 管理栏
    LinearLayout getCollectManageLayout();

    TextView getCollectManageText();

    // 全选
    LinearLayout getAllBaseLayout();

    /**
     * Tap target that toggles select-all. The CheckBox only mirrors the state that the presenter
     * sets.
     */
    LinearLayout getAllCheckLayout();

    CheckBox getCollectAllCheckBox();

    TextView getAllRemindView();

    TextView getAllBracketLeftView();

    /**
     * Shows the total number of favorites.
     */
    TextView getAllNumView();

    TextView getAllBracketRightView();

    // 失效商品
    LinearLayout getInvalidBaseLayout();

    /**
     * Tap target that toggles selection of the invalid goods only.
     */
    LinearLayout getInvalidCheckLayout();

    CheckBox getInvalidCheckBox();

    TextView getInvalidRemindView();

    TextView getInvalidBracketLeftView();

    /**
     * Shows the number of invalid favorites.
     */
    TextView getInvalidNumView();

    TextView getInvalidBracketRightView();

    // 删除
    LinearLayout getCollectDeleteLayout();

    // 列表
    RecyclerView getGoodsListView();

    SwipeToLoadLayout getSwipeLayout();

    // 加载中、出错、未登录
    LinearLayout getLoadingLayout();

    TextView getLoadingMessageView();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    /**
     * Tapping it opens the login page.
     */
    LinearLayout getNotLoginLayout();
}
