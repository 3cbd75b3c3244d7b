/*
 * Generic envelope that Gson fills from each response. DdqListPresenter treats a nonzero status or
 * null data as an error.
 */
package com.cydaren.shoppingguide.network;

/**
 * 接口返回: status为0表示成功, data为数据.
 */
public class ApiResponse<T> {
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
