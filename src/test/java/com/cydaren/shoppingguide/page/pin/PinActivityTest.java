/*
 * Robolectric tests of the group-buy screen against the test API server, whose pin data these
 * tests expect to give three categories holding four, three and two goods. setUp opens the screen
 * with a title and waits for the first category's four goods. The helpers read a pager page, its
 * goods adapter or its count by position through TestSupport.
 */
package com.cydaren.shoppingguide.page.pin;

import com.cydaren.shoppingguide.ApiServerTest;
import com.cydaren.shoppingguide.TestSupport;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cydaren.shoppingguide.ui.adapter.GoodsListAdapter;
import com.dataoke.shoppingguide.app969672.R;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.cydaren.shoppingguide.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class PinActivityTest extends ApiServerTest {
    private PinActivity activity;

    @Before
    public void setUp() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PinActivity.class)
                .putExtra("intent_title", "拼团");
        activity = Robolectric.buildActivity(PinActivity.class, intent).setup().get();
        idleUntil(() -> count(0) == 4);
    }

    /**
     * While waiting, tests check the result for null first, as with position 2 right after a tab
     * click.
     */
    private View page(int position) {
        return TestSupport.pagerPage(activity.getViewPager(), position);
    }

    private GoodsListAdapter goods(int position) {
        return TestSupport.pagerGoods(activity.getViewPager(), position);
    }

    private int count(int position) {
        return TestSupport.pagerCount(activity.getViewPager(), position);
    }

    @Test
    public void showsTheCategoriesAndTheGoodsOfTheFirst() {
        assertEquals("拼团", ((TextView) activity.findViewById(R.id.tv_pin_title)).getText().toString());
        assertEquals(3, activity.getTabLayout().getTabCount());
        assertEquals("居家", activity.getTabLayout().getTitleView(1).getText().toString());
        assertEquals("无线蓝牙耳机", goods(0).getItem(0).getTitle());
        // The header is reached through a static getter. It is shown for the first category and
        // hidden for the others, as the next test checks.
        assertEquals(View.VISIBLE, PinActivity.getHeaderLayout().getVisibility());
        // The 4 after the slash matches the four goods setUp waits for.
        assertEquals("1/4", ((TextView) activity.findViewById(R.id.tv_pin_bottom_num)).getText().toString());
    }

    @Test
    public void anotherCategoryShowsItsGoodsWithoutBanner() throws Exception {
        activity.getTabLayout().getTitleView(1).performClick();
        idleUntil(() -> count(1) == 3);
        assertEquals("加厚珊瑚绒毯", goods(1).getItem(0).getTitle());
        assertEquals(View.GONE, PinActivity.getHeaderLayout().getVisibility());
    }

    @Test
    public void refreshLoadsTheGoodsAgain() throws Exception {
        // Adds goods "2" under cid 1. pin/goods filters the area's goods by cid on each request,
        // so the first tab, which these counts show is cid 1, goes from four goods to five after
        // the refresh.
        server.data().getAsJsonObject("pin").getAsJsonArray("goods").add(new JsonParser().parse("{\"cid\": 1, \"id\": \"2\"}"));
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) page(0).findViewById(R.id.swipeToLoadLayout);
        swipe.setRefreshing(true);
        idleUntil(() -> count(0) == 5);
        // The refresh indicator must be cleared once the reload has finished.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void failedLoadShowsTheErrorPanelAndReloadLoads() throws Exception {
        server.setFailing(true);
        // Switching tab while failing makes the third category's first load fail. page(2) is
        // null-checked because that page may not exist right after the click.
        activity.getTabLayout().getTitleView(2).performClick();
        idleUntil(() -> page(2) != null && page(2).findViewById(R.id.linear_error_reload).getVisibility() == View.VISIBLE);
        server.setFailing(false);
        page(2).findViewById(R.id.btn_error_reload).performClick();
        // After the retry with the server working, the third category shows its two goods.
        idleUntil(() -> count(2) == 2);
        assertEquals(View.GONE, page(2).findViewById(R.id.linear_error_reload).getVisibility());
    }
}
