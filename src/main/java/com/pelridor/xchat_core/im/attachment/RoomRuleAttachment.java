/*
 * Carries a room's rule text, packed under "rule" and read back through setRule.
 */
package com.pelridor.xchat_core.im.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * <p> 房间规则</p>
 *
 */
public class RoomRuleAttachment extends IMCustomAttachment {

    private String rule;

    public RoomRuleAttachment(int first, int second) {
        super(first, second);
    }


    public String getRule() {
        return rule;
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("rule", rule);
        return jsonObject;
    }

    @Override
    protected void parseData(JSONObject data) {
        // getString gives null when "rule" is missing, and that null replaces any earlier rule.
        String rule = data.getString("rule");
        setRule(rule);
    }


    public void setRule(String rule) {
        this.rule = rule;
    }
}
