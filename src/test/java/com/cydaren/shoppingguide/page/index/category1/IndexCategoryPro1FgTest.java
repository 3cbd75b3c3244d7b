/*
 * Robolectric tests for the super-category page of IndexActivity, run against the fake API server
 * from ApiServerTest. Each test starts the activity and taps the "超级分类" bottom tab. The first two
 * tests then wait until the category base layout is visible and drive the level-1 tab strip and
 * the VerticalViewPager that holds each level-1 entry's level-2 items. The tests check that the
 * checked tab and the pager position stay in step, and that a level-2 tap starts PinWebActivity
 * with the item's url and title. They also check that a failing server shows the error panel and
 * that reload then loads the page. findText walks view trees depth-first to find views by their
 * exact text.
 */
package com.cydaren.shoppingguide.page.index.category1;

import com.cydaren.shoppingguide.ApiServerTest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import com.cydaren.shoppingguide.TestSupport;
import com.cydaren.shoppingguide.page.index.aindex.IndexActivity;
import com.cydaren.shoppingguide.page.index.category1.widget.VerticalViewPager;
import com.dataoke.shoppingguide.app969672.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexCategoryPro1FgTest extends ApiServerTest {
    private IndexActivity activity;

    @Test
    public void categoryTabShowsLevel1TabsAndTheChosenOnesLevel2Items() throws Exception {
        openCategoryTab();
        // The tab layout's first child is the container of the tab views, so child indexes here
        // are the level-1 tab positions.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_layout_category_level1)).getChildAt(0);
        VerticalViewPager pager = (VerticalViewPager) activity.findViewById(R.id.vertical_viewpager_category_level1);
        // 隐藏的分类(数码)不在Tab中
        assertEquals(5, tabs.getChildCount());
        assertNotNull(findText(tabs.getChildAt(2), "美食"));
        // Before any tap the first tab is checked and the pager holds its items; "限时抢购" belongs to
        // tab 2, so it is not yet in the pager's view tree.
        assertTrue(((Checkable) tabs.getChildAt(0)).isChecked());
        assertNotNull(findText(pager, "连衣裙"));
        assertNull(findText(pager, "限时抢购"));

        // 点Tab翻页
        tabs.getChildAt(2).performClick();
        // The pager fills the newly chosen page after the click, so the test waits for tab 2's
        // item before it checks the position.
        TestSupport.idleUntil(() -> findText(pager, "限时抢购") != null);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(((Checkable) tabs.getChildAt(2)).isChecked());

        // 翻页选中Tab
        pager.setCurrentItem(4);
        // Moving the pager directly must move the check from tab 2 to tab 4, so the tabs and the
        // pager stay in step in both directions.
        assertTrue(((Checkable) tabs.getChildAt(4)).isChecked());
        assertFalse(((Checkable) tabs.getChildAt(2)).isChecked());
    }

    @Test
    public void levelTwoTapOpensItsJump() throws Exception {
        openCategoryTab();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_layout_category_level1)).getChildAt(0);
        View pager = activity.findViewById(R.id.vertical_viewpager_category_level1);
        tabs.getChildAt(3).performClick();
        TestSupport.idleUntil(() -> findText(pager, "育儿指南") != null);

        ((View) findText(pager, "育儿指南").getParent()).performClick();
        // The shadow records the started intent, so its extras can be read without running
        // PinWebActivity.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.cydaren.shoppingguide.page.pin.PinWebActivity", intent.getComponent().getClassName());
        assertEquals("https://www.example.com/baby/guide", intent.getStringExtra("intent_url"));
        assertEquals("育儿指南", intent.getStringExtra("intent_title"));
    }

    @Test
    public void apiFailingShowsErrorPanelAndReloadLoads() throws Exception {
        // The server fails from the start, so the first category request errors.
        server.setFailing(true);
        startAndTapCategoryTab();
        // Looked up through page() because other tabs have views with the same ids.
        View error = page().findViewById(R.id.linear_error_reload);
        TestSupport.idleUntil(() -> error.getVisibility() == View.VISIBLE);
        // Once the error panel shows, the loading indicator must be hidden.
        assertEquals(View.GONE, page().findViewById(R.id.linear_loading).getVisibility());

        server.setFailing(false);
        // Reload is clicked only after the server works again, so the retry request succeeds.
        page().findViewById(R.id.btn_error_reload).performClick();
        View base = page().findViewById(R.id.linear_category_base);
        TestSupport.idleUntil(() -> base.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, error.getVisibility());
        assertNotNull(findText(page().findViewById(R.id.vertical_viewpager_category_level1), "连衣裙"));
    }

    private void startAndTapCategoryTab() {
        // setup() takes the activity through create, start and resume before the bottom tab is
        // tapped.
        activity = Robolectric.buildActivity(IndexActivity.class, new Intent()).setup().get();
        findText(activity.findViewById(R.id.linear_index_tab_bar), "超级分类").performClick();
    }

    // 各Tab页面有同名控件, 只在超级分类页面中查找
    private View page() {
        // The current page is the category fragment only after the tab tap, so callers must tap
        // the tab first.
        return activity.getCurrentPage().getView();
    }

    private void openCategoryTab() throws Exception {
        startAndTapCategoryTab();
        // This layout becomes visible once the category data has loaded and the tab strip and
        // pager are filled.
        View base = activity.findViewById(R.id.linear_category_base);
        TestSupport.idleUntil(() -> base.getVisibility() == View.VISIBLE);
    }

    /**
     * Checks root itself, then each child in order, and returns the first TextView whose text
     * equals the string exactly, or null if none does; the earliest match in layout order wins,
     * e.g. the first "连衣裙" in the pager.
     */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
