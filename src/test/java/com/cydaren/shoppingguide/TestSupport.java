package com.cydaren.shoppingguide;

import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydaren.shoppingguide.ui.adapter.GoodsListAdapter;
import com.dataoke.shoppingguide.app969672.R;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Answers from the stub API server arrive on a background thread, then on the main looper.
 * Also reads the goods lists of a screen's category pager.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main looper until the condition holds, for at most 10 seconds. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }

    /** The view of the pager's page at position, or null before it is made. */
    public static View pagerPage(ViewPager pager, int position) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    public static GoodsListAdapter pagerGoods(ViewPager pager, int position) {
        return (GoodsListAdapter) ((RecyclerView) pagerPage(pager, position).findViewById(R.id.swipe_target)).getAdapter();
    }

    /** How many goods the page at position lists, or -1 while it has no list yet. */
    public static int pagerCount(ViewPager pager, int position) {
        View page = pager.getAdapter() == null ? null : pagerPage(pager, position);
        return page == null || pagerGoods(pager, position) == null ? -1 : pagerGoods(pager, position).getItemCount();
    }
}
