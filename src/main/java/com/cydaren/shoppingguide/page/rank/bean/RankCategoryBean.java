/*
 * One ranking category from the category response: its id and tab name.
 */
package com.cydaren.shoppingguide.page.rank.bean;

/**
 * 榜单分类: 分类id和名称
 */
public class RankCategoryBean {
    private int cid;
    private String name;

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }
}
