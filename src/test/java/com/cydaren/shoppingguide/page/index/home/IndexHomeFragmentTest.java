/*
 * Robolectric tests for the home tab, the page IndexActivity shows right after setup. The fragment
 * loads category tabs, picked goods, a hot search word and a floating ad; its child fragment
 * manager holds a HomePickFragment and HomeCategoryFragments, which page() finds by type and
 * category id. Tests cover tab titles, the grid that jumps to a category, re-sorting, loading the
 * next page on scroll, the float button and back-to-top, refresh, search and footprint navigation,
 * API failures and reopening from a push. Some state is static (IndexPresenter.todayClassifyList,
 * IndexHomeFragment.viewPager and its float views), so setUp clears the list before each test.
 */
package com.cydaren.shoppingguide.page.index.home;

import com.cydaren.shoppingguide.ApiServerTest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cydaren.shoppingguide.model.db.Goods_Search_Hot_New;
import com.cydaren.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.cydaren.shoppingguide.page.index.aindex.IndexActivity;
import com.cydaren.shoppingguide.page.index.home.presenter.IndexPresenter;
import com.cydaren.shoppingguide.page.search.GoodsSearchProActivity;
import com.cydaren.shoppingguide.ui.adapter.GoodsListAdapter;
import com.cydaren.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dataoke.shoppingguide.app969672.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.cydaren.shoppingguide.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexHomeFragmentTest extends ApiServerTest {
    private IndexActivity activity;
    private IndexHomeFragment home;

    @Before
    public void setUp() throws Exception {
        // 首页分类为静态数据, 不带入下一个测试
        IndexPresenter.todayClassifyList.clear();
    }

    private void startApp() throws Exception {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // The home fragment is the current page right after setup, with no tab tap.
        home = (IndexHomeFragment) activity.getCurrentPage();
    }

    private CustomTabLayout tabs() {
        return home.getTabLayout();
    }

    /**
     * Returns the first child fragment of the type; a null categoryId matches any, otherwise the
     * fragment is cast to HomeCategoryFragment to compare ids, so a non-null id must only be
     * passed with that type.
     */
    private <T extends Fragment> T page(Class<T> type, String categoryId) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && (categoryId == null || categoryId.equals(((HomeCategoryFragment) f).getCategoryId()))) {
                return type.cast(f);
            }
        }
        return null;
    }

    private GoodsListAdapter pickGoods() {
        HomePickFragment pick = page(HomePickFragment.class, null);
        // Null until the pick fragment exists and has its RecyclerView, so wait conditions can run
        // before loading ends.
        return pick == null || pick.getRecyclerView() == null ? null : (GoodsListAdapter) pick.getRecyclerView().getAdapter();
    }

    @Test
    public void homeShowsCategoryTabsAndPickedGoods() throws Exception {
        startApp();
        // Five tabs, 精选 first and the categories after it; the pick list holds six goods.
        idleUntil(() -> tabs().getTabCount() == 5 && pickGoods() != null && pickGoods().getItemCount() == 6);
        assertEquals("精选", tabs().getTitleView(0).getText().toString());
        assertEquals("居家", tabs().getTitleView(2).getText().toString());
        assertEquals("无线蓝牙耳机", pickGoods().getItem(0).getTitle());
        // viewPager is a static field, so it is read through the class; page 0 is the pick page.
        assertEquals(0, IndexHomeFragment.viewPager.getCurrentItem());

        // 悬浮广告及其关闭
        idleUntil(() -> home.getDragFloatView().getVisibility() == View.VISIBLE);
        // Closing hides the floating ad at once, with no wait.
        home.getLinearFloatClose().performClick();
        assertEquals(View.GONE, home.getDragFloatView().getVisibility());
    }

    @Test
    public void gridCategoryShowsItsGoodsAndSortBarReordersThem() throws Exception {
        startApp();
        idleUntil(() -> tabs().getTabCount() == 5);
        // Opens the category grid; grid position 2 leads to pager page 2, which holds category 12.
        activity.findViewById(R.id.linear_today_deploy).performClick();
        home.getGridTodayDeploy().performItemClick(null, 2, 2);
        assertEquals(2, IndexHomeFragment.viewPager.getCurrentItem());
        idleUntil(() -> goods("12") != null && goods("12").getItemCount() == 10);
        assertEquals("加厚珊瑚绒毯", goods("12").getItem(0).getTitle());

        HomeCategoryFragment category = page(HomeCategoryFragment.class, "12");
        // The third sort option reorders the list; the wait ends when "纯棉短袖T恤" is first.
        category.getOrderByView().getChildAt(2).performClick();
        idleUntil(() -> "纯棉短袖T恤".equals(goods("12").getItem(0).getTitle()));
        assertEquals("儿童益智积木", goods("12").getItem(2).getTitle());

        // 滚到底部加载下一页
        category.getRecyclerView().scrollToPosition(9);
        idleUntil(() -> goods("12").getItemCount() == 12);
        assertEquals("羊毛混纺围巾", goods("12").getItem(11).getTitle());

        // 悬浮按钮: 当前/总数, 回到顶部
        category.getRecyclerView().scrollToPosition(11);
        // The float button shows once the list is scrolled far down; its total text equals the
        // twelve loaded goods.
        idleUntil(() -> IndexHomeFragment.getRelativeFloatBtn().getVisibility() == View.VISIBLE);
        assertEquals("12", IndexHomeFragment.getTvFloatBtnNumTotal().getText().toString());
        assertEquals(View.VISIBLE, IndexHomeFragment.getLinearFloatToTop().getVisibility());
        IndexHomeFragment.getLinearFloatToTop().performClick();
        // Back-to-top scrolls to the first item, and the float button is then hidden again.
        idleUntil(() -> category.getGridLayoutManager().findFirstVisibleItemPosition() == 0);
        assertEquals(View.GONE, IndexHomeFragment.getRelativeFloatBtn().getVisibility());
    }

    @Test
    public void refreshReloadsPickedGoods() throws Exception {
        startApp();
        idleUntil(() -> pickGoods() != null && pickGoods().getItemCount() == 6);
        // Adding id "16" to the server's pick list makes the refresh return seven goods, with the
        // new one last.
        server.data().getAsJsonObject("home").getAsJsonArray("pick").add("16");
        page(HomePickFragment.class, null).getSwipeLayout().setRefreshing(true);
        idleUntil(() -> pickGoods().getItemCount() == 7);
        assertEquals("羊毛混纺围巾", pickGoods().getItem(6).getTitle());
        // The pull has ended once the reload is done.
        assertEquals(false, page(HomePickFragment.class, null).getSwipeLayout().isRefreshing());
    }

    @Test
    public void searchBarOpensSearchWithHotWordAndFootprintOpensBrowse() throws Exception {
        startApp();
        // The hot word comes from the server and is shown in the search bar.
        idleUntil(() -> "保温杯".equals(home.getSearchDescView().getText().toString()));
        activity.findViewById(R.id.linear_title_search_bac).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsSearchProActivity.class.getName(), search.getComponent().getClassName());
        // The search page receives the hot word as a serialized Goods_Search_Hot_New.
        assertEquals("保温杯", ((Goods_Search_Hot_New) search.getSerializableExtra("intent_search_data_from")).getName());

        activity.findViewById(R.id.linear_title_foot).performClick();
        assertEquals(BrowseGoodsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void apiFailureShowsErrorPanelAndRetryLoads() throws Exception {
        server.setFailing(true);
        startApp();
        idleUntil(() -> home.getLinearErrorReload().getVisibility() == View.VISIBLE);
        // With the API failing, only one tab exists and the categories are missing.
        assertEquals(1, tabs().getTabCount());
        server.setFailing(false);
        home.getLinearErrorReload().findViewById(R.id.btn_error_reload).performClick();
        idleUntil(() -> tabs().getTabCount() == 5 && pickGoods() != null && pickGoods().getItemCount() == 6);
        assertEquals(View.GONE, home.getLinearErrorReload().getVisibility());
    }

    @Test
    public void categoryFailureShowsItsErrorPanelAndRetryLoads() throws Exception {
        startApp();
        idleUntil(() -> tabs().getTabCount() == 5);
        // Failure starts only after the tabs have loaded, so only this category's own request
        // fails.
        server.setFailing(true);
        tabs().getTitleView(1).performClick();
        // Tab 1 holds category 11; its own error layout shows, not the home page's.
        HomeCategoryFragment category = page(HomeCategoryFragment.class, "11");
        idleUntil(() -> category.getErrorLayout().getVisibility() == View.VISIBLE);
        server.setFailing(false);
        category.getRetryButton().performClick();
        // Category 11 has four goods once the retry succeeds.
        idleUntil(() -> goods("11").getItemCount() == 4);
        assertEquals(View.GONE, category.getErrorLayout().getVisibility());
    }

    @Test
    public void pushOpensTheLastChosenCategory() throws Exception {
        startApp();
        idleUntil(() -> tabs().getTabCount() == 5);
        tabs().getTitleView(3).performClick();
        // A second IndexActivity is built with fromPush set to true.
        Intent push = new Intent(activity, IndexActivity.class).putExtra("fromPush", true);
        Robolectric.buildActivity(IndexActivity.class, push).setup();
        // The static IndexActivity.fromPush is cleared once the push is handled, and the pager
        // then shows page 3, the category chosen before.
        idleUntil(() -> !IndexActivity.fromPush);
        assertEquals(3, IndexHomeFragment.viewPager.getCurrentItem());
    }

    /**
     * Like pickGoods: null until the category's fragment and its RecyclerView exist.
     */
    private GoodsListAdapter goods(String categoryId) {
        HomeCategoryFragment category = page(HomeCategoryFragment.class, categoryId);
        return category == null || category.getRecyclerView() == null ? null : (GoodsListAdapter) category.getRecyclerView().getAdapter();
    }
}
