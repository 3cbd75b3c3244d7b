/*
 * Converts dp to pixels with the system display density, rounding to nearest by adding 0.5 before
 * truncating; for example, 10dp at density 1.75 gives 18px.
 */
package com.cydaren.shoppingguide.util.common;

import android.content.res.Resources;

/**
 * 尺寸换算
 */
public class DensityUtil {

    public static int dip2px(double dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5);
    }
}
