package com.cydaren.shoppingguide.page.index.category1;

import android.app.Activity;
import android.content.Intent;

import com.cydaren.shoppingguide.model.db.Goods_Search_Hot_New;
import com.cydaren.shoppingguide.page.search.GoodsSearchProActivity;
import com.cydaren.shoppingguide.util.common.LogUtil;

/**
 * 跳转类型(jump_type/jump_value)到页面的对应: 1 关键词搜索, 2 网页, 3 咚咚抢, 4 每日半价, 5 榜单, 6 拼团.
 */
public class JumpUtil {

    public static void jump(Activity activity, int jumpType, String jumpValue, String title) {
        Intent intent = new Intent();
        switch (jumpType) {
            case 1:
                Goods_Search_Hot_New keyword = new Goods_Search_Hot_New();
                keyword.setName(jumpValue);
                keyword.setDescribe(jumpValue);
                intent.setClass(activity, GoodsSearchProActivity.class);
                intent.putExtra("intent_search_data_from", keyword);
                break;
            case 2:
                intent.setClassName(activity, "com.cydaren.shoppingguide.page.pin.PinWebActivity");
                intent.putExtra("intent_url", jumpValue);
                intent.putExtra("intent_title", title);
                break;
            case 3:
                intent.setClassName(activity, "com.cydaren.shoppingguide.page.ddq.DdqActivity");
                break;
            case 4:
                intent.setClassName(activity, "com.cydaren.shoppingguide.page.mrbj.HalfFareNewActivity");
                intent.putExtra("intent_title", title);
                break;
            case 5:
                intent.setClassName(activity, "com.cydaren.shoppingguide.page.rank.SnapUpNewActivity");
                intent.putExtra("intent_title", title);
                break;
            case 6:
                intent.setClassName(activity, "com.cydaren.shoppingguide.page.pin.PinActivity");
                intent.putExtra("intent_title", title);
                break;
            default:
                LogUtil.debug("JumpUtil-unknown jump_type-->" + jumpType);
                return;
        }
        activity.startActivity(intent);
    }
}
