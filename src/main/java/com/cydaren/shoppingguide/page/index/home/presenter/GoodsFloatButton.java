/*
 * Updates one floating button for whichever goods list calls it, using the first visible position
 * and whether the list is moving.
 */
package com.cydaren.shoppingguide.page.index.home.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 首页商品列表共用的悬浮按钮: 滚过前三行后显示, 滚动中显示"当前/总数", 停下时显示回到顶部.
 */
class GoodsFloatButton {
    // 前三行(两列)内不显示
    private static final int SHOW_POSITION = 6;

    static void update(final RecyclerView list, final RelativeLayout base, LinearLayout numLayout, TextView current,
                       TextView total, LinearLayout toTop, int position, boolean scrolling) {
        // Returns without changes if the list, the base layout or the adapter is missing; hides
        // the button below position 6 or when the list is empty.
        if (list == null || base == null || list.getAdapter() == null) {
            return;
        }
        int count = list.getAdapter().getItemCount();
        if (position < SHOW_POSITION || count == 0) {
            base.setVisibility(View.GONE);
            return;
        }
        base.setVisibility(View.VISIBLE);
        // The shown position is 1-based and capped at the item count; for example, position 12 of
        // 40 items shows 13 / 40.
        current.setText(String.valueOf(Math.min(position + 1, count)));
        total.setText(String.valueOf(count));
        numLayout.setVisibility(scrolling ? View.VISIBLE : View.GONE);
        toTop.setVisibility(scrolling ? View.GONE : View.VISIBLE);
        // 悬浮按钮为各列表共用, 回到顶部作用于最近更新它的列表
        toTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.scrollToPosition(0);
                base.setVisibility(View.GONE);
            }
        });
    }
}
