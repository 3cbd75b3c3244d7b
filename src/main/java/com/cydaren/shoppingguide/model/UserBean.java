/*
 * Read-only user record. getId supplies the user_id that the favorites requests send.
 */
package com.cydaren.shoppingguide.model;

/**
 * 登录用户
 */
public class UserBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
