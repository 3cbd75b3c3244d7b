/*
 * Shows the app's personal page as a lazily loaded child fragment and hands nearly all of its work
 * to a PersonalPresenter. initView(inflater, …) inflates the layout into rootView, and
 * onCreateView binds the fields on the view that super returns. initView() then registers clicks,
 * lets the presenter set up the views, marks the fragment prepared and triggers the first data
 * load. Each time the page becomes visible, it refreshes data, starts page statistics and may open
 * the login screen once; becoming invisible ends the statistics. The presenter reaches the widgets
 * only through the IndexPersonalView getters, which return the bound fields as they are.
 */
package com.cydaren.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app969672.R;
import com.cydaren.shoppingguide.page.index.personal.presenter.PersonalPresenter;
import com.cydaren.shoppingguide.page.index.personal.presenter.PersonalPresenterImpl;
import com.cydaren.shoppingguide.page.personal.login.UserLoginActivity;
import com.cydaren.shoppingguide.page.personal.setting.UserSettingActivity;
import com.cydaren.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.cydaren.shoppingguide.ui.widget.NotifyingScrollView;
import com.cydaren.shoppingguide.util.common.LoginChecker;
import com.cydaren.shoppingguide.util.common.LogUtil;
import com.cydaren.shoppingguide.util.PageStatUtil;
import com.cydaren.shoppingguide.util.ScrollTitleUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 我的页面
 */
