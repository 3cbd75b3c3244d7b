/*
 * Gives access to a BaseActivity host together with its HackyViewPager and CustomTabLayout.
 */
package com.cydaren.shoppingguide.page.pin;

import com.cydaren.shoppingguide.ui.activity.base.BaseActivity;
import com.cydaren.shoppingguide.ui.widget.HackyViewPager;
import com.cydaren.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface PinPageHost {
    BaseActivity getHostActivity();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();
}
