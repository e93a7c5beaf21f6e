/*
 * Carries the list of online members pushed when people join or leave a room. packData puts the
 * list under "memberList". parseData reads that value as text, logs it and converts it with
 * JsonUtils.fromJsonList, keeping the result only if it is non-empty.
 */
package com.pelridor.xchat_core.im.attachment;

import com.alibaba.fastjson.JSONObject;
import com.qualerix.library_utils.log.LogUtil;
import com.pelridor.xchat_core.bean.OnlineMemberInfo;

import java.util.ArrayList;
import java.util.List;

import util.CollectionUtils;

import app.storage.StringUtils;

import app.json.JsonUtils;

/**
 * <p> 房间在线人上下线 推送</p>
 *
 */
public class OnlineMemberAttachment extends IMCustomAttachment {
    private static final String TAG = "OnlineMemberAttachment";
    /**
     * Starts as an empty list, so a parse that finds no usable members still leaves callers a list
     * rather than null, unless setOnlineMembers was given null.
     */
    private List<OnlineMemberInfo> onlineMembers = new ArrayList<>(0);

    public OnlineMemberAttachment(int first, int second) {
        super(first, second);
    }

    public List<OnlineMemberInfo> getOnlineMembers() {
        return onlineMembers;
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("memberList", onlineMembers);
        return jsonObject;
    }

    @Override
    protected void parseData(JSONObject data) {
        // When the value is an array, getString returns its JSON text, which is the form
        // fromJsonList takes.
        String memberList = data.getString("memberList");
        LogUtil.d(TAG, "memberList : " + memberList);
        if (StringUtils.isEmpty(memberList)) {
            return;
        }
        List<OnlineMemberInfo> parseList = JsonUtils.fromJsonList(memberList, OnlineMemberInfo.class);
        LogUtil.d(TAG, "parseList : " + parseList);
        if (CollectionUtils.isEmpty(parseList)) {
            return;
        }
        onlineMembers = parseList;
    }

    public void setOnlineMembers(List<OnlineMemberInfo> onlineMembers) {
        this.onlineMembers = onlineMembers;
    }

    /**
     * Calls the base no-argument constructor instead of passing a first/second pair.
     */
    public OnlineMemberAttachment() {
    }
}
