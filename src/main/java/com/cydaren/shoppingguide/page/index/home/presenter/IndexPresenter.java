package com.cydaren.shoppingguide.page.index.home.presenter;

import com.cydaren.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页presenter (issue 5 写全; 这里只有超级分类读取的搜索热词).
 */
public class IndexPresenter {
    // 搜索热词, 首页加载后填入
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<Goods_Search_Hot_New>();
}
