/*
 * Robolectric tests for the favourites tab (收藏) against the fake API server. Signed out, the first
 * visit starts UserLoginActivity once, and a later visit starts none and shows the not-logged-in
 * panel; after signIn the same page loads the list. Signed in, manage mode selects the invalid
 * items or all items and deletes them. The test checks both the adapter count and the favourites
 * array the server stores. A failing server shows the error panel, and reload after recovery loads
 * the list. logins counts the login intents in the list UserTestSupport.started returns.
 */
package com.cydaren.shoppingguide.page.index.favorite;

import com.cydaren.shoppingguide.ApiServerTest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cydaren.shoppingguide.TestSupport;
import com.cydaren.shoppingguide.page.index.aindex.IndexActivity;
import com.cydaren.shoppingguide.page.personal.login.UserLoginActivity;
import com.dataoke.shoppingguide.app969672.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.cydaren.shoppingguide.UserTestSupport.signIn;
import static com.cydaren.shoppingguide.UserTestSupport.started;
import static com.cydaren.shoppingguide.UserTestSupport.tapTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IndexCollectFragmentTest extends ApiServerTest {

    /**
     * Counts only intents aimed at UserLoginActivity; other started activities are ignored, so 0
     * means no login page opened.
     */
    private static int logins(IndexActivity activity) {
        int count = 0;
        for (Intent intent : started(activity)) {
            if (UserLoginActivity.class.getName().equals(intent.getComponent().getClassName())) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void signedOutOpensLoginOnceAndShowsNotLoginPanel() throws Exception {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        View page = tapTab(activity, "收藏");
        // The first tap while signed out opens exactly one login page.
        assertEquals(1, logins(activity));
        tapTab(activity, "我的");
        // The returned intents are dropped here, so the next count is taken after this call.
        started(activity);
        tapTab(activity, "收藏");
        // Coming back to 收藏 must open no further login page; the not-logged-in panel shows
        // instead.
        assertEquals(0, logins(activity));
        assertEquals(View.VISIBLE, page.findViewById(R.id.linear_not_login).getVisibility());

        // 登录后回到收藏页: 列表加载
        signIn();
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.swipe_target);
        // The page reacts to the sign-in without another tab tap; the signed-in user has five
        // favourites.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 5);
        assertEquals(View.GONE, page.findViewById(R.id.linear_not_login).getVisibility());
    }

    @Test
    public void manageSelectAndDeleteRemovesFavourites() throws Exception {
        signIn();
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        View page = tapTab(activity, "收藏");
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.swipe_target);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 5);
        // Five favourites in total, two of them invalid.
        assertEquals("5", ((TextView) page.findViewById(R.id.tv_collect_all_num)).getText().toString());
        assertEquals("2", ((TextView) page.findViewById(R.id.tv_collect_invalid_num)).getText().toString());
        page.findViewById(R.id.linear_collect_manage).performClick();

        // 失效商品: 只选中已下架的
        page.findViewById(R.id.linear_invalid_cbx).performClick();
        page.findViewById(R.id.linear_collect_delete).performClick();
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("[\"2\",\"5\",\"9\"]", server.data().getAsJsonObject("user").getAsJsonArray("favorites").toString());

        page.findViewById(R.id.linear_all_cbx).performClick();
        // Select-all also checks the header checkbox, so the next delete empties both the list and
        // the server's array.
        assertTrue(((CheckBox) page.findViewById(R.id.checkbox_collect_all)).isChecked());
        page.findViewById(R.id.linear_collect_delete).performClick();
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, server.data().getAsJsonObject("user").getAsJsonArray("favorites").size());
    }

    @Test
    public void apiFailingShowsErrorPanelAndReloadLoads() throws Exception {
        signIn();
        server.setFailing(true);
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        final View page = tapTab(activity, "收藏");
        // The error panel appears once the failed request returns.
        TestSupport.idleUntil(() -> page.findViewById(R.id.linear_error_reload).getVisibility() == View.VISIBLE);

        server.setFailing(false);
        page.findViewById(R.id.btn_error_reload).performClick();
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.swipe_target);
        // Reload after recovery loads all five favourites and hides the panel.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 5);
        assertEquals(View.GONE, page.findViewById(R.id.linear_error_reload).getVisibility());
    }
}
