/*
 * Parses an IM message into its id, route and response payload. The String constructor converts
 * text with SafeJson.fromStrings and delegates to the SafeJson constructor, which reads id, route
 * and res_data.
 */
package com.pelridor.xchat_core.im.base;

import app.storage.SafeJson;

/**
 * IM 返回信息 Bean
 *
 */

public class IMMsgBean {
    public int id;
    public String route;
    public SafeJson resData;


    public IMMsgBean(String data) {
        this(SafeJson.fromStrings(data));
    }

    public int getId() {
        return id;
    }

    public SafeJson getResData() {
        return resData;
    }

    public String getRoute() {
        return route;
    }


    public IMMsgBean(SafeJson json) {
        id = json.readInt(IMKey.id);
        route = json.readString(IMKey.route);
        resData = json.getJsonOrEmpty(IMKey.res_data);
    }
}
