/*
 * Robolectric checks of IndexActivity against the stub API server. The tab bar starts on its first
 * tab with the current page visible. On the category page (page 1), key presses other than back
 * are consumed by the page, while back still closes the activity.
 */
package com.cydaren.shoppingguide.page.index.aindex;

import com.cydaren.shoppingguide.ApiServerTest;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.cydaren.shoppingguide.page.index.category1.IndexCategoryPro1Fg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest extends ApiServerTest {

    @Test
    public void startsOnItsTabBarWithTheFirstPageShown() {
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        ViewGroup tabBar = (ViewGroup) activity.findViewById(com.dataoke.shoppingguide.app969672.R.id.linear_index_tab_bar);
        assertTrue(tabBar.getChildCount() > 0);
        // After setup, the first tab is the selected one, and the page it belongs to is shown.
        assertTrue(tabBar.getChildAt(0).isSelected());
        assertTrue(activity.getCurrentPage().isVisible());
    }

    @Test
    public void backKeyGoesThroughTheCategoryPageHandler() {
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        // showPage(1) switches the activity straight to the category page, without tapping the tab
        // bar.
        activity.showPage(1);
        assertTrue(activity.getCurrentPage() instanceof IndexCategoryPro1Fg);
        // 非返回键由页面处理, 页面保持
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        assertFalse(activity.isFinishing());
        // 返回键页面不处理, 关闭首页
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Finishing right after key up shows that a single back press closes the activity, even
        // with the category page in front.
        assertTrue(activity.isFinishing());
    }
}
