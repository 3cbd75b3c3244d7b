package com.cydaren.shoppingguide.page.search;

import android.support.v7.app.AppCompatActivity;

/**
 * 搜索页 (issue 3 写全). 这里只是空页面, 让超级分类的搜索栏和关键词跳转在 issue 3 合入前能编译.
 */
public class GoodsSearchProActivity extends AppCompatActivity {
}
