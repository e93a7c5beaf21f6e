/*
 * Attachment for a face message: one sender uid plus a list of FaceReceiveInfo entries. The list
 * is packed into the JSON payload and parsed back through fastjson.
 */
package com.pelridor.xchat_core.im.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.bean.FaceReceiveInfo;

import java.util.ArrayList;
import java.util.List;

import app.storage.StringUtils;

/**
 * 表情消息: the faces uid sent, one entry per sender with the result indexes drawn.
 */
public class FaceAttachment extends IMCustomAttachment {

    private long uid;
    /**
     * Starts empty, and the setter turns null into a new list, so neither the setter nor parseData
     * leaves this field null.
     */
    private List<FaceReceiveInfo> faceReceiveInfos = new ArrayList<>();

    public FaceAttachment(int first, int second) {
        super(first, second);
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public List<FaceReceiveInfo> getFaceReceiveInfos() {
        return faceReceiveInfos;
    }

    public void setFaceReceiveInfos(List<FaceReceiveInfo> faceReceiveInfos) {
        this.faceReceiveInfos = faceReceiveInfos == null ? new ArrayList<>() : faceReceiveInfos;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("uid", uid);
        // The list object goes in as it is; fastjson writes it as a JSON array when the payload is
        // serialized.
        data.put("faceReceiveInfos", faceReceiveInfos);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        uid = containsKeyLong(data, "uid");
        // Reads the list as a string and parses it again into FaceReceiveInfo objects. If the
        // value is absent or empty, or the parse gives null, the current list is kept instead of
        // being cleared.
        String list = containsKeyString(data, "faceReceiveInfos");
        if (StringUtils.isNotEmpty(list)) {
            List<FaceReceiveInfo> parsed = JSON.parseArray(list, FaceReceiveInfo.class);
            if (parsed != null) {
                faceReceiveInfos = parsed;
            }
        }
    }
}
