package com.cydaren.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.cydaren.shoppingguide.model.UserBean;
import com.cydaren.shoppingguide.network.ApiClient;
import com.cydaren.shoppingguide.network.ApiResponse;
import com.cydaren.shoppingguide.network.RequestParamUtil;
import com.cydaren.shoppingguide.page.index.aindex.IndexActivity;
import com.cydaren.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.cydaren.shoppingguide.page.index.personal.IndexPersonalView;
import com.cydaren.shoppingguide.page.index.personal.bean.VersionBean;
import com.cydaren.shoppingguide.page.personal.login.UserLoginActivity;
import com.cydaren.shoppingguide.util.common.LogUtil;
import com.cydaren.shoppingguide.util.common.LoginChecker;
import com.dataoke.shoppingguide.app969672.R;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PersonalPresenterImpl implements PersonalPresenter {
    private final IndexPersonalView view;
    // 接口返回的版本信息
    private VersionBean version;
    // 从登录页回来或退出登录后刷新用户
    private final SharedPreferences.OnSharedPreferenceChangeListener loginListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            if (view.getUserNameView() != null) {
                refresh();
            }
        }
    };

    public PersonalPresenterImpl(IndexPersonalView view) {
        this.view = view;
    }

    @Override
    public void setupViews() {
        // 登录/注册
        view.getLoginRegisterView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = view.getHostActivity();
                activity.startActivity(new Intent(activity, UserLoginActivity.class));
            }
        });
        showUser();
        LoginChecker.listen(view.getHostActivity(), loginListener);
    }

    @Override
    public void loadData() {
        refresh();
        loadVersion();
    }

    @Override
    public void refresh() {
        showUser();
        if (LoginChecker.isLoggedIn(view.getHostActivity())) {
            loadSaveMoney();
        }
    }

    // 已登录显示用户名和省钱金额, 未登录显示登录/注册
    private void showUser() {
        UserBean user = LoginChecker.getUser(view.getHostActivity());
        view.getUserNameView().setVisibility(user != null ? View.VISIBLE : View.GONE);
        view.getLoginRegisterView().setVisibility(user != null ? View.GONE : View.VISIBLE);
        view.getSaveMoneyBaseLayout().setVisibility(user != null ? View.VISIBLE : View.GONE);
        if (user != null) {
            view.getUserNameView().setText(user.getName());
        }
    }

    private void loadSaveMoney() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("r", RequestParamUtil.encode("user/saving"));
        map.put("user_id", RequestParamUtil.encode(LoginChecker.getUser(view.getHostActivity()).getId()));
        ApiClient.getApi(ApiClient.BASE_URL).getSaveMoney(RequestParamUtil.buildParams(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ApiResponse<String>>() {
            @Override
            public void call(ApiResponse<String> response) {
                if (view.getSaveMoneyValueView() != null) {
                    view.getSaveMoneyValueView().setText("¥" + response.getData());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.error("PersonalPresenterImpl-loadSaveMoney-->" + throwable);
            }
        });
    }

    private void loadVersion() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("r", RequestParamUtil.encode("user/version"));
        map.put("version", RequestParamUtil.encode(currentVersionName()));
        ApiClient.getApi(ApiClient.BASE_URL).getAppVersion(RequestParamUtil.buildParams(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ApiResponse<VersionBean>>() {
            @Override
            public void call(ApiResponse<VersionBean> response) {
                if (view.getVersionNameOldView() == null) {
                    return;
                }
                version = response.getData();
                view.getVersionNameOldView().setText(version.getOld().getName());
                view.getVersionNameNotificationOldView().setText(version.getOld().isUpdate() ? R.string.user_version_update : R.string.user_version_latest);
                view.getVersionNameProView().setText(version.getPro().getName());
                view.getVersionNameNotificationProView().setText(version.getPro().isUpdate() ? R.string.user_version_update : R.string.user_version_latest);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.error("PersonalPresenterImpl-loadVersion-->" + throwable);
            }
        });
    }

    private String currentVersionName() {
        Activity activity = view.getHostActivity();
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    public void openPage(int code) {
        Activity activity = view.getHostActivity();
        switch (code) {
            case 20005:
                // 我的收藏: 切换到收藏Tab
                if (activity instanceof IndexActivity) {
                    ((IndexActivity) activity).showPage(collectTabIndex((IndexActivity) activity));
                }
                break;
            case 20006:
                // 商品足迹
                activity.startActivity(new Intent().setClassName(activity, "com.cydaren.shoppingguide.page.footprint.BrowseGoodsActivity"));
                break;
            case 20007:
                openWebPage(R.string.user_url_suggestion, R.string.user_title_suggestion);
                break;
            case 20008:
                openWebPage(R.string.user_url_service, R.string.user_title_service);
                break;
            case 20009:
                openWebPage(R.string.user_url_about_us, R.string.user_title_about_us);
                break;
            case 20010:
                openWebPage(R.string.user_url_help, R.string.user_title_help);
                break;
        }
    }

    // IndexActivity按顺序以"index_page_"+序号为tag加入Tab页面
    private int collectTabIndex(FragmentActivity activity) {
        for (int i = 0; ; i++) {
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag("index_page_" + i);
            if (page == null || page instanceof IndexCollectFragment) {
                return i;
            }
        }
    }

    // 网页
    private void openWebPage(int urlRes, int titleRes) {
        Activity activity = view.getHostActivity();
        Intent intent = new Intent().setClassName(activity, "com.cydaren.shoppingguide.page.pin.PinWebActivity");
        intent.putExtra("intent_url", activity.getString(urlRes));
        intent.putExtra("intent_title", activity.getString(titleRes));
        activity.startActivity(intent);
    }

    @Override
    public void openTradePage(int code) {
        Activity activity = view.getHostActivity();
        String url = activity.getString(code == 30001 ? R.string.user_url_cart : R.string.user_url_orders);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void shareApp() {
        Activity activity = view.getHostActivity();
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.user_share_text));
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.user_share_title)));
    }

    @Override
    public void updateOldVersion() {
        openDownload(version == null ? null : version.getOld());
    }

    @Override
    public void updateProVersion() {
        openDownload(version == null ? null : version.getPro());
    }

    // 打开版本信息给出的下载地址; 版本信息还没返回时不处理
    private void openDownload(VersionBean.AppVersion app) {
        if (app != null) {
            view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getUrl())));
        }
    }
}