public class IndexPersonalFragment extends BaseChildFragment implements View.OnClickListener, IndexPersonalView {
    /**
     * Every field below is filled by ButterKnife.bind in onCreateView and reset to null by
     * ButterKnife.unbind in onDestroyView. Outside that window each one reads as null.
     */
    @Bind(R.id.linear_personal_title_base)
    LinearLayout linear_personal_title_base;
    @Bind(R.id.linear_personal_to_setting)
    LinearLayout linear_personal_to_setting;
    @Bind(R.id.scroll_personal)
    NotifyingScrollView scrollPersonal;
    @Bind(R.id.img_personal_user_logo)
    ImageView img_personal_user_logo;
    @Bind(R.id.tv_personal_login_register)
    TextView tv_personal_login_register;
    @Bind(R.id.tv_personal_user_name)
    TextView tv_personal_user_name;
    @Bind(R.id.linear_personal_save_money_base)
    LinearLayout linear_personal_save_money_base;
    @Bind(R.id.tv_personal_save_money_value)
    TextView tv_personal_save_money_value;
    @Bind(R.id.linear_to_my_order)
    LinearLayout linearToMyOrder;
    @Bind(R.id.linear_to_my_car)
    LinearLayout linearToMyCar;
    @Bind(R.id.linear_personal_favorite)
    LinearLayout linear_personal_favorite;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_help)
    LinearLayout linear_personal_help;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update_old)
    LinearLayout linearPersonalUpdateOld;
    @Bind(R.id.linear_version_name_old)
    LinearLayout linearVersionNameOld;
    @Bind(R.id.tv_personal_version_name_remind_old)
    TextView tvPersonalVersionNameRemindOld;
    @Bind(R.id.tv_personal_version_name_old)
    TextView tvPersonalVersionNameOld;
    @Bind(R.id.tv_personal_version_name_notification_old)
    TextView tvPersonalVersionNameNotificationOld;
    @Bind(R.id.linear_personal_update_pro)
    LinearLayout linearPersonalUpdatePro;
    @Bind(R.id.linear_version_name_pro)
    LinearLayout linearVersionNamePro;
    @Bind(R.id.tv_personal_version_name_remind_pro)
    TextView tvPersonalVersionNameRemindPro;
    @Bind(R.id.tv_personal_version_name_pro)
    TextView tvPersonalVersionNamePro;
    @Bind(R.id.tv_personal_version_name_notification_pro)
    TextView tvPersonalVersionNameNotificationPro;
    @Bind(R.id.linear_download_status)
    LinearLayout linearDownloadStatusPro;
    @Bind(R.id.tv_personal_app_update_download_status)
    TextView tv_personal_app_update_download_status;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;

    /**
     * Created in initPresenter and dereferenced without a null check. If initView, onVisible or
     * onClick ran before initPresenter, they would throw NullPointerException, while lazyLoad
     * would catch and log it.
     */
    private PersonalPresenter presenter;
    /**
     * Per-instance flag that limits the login redirect to the first visible show. Nothing in this
     * class sets it back to false.
     */
    private boolean loginRedirected = false;

    private void setupScrollListener() {
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.ScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView view, int x, int y, int oldX, int oldY) {
                // Passes the new and old vertical offsets together with the title bar, so
                // ScrollTitleUtil can update the title from the scroll position. The x offsets are
                // not passed on.
                ScrollTitleUtil.changeTitleOnScroll(getContext(), y, oldY, linear_personal_title_base);
            }
        });
    }

    private void redirectToLoginIfNeeded() {
        // Both branches set the flag, so the login check runs only once per instance. If the user
        // is logged in on the first show, later shows never check again, even after a logout.
        if (!loginRedirected) {
            if (!LoginChecker.isLoggedIn(getContext())) {
                Intent login = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(login);
                loginRedirected = true;
            } else {
                loginRedirected = true;
            }
        }
    }

    private void openSettings() {
        Intent setting = new Intent(getActivity(), UserSettingActivity.class);
        getActivity().startActivity(setting);
    }

    //返回键以外的按键返回true
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * 获取Fragment实例
     *
     * @param tag 当前tag
     */
    public static IndexPersonalFragment newInstance(String tag) {
        // The tag goes into the fragment arguments under the key "tag", which Android keeps when
        // it recreates the fragment. This class never reads the tag back.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        //用户从其他界面返回，执行
        if (isVisibleToUser) {

        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    /**
     * Passes this fragment to the presenter as the IndexPersonalView it talks to.
     */
    @Override
    public void initPresenter() {
        //将Model 与View 关联，提供给P层；
        presenter = new PersonalPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        // Loads only when the views are prepared and no load has yet succeeded. isFirstLoad is
        // cleared only after loadData returns. If loadData throws, the exception is logged, the
        // flag stays true, and the next lazyLoad call tries again.
        if (isFirstLoad && isPrepared) {
            try {
                //第一次加载（初始化）数据
                presenter.loadData();
                isFirstLoad = false;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    /**
     * This runs on every show while isVisibleToUser is true. refresh is called before the login
     * redirect, so the data request goes out even when the login screen is about to open.
     */
    @Override
    protected void onVisible() {
        super.onVisible();

        if (isVisibleToUser) {
            presenter.refresh();
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            //页面初始化
            StatService.onPageStart(getActivity(), "我的页面");
            // The Baidu page name is fixed, while the StatAgent name is prefixed with the runtime
            // class name, giving IndexPersonalFragment_我的页面 for this class. The string passed to
            // StatService.onPageEnd in onInvisible must equal the one given here.
            StatAgent.onPageStart(getClass().getSimpleName() + "_我的页面");

            //检测到没登录，直接跳转到登录界面
            redirectToLoginIfNeeded();

            // recordPage runs on every visible show, not only the first, so each return to this
            // page is recorded again.
            PageStatUtil.recordPage(getContext(), "我的");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

        if (isVisibleToUser) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
            //页面结束
            try {
                // An exception from either statistics call is logged at debug level and swallowed,
                // so a failing end call does not escape from onInvisible.
                StatService.onPageEnd(getActivity(), "我的页面");
                StatAgent.onPageEnd();
            } catch (Exception e) {
                LogUtil.debug("IndexPersonalFragment-->" + e.toString());
            }
        }
    }

    @Override
    public Activity getHostActivity() {
        // Fragment.getActivity returns null while the fragment is not attached, so callers of
        // getHostActivity must handle null.
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view to bind against comes from the base class. Every @Bind id must exist in it, or
        // ButterKnife.bind throws.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // This fills every @Bind field from the view returned by super.onCreateView. initView and the getters
        // depend on those fields being set.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Like the other IndexPersonalView getters, this returns the bound field as it is, so it
     * yields null before binding and after onDestroyView.
     */
    @Override
    public TextView getSaveMoneyValueView() {
        return tv_personal_save_money_value;
    }

    @Override
    public LinearLayout getUpdateOldLayout() {
        return linearPersonalUpdateOld;
    }

    @Override
    public TextView getVersionNameOldView() {
        return tvPersonalVersionNameOld;
    }

    @Override
    public TextView getVersionNameNotificationOldView() {
        return tvPersonalVersionNameNotificationOld;
    }

    @Override
    protected void initView() {
        //  页面onClick初始化
        linear_personal_to_setting.setOnClickListener(this);
        // Each of these twelve rows routes to onClick below, which has a case for every one of
        // their ids. Views not registered here, such as the title bar or the user logo, get no
        // click handling from this class.
        linearToMyOrder.setOnClickListener(this);
        linearToMyCar.setOnClickListener(this);
        linear_personal_favorite.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linear_personal_help.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdateOld.setOnClickListener(this);
        linearPersonalUpdatePro.setOnClickListener(this);

        //View控件初始化
        presenter.setupViews();

        setupScrollListener();
        // isPrepared is set only after the listeners, the presenter's view setup and the scroll
        // listener are in place. lazyLoad is called straight after, so the first loadData does not
        // run against views that are not yet set up.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public ImageView getUserLogoView() {
        return img_personal_user_logo;
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //加载UI界面
        rootView = inflater.inflate(R.layout.fragment_index_personal_new, container, false);
    }

    @Override
    public TextView getLoginRegisterView() {
        return tv_personal_login_register;
    }

    @Override
    public TextView getUserNameView() {
        return tv_personal_user_name;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView nulls every @Bind field, so any getter called
        // afterwards returns null until the next bind.
        ButterKnife.unbind(this);
    }

    @Override
    public LinearLayout getSaveMoneyBaseLayout() {
        return linear_personal_save_money_base;
    }

    @Override
    public LinearLayout getShareLayout() {
        return linearPersonalShare;
    }

    @Override
    public TextView getVersionNameRemindOldView() {
        return tvPersonalVersionNameRemindOld;
    }

    @Override
    public LinearLayout getUpdateProLayout() {
        return linearPersonalUpdatePro;
    }

    @Override
    public LinearLayout getVersionNameProLayout() {
        return linearVersionNamePro;
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Settings opens directly, while every other row goes
        // to the presenter with its integer passed on unchanged for the presenter to interpret. An
        // id with no case falls through the switch and nothing happens.
        switch (view.getId()) {
            case R.id.linear_personal_to_setting:
                //设置
                openSettings();
                break;

            case R.id.linear_personal_favorite:
                //我的收藏
                presenter.openPage(20005);
                break;

            case R.id.linear_personal_foot:
                //商品足迹
                presenter.openPage(20006);
                break;

            case R.id.linear_personal_suggestion:
                //意见反馈
                presenter.openPage(20007);
                break;

            case R.id.linear_personal_service:
                //在线客服
                presenter.openPage(20008);
                break;

            case R.id.linear_personal_help:
                //使用帮助
                presenter.openPage(20010);
                break;

            case R.id.linear_personal_share:
                //分享APP
                presenter.shareApp();
                break;

            case R.id.linear_personal_update_old:
                //点击升级版本——旧版app
                presenter.updateOldVersion();
                break;

            case R.id.linear_personal_update_pro:
                //点击升级版本——pro版app
                presenter.updateProVersion();
                break;

            case R.id.linear_personal_about_us:
                //关于我们
                presenter.openPage(20009);
                break;

            // Order and cart go through openTradePage rather than openPage, so their integers
            // belong to a separate set that the presenter resolves.
            case R.id.linear_to_my_order:
                //我的订单
                presenter.openTradePage(30002);
                break;

            case R.id.linear_to_my_car:
                //购物车
                presenter.openTradePage(30001);
                break;
        }
    }

    @Override
    public TextView getVersionNameRemindProView() {
        return tvPersonalVersionNameRemindPro;
    }

    @Override
    public TextView getVersionNameProView() {
        return tvPersonalVersionNamePro;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public TextView getVersionNameNotificationProView() {
        return tvPersonalVersionNameNotificationPro;
    }

    @Override
    public LinearLayout getDownloadStatusLayout() {
        return linearDownloadStatusPro;
    }

    @Override
    public TextView getDownloadStatusView() {
        return tv_personal_app_update_download_status;
    }
}
