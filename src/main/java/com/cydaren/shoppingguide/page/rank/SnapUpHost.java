/*
 * Gives the snap-up page its host activity, view pager and tab layout; SnapUpNewActivity
 * implements it and hands itself to SnapUpPresenterImpl.
 */
package com.cydaren.shoppingguide.page.rank;

import com.cydaren.shoppingguide.ui.activity.base.BaseActivity;
import com.cydaren.shoppingguide.ui.widget.HackyViewPager;
import com.cydaren.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface SnapUpHost {

    BaseActivity getBaseActivity();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();
}
