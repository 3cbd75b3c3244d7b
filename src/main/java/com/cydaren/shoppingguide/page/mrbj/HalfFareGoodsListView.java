/*
 * Contract implemented by HalfFareNewGoodsListFragment, which passes itself to
 * HalfFareGoodsListPresenterImpl. It exposes one round's goods list, its swipe-to-load container
 * and layout manager, and its empty, error and loading views. The five floating-button getters
 * return the hosting activity's static views, so they are null before that activity's initView and
 * after its onDestroy.
 */
package com.cydaren.shoppingguide.page.mrbj;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cydaren.shoppingguide.model.RushBuyRoundBean;
import com.cydaren.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface HalfFareGoodsListView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerGoodsList();

    RushBuyRoundBean getRushBuyRound();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyLayout();

    RelativeLayout getFloatButtonLayout();

    LinearLayout getFloatNumLayout();

    TextView getFloatNumCurrent();

    TextView getFloatNumTotal();

    LinearLayout getFloatToTopLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
