/*
 * Shows the pages of a ViewPager as a horizontal list of titles and keeps both in step: a page
 * change in the pager selects the matching title, and a tapped title switches the pager. selected
 * holds the index drawn in the highlight color, and only setCurrentItem changes it. Titles are
 * copied once in setViewPager, so later changes to the pager's adapter show only after calling it
 * again.
 */
package com.cydaren.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向指示器（如咚咚抢场次），每页一项，与 ViewPager 联动
 */
public class RecyclerIndicatorView extends RecyclerView {
    private static final int COLOR_NORMAL = Color.parseColor("#333333");
    private static final int COLOR_SELECTED = Color.parseColor("#FF2D4B");

    private final List<String> titles = new ArrayList<>();
    private final IndicatorAdapter indicatorAdapter = new IndicatorAdapter();
    private ViewPager viewPager;
    private int selected;

    /**
     * Calls setCurrentItem, which then finds the pager already on that page and does not set it
     * again.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            setCurrentItem(position);
        }
    };

    public RecyclerIndicatorView(Context context) {
        super(context);
    }

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** 按 ViewPager 各页标题建立指示项 */
    public void setViewPager(ViewPager pager) {
        // Detaching from the previous pager stops it from still driving this view.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        titles.clear();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A null page title becomes an empty string.
            titles.add(title == null ? "" : title.toString());
        }
        pager.addOnPageChangeListener(pageListener);
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        setAdapter(indicatorAdapter);
        setCurrentItem(pager.getCurrentItem());
    }

    /** 选中第 position 项，滚入视野，并切换 ViewPager */
    public void setCurrentItem(int position) {
        selected = position;
        // Binds every item again so that both the old and the new selection get recolored.
        indicatorAdapter.notifyDataSetChanged();
        scrollToPosition(position);
        // This check ends the echo: tapping title 2 while on page 0 sets the pager to 2, its
        // onPageSelected calls back here with 2, and the pager then already shows page 2.
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
    }

    public String getItemText(int position) {
        return titles.get(position);
    }

    private class IndicatorAdapter extends RecyclerView.Adapter<ItemHolder> {
        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // 12dp converted to pixels and truncated, for example 36 at density 3.
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(padding, 0, padding, 0);
            view.setGravity(Gravity.CENTER);
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, final int position) {
            holder.text.setText(titles.get(position));
            holder.text.setTextColor(position == selected ? COLOR_SELECTED : COLOR_NORMAL);
            // The captured position stays correct because every selection change binds all items
            // again.
            holder.text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return titles.size();
        }
    }

    private static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ItemHolder(TextView view) {
            super(view);
            text = view;
        }
    }
}
