package com.pelridor.xchat_core.bean;

import java.io.Serializable;

/**
 * Pairs a user id with a validity flag; the fields are public and also have getters and setters.
 */
public class UidListInfo implements Serializable {

    public long uid;
    public boolean valid;

    public long getUid() {
        return uid;
    }

    public boolean isValid() {
        return valid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
