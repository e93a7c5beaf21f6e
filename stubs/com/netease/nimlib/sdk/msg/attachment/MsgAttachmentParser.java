// Stand-in for the NIM SDK's MsgAttachmentParser (the SDK is not usable here): turns custom attachment JSON back into an object.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String attach);
}
