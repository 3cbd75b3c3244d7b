/*
 * Shows three equal-width sort options in a row and reports the chosen order string to one
 * listener. Each option's tag holds its index into the parallel ORDERS and TITLES arrays, selected
 * holds the chosen index, and updateStyles recolors the options to match it; the first option
 * starts out selected.
 */
package com.cydaren.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 商品列表排序栏: 综合/销量/价格, 点击切换排序并通知监听.
 */
public class GoodsListOrderByView extends LinearLayout implements View.OnClickListener {
    // 排序方式, 作为请求参数order
    public static final String ORDER_DEFAULT = "default";
    public static final String ORDER_SALES = "sales";
    public static final String ORDER_PRICE = "price";

    private static final String[] ORDERS = {ORDER_DEFAULT, ORDER_SALES, ORDER_PRICE};
    private static final String[] TITLES = {"综合", "销量", "价格"};
    private static final int COLOR_NORMAL = Color.parseColor("#333333");
    private static final int COLOR_SELECTED = Color.parseColor("#FF2D55");

    public interface OnOrderChangedListener {
        void onOrderChanged(String order);
    }

    private OnOrderChangedListener listener;
    private int selected;

    public GoodsListOrderByView(Context context) {
        this(context, null);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < TITLES.length; i++) {
            TextView item = new TextView(context);
            item.setText(TITLES[i]);
            item.setGravity(Gravity.CENTER);
            item.setTag(i);
            item.setOnClickListener(this);
            // Zero width with weight 1 gives each option an equal share of the row.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateStyles();
    }

    public void setOnOrderChangedListener(OnOrderChangedListener listener) {
        this.listener = listener;
    }

    public String getOrder() {
        return ORDERS[selected];
    }

    @Override
    public void onClick(View v) {
        int index = (Integer) v.getTag();
        if (index == selected) {
            // Tapping the option that is already selected changes nothing and does not notify.
            return;
        }
        selected = index;
        updateStyles();
        if (listener != null) {
            // Runs after the colors are updated and receives the new order, for example "sales"
            // for the second option.
            listener.onOrderChanged(getOrder());
        }
    }

    private void updateStyles() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == selected ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }
}
