/*
 * Holds steps shared by the tab tests, all static and working on live Robolectric activities.
 * signIn logs in through the login screen and waits for it to close. tapTab clicks tab-bar entries
 * by their text and returns the page now shown. started drains the activities a screen has
 * launched.
 */
package com.cydaren.shoppingguide;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydaren.shoppingguide.page.index.aindex.IndexActivity;
import com.cydaren.shoppingguide.page.personal.login.UserLoginActivity;
import com.dataoke.shoppingguide.app969672.R;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Steps the tab tests share: signing in, tapping a tab, the screens opened. */
public final class UserTestSupport {

    private UserTestSupport() {
    }

    // 经登录页登录接口的用户
    public static void signIn() throws Exception {
        final UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        // Clicks login with the form as laid out; the wait below ends only when the login screen
        // finishes, and idleUntil fails after 10 seconds otherwise.
        login.findViewById(R.id.btn_user_login).performClick();
        TestSupport.idleUntil(() -> login.isFinishing());
    }

    // 点标题为title的Tab, 返回显示的页面
    public static View tapTab(IndexActivity activity, String title) {
        LinearLayout bar = (LinearLayout) activity.findViewById(R.id.linear_index_tab_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Each tab-bar child is cast to TextView, and every child whose text equals title is
            // clicked.
            if (title.equals(((TextView) bar.getChildAt(i)).getText().toString())) {
                bar.getChildAt(i).performClick();
            }
        }
        return activity.getCurrentPage().getView();
    }

    // 上次调用以来打开的页面
    public static List<Intent> started(Activity activity) {
        List<Intent> intents = new ArrayList<Intent>();
        // getNextStartedActivity removes each intent it returns, so a second call sees only
        // activities started after the first.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            intents.add(i);
        }
        return intents;
    }
}
