/*
 * Settings screen whose only action is logging out. The button shows only when LoginChecker
 * reports a login. Pressing it logs out through LoginChecker and closes the screen.
 */
package com.cydaren.shoppingguide.page.personal.setting;

import android.os.Bundle;
import android.view.View;

import com.cydaren.shoppingguide.ui.activity.base.BaseActivity;
import com.cydaren.shoppingguide.util.common.LoginChecker;
import com.dataoke.shoppingguide.app969672.R;

/**
 * 设置页: 退出登录
 */
public class UserSettingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_setting;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        View logout = findViewById(R.id.btn_user_logout);
        // The activity handles the click itself, and onClick filters by the button's id.
        logout.setOnClickListener(this);
        // 未登录时没有退出登录
        logout.setVisibility(LoginChecker.isLoggedIn(this) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_user_logout) {
            LoginChecker.logout(this);
            finish();
        }
    }
}
