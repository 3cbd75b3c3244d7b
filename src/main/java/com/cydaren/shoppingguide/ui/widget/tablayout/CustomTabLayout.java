/*
 * Fills a horizontal scroll bar with one text tab for each page title of a ViewPager, held inside
 * a single LinearLayout child. A tapped tab only tells the pager to change page; the pager's
 * onPageSelected then updates currentTab, restyles the tabs and scrolls the new tab into view, so
 * the bar follows the pager. notifyDataSetChanged rebuilds the tabs from the pager's current
 * adapter and must be called again when that adapter's pages change.
 */
package com.cydaren.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 横向滚动的文字标签栏，显示 ViewPager 各页标题，点击切页，跟随 ViewPager 切换选中项
 */
public class CustomTabLayout extends HorizontalScrollView {
    private static final int COLOR_NORMAL = Color.parseColor("#333333");
    private static final int COLOR_SELECTED = Color.parseColor("#FF2D4B");

    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    private int currentTab;
    private float normalTextSize = 14f;
    private float selectedTextSize = 14f;
    /**
     * In pixels, already converted from dp; the default 0 scrolls the selected tab to the left
     * edge.
     */
    private int scrollOffset;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            currentTab = position;
            updateTabStyles();
            scrollToCurrentTab();
        }
    };

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        // The pager must not be null, because it is used right here.
        viewPager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    /** 按 ViewPager 当前的 adapter 重建标签 */
    public void notifyDataSetChanged() {
        // Cleared first, so with no pager or no adapter the bar ends up empty.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        int padding = dpToPx(12);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Takes the pager's current page as selected without scrolling; scrolling happens only on
        // later page changes.
        currentTab = viewPager.getCurrentItem();
        updateTabStyles();
    }

    /**
     * Both sizes are in sp and both default to 14, so the selected tab looks larger only after
     * this is called with two different sizes.
     */
    public void setTextSizes(float normalSp, float selectedSp) {
        normalTextSize = normalSp;
        selectedTextSize = selectedSp;
        updateTabStyles();
    }

    /** 选中项滚入视野时距左边的距离（dp） */
    public void setScrollOffset(int dp) {
        scrollOffset = dpToPx(dp);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    public TextView getTitleView(int position) {
        // Returns null for a position outside the tabs that were built.
        return (TextView) tabsContainer.getChildAt(position);
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedTextSize : normalTextSize);
            tab.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    private void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) {
            // Example: a tab with left 600 and an offset of 48 scrolls to 552; tabs near the start
            // are clamped to 0.
            smoothScrollTo(Math.max(0, tab.getLeft() - scrollOffset), 0);
        }
    }

    private int dpToPx(int dp) {
        // Adding 0.5 rounds to the nearest pixel: 12dp at density 2.625 is 31.5, which becomes 32.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
