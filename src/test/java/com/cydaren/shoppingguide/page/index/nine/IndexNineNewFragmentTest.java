/*
 * Robolectric tests for the 9块9 tab, whose fragment loads navigation entries and category tabs
 * against the fake API server. Its child fragment manager holds one HomeCategoryFragment per
 * category; list() finds one by cid once it has goods, and firstGoods waits for that. Tests cover
 * the tabs and goods, the jump of a navigation entry, and the float button driven by the scrolled
 * list, separate from the home tab's. They also cover a pull that loads the categories again,
 * refresh only while the app bar is fully open, error reload, and static views that are released
 * when the activity is destroyed.
 */
package com.cydaren.shoppingguide.page.index.nine;

import com.cydaren.shoppingguide.ApiServerTest;
import com.cydaren.shoppingguide.UserTestSupport;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cydaren.shoppingguide.TestSupport;
import com.cydaren.shoppingguide.model.db.Goods_Search_Hot_New;
import com.cydaren.shoppingguide.page.index.aindex.IndexActivity;
import com.cydaren.shoppingguide.page.index.home.HomeCategoryFragment;
import com.cydaren.shoppingguide.page.index.home.IndexHomeFragment;
import com.cydaren.shoppingguide.ui.adapter.GoodsListAdapter;
import com.dataoke.shoppingguide.app969672.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexNineNewFragmentTest extends ApiServerTest {
    /**
     * Kept so a test can destroy the activity later.
     */
    private ActivityController<IndexActivity> app;
    private IndexActivity activity;

    /** Starts the app and taps the 9块9 tab. */
    private IndexNineNewFragment openTab() {
        app = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = app.get();
        UserTestSupport.tapTab(activity, "9块9");
        return (IndexNineNewFragment) activity.getCurrentPage();
    }

    /** The goods page of the category once it has goods, or null before. */
    private static HomeCategoryFragment list(IndexNineNewFragment page, String cid) {
        for (Fragment f : page.getChildManager().getFragments()) {
            HomeCategoryFragment list = (HomeCategoryFragment) f;
            if (cid.equals(list.getCategoryId()) && list.getRecyclerView().getAdapter() != null
                    && list.getRecyclerView().getAdapter().getItemCount() > 0) {
                return list;
            }
        }
        return null;
    }

    /** Waits until the goods page of the category has its first goods, and returns its first title. */
    private static String firstGoods(final IndexNineNewFragment page, final String cid) throws Exception {
        TestSupport.idleUntil(() -> list(page, cid) != null);
        // list is called again after the wait and returns the same loaded fragment, whose first
        // title is read.
        return ((GoodsListAdapter) list(page, cid).getRecyclerView().getAdapter()).getItem(0).getTitle();
    }

    @Test
    public void tabShowsNavigationCategoriesAndTheGoodsOfTheSelectedOne() throws Exception {
        final IndexNineNewFragment page = openTab();
        // Three category tabs.
        TestSupport.idleUntil(() -> page.getTabLayout().getTabCount() == 3);

        RecyclerView navigation = page.getNavigationRecycler();
        // Four navigation entries; child 0 is the first entry's view.
        assertEquals(4, navigation.getAdapter().getItemCount());
        assertEquals("咚咚抢", ((TextView) navigation.getChildAt(0).findViewById(R.id.tv_nine_navigation_title)).getText().toString());
        assertEquals("零食", page.getTabLayout().getTitleView(1).getText().toString());
        // 居家百货 (cid 12) 的第一件商品
        assertEquals("加厚珊瑚绒毯", firstGoods(page, "12"));

        page.getTabLayout().getTitleView(1).performClick();
        // Tapping tab 1 (零食) selects category 14, whose first goods is different.
        assertEquals("手工红糖姜茶", firstGoods(page, "14"));
    }

    @Test
    public void closingTheAppReleasesTheTabsSharedViews() throws Exception {
        final IndexNineNewFragment page = openTab();
        TestSupport.idleUntil(() -> page.getTabLayout().getTabCount() == 3);

        app.pause().stop().destroy();
        // After destroy the static float button and app bar fields are null, so they no longer
        // point at views of the destroyed activity.
        assertNull(IndexNineNewFragment.getRelativeFloatBtn());
        assertNull(IndexNineNewFragment.appBarLayout);
    }

    @Test
    public void navigationEntryOpensItsJump() throws Exception {
        final IndexNineNewFragment page = openTab();
        TestSupport.idleUntil(() -> page.getNavigationRecycler().getAdapter() != null);
        // The fourth navigation entry opens search with the hot word.
        page.getNavigationRecycler().getChildAt(3).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.cydaren.shoppingguide.page.search.GoodsSearchProActivity", intent.getComponent().getClassName());
        assertEquals("保温杯", ((Goods_Search_Hot_New) intent.getSerializableExtra("intent_search_data_from")).getName());
    }

    @Test
    public void scrolledListDrivesTheTabsOwnFloatButtonAndItsBackToTop() throws Exception {
        final IndexNineNewFragment page = openTab();
        // Called only to wait until category 12 has goods; its title is not used.
        firstGoods(page, "12");
        final HomeCategoryFragment list = list(page, "12");
        list.getRecyclerView().scrollToPosition(9);
        // Scrolling to the last of ten loads two more goods, for twelve.
        TestSupport.idleUntil(() -> list.getRecyclerView().getAdapter().getItemCount() == 12);
        list.getRecyclerView().scrollToPosition(11);
        TestSupport.idleUntil(() -> IndexNineNewFragment.getRelativeFloatBtn().getVisibility() == View.VISIBLE);
        // The current number is the first visible position plus one, so position 0 reads "1".
        assertEquals(String.valueOf(list.getGridLayoutManager().findFirstVisibleItemPosition() + 1),
                IndexNineNewFragment.getTvFloatBtnNumCurrent().getText().toString());
        assertEquals("12", IndexNineNewFragment.getTvFloatBtnNumTotal().getText().toString());
        // The home tab's float button stays hidden; each tab drives its own.
        assertEquals(View.GONE, IndexHomeFragment.getRelativeFloatBtn().getVisibility());

        IndexNineNewFragment.getLinearFloatBtnToTop().performClick();
        TestSupport.idleUntil(() -> list.getGridLayoutManager().findFirstVisibleItemPosition() == 0);
        assertEquals(View.GONE, IndexNineNewFragment.getRelativeFloatBtn().getVisibility());
    }

    @Test
    public void pullReloadsThePageAndEndsThePull() throws Exception {
        final IndexNineNewFragment page = openTab();
        TestSupport.idleUntil(() -> page.getTabLayout().getTabCount() == 3);
        JsonObject category = new JsonObject();
        category.addProperty("cid", 13);
        category.addProperty("name", "数码");
        // Adds category 13 (数码) on the server, so the next pull must return a fourth tab.
        server.data().getAsJsonObject("nine").getAsJsonArray("categories").add(category);

        // Refresh is enabled only after loading and while the app bar is open, so the test waits
        // before pulling.
        TestSupport.idleUntil(() -> page.getSwipeToLoadLayout().isRefreshEnabled());
        page.getSwipeToLoadLayout().setRefreshing(true);
        TestSupport.idleUntil(() -> !page.getSwipeToLoadLayout().isRefreshing());
        // The new category is the fourth tab, in the server's order.
        assertEquals(4, page.getTabLayout().getTabCount());
        assertEquals("数码", page.getTabLayout().getTitleView(3).getText().toString());
    }

    @Test
    public void apiFailingShowsErrorPanelAndRetryLoads() throws Exception {
        server.setFailing(true);
        final IndexNineNewFragment page = openTab();
        TestSupport.idleUntil(() -> page.getErrorReloadLayout().getVisibility() == View.VISIBLE);
        // The loading view is hidden while the error panel shows.
        assertEquals(View.GONE, page.getLinearLoading().getVisibility());

        server.setFailing(false);
        page.getBtnErrorReload().performClick();
        TestSupport.idleUntil(() -> page.getTabLayout().getTabCount() == 3);
        assertEquals(View.GONE, page.getErrorReloadLayout().getVisibility());
    }

    @Test
    public void refreshOnlyWhileTheAppBarIsFullyOpen() throws Exception {
        final IndexNineNewFragment page = openTab();
        TestSupport.idleUntil(() -> page.getTabLayout().getTabCount() == 3);
        TestSupport.idleUntil(() -> page.getSwipeToLoadLayout().isRefreshEnabled());

        // Collapsing the app bar without animation turns refresh off, so a later refresh request
        // does not start.
        IndexNineNewFragment.appBarLayout.setExpanded(false, false);
        TestSupport.idleUntil(() -> !page.getSwipeToLoadLayout().isRefreshEnabled());
        page.getSwipeToLoadLayout().setRefreshing(true);
        assertFalse(page.getSwipeToLoadLayout().isRefreshing());
    }
}
