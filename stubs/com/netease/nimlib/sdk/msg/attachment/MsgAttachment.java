// Stand-in for the NIM SDK's MsgAttachment (the SDK is not usable here): a message's structured content, sent as JSON.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    /** send is true for the form that goes over the wire. */
    String toJson(boolean send);
}
