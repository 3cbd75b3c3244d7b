/*
 * Passes every scroll position change on to one optional listener, after ScrollView has handled
 * it.
 */
package com.cydaren.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 滚动时通知监听者的ScrollView
 */
public class NotifyingScrollView extends ScrollView {

    public interface ScrollChangedListener {
        void onScrollChanged(ScrollView view, int x, int y, int oldX, int oldY);
    }

    private ScrollChangedListener scrollChangedListener;

    public NotifyingScrollView(Context context) {
        super(context);
    }

    public NotifyingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(ScrollChangedListener listener) {
        // Replaces any earlier listener; null stops the notifications.
        scrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollChangedListener != null) {
            // Passes this view as well, so one listener can serve several scroll views; positions
            // are in pixels, new ones before old ones.
            scrollChangedListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }
}
