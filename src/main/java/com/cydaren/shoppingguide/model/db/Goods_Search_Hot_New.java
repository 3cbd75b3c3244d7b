/*
 * Plain mutable bean for a hot search word. ApiService returns lists of it for both the hot-word
 * and the search-category endpoints. describe, type, assign and act are carried as given, with no
 * interpretation in this code.
 */
package com.cydaren.shoppingguide.model.db;

import java.io.Serializable;

/**
 * 搜索热词
 */
public class Goods_Search_Hot_New implements Serializable {
    private String name;
    private String describe;
    private int type;
    private int assign;
    private int act;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAssign() {
        return assign;
    }

    public void setAssign(int assign) {
        this.assign = assign;
    }

    public int getAct() {
        return act;
    }

    public void setAct(int act) {
        this.act = act;
    }
}
