/*
 * Pairs a list of NormGoodsBean goods with one long saving figure; list is null and saving is 0
 * until set, and getList returns the held list itself.
 */
package com.cydaren.shoppingguide.page.index.home.bean;

import com.cydaren.shoppingguide.model.NormGoodsBean;

import java.util.List;

public class HomePickGoods {

    private List<NormGoodsBean> list;
    private long saving;

    public List<NormGoodsBean> getList() {
        return list;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }

    public long getSaving() {
        return saving;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }
}
