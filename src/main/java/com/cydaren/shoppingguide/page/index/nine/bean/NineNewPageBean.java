/*
 * Page data from the page request: the top navigation entries and the goods categories. Every
 * field is exposed through getters only, with no setters.
 */
package com.cydaren.shoppingguide.page.index.nine.bean;

import java.util.List;

/**
 * 九块九页面: 顶部导航入口与商品分类
 */
public class NineNewPageBean {
    private List<Navigation> navigation;
    private List<Category> categories;

    public List<Navigation> getNavigation() {
        return navigation;
    }

    public List<Category> getCategories() {
        return categories;
    }

    /** 导航入口, 跳转类型同超级分类 */
    public static class Navigation {
        private String title;
        /**
         * jump_type and jump_value are passed with the title to JumpUtil.jump when an entry is
         * tapped.
         */
        private int jump_type;
        private String jump_value;

        public String getTitle() {
            return title;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getJump_value() {
            return jump_value;
        }
    }

    /**
     * Each category's cid and name make one pager page, and the name is also its tab title.
     */
    public static class Category {
        private int cid;
        private String name;

        public int getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }
    }
}
