/*
 * Plain holder for one first-level category; of its fields, only the title is read, as a tab
 * label.
 */
package com.cydaren.shoppingguide.page.index.category1.bean;

/**
 * 一级分类(左侧竖向Tab)
 */
public class CategoryLevel1 {
    private String c_id;
    private String title;

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
