/*
 * Sets item offsets from a type fixed at construction: TYPE_GRID (10005) adds half a space on the
 * left and right plus a bottom space, and any other type gets only the bottom space.
 */
package com.cydaren.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表间距：type 为 10005 时按两列网格留左右半间距和底部间距，其余为单列列表只留底部间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private static final int TYPE_GRID = 10005;

    private final int type;
    private final int space;

    public SpaceItemDecoration(Context context, int type, int spaceDp) {
        this.type = type;
        // Rounds dp to pixels; 6dp at density 2.5 gives 15px, so a grid item gets 7px on each side
        // because 15/2 truncates.
        this.space = (int) (spaceDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (type == TYPE_GRID) {
            outRect.left = space / 2;
            outRect.right = space / 2;
        }
        outRect.bottom = space;
    }
}
