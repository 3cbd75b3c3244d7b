/*
 * One tab cell for VerticalTabLayout: a centered title that fills the cell, with text color and
 * background switched by the checked state. The flag is kept in a field so that isChecked and
 * toggle agree with what setChecked last drew.
 */
package com.cydaren.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 竖向Tab栏的一个Tab: 居中的标题, 选中时红字白底.
 */
public class VerticalTabItemView extends TabItemView {
    private static final int COLOR_NORMAL = Color.parseColor("#333333");
    private static final int COLOR_SELECTED = Color.parseColor("#FF2D55");
    private static final int BG_NORMAL = Color.parseColor("#F5F5F5");
    private static final int BG_SELECTED = Color.WHITE;

    private final TextView titleView;
    private boolean checked;

    public VerticalTabItemView(Context context, String title) {
        super(context);
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Without this call the flag would already be false, but no colors would have been applied
        // yet.
        setChecked(false);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        titleView.setTextColor(checked ? COLOR_SELECTED : COLOR_NORMAL);
        setBackgroundColor(checked ? BG_SELECTED : BG_NORMAL);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        // Goes through setChecked so the colors change together with the flag.
        setChecked(!checked);
    }
}
