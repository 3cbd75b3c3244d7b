/*
 * Lets the list presenter reach the host's views, layout manager, activity and list arguments
 * (category id, banner URL) without depending on the fragment class. PinListFragment implements it
 * by returning its bound fields and PinActivity's bars.
 */
package com.cydaren.shoppingguide.page.pin;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cydaren.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface PinListView {
    LinearLayout getErrorReloadLayout();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RelativeLayout getTitleBar();

    LinearLayout getBottomBar();

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getBannerUrl();

    int getCategoryId();

    LinearLayoutManager getLayoutManager();

    LinearLayout getHeaderLayout();

    Button getReloadButton();

    LinearLayout getLoadingLayout();
}
