/*
 * Gives each grid cell offsets by its column, so the two inner halves add up to one full space
 * between the columns and every gap matches the outer margins.
 */
package com.cydaren.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 首页两列网格间距：外侧留整间距，两列之间各留半间距，底部留整间距
 */
public class HomeSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public HomeSpaceItemDecoration(Context context, int spaceDp) {
        // Rounds dp to pixels; for example, 5dp at density 3 gives 15px.
        this.space = (int) (spaceDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int column = -1;
        if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        // A negative span index falls back to the adapter position mod 2, and an unknown position
        // (-1) counts as column 0.
        if (column < 0) {
            column = Math.max(0, parent.getChildAdapterPosition(view)) % 2;
        }
        // Any column other than 0 counts as the right column; with space 16px the left cell gets
        // 16 left and 8 right, the right cell gets 8 left and 16 right, leaving 16 between them.
        outRect.left = column == 0 ? space : space / 2;
        outRect.right = column == 0 ? space / 2 : space;
        outRect.bottom = space;
    }
}
