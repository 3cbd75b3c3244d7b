/*
 * Lets a floating frame be dragged inside its parent while its children still get taps.
 * onInterceptTouchEvent watches each gesture and takes it over once the finger moves past the
 * touch slop; onTouchEvent then moves the view by the finger's screen offset, clamped to the
 * parent.
 */
package com.cydaren.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 可拖动的悬浮层: 手指移动超过触摸阈值后整个控件跟随手指, 限制在父布局内; 轻点仍交给子控件处理.
 */
public class DragFloatView extends FrameLayout {
    /**
     * The system touch slop in pixels, scaled for the screen density.
     */
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float startX;
    private float startY;
    private boolean dragging;

    public DragFloatView(Context context) {
        this(context, null);
    }

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Also recorded here because an intercepted gesture reaches onTouchEvent without
                // its DOWN event, and the move math uses these values.
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                startX = getX();
                startY = getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used because local ones shift as the view itself
                // moves.
                if (Math.abs(ev.getRawX() - downRawX) > touchSlop || Math.abs(ev.getRawY() - downRawY) > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                startX = getX();
                startY = getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                View parent = (View) getParent();
                float x = startX + ev.getRawX() - downRawX;
                float y = startY + ev.getRawY() - downRawY;
                // Example: with startX 100, a down at raw 300 and the finger at raw 450, x is 250.
                // A 200 wide view in a 1080 wide parent stops at 880, and a parent smaller than
                // the view pins it at 0.
                setX(Math.max(0, Math.min(x, parent.getWidth() - getWidth())));
                setY(Math.max(0, Math.min(y, parent.getHeight() - getHeight())));
                return true;
            default:
                dragging = false;
                return true;
        }
    }
}
