/*
 * Groups a first-level category's id and name with the items of its second-level page;
 * CategoryLevel2FgAdapter reads only the item list.
 */
package com.cydaren.shoppingguide.page.index.category1.bean;

import com.cydaren.shoppingguide.page.index.category.bean.CategoryLevel2;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个一级分类对应的二级页面数据
 */
public class CategoryLevel2Base {
    private String c_id;
    private String c_name;
    /**
     * Starts empty, so getCategoryLevel2 returns a non-null list unless the setter is given null.
     */
    private List<CategoryLevel2> categoryLevel2 = new ArrayList<CategoryLevel2>();

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public List<CategoryLevel2> getCategoryLevel2() {
        return categoryLevel2;
    }

    public void setCategoryLevel2(List<CategoryLevel2> categoryLevel2) {
        this.categoryLevel2 = categoryLevel2;
    }
}
