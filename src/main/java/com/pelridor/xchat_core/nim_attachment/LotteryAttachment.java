/*
 * Carries a lucky-gift prize as a LotteryInfo bean: packData turns the bean into the "data" object
 * of the envelope, and parseData rebuilds it from a received one.
 */
package com.pelridor.xchat_core.nim_attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.bean.LotteryInfo;

/**
 * A lucky-gift prize notice; data carries the prize.
 */
public class LotteryAttachment extends CustomAttachment {

    private LotteryInfo lotteryInfo;

    public LotteryAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected JSONObject packData() {
        // With no prize set it gives null, so the envelope is packed without data.
        return lotteryInfo == null ? null : (JSONObject) JSON.toJSON(lotteryInfo);
    }

    @Override
    protected void parseData(JSONObject data) {
        lotteryInfo = data.toJavaObject(LotteryInfo.class);
    }

    public LotteryInfo getLotteryInfo() {
        return lotteryInfo;
    }
}
