/*
 * Robolectric tests for the 我的 tab against the fake API server. Signed in, the page shows the user
 * name, the saved amount and a version notice, and every row starts its own page; open() calls
 * started before and after a click and asserts that the second call returns exactly one intent.
 * Logging out from UserSettingActivity changes the page back to the signed-out state, and the
 * favourites row switches to the 收藏 tab. A second test scrolls the page and checks that the title
 * bar becomes opaque.
 */
package com.cydaren.shoppingguide.page.index.personal;

import com.cydaren.shoppingguide.ApiServerTest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cydaren.shoppingguide.TestSupport;
import com.cydaren.shoppingguide.page.index.aindex.IndexActivity;
import com.cydaren.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.cydaren.shoppingguide.page.personal.setting.UserSettingActivity;
import com.cydaren.shoppingguide.util.common.LoginChecker;
import com.dataoke.shoppingguide.app969672.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.cydaren.shoppingguide.UserTestSupport.signIn;
import static com.cydaren.shoppingguide.UserTestSupport.started;
import static com.cydaren.shoppingguide.UserTestSupport.tapTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexPersonalFragmentTest extends ApiServerTest {

    /**
     * Reads the text of the view with this id; the view must be a TextView.
     */
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    // 点一行, 返回它打开的页面
    private static Intent open(IndexActivity activity, View page, int row) {
        // The first call's result is dropped; the later call must then hold only the one intent
        // this click starts.
        started(activity);
        page.findViewById(row).performClick();
        List<Intent> intents = started(activity);
        assertEquals(1, intents.size());
        return intents.get(0);
    }

    @Test
    public void showsUserAndSavingAndEachRowOpensItsPage() throws Exception {
        signIn();
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        final View page = tapTab(activity, "我的");
        // 省钱金额: 已下单商品的券面额之和 (10 + 20 + 15 + 15)
        TestSupport.idleUntil(() -> text(page, R.id.tv_personal_save_money_value).equals("¥60.00")
                && text(page, R.id.tv_personal_version_name_old).length() > 0);
        assertEquals("省钱小能手", text(page, R.id.tv_personal_user_name));
        assertEquals(View.GONE, page.findViewById(R.id.tv_personal_login_register).getVisibility());
        assertEquals("发现新版本", text(page, R.id.tv_personal_version_name_notification_old));

        assertTrue(open(activity, page, R.id.linear_personal_foot).getComponent().getClassName().endsWith("BrowseGoodsActivity"));
        // Each of these four rows opens PinWebActivity with an https url.
        int[] webRows = {R.id.linear_personal_suggestion, R.id.linear_personal_service, R.id.linear_personal_help, R.id.linear_personal_about_us};
        for (int row : webRows) {
            Intent web = open(activity, page, row);
            assertTrue(web.getComponent().getClassName().endsWith("PinWebActivity"));
            assertTrue(web.getStringExtra("intent_url").startsWith("https://"));
        }
        // The cart and order rows start intents identified by their data url.
        assertTrue(open(activity, page, R.id.linear_to_my_car).getDataString().endsWith("/cart"));
        assertTrue(open(activity, page, R.id.linear_to_my_order).getDataString().endsWith("/orders"));
        // Sharing goes through a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, open(activity, page, R.id.linear_personal_share).getAction());
        // The two update rows each point at their own apk file.
        assertTrue(open(activity, page, R.id.linear_personal_update_old).getDataString().endsWith("app-3.2.0.apk"));
        assertTrue(open(activity, page, R.id.linear_personal_update_pro).getDataString().endsWith("app-pro-1.4.1.apk"));

        // 设置页退出登录
        Intent setting = open(activity, page, R.id.linear_personal_to_setting);
        assertEquals(UserSettingActivity.class.getName(), setting.getComponent().getClassName());
        // Builds the settings activity from the intent the row started and taps logout there.
        Robolectric.buildActivity(UserSettingActivity.class, setting).setup().get().findViewById(R.id.btn_user_logout).performClick();
        assertFalse(LoginChecker.isLoggedIn(activity));
        // The login state changes at once, but the page only updates after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_personal_login_register).getVisibility());

        // 我的收藏: 切换到收藏Tab
        page.findViewById(R.id.linear_personal_favorite).performClick();
        // The favourites row switches the bottom tab instead of starting an activity.
        assertTrue(activity.getCurrentPage() instanceof IndexCollectFragment);
    }

    @Test
    public void titleBarTurnsOpaqueOnScroll() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        View page = tapTab(activity, "我的");
        // Lets queued main-looper work finish before the scroll.
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.scroll_personal).scrollTo(0, 2000);
        // After scrolling down 2000 pixels the title background is fully opaque, alpha 255.
        assertEquals(255, ((ColorDrawable) page.findViewById(R.id.linear_personal_title_base).getBackground()).getAlpha());
    }
}
