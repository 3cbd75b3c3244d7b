/*
 * Converts dp to pixels using the system display density, rounded to the nearest pixel.
 */
package com.cydaren.shoppingguide.page.index.category.util;

import android.content.res.Resources;

/**
 * 尺寸换算
 */
public class DimenUtil {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
