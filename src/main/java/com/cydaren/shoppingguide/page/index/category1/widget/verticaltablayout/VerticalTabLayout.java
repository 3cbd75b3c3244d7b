/*
 * A scrollable column of tabs rebuilt from a VerticalTabDataSource, with selectedPosition
 * recording the checked tab. Clicking another tab goes through setTabSelected: it checks only that
 * tab, scrolls it toward the middle and calls onTabSelected on each listener. Clicking the
 * selected tab calls onTabReselected instead. setTabHeight only affects tabs built by a later
 * setTabAdapter call.
 */
package com.cydaren.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向Tab栏: 由VerticalTabDataSource提供的Tab自上而下排列, 点击选中并通知监听.
 */
public class VerticalTabLayout extends ScrollView {
    private final LinearLayout tabContainer;
    private final List<OnTabSelectedListener> listeners = new ArrayList<OnTabSelectedListener>();
    /**
     * By default each tab wraps its title.
     */
    private int tabHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * -1 means nothing is selected, so any valid position passes the repeat check in
     * setTabSelected.
     */
    private int selectedPosition = -1;

    public interface OnTabSelectedListener {
        void onTabSelected(TabItemView tabItemView, int position);

        void onTabReselected(TabItemView tabItemView, int position);
    }

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.VERTICAL);
        addView(tabContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void setTabHeight(int tabHeight) {
        this.tabHeight = tabHeight;
    }

    // 按数据源重建全部Tab, 选中第一个
    public void setTabAdapter(VerticalTabDataSource dataSource) {
        tabContainer.removeAllViews();
        // Reset before rebuilding so that setTabSelected(0) below is not skipped as a repeat of
        // the old selection.
        selectedPosition = -1;
        for (int i = 0; i < dataSource.getCount(); i++) {
            // Final copy for the listener, so each tab reports its own index.
            final int position = i;
            TabItemView tab = new VerticalTabItemView(getContext(), dataSource.getTabItem(i).getTitle());
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == selectedPosition) {
                        // Iterates over a copy, so a listener can register another listener during
                        // the callback without breaking the loop.
                        for (OnTabSelectedListener listener : new ArrayList<OnTabSelectedListener>(listeners)) {
                            listener.onTabReselected((TabItemView) v, position);
                        }
                    } else {
                        setTabSelected(position);
                    }
                }
            });
            tabContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tabHeight));
        }
        if (dataSource.getCount() > 0) {
            // This also notifies listeners, so they learn about the initial tab as soon as the
            // adapter is set; an empty source selects nothing.
            setTabSelected(0);
        }
    }

    // 选中第position个Tab并滚动到可见; 选中项改变时通知监听
    public void setTabSelected(int position) {
        // Ignores out-of-range positions and the current one, and notifies no one.
        if (position < 0 || position >= tabContainer.getChildCount() || position == selectedPosition) {
            return;
        }
        selectedPosition = position;
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            ((TabItemView) tabContainer.getChildAt(i)).setChecked(i == position);
        }
        final TabItemView tab = (TabItemView) tabContainer.getChildAt(position);
        post(new Runnable() {
            @Override
            public void run() {
                // Centers the tab: in a view 600 high, a tab 100 high at top 900 gives 900 - 250 =
                // 650; smoothScrollTo keeps the target within the scroll range, so the first tab
                // just stays at the top.
                smoothScrollTo(0, tab.getTop() - (getHeight() - tab.getHeight()) / 2);
            }
        });
        for (OnTabSelectedListener listener : new ArrayList<OnTabSelectedListener>(listeners)) {
            listener.onTabSelected(tab, position);
        }
    }
}
