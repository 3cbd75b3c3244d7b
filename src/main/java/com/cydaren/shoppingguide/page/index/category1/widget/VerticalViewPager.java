/*
 * Makes ViewPager page vertically. A page transformer moves each page from its horizontal slot to
 * the matching vertical one. Touch coordinates are swapped and scaled to the view size, so a
 * vertical drag reaches ViewPager as a horizontal one.
 */
package com.cydaren.shoppingguide.page.index.category1.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 上下翻页的ViewPager: 页面按高度纵向平移, 触摸事件的横纵坐标对调后交给ViewPager处理.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setPageTransformer(true, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // 抵消横向位移, 改为纵向位移
                page.setTranslationX(page.getWidth() * -position);
                // For position 1, the next page, this shifts it back by one width and down by one
                // height, so it sits directly below the current page.
                page.setTranslationY(position * page.getHeight());
            }
        });
    }

    // 对调坐标: 纵向滑动当作横向滑动
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        if (width > 0 && height > 0) {
            // Cross-scales the axes: with width 400 and height 800, a touch at (100, 400) becomes
            // (200, 200). It is skipped while either size is zero, which would divide by zero.
            ev.setLocation((ev.getY() / height) * width, (ev.getX() / width) * height);
        }
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Swapping twice restores the original point, so if ViewPager does not intercept, the
        // children receive the event with its real coordinates.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
