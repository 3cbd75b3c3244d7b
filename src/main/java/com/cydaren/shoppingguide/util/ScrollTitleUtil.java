/*
 * Fades the title bar background in as the page scrolls: the scroll position sets only the alpha,
 * while red, green and blue always come from one resource color.
 */
package com.cydaren.shoppingguide.util;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.cydaren.shoppingguide.util.common.DensityUtil;
import com.dataoke.shoppingguide.app969672.R;

/**
 * 页面滚动时标题栏由透明渐变为不透明
 */
public class ScrollTitleUtil {
    // 滚动这么多距离后标题栏完全不透明
    private static final double OPAQUE_AFTER_DP = 150;

    public static void changeTitleOnScroll(Context context, int y, int oldY, LinearLayout titleLayout) {
        // The fraction is y divided by 150dp in pixels, clamped to 0..1; at density 2 the limit is
        // 300px, so y=150 gives 0.5 and alpha 127, and a negative y gives 0.
        float fraction = Math.min(1f, Math.max(0f, y / (float) DensityUtil.dip2px(OPAQUE_AFTER_DP)));
        int color = context.getResources().getColor(R.color.color_goods_detail_name_lab);
        titleLayout.setBackgroundColor(Color.argb((int) (255 * fraction), Color.red(color), Color.green(color), Color.blue(color)));
    }
}
