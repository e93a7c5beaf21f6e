/*
 * Plain holder for a uid string and a dating card count, set and read through its accessors;
 * unlike the other attachments it overrides neither packData nor parseData.
 */
package com.pelridor.xchat_core.im.attachment;

public class DatingCardAttachment extends IMCustomAttachment {

    private String uid;
    private int datingCardNum;

    public DatingCardAttachment(int first, int second) {
        super(first, second);
    }

    public int getDatingCardNum() {
        return datingCardNum;
    }

    public void setDatingCardNum(int datingCardNum) {
        this.datingCardNum = datingCardNum;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
