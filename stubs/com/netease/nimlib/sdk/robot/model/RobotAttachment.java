// Stand-in for the NIM SDK's RobotAttachment (the SDK is not usable here): the robot account a robot message belongs to.
package com.netease.nimlib.sdk.robot.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

public class RobotAttachment implements MsgAttachment {
    private final String fromRobotAccount;
    private final boolean robotSend;

    public RobotAttachment(String fromRobotAccount, boolean robotSend) {
        this.fromRobotAccount = fromRobotAccount;
        this.robotSend = robotSend;
    }

    /** True when the robot sent the message, false when it was sent to the robot. */
    public boolean isRobotSend() {
        return robotSend;
    }

    public String getFromRobotAccount() {
        return fromRobotAccount;
    }

    @Override
    public String toJson(boolean send) {
        try {
            return new JSONObject().put("robotAccid", fromRobotAccount).put("robotSend", robotSend).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
