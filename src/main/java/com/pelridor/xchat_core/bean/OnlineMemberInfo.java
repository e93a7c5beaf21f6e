package com.pelridor.xchat_core.bean;

/**
 * One user of a room's online list as the online-members push carries it: uid and avatar, in
 * rank order.
 */
public class OnlineMemberInfo {

    public long uid;
    public String avatar;
}
