/*
 * Holds one entry of a second-level category page. It is Serializable so that
 * CategoryLevel2Fragment can pass a list of these through its argument Bundle. item_type picks how
 * the fragment draws the entry; jump_type, jump_value and title go to JumpUtil when the entry is
 * clicked.
 */
package com.cydaren.shoppingguide.page.index.category.bean;

import java.io.Serializable;

/**
 * 二级页面的一项: item_type 4为分类名, 2为banner, 1为二级分类(带图标).
 */
public class CategoryLevel2 implements Serializable {
    // 父级在一级列表中的位置
    private int parentPosition;
    private String c_id;
    /**
     * CategoryLevel2Fragment draws every value other than 1 and 2 as a category name, not only 4.
     */
    private int item_type;
    private String title;
    private String pic;
    private int jump_type;
    private String jump_value;

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getJump_type() {
        return jump_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }

    public void setJump_value(String jump_value) {
        this.jump_value = jump_value;
    }
}
