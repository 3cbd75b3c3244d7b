/*
 * Login screen with one button. The button fetches the user from the user-info request, saves it
 * through LoginChecker and closes the screen. The request runs on the io scheduler, and its result
 * is handled on the main thread. A request error keeps the screen open and shows a short toast, so
 * the user can press the button again.
 */
package com.cydaren.shoppingguide.page.personal.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.cydaren.shoppingguide.model.UserBean;
import com.cydaren.shoppingguide.network.ApiClient;
import com.cydaren.shoppingguide.network.ApiResponse;
import com.cydaren.shoppingguide.network.RequestParamUtil;
import com.cydaren.shoppingguide.ui.activity.base.BaseActivity;
import com.cydaren.shoppingguide.util.common.LogUtil;
import com.cydaren.shoppingguide.util.common.LoginChecker;
import com.dataoke.shoppingguide.app969672.R;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 登录页: 代替登录服务, 向接口取得用户并保存到本机, 然后关闭.
 */
public class UserLoginActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login;
    }

    /**
     * There is no presenter; login makes the request directly.
     */
    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The activity itself is the click handler, and onClick filters by view id.
        findViewById(R.id.btn_user_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_user_login) {
            login();
        }
    }

    private void login() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("r", RequestParamUtil.encode("user/info"));
        ApiClient.getApi(ApiClient.BASE_URL).getUserInfo(RequestParamUtil.buildParams(map, this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ApiResponse<UserBean>>() {
            @Override
            public void call(ApiResponse<UserBean> response) {
                // Whatever data the response carries is saved, and the screen then finishes.
                // Errors thrown by the request go to the second action instead.
                LoginChecker.saveUser(UserLoginActivity.this, response.getData());
                finish();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.error("UserLoginActivity-login-->" + throwable);
                // The activity stays open after an error, so pressing login retries.
                Toast.makeText(UserLoginActivity.this, R.string.user_login_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
