/*
 * Builds one second-level category page in code, with no layout file. The item list arrives
 * through the argument Bundle, and each item becomes a view in a vertically scrolling column.
 * Type-1 items are packed three to a row; any other item closes the current row and takes the full
 * width. Every view gets a click listener that passes the item's jump data to JumpUtil.
 */
package com.cydaren.shoppingguide.page.index.category1;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cydaren.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.cydaren.shoppingguide.page.index.category.util.DimenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 超级分类的一个二级页面: 分类名(item_type 4), banner(2), 再按每行3个列出二级分类(1, 图标+名称).
 * 点击任一项按其jump_type打开对应页面.
 */
public class CategoryLevel2Fragment extends Fragment {
    /**
     * Bundle key shared by newInstance and onCreateView.
     */
    private static final String ARG_ITEMS = "category_level2_items";
    private static final int COLUMNS = 3;

    public static CategoryLevel2Fragment newInstance(List<CategoryLevel2> items) {
        Bundle args = new Bundle();
        // Copied into an ArrayList because putSerializable needs a Serializable list, and the
        // caller's List may not be one; adding or removing items in the caller's list afterwards
        // does not affect the fragment.
        args.putSerializable(ARG_ITEMS, new ArrayList<CategoryLevel2>(items));
        CategoryLevel2Fragment fragment = new CategoryLevel2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read back from the arguments each time the view is created, so the page can be rebuilt
        // after the fragment is recreated.
        List<CategoryLevel2> items = (List<CategoryLevel2>) getArguments().getSerializable(ARG_ITEMS);
        ScrollView scrollView = new ScrollView(getContext());
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = DimenUtil.dp2px(10f);
        content.setPadding(padding, padding, padding, padding);
        scrollView.addView(content);

        // The row being filled with type-1 cells; null means the next type-1 item must open a new
        // row.
        LinearLayout row = null;
        for (CategoryLevel2 item : items) {
            View itemView;
            if (item.getItem_type() == 1) {
                // 二级分类: 每行3个
                if (row == null || row.getChildCount() == COLUMNS) {
                    // A new row opens when none is open or the open one already holds COLUMNS
                    // cells; five type-1 items in a row give rows of 3 and 2.
                    row = new LinearLayout(getContext());
                    // A weight sum of 3, with width 0 and weight 1 per cell, makes each cell a
                    // third of the row, so a last row of 2 leaves the third slot empty instead of
                    // stretching its cells.
                    row.setWeightSum(COLUMNS);
                    content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                itemView = createSubClassView(item);
                row.addView(itemView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            } else {
                // Clearing the row makes any type-1 items after a banner or name start a fresh row
                // below it instead of joining the row above.
                row = null;
                // Type 2 becomes a banner; every other non-1 type, including 4, becomes a name
                // label.
                itemView = item.getItem_type() == 2 ? createBannerView(item) : createNameView(item);
                content.addView(itemView);
            }
            // Bound for every item type, so names and banners are clickable too; a click only
            // opens a page when JumpUtil knows the jump type.
            bindJump(itemView, item);
        }
        return scrollView;
    }

    // 分类名
    private View createNameView(CategoryLevel2 item) {
        TextView name = new TextView(getContext());
        name.setText(item.getTitle());
        name.setTextColor(Color.parseColor("#333333"));
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        name.setPadding(0, 0, 0, DimenUtil.dp2px(8f));
        return name;
    }

    // banner: 图片占位
    private View createBannerView(CategoryLevel2 item) {
        ImageView banner = new ImageView(getContext());
        banner.setBackgroundColor(Color.parseColor("#EEEEEE"));
        banner.setContentDescription(item.getTitle());
        // The params are set on the view itself because content.addView is called without params
        // for banners; the banner fills the width at a fixed 90dp height.
        banner.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dp2px(90f)));
        return banner;
    }

    // 二级分类: 图标占位 + 名称
    private View createSubClassView(CategoryLevel2 item) {
        LinearLayout cell = new LinearLayout(getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setPadding(0, DimenUtil.dp2px(8f), 0, DimenUtil.dp2px(8f));
        ImageView icon = new ImageView(getContext());
        icon.setBackgroundColor(Color.parseColor("#EEEEEE"));
        int size = DimenUtil.dp2px(50f);
        cell.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(getContext());
        name.setText(item.getTitle());
        name.setTextColor(Color.parseColor("#666666"));
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        name.setGravity(Gravity.CENTER);
        cell.addView(name);
        return cell;
    }

    private void bindJump(View itemView, final CategoryLevel2 item) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is looked up when clicked, not when bound, and each listener keeps
                // its own final item.
                JumpUtil.jump(getActivity(), item.getJump_type(), item.getJump_value(), item.getTitle());
            }
        });
    }
}
