/*
 * Drives a list page through CollectPresenterImpl, which reaches the page's views only through the
 * CollectView getters. initView(inflater, container, state) inflates fragment_index_collect into
 * rootView, onCreateView binds the views on the View returned by super.onCreateView, and
 * initView() then attaches the pull-to-refresh listener, sets the title and starts the first load
 * with 70002. Each time the page becomes visible after its view exists, it reloads with 70001,
 * opens UserLoginActivity at most once per instance when LoginChecker reports no login, and
 * records the page with PageStatUtil. A pull-to-refresh also reloads with 70001.
 */
package com.cydaren.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app969672.R;
import com.cydaren.shoppingguide.page.favorite.CollectView;
import com.cydaren.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.cydaren.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.cydaren.shoppingguide.page.personal.login.UserLoginActivity;
import com.cydaren.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.cydaren.shoppingguide.util.PageStatUtil;
import com.cydaren.shoppingguide.util.common.LogUtil;
import com.cydaren.shoppingguide.util.common.LoginChecker;

/**
 * The fragment is the view side of CollectPresenter. It owns the bound views and hands them out
 * through the CollectView getters, while loading and state changes go through the presenter. Every
 * getter returns null once onDestroyView has unbound the views.
 */
public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener,
        OnRefreshListener,
        CollectView {

    /**
     * This is a placeholder until initView sets the real title. recordPage reports whatever value
     * this holds when the page becomes visible.
     */
    private String title = "Title";


    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;

    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;

    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;
    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;

    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;
    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;

    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    /**
     * Created anew in initView(inflater, container, state) each time the layout is inflated.
     */
    protected rx.subscriptions.CompositeSubscription subscriptions;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;
    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;

    /**
     * Set only by initPresenter; onVisible, onRefresh and initView() call it without a null check,
     * so initPresenter has to run before any of them.
     */
    private CollectPresenter presenter;

    @Override
    public LinearLayout getCollectDeleteLayout() {
        return linear_collect_delete;
    }

    @Override
    public TextView getAllNumView() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getInvalidBracketRightView() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public TextView getAllBracketRightView() {
        return tv_collect_all_bracket2;
    }

    @Override
    public TextView getInvalidBracketLeftView() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getAllBracketLeftView() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getCollectManageText() {
        return tv_collect_manage;
    }

    @Override
    public LinearLayout getCollectManageLayout() {
        return linear_collect_manage;
    }

    @Override
    public LinearLayout getInvalidCheckLayout() {
        return linear_invalid_cbx;
    }

    @Override
    public LinearLayout getAllCheckLayout() {
        return linear_all_cbx;
    }

    @Override
    public CheckBox getInvalidCheckBox() {
        return checkbox_collect_invalid;
    }

    @Override
    public TextView getInvalidRemindView() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getAllRemindView() {
        return tv_collect_all_remind;
    }

    @Override
    public CheckBox getCollectAllCheckBox() {
        return checkbox_collect_all;
    }

    /**
     * Stores tag in the arguments Bundle under the key "tag"; arguments set this way survive the
     * framework recreating the fragment, unlike constructor parameters.
     */
    public static IndexCollectFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The first checkLogin call sets this to true whatever the login state turns out to be, so the
     * check runs once per fragment instance.
     */
    private boolean loginChecked = false;

    /**
     * Example: the page first becomes visible while logged out, so this starts UserLoginActivity
     * and sets the flag. When the page becomes visible again, whether or not the user logged in,
     * the flag is already true and nothing is launched.
     */
    private void checkLogin(){
        if (!loginChecked){
            if (! LoginChecker.isLoggedIn(getContext())){

                Intent intent = new Intent(getActivity(),UserLoginActivity.class);
                getActivity().startActivity(intent);

                loginChecked = true;
            }else {
                loginChecked = true;
            }

        }
    }

    /**
     * Reloads on every change to visible, not just the first, but only once isViewCreated is true.
     * The load is requested before checkLogin, so it goes out even when the login screen is about
     * to open.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (isViewCreated) {

            presenter.loadData(70001);

            LogUtil.debug("IndexPersonalFragment-onVisible->");
            checkLogin();
            PageStatUtil.recordPage(getContext(),title);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isViewCreated) {

            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    /**
     * Acts only when both isVisibleToUser and isPrepared are true; any exception from its body is
     * logged instead of thrown.
     */
    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            try {
                isVisibleToUser = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }


    /**
     * Called by mSwipeToLoadLayout when the user pulls to refresh, because initView() registered
     * this fragment as its listener; it requests the same 70001 load as onVisible.
     */
    @Override
    public void onRefresh() {
        presenter.loadData(70001);
    }

    /**
     * Binding happens only after super.onCreateView returns, on the View it returned. Anything
     * that reads the bound fields, such as initView(), must run after this line or it sees null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * attachToRoot is false, so container only supplies layout parameters and rootView is not
     * added to it here.
     */
    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);
        subscriptions = new rx.subscriptions.CompositeSubscription();


    }

    /**
     * Dereferences mSwipeToLoadLayout, tvGoodsListTitle and presenter, so it throws
     * NullPointerException if it runs before ButterKnife.bind or before initPresenter.
     */
    @Override
    protected void initView() {

        // This must be set before lazyLoad is called, because lazyLoad does nothing unless
        // both isPrepared and isVisibleToUser are true.
        isPrepared = true;
        mSwipeToLoadLayout.setOnRefreshListener(this);

        // From here on, recordPage in onVisible reports this text instead of the placeholder.
        title = "我的收藏";
        tvGoodsListTitle.setText(title);

        // init runs before the first loadData; this initial request passes 70002, unlike the 70001
        // used by onVisible and onRefresh.
        presenter.init();
        presenter.loadData(70002);

        lazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isViewCreated) {
        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public void onPause() {
        super.onPause();

        LogUtil.debug("IndexPersonalFragment-onPause->");

    }

    /**
     * super.onDestroyView runs first, then ButterKnife.unbind nulls all 34 bound fields through
     * IndexCollectFragment$$ViewBinder; presenter and subscriptions are left as they are.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public LinearLayout getAllBaseLayout() {
        return linear_all_base;
    }

    @Override
    public TextView getInvalidNumView() {
        return tv_collect_invalid_num;
    }

    /**
     * Returns the RecyclerView bound from the swipe_target id rather than an id named after the
     * field.
     */
    @Override
    public RecyclerView getGoodsListView() {
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getInvalidBaseLayout() {
        return linear_invalid_base;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public TextView getLoadingMessageView() {
        return tvLoadingMessage;
    }

    @Override
    public LinearLayout getNotLoginLayout() {
        return linear_not_login;
    }

    /**
     * Fragment.getActivity() returns null while the fragment is not attached, so callers get null
     * at those times.
     */
    @Override
    public Activity currentActivity() {
        return getActivity();
    }

    /**
     * Each call builds a new CollectPresenterImpl with this fragment as its view and replaces any
     * previous presenter.
     */
    @Override
    public void initPresenter() {
        presenter = new CollectPresenterImpl(this);
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
