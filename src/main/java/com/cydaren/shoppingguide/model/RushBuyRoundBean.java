package com.cydaren.shoppingguide.model;

import java.io.Serializable;

/**
 * 抢购场次(咚咚抢、每日半价): round 为场次, 请求该场次的商品时传给接口; round_show 为显示的场次名;
 * status 为场次状态, 1 表示正在进行.
 */
public class RushBuyRoundBean implements Serializable {
    private String round;
    private String round_show;
    private int status;

    public String getRound() {
        return round;
    }

    public String getRound_show() {
        return round_show;
    }

    public int getStatus() {
        return status;
    }
}
