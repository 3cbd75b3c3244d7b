package com.cydaren.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cydaren.shoppingguide.ui.widget.GoodsListOrderByView;
import com.cydaren.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * View contract for a goods list page with sort bar, float button, error and loading panels and retry button.
 * Implementations return already inflated widgets.
 */
public interface ListPageViews {

    //activity
    Activity getActivity();

    Activity getHostActivity();

    //基础UI
    BetterRecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getGridLayoutManager();

    String getTag();

    String getCategoryId();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatNumLayout();

    TextView getFloatNumCurrent();

    TextView getFloatNumTotal();

    LinearLayout getFloatToTopLayout();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    GoodsListOrderByView getOrderByView();

    Button getRetryButton();

    View getCutLineView();

}
