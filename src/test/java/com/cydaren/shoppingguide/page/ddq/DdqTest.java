package com.cydaren.shoppingguide.page.ddq;

import com.cydaren.shoppingguide.ApiServerTest;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cydaren.shoppingguide.page.index.aindex.IndexActivity;
import com.cydaren.shoppingguide.ui.adapter.GoodsListAdapter;
import com.cydaren.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.dataoke.shoppingguide.app969672.R;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.cydaren.shoppingguide.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DdqTest extends ApiServerTest {

    /** The round page the user sees, or null before it is there. */
    public static Fragment shownPage(FragmentManager fm) {
        for (Fragment page : fm.getFragments()) {
            if (page.getUserVisibleHint() && page.getView() != null) {
                return page;
            }
        }
        return null;
    }

    public static GoodsListAdapter shownGoods(FragmentManager fm) {
        Fragment page = shownPage(fm);
        return page == null ? null : (GoodsListAdapter) ((RecyclerView) page.getView().findViewById(R.id.swipe_target)).getAdapter();
    }

    public static int shownCount(FragmentManager fm) {
        GoodsListAdapter goods = shownGoods(fm);
        return goods == null ? -1 : goods.getItemCount();
    }

    @Test
    public void screenShowsRoundsSelectsTheOneOnAndAnotherRoundShowsItsGoods() throws Exception {
        DdqActivity activity = Robolectric.buildActivity(DdqActivity.class).setup().get();
        final FragmentManager fm = activity.getSupportFragmentManager();
        idleUntil(() -> shownCount(fm) == 7);
        RecyclerIndicatorView indicator = (RecyclerIndicatorView) activity.findViewById(R.id.recycler_indicator);
        assertEquals(4, indicator.getAdapter().getItemCount());
        assertEquals("10:00 正在疯抢", indicator.getItemText(1));
        assertEquals("手工红糖姜茶", shownGoods(fm).getItem(0).getTitle());

        indicator.findViewHolderForAdapterPosition(2).itemView.performClick();
        idleUntil(() -> shownCount(fm) == 3);
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals("桌面收纳盒", shownGoods(fm).getItem(0).getTitle());
    }

    @Test
    public void tabShowsTheRoundOnRefreshReloadsItAndBackCloses() throws Exception {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ViewGroup tabBar = (ViewGroup) activity.findViewById(R.id.linear_index_tab_bar);
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            if ("咚咚抢".contentEquals(((TextView) tabBar.getChildAt(i)).getText())) {
                tabBar.getChildAt(i).performClick();
            }
        }
        final FragmentManager fm = activity.getCurrentPage().getChildFragmentManager();
        idleUntil(() -> shownCount(fm) == 7);

        JsonArray goods = server.data().getAsJsonObject("ddq").getAsJsonArray("rounds").get(1)
                .getAsJsonObject().getAsJsonArray("goods");
        goods.remove(0);
        ((SwipeToLoadLayout) shownPage(fm).getView().findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        idleUntil(() -> shownCount(fm) == 6);
        assertEquals("防晒冰丝袖套", shownGoods(fm).getItem(0).getTitle());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void floatButtonCountsOnceScrolledAndGoesBackToTop() throws Exception {
        DdqActivity activity = Robolectric.buildActivity(DdqActivity.class).setup().get();
        final FragmentManager fm = activity.getSupportFragmentManager();
        idleUntil(() -> shownCount(fm) == 7);
        RecyclerView list = (RecyclerView) shownPage(fm).getView().findViewById(R.id.swipe_target);
        list.scrollBy(0, 600);
        assertEquals(View.VISIBLE, DdqActivity.getFloatBtnLayout().getVisibility());
        assertEquals("7", ((TextView) activity.findViewById(R.id.tv_float_btn_num_total)).getText().toString());

        DdqActivity.getFloatToTopLayout().performClick();
        assertEquals(View.GONE, DdqActivity.getFloatBtnLayout().getVisibility());
    }

    @Test
    public void failingApiShowsTheErrorPanelAndRetryLoads() throws Exception {
        server.setFailing(true);
        final DdqActivity activity = Robolectric.buildActivity(DdqActivity.class).setup().get();
        idleUntil(() -> activity.linearErrorReload.getVisibility() == View.VISIBLE);

        server.setFailing(false);
        activity.btnErrorReload.performClick();
        idleUntil(() -> shownCount(activity.getSupportFragmentManager()) == 7);
        assertEquals(View.GONE, activity.linearErrorReload.getVisibility());
    }
}
