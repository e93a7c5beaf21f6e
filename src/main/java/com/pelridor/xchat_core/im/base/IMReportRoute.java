/*
 * Names the IM message routes as string constants, each matched by exact, case-sensitive value.
 * Since the fields sit in an interface they are implicitly public static final, so any class can
 * read them or implement the interface to use the bare names. Some names start with a capital
 * letter and others do not, so a route must be copied exactly as written. One name does not match
 * its value, so matching must go by the value.
 */
package com.pelridor.xchat_core.im.base;

/**
 * IM消息的路由。
 */
public interface IMReportRoute {

    /**
     * 房间多方视频坑位信息更新
     */
    String QueueMicUpdateNotice = "QueueMicUpdateNotice";

    /**
     * 房间坑位用户信息更新
     */
    String QueueMemberUpdateNotice = "QueueMemberUpdateNotice";

    /**
     * 多方连麦申请等待状态列表
     */
    String applyWaitQueueNotice = "applyWaitQueueNotice";

    /**
     * 房间类型变更通知
     */
    String roomTypeChangeNotice = "roomTypeChangeNotice";

    /**
     * 被踢下麦通知
     */
    String passmicNotice = "passmicNotice";

    /**
     * The value keeps the leading capital, unlike most routes below.
     */
    String ChatRoomInfoUpdated = "ChatRoomInfoUpdated";

    String chatRoomMemberExit = "chatRoomMemberExit";

    /**
     * Each constant from here on stores its own name as its value, except the ones noted.
     */
    String bannedToPostNotice = "bannedToPostNotice";
    String emptyRoomNotice = "emptyRoomNotice";
    String emptyRoomOutLineNotice = "emptyRoomOutLineNotice";
    /**
     * The constant name differs from its value: the route string carries the user prefix, so a
     * comparison must use the value, not the name.
     */
    String recommendPopupNotice = "userRecommendPopupNotice";
    String noInRoomRecommendPopupNotice = "noInRoomRecommendPopupNotice";
    String requestNoRoomUserNotice = "requestNoRoomUserNotice";
    String roomUserRecommendPopup = "roomUserRecommendPopup";
    String roomClientMicApply = "roomClientMicApply";//用客户端多人语音连麦申请通知
    String roomClientMicCancel = "roomClientMicCancel";//用客户端多人语音取消连麦通知
    String roomClientMicReject = "roomClientMicReject";//用客户端多人语音拒绝连麦通知
    String roomClientMicAgree = "roomClientMicAgree";//用客户端多人语音同意连麦通知
    String roomClientMicLeave = "roomClientMicLeave";//用客户端多人语音下麦通知
    String vipChatConfirm = "vipChatConfirm";//VIP相亲流程

    /**
     * Of the three report routes here, only sendTextReport has no description, so its meaning
     * rests on the callers.
     */
    String sendMessageReport = "sendMessageReport";//聊天文本消息上报IM
    String sendImageReport = "sendImageReport";//聊天图片消息上报IM
    String sendTextReport = "sendTextReport";
    String sendPublicMsgNotice = "sendPublicMsgNotice"; //公屏消息上报IM

    /**
     * These two routes keep lower-case values that match their names exactly.
     */
    String dailyTaskSuccess = "dailyTaskSuccess"; //每日任务完成
    String sendUploadLogNotice = "sendUploadLogNotice";

    String guestUpMicNotice = "guestUpMicNotice";
    String datingCardUpmicNotice = "datingCardUpmicNotice";

    /**
     * The value matches the name exactly, including the mixed-case PopUp spelling.
     */
    String newUserGiftPackagePopUp = "newUserGiftPackagePopUp";

    /**
     * This value pairs with chatRoomMemberExit, and both start with a lower-case letter.
     */
    String chatRoomMemberIn = "chatRoomMemberIn";

    String ChatRoomTip = "ChatRoomTip";//房间内小弹窗提示
    String kickoff = "kickoff";//用户被顶号通知

    String ChatRoomMemberBlackAdd = "ChatRoomMemberBlackAdd";//用户被踢 该房间禁止进入
    String ChatRoomMemberKicked = "ChatRoomMemberKicked";//该账号已被踢出聊天室

    String ChatRoomManagerAdd = "ChatRoomManagerAdd"; // 设置/取消管理员
    String ChatRoomManagerRemove = "ChatRoomManagerRemove";// 设置/取消管理员

    /**
     * 热恋厅房间内实时信息推送
     */
    String roomBombEggInfo = "roomBombEggInfo";
    /**
     * 接收房间pk实时信息
     */
    String receiveRoomPKInfo = "receiveRoomPKInfo";
}
