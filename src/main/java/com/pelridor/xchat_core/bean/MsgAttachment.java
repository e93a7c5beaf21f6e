/*
 * Contract for a serializable message attachment that produces both a JSON string, which depends
 * on a send flag, and a SafeJson object.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;

import app.storage.SafeJson;

public interface MsgAttachment extends Serializable {

    String toJson(boolean send);

    SafeJson toJson();

}
