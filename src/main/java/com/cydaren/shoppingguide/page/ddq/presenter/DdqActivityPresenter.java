/*
 * Reuses IndexDdqPresenterImpl's round handling and changes only the page built for a round,
 * returning a DdqListFragment for the given RushBuyRoundBean.
 */
package com.cydaren.shoppingguide.page.ddq.presenter;

import android.support.v4.app.Fragment;

import com.cydaren.shoppingguide.model.RushBuyRoundBean;
import com.cydaren.shoppingguide.page.ddq.DdqListFragment;
import com.cydaren.shoppingguide.page.index.ddq.IndexDdqPageView;
import com.cydaren.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;

/**
 * 咚咚抢页面: 与首页咚咚抢Tab相同, 每个场次一页DdqListFragment.
 */
public class DdqActivityPresenter extends IndexDdqPresenterImpl {

    public DdqActivityPresenter(IndexDdqPageView view) {
        super(view);
    }

    /**
     * Hook overridden from IndexDdqPresenterImpl. The round bean is passed into the new fragment,
     * which later reads it back for its request.
     */
    @Override
    protected Fragment createPage(RushBuyRoundBean round) {
        return DdqListFragment.newInstance(round);
    }
}
