/*
 * Models a reply with a status, an id string, page, size and total integers, a server time and a
 * nested data object. The data nests in three levels: data, then its total_saving list, then a
 * coupon_num and a time, both long, in each entry. Every accessor only reads or writes one field.
 */
package com.cydaren.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * 获取优惠券的次数
 */

public class ResponseGetCouponTimes {

    private int status;
    private String cac_id;
    private int page;
    private int size;
    private int total;
    /**
     * data, its total_saving list and cac_id are all null until set, so code walking
     * data.getTotal_saving() must check each step.
     */
    private DataBean data;
    private long server_time;

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public String getCac_id() {
        return cac_id;
    }

    public DataBean getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public void setCac_id(String cac_id) {
        this.cac_id = cac_id;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class DataBean {
        private List<TotalSavingBean> total_saving;

        public List<TotalSavingBean> getTotal_saving() {
            return total_saving;
        }

        public void setTotal_saving(List<TotalSavingBean> total_saving) {
            this.total_saving = total_saving;
        }

        public static class TotalSavingBean {
            /**
             * Both values are long, so numbers beyond the int range fit; nothing here fixes a unit
             * for time.
             */
            private long coupon_num;
            private long time;

            public long getCoupon_num() {
                return coupon_num;
            }

            public long getTime() {
                return time;
            }

            public void setCoupon_num(long coupon_num) {
                this.coupon_num = coupon_num;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }
}
