/*
 * Carries the result of a gold draw: a top-level msg and, under params, the amounts drawn by the
 * male guest, the female guest and the matchmaker, plus a toast text and a text colour. packData
 * builds that nesting and parseData reads it back. The three amounts and the toast have getters,
 * while msg and txtColor are kept only for repacking.
 */
package com.pelridor.xchat_core.im.attachment;

import com.alibaba.fastjson.JSONObject;

import app.storage.StringUtils;

public class ExclusiveGoldIMAttachment extends IMCustomAttachment {
    private String msg;
    private long maleGuestGold;     // 男嘉宾抽取到的金币
    private long matchmakerGain;    // 媒人多抽取到的金币
    private long femaleGuestGold;   // 女嘉宾抽取到的金币
    private String toast;
    private String txtColor;        // 字体颜色

    /**
     * Package-private constructor; only code in this package can create these.
     */
    ExclusiveGoldIMAttachment(int first, int second) {
        super(first, second);
    }

    public long getFemaleGuestGold() {
        return femaleGuestGold;
    }

    public long getMaleGuestGold() {
        return maleGuestGold;
    }

    public long getMatchmakerGain() {
        return matchmakerGain;
    }

    public String getToast() {
        return toast;
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("msg", msg);

        JSONObject objectPar = new JSONObject();
        objectPar.put("maleGuestGold", maleGuestGold);
        objectPar.put("femaleGuestGold", femaleGuestGold);
        objectPar.put("matchmakerGain", matchmakerGain);
        objectPar.put("toast", toast);
        objectPar.put("txtColor", txtColor);
        jsonObject.put("params", objectPar);
        return jsonObject;
    }

    @Override
    protected void parseData(JSONObject data) {
        msg = containsKeyString(data, "msg");
        String jsonObject = containsKeyString(data, "params");
        // Params is tested as a string for presence first; when it is absent or empty, the amounts
        // and toast keep their previous values, which are zero and null on a new instance.
        if (StringUtils.isNotEmpty(jsonObject)) {
            JSONObject jsonObjectData = data.getJSONObject("params");
            maleGuestGold = containsKeyLong(jsonObjectData, "maleGuestGold");
            matchmakerGain = containsKeyLong(jsonObjectData, "matchmakerGain");
            femaleGuestGold = containsKeyLong(jsonObjectData, "femaleGuestGold");
            toast = containsKeyString(jsonObjectData, "toast");
            txtColor = containsKeyString(jsonObjectData, "txtColor");
        }
    }
}
