/*
 * Robolectric tests for the 咚咚抢 rounds, each run against a fresh stub API server, both in
 * DdqActivity on its own and as a tab of IndexActivity. Answers arrive asynchronously, so each
 * test waits with idleUntil on shownCount, the goods count of the round page the user sees. Some
 * tests then edit the server's data or make it fail, so that the next load shows a different count
 * or the error panel. The helpers find the shown page through whichever fragment manager holds the
 * rounds, and fingerPull fakes a finger drag on a swipe layout.
 */
package com.cydaren.shoppingguide.page.ddq;

import com.cydaren.shoppingguide.ApiServerTest;
import com.cydaren.shoppingguide.UserTestSupport;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cydaren.shoppingguide.page.index.aindex.IndexActivity;
import com.cydaren.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.cydaren.shoppingguide.ui.adapter.GoodsListAdapter;
import com.cydaren.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.dataoke.shoppingguide.app969672.R;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static com.cydaren.shoppingguide.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DdqTest extends ApiServerTest {

    /** The round page the user sees, or null before it is there. */
    public static Fragment shownPage(FragmentManager fm) {
        // The first fragment with both a view and the user-visible hint wins: off-screen pager
        // pages can also have views, but their hint is false.
        for (Fragment page : fm.getFragments()) {
            if (page.getUserVisibleHint() && page.getView() != null) {
                return page;
            }
        }
        return null;
    }

    public static GoodsListAdapter shownGoods(FragmentManager fm) {
        Fragment page = shownPage(fm);
        // The goods list is the RecyclerView with id swipe_target inside the page.
        return page == null ? null : (GoodsListAdapter) ((RecyclerView) page.getView().findViewById(R.id.swipe_target)).getAdapter();
    }

    public static int shownCount(FragmentManager fm) {
        GoodsListAdapter goods = shownGoods(fm);
        // -1 means there is no shown page yet, so a wait on a count cannot pass before the page
        // exists.
        return goods == null ? -1 : goods.getItemCount();
    }

    @Test
    public void screenShowsRoundsSelectsTheOneOnAndAnotherRoundShowsItsGoods() throws Exception {
        DdqActivity activity = Robolectric.buildActivity(DdqActivity.class).setup().get();
        final FragmentManager fm = activity.getSupportFragmentManager();
        // 7 is the goods count of the round the screen opens on in the stub data.
        idleUntil(() -> shownCount(fm) == 7);
        RecyclerIndicatorView indicator = (RecyclerIndicatorView) activity.findViewById(R.id.recycler_indicator);
        // There are four rounds, and item 1 is the round that is on now, labelled 正在疯抢.
        assertEquals(4, indicator.getAdapter().getItemCount());
        assertEquals("10:00 正在疯抢", indicator.getItemText(1));
        assertEquals("手工红糖姜茶", shownGoods(fm).getItem(0).getTitle());

        // Tapping indicator item 2 switches the pager to page 2, which then loads its own 3 goods.
        indicator.findViewHolderForAdapterPosition(2).itemView.performClick();
        idleUntil(() -> shownCount(fm) == 3);
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals("桌面收纳盒", shownGoods(fm).getItem(0).getTitle());
    }

    /** Starts the app and taps the 咚咚抢 tab. */
    private static IndexActivity openTab() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        UserTestSupport.tapTab(activity, "咚咚抢");
        return activity;
    }

    @Test
    public void tabShowsTheRoundOnRefreshReloadsItAndBackCloses() throws Exception {
        IndexActivity activity = openTab();
        // On the tab, the round pages live in the tab fragment's child fragment manager, not in
        // the activity's.
        final FragmentManager fm = activity.getCurrentPage().getChildFragmentManager();
        idleUntil(() -> shownCount(fm) == 7);

        // rounds[1] is the round this page lists; dropping its first goods item leaves 6 for the
        // next request and puts the former second item, 防晒冰丝袖套, first.
        JsonArray goods = server.data().getAsJsonObject("ddq").getAsJsonArray("rounds").get(1)
                .getAsJsonObject().getAsJsonArray("goods");
        goods.remove(0);
        ((SwipeToLoadLayout) shownPage(fm).getView().findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        // Setting refreshing makes the page reload, so the count drops to 6 once the new answer
        // arrives.
        idleUntil(() -> shownCount(fm) == 6);
        assertEquals("防晒冰丝袖套", shownGoods(fm).getItem(0).getTitle());

        // A single press, down then up, is enough: the activity is finishing right after, with no
        // second press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    /** A finger pulls down the list's swipe layout by distance pixels (up when negative), from a quarter of its height. */
    private static void fingerPull(View swipe, int distance) {
        float x = swipe.getWidth() / 2f;
        float y = swipe.getHeight() / 4f;
        long down = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of distance/10 each, 10ms apart: for 250 the finger passes y+25, y+50 and so
        // on up to y+250, then lifts at 110ms.
        for (int step = 1; step <= 10; step++) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x, y + step * distance / 10f, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x, y + distance, 0));
    }

    @Test
    public void tabPullWithTheRoundBarCollapsedOpensItAndTheNextPullReloads() throws Exception {
        IndexActivity activity = openTab();
        final FragmentManager fm = activity.getCurrentPage().getChildFragmentManager();
        idleUntil(() -> shownCount(fm) == 7);
        // Collapses the round bar without animation; the fragment's static verticalOffset turns
        // negative once the bar reports its new offset.
        IndexDdqNewFragment.getAppBarLayout().setExpanded(false, false);
        idleUntil(() -> IndexDdqNewFragment.verticalOffset < 0);
        server.data().getAsJsonObject("ddq").getAsJsonArray("rounds").get(1)
                .getAsJsonObject().getAsJsonArray("goods").remove(0);
        final SwipeToLoadLayout swipe = (SwipeToLoadLayout) shownPage(fm).getView().findViewById(R.id.swipeToLoadLayout);

        // 比刷新所需的距离短: 只拉开顶部栏
        fingerPull(swipe, 50);
        // One second of looper time lets the bar finish opening; an offset of 0 means fully open,
        // and a count still at 7 shows no reload happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, IndexDdqNewFragment.verticalOffset);
        assertEquals(7, shownCount(fm));

        // With the bar open, the longer pull goes to the swipe layout as a refresh, and the edited
        // data comes back with 6 goods.
        fingerPull(swipe, 250);
        idleUntil(() -> shownCount(fm) == 6);
        assertEquals("防晒冰丝袖套", shownGoods(fm).getItem(0).getTitle());
    }

    @Test
    public void tabUpwardDragWithTheRoundBarCollapsedLeavesItCollapsed() throws Exception {
        IndexActivity activity = openTab();
        final FragmentManager fm = activity.getCurrentPage().getChildFragmentManager();
        idleUntil(() -> shownCount(fm) == 7);
        IndexDdqNewFragment.getAppBarLayout().setExpanded(false, false);
        idleUntil(() -> IndexDdqNewFragment.verticalOffset < 0);

        // 第一次触摸向上推: 位移从按下处算起, 不是下拉
        fingerPull(shownPage(fm).getView().findViewById(R.id.swipeToLoadLayout), -50);
        // After the upward push, the offset is still negative, so the bar was not reopened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(IndexDdqNewFragment.verticalOffset < 0);
    }

    @Test
    public void floatButtonCountsOnceScrolledAndGoesBackToTop() throws Exception {
        DdqActivity activity = Robolectric.buildActivity(DdqActivity.class).setup().get();
        final FragmentManager fm = activity.getSupportFragmentManager();
        idleUntil(() -> shownCount(fm) == 7);
        RecyclerView list = (RecyclerView) shownPage(fm).getView().findViewById(R.id.swipe_target);
        // Scrolling 600px moves the first visible item past 0, so the float button shows with the
        // total of 7.
        list.scrollBy(0, 600);
        assertEquals(View.VISIBLE, DdqActivity.getFloatBtnLayout().getVisibility());
        assertEquals("7", ((TextView) activity.findViewById(R.id.tv_float_btn_num_total)).getText().toString());

        // The to-top click jumps to position 0 and calls update(0), which hides the button at
        // once, with no looper idling needed.
        DdqActivity.getFloatToTopLayout().performClick();
        assertEquals(View.GONE, DdqActivity.getFloatBtnLayout().getVisibility());
    }

    @Test
    public void failingApiShowsTheErrorPanelAndRetryLoads() throws Exception {
        // While failing is set, the server's answers fail, and the activity shows its error panel.
        server.setFailing(true);
        final DdqActivity activity = Robolectric.buildActivity(DdqActivity.class).setup().get();
        idleUntil(() -> activity.linearErrorReload.getVisibility() == View.VISIBLE);

        server.setFailing(false);
        // Retry reloads in the same activity instance; the panel is hidden once the 7 goods
        // arrive.
        activity.btnErrorReload.performClick();
        idleUntil(() -> shownCount(activity.getSupportFragmentManager()) == 7);
        assertEquals(View.GONE, activity.linearErrorReload.getVisibility());
    }
}
