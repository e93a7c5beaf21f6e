/*
 * Pairs a route string with a login-required flag and a typed parameter object used to jump to a
 * page. Bounding T by the Serializable BaseRouterExtraParamsInfo keeps the whole object
 * serializable, and params stays null until it is set.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;

/**
 * @param <T> 路由地址的参数，用于特定页面的数据，用于跳转
 */
public class BaseRouterExtraInfo<T extends BaseRouterExtraParamsInfo> implements Serializable {

    /**
     * 路由地址
     */
    private String router;
    /**
     * 是否要登录才能进入
     */
    private boolean mustLogin;
    /**
     * 跳转参数
     */
    private T params;

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public boolean isMustLogin() {
        return mustLogin;
    }

    public void setMustLogin(boolean mustLogin) {
        this.mustLogin = mustLogin;
    }

    public T getParams() {
        return params;
    }

    public void setParams(T params) {
        this.params = params;
    }
}
