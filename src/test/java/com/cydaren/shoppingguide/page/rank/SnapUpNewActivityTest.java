/*
 * Robolectric tests of the ranking screen against the test API server; the rank data these tests
 * expect gives four categories with five, four, three and no goods. rank/goods sorts a category's
 * goods by sell_num from high to low, so list positions are ranks. setUp opens the screen and
 * waits for the first category's five goods. The helpers read a pager page, its adapter or its
 * count by position.
 */
package com.cydaren.shoppingguide.page.rank;

import com.cydaren.shoppingguide.ApiServerTest;
import com.cydaren.shoppingguide.TestSupport;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cydaren.shoppingguide.ui.adapter.GoodsListAdapter;
import com.dataoke.shoppingguide.app969672.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static com.cydaren.shoppingguide.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SnapUpNewActivityTest extends ApiServerTest {
    private SnapUpNewActivity activity;

    @Before
    public void setUp() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SnapUpNewActivity.class)
                .putExtra("intent_title", "热销榜");
        activity = Robolectric.buildActivity(SnapUpNewActivity.class, intent).setup().get();
        idleUntil(() -> count(0) == 5);
    }

    private View page(int position) {
        return TestSupport.pagerPage(activity.getViewPager(), position);
    }

    private GoodsListAdapter goods(int position) {
        return TestSupport.pagerGoods(activity.getViewPager(), position);
    }

    private int count(int position) {
        return TestSupport.pagerCount(activity.getViewPager(), position);
    }

    /**
     * Reads the text of a view found in the activity by id. The view must be a TextView, or the
     * cast fails.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCategoriesAsTabsAndTheRankedGoodsOfTheFirst() {
        assertEquals("热销榜", text(R.id.tv_snap_up_new_title));
        assertEquals(4, activity.getTabLayout().getTabCount());
        assertEquals("居家", activity.getTabLayout().getTitleView(1).getText().toString());
        // Index 0 is the goods with the highest sell_num, and index 4 the lowest of the five.
        assertEquals("USB充电台灯", goods(0).getItem(0).getTitle());
        assertEquals("保温不锈钢水杯", goods(0).getItem(4).getTitle());
        // The total on the float button equals the five goods loaded for the first category.
        assertEquals("5", text(R.id.tv_float_btn_num_total));
    }

    /**
     * ShadowLog keeps the log lines written during this test, including those from setUp.
     */
    @Test
    public void theScreenAndItsShownListEachRecordThePageOnce() {
        int records = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ShoppingGuide")) {
            if (item.msg.equals("PageStatUtil recordPage 榜单")) {
                records++;
            }
        }
        // Two records means one from the screen and one from its shown list; a higher count would
        // mean the page is counted twice.
        assertEquals(2, records);
    }

    @Test
    public void anotherCategoryShowsItsGoods() throws Exception {
        activity.getTabLayout().getTitleView(1).performClick();
        idleUntil(() -> count(1) == 4);
        assertEquals("桌面收纳盒", goods(1).getItem(0).getTitle());
    }

    @Test
    public void emptyCategoryShowsTheEmptyPanel() throws Exception {
        activity.getTabLayout().getTitleView(3).performClick();
        // page(3) is null-checked because the fourth page may not exist right after the tab click.
        idleUntil(() -> page(3) != null && page(3).findViewById(R.id.relative_empty_base).getVisibility() == View.VISIBLE);
        // With no goods, the float button is hidden as well.
        assertEquals(View.GONE, activity.findViewById(R.id.relative_float_btn).getVisibility());
    }

    @Test
    public void failingApiShowsTheErrorPanelAndRetryLoads() throws Exception {
        // Only the third category's first load fails, since the first category was already loaded
        // in setUp.
        server.setFailing(true);
        activity.getTabLayout().getTitleView(2).performClick();
        idleUntil(() -> page(2) != null && page(2).findViewById(R.id.linear_error_reload).getVisibility() == View.VISIBLE);
        server.setFailing(false);
        page(2).findViewById(R.id.btn_error_reload).performClick();
        // Three goods after the retry show that the third category has loaded.
        idleUntil(() -> count(2) == 3);
        assertEquals(View.GONE, page(2).findViewById(R.id.linear_error_reload).getVisibility());
    }

    @Test
    public void backCloses() {
        activity.findViewById(R.id.linear_snap_up_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
