/*
 * Robolectric tests of the half-fare screen against the test API server, whose halffare data these
 * tests expect to give three rounds: five goods in the first, three in the second and none in the
 * third. Each test opens the screen, waits for the first round's five goods, then drives tabs,
 * refresh, retry or the lifecycle. The shown round page is read through the DdqTest helpers. Tests
 * that edit server.data() or set the server failing rely on the halffare routes reading that data
 * on every request, so the next load sees the change.
 */
package com.cydaren.shoppingguide.page.mrbj;

import com.cydaren.shoppingguide.ApiServerTest;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app969672.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.cydaren.shoppingguide.TestSupport.idleUntil;
import static com.cydaren.shoppingguide.page.ddq.DdqTest.shownCount;
import static com.cydaren.shoppingguide.page.ddq.DdqTest.shownGoods;
import static com.cydaren.shoppingguide.page.ddq.DdqTest.shownPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HalfFareNewActivityTest extends ApiServerTest {

    /**
     * The title goes in as the intent_title extra, which the first test expects in tvTitle.
     * setup() takes the activity through create, start, resume and visible. The controller is
     * returned so a test can drive the later lifecycle steps itself.
     */
    private static ActivityController<HalfFareNewActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HalfFareNewActivity.class)
                .putExtra("intent_title", "每日半价");
        return Robolectric.buildActivity(HalfFareNewActivity.class, intent).setup();
    }

    private static HalfFareNewActivity start() {
        return open().get();
    }

    /**
     * Looks the view up in the round page the fragment manager currently shows, so after a tab
     * switch it finds the new page's view.
     */
    private static View shownView(FragmentManager fm, int id) {
        return shownPage(fm).getView().findViewById(id);
    }

    @Test
    public void showsTheTitleRoundsAndTheirGoodsAndBackCloses() throws Exception {
        HalfFareNewActivity activity = start();
        final FragmentManager fm = activity.getSupportFragmentManager();
        idleUntil(() -> shownCount(fm) == 5);
        assertEquals("每日半价", activity.tvTitle.getText().toString());
        assertEquals(3, activity.getTabLayout().getTabCount());
        assertEquals("10点场", activity.getTabLayout().getTitleView(0).getText().toString());

        // The second round has three goods, so the count moving from five to three shows that its
        // page is the one displayed.
        activity.getTabLayout().getTitleView(1).performClick();
        idleUntil(() -> shownCount(fm) == 3);
        assertEquals("护手霜礼盒", shownGoods(fm).getItem(0).getTitle());

        activity.linearLeftBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closingThePageReleasesItsSharedFloatViews() throws Exception {
        ActivityController<HalfFareNewActivity> page = open();
        final FragmentManager fm = page.get().getSupportFragmentManager();
        idleUntil(() -> shownCount(fm) == 5);

        // Steps down the real lifecycle order to destroy. The float layouts are reached through
        // static getters, so they must be null afterwards, or they would still point at views of
        // the destroyed screen.
        page.pause().stop().destroy();
        assertNull(HalfFareNewActivity.getFloatButtonLayout());
        assertNull(HalfFareNewActivity.getFloatToTopLayout());
    }

    @Test
    public void refreshReloadsTheRound() throws Exception {
        HalfFareNewActivity activity = start();
        final FragmentManager fm = activity.getSupportFragmentManager();
        idleUntil(() -> shownCount(fm) == 5);
        // Adds goods id "12" to the first round in the server data. The refresh reloads that
        // round, so the list grows from five to six, with the new goods at index 5.
        server.data().getAsJsonObject("halffare").getAsJsonArray("rounds").get(0)
                .getAsJsonObject().getAsJsonArray("goods").add("12");
        ((SwipeToLoadLayout) shownView(fm, R.id.swipeToLoadLayout)).setRefreshing(true);
        idleUntil(() -> shownCount(fm) == 6);
        assertEquals("竹纤维洗碗巾", shownGoods(fm).getItem(5).getTitle());
    }

    @Test
    public void aRoundWithNoGoodsShowsTheEmptyPanel() throws Exception {
        HalfFareNewActivity activity = start();
        final FragmentManager fm = activity.getSupportFragmentManager();
        idleUntil(() -> shownCount(fm) == 5);
        // A round with goods keeps the empty panel hidden, so the later VISIBLE check is a real
        // change.
        assertEquals(View.GONE, shownView(fm, R.id.relative_empty_base).getVisibility());
        activity.getTabLayout().getTitleView(2).performClick();
        // 新页面的列表在答复到达前也是空的: 等空页面出现
        idleUntil(() -> shownView(fm, R.id.relative_empty_base).getVisibility() == View.VISIBLE);
        assertEquals(0, shownCount(fm));
    }

    @Test
    public void failingGoodsShowTheErrorPanelAndRetryLoads() throws Exception {
        HalfFareNewActivity activity = start();
        final FragmentManager fm = activity.getSupportFragmentManager();
        idleUntil(() -> shownCount(fm) == 5);
        // The rounds are already loaded here, so only the refresh of the shown round's goods hits
        // the failure.
        server.setFailing(true);
        ((SwipeToLoadLayout) shownView(fm, R.id.swipeToLoadLayout)).setRefreshing(true);
        idleUntil(() -> shownView(fm, R.id.linear_error_reload).getVisibility() == View.VISIBLE);

        server.setFailing(false);
        shownView(fm, R.id.btn_error_reload).performClick();
        // Retrying with the server working again hides the error panel and brings back the same
        // five goods.
        idleUntil(() -> shownView(fm, R.id.linear_error_reload).getVisibility() == View.GONE);
        assertEquals(5, shownCount(fm));
    }

    @Test
    public void failingRoundsOfferRetryOnTheLoadingPanel() throws Exception {
        // Failing from the start makes the rounds request itself fail. The error therefore appears
        // as the loading panel's message rather than in a round page.
        server.setFailing(true);
        final HalfFareNewActivity activity = start();
        final TextView message = (TextView) activity.linearLoading.findViewById(R.id.tv_loading_message);
        idleUntil(() -> "加载失败, 点击重试".contentEquals(message.getText()));

        server.setFailing(false);
        // Tapping the loading panel retries. Once the first round's goods load, the panel is
        // hidden.
        activity.linearLoading.performClick();
        idleUntil(() -> shownCount(activity.getSupportFragmentManager()) == 5);
        assertEquals(View.GONE, activity.linearLoading.getVisibility());
    }
}
