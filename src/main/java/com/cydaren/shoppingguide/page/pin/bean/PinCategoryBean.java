/*
 * Holds one group-buy category from the category list response: its id, display name and optional
 * banner image address.
 */
package com.cydaren.shoppingguide.page.pin.bean;

/**
 * 拼团分类: 分类id, 名称, 分类头部的banner图地址(可为空)
 */
public class PinCategoryBean {
    private int cid;
    private String name;
    private String banner;

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public String getBanner() {
        return banner;
    }
}
