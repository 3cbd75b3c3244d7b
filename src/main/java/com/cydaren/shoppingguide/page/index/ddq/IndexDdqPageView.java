package com.cydaren.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cydaren.shoppingguide.ui.widget.HackyViewPager;
import com.cydaren.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * Views and hosts that callers of the ddq page reach through this interface: status layouts,
 * rounds pager and indicator, and the fragment manager.
 */
public interface IndexDdqPageView
{
    RelativeLayout getTabBackLayout();

    LinearLayout getErrorLayout();

    Button getRetryButton();

    LinearLayout getLoadingLayout();

    HackyViewPager getViewPager();

    RecyclerIndicatorView getIndicatorView();

    FragmentManager getSupportFragmentManager();

    Activity getHostActivity();
}
