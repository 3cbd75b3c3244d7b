/*
 * Attaches itself to a list as a scroll listener in its constructor and drives a floating button
 * whose views belong to the host page. Each real scroll feeds the first visible position into
 * update, which shows the button only away from the top and fills in the current and total counts.
 * The scroll state switches between the count and the back-to-top control. A click jumps to the
 * top and calls update(0), which hides the button. Because update also makes this instance the
 * click listener of the shared back-to-top view, the list that updated last owns the click.
 */
package com.cydaren.shoppingguide.util.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * 列表的悬浮按钮: 列表离开顶部后显示; 滑动时显示"当前第几个/共几个", 停下后显示回到顶部, 点击回到顶部.
 * 悬浮按钮属于宿主页面, 由当前显示的列表接管.
 */
public class ListFloatButton extends RecyclerView.OnScrollListener implements View.OnClickListener {
    private final RecyclerView list;
    private final LinearLayoutManager layoutManager;
    private final View button;
    private final View numLayout;
    private final TextView currentView;
    private final TextView totalView;
    private final View toTopLayout;

    public ListFloatButton(RecyclerView list, LinearLayoutManager layoutManager, View button, View numLayout,
                           TextView currentView, TextView totalView, View toTopLayout) {
        this.list = list;
        this.layoutManager = layoutManager;
        this.button = button;
        this.numLayout = numLayout;
        this.currentView = currentView;
        this.totalView = totalView;
        this.toTopLayout = toTopLayout;
        // Registration happens here, so creating the object is all it takes for it to start
        // following the list.
        list.addOnScrollListener(this);
    }

    // position: 列表第一个可见项
    public void update(int position) {
        // A list without an adapter counts as zero items, which keeps the button hidden.
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        // The button shows only past the first item of a non-empty list; a position of 0, or
        // NO_POSITION (-1), hides it.
        button.setVisibility(position > 0 && count > 0 ? View.VISIBLE : View.GONE);
        // Shows the position one-based: a first visible position of 9 reads "10".
        currentView.setText(String.valueOf(position + 1));
        totalView.setText(String.valueOf(count));
        toTopLayout.setOnClickListener(this);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
        // While the list is dragged or flinging, the count shows; at rest, the back-to-top control
        // replaces it.
        numLayout.setVisibility(idle ? View.GONE : View.VISIBLE);
        toTopLayout.setVisibility(idle ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // 布局时(包括相邻页)也会以0回调, 只跟随真正的滑动
        if (dy != 0) {
            update(layoutManager.findFirstVisibleItemPosition());
        }
    }

    @Override
    public void onClick(View v) {
        list.scrollToPosition(0);
        // Calling update(0) hides the button right away instead of relying on a scroll callback
        // with a nonzero dy.
        update(0);
    }
}
