package com.cydaren.shoppingguide.page.index.home.bean;

/**
 * 首页模块数据项
 */
public class HomePageModulesDataBean {
}
