package com.pelridor.xchat_core.bean;

import java.io.Serializable;

/**
 * One user of a room's online list as the online-members push carries it: uid and avatar, in
 * rank order.
 */
public class OnlineMemberInfo implements Serializable {

    public long uid;
    public String avatar;
}
