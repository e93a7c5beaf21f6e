/*
 * Message received over IM, parsed from JSON into its numeric id, its route and its response data.
 */
package com.pelridor.xchat_framework.im;

import app.storage.SafeJson;

public class IMMsgBean {
    public IMMsgBean(String json) {
        // Parses the text and hands the result to the JSON constructor.
        this(SafeJson.parse(json));
    }

    /** 对应客户端生成的消息ID */
    public int id;
    /** 消息对应请求回去的路由 */
    public String route;
    /** 返回数据内容 */
    public SafeJson resData;

    public int getId() {
        return id;
    }

    public SafeJson getResData() {
        return resData;
    }

    public String getRoute() {
        return route;
    }

    /**
     * Reads the keys "id", "route" and "res_data".
     */
    public IMMsgBean(SafeJson jsonWrapper){
        this.id = jsonWrapper.getInt("id");
        this.route = jsonWrapper.getString("route");
        this.resData = jsonWrapper.getJson("res_data");
    }
}
