/*
 * Mutable home category record whose int cid identifies one category page. TodayCidStore keeps the
 * selected cid as a string instead.
 */
package com.cydaren.shoppingguide.model.db;

/**
 * 首页分类(一个分类一页)
 */
public class Today_Classify {
    private int cid;
    private String name;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
