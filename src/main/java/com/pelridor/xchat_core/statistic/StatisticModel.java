/*
 * Posts statistic parameters to a caller-given URL through the shared OkHttpManager. It also
 * holds, in EventId, the string constants used to build those parameters: the name of the
 * event-key field, the generic id1 to id7 parameter names, and the event names for chat clicks,
 * room entry from various screens, room invitations and recommendations, video-room mic requests
 * and third-party notifications. The class keeps no state of its own, so any instance behaves like
 * any other.
 */
package com.pelridor.xchat_core.statistic;

import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;

import java.util.Map;

public class StatisticModel {

    /**
     * A constants-only interface: its fields are implicitly public static final Strings, so
     * callers read them as StatisticModel.EventId.X. EVENT_KEY holds the same "eventKey" string
     * that StatisticManager.getParams writes as its map key.
     */
    public interface EventId {
        String EVENT_KEY = "eventKey";
        /**
         * 参数
         */
        String ID_1 = "id1";
        /**
         * The id keys are numbered placeholders with no fixed meaning here; what each one holds
         * depends on the event it is sent with.
         */
        String ID_2 = "id2";
        String ID_3 = "id3";
        String ID_4 = "id4";
        String ID_5 = "id5";
        String ID_6 = "id6";
        String ID_7 = "id7";

        /**
         * Each event constant below has a lowercase snake_case value, and in most of them the
         * value mirrors the constant's name.
         */
        String ROOM_PUBLIC_CHAT_CLICK_EVENT = "room_public_chat_click";
        String PRIVATE_CHAT_CLICK_EVENT = "private_chat_click";
        String GROUP_CHAT_CLICK_EVENT = "group_chat_click";
        String GROUP_MESSAGE_ENTER_ROOM_CLICK_EVENT = "group_message_enter_room_click";
        String GROUP_FIND_HIM_ENTER_ROOM_CLICK_EVENT = "group_find_him_enter_room_click";
        String COME_ACROSS_THUMBS_UP_CLICK_EVENT = "come_across_thumbs_up_click";
        String COME_ACROSS_ENTER_ROOM_CLICK_EVENT = "come_across_enter_room_click";

        String RECOMMEND_ENTER_ROOM_CLICK_EVENT = "recommend_enter_room_click";
        String COMMUNITY_THUMBS_UP_CLICK_EVENT = "community_thumbs_up_click";
        String FRIEND_LIST_ENTER_ROOM_CLICK_EVENT = "friend_list_enter_room_click";
        String FIND_HIM_DETAIL_ENTER_ROOM_CLICK_EVENT = "find_him_detail_enter_room_click";
        String BLIND_MATCH_THUMBS_UP_CLICK_EVENT = "blind_match_thumbs_up_click";
        String BLIND_DATE_ENTER_ROOM_CLICK_EVENT = "blind_date_enter_room_click";

        //向对方发邀请进房的统计
        String INVITE_CANCEL_ENTER_CHATROOM_ONCLICK = "invite_cancel_enter_chatroom_onclick";
        String INVITE_CONFIRM_ENTER_CHATROOM_ONCLICK = "invite_confirm_enter_chatroom_onclick";
        //推荐进房
        String RECOMMEND_CANCEL_ENTER_CHATROOM_ONCLICK = "recommend_cancel_enter_chatroom_onclick";
        String RECOMMEND_CONFIRM_ENTER_CHATROOM_ONCLICK = "recommend_confirm_enter_chatroom_onclick";

        /**
         * 视频社区统计
         */
        String EMPTY_MICRO_ROOM_EVENT = "empty_micro_room_event";
        /**
         * The mic events cover the apply click, the success and failure outcomes, and the cancel
         * or confirm answer to an invitation.
         */
        String VIDEO_ROOM_APPLY_MICRO_ONCLICK = "video_room_apply_micro_onclick";
        String VIDEO_ROOM_UPPER_MICRO_SUCCESS = "video_room_upper_micro_success";    // 上麦成功
        String VIDEO_ROOM_UPPER_MICRO_FAIL = "video_room_upper_micro_fail";  // 上麦失败
        String VIDEO_ROOM_INVITE_APPLY_MICRO_CANCEL_ONCLICK = "video_room_invite_apply_micro_cancel_onclick";
        String VIDEO_ROOM_INVITE_APPLY_MICRO_CONFIRM_ONCLICK = "video_room_invite_apply_micro_confirm_onclick";

        /**
         * 第三方通知统计
         */
        String THIRD_NOTIFICATION_ENTER_ROOM_EVENT = "third_notification_enter_room_click";
    }

    /**
     * The empty constructor needs no setup because the only work is delegated to the OkHttpManager
     * singleton.
     */
    public StatisticModel() {
    }


    /**
     * 发送上报的统计事件
     *
     * @param callBack 回调
     */
    public void sendStatisticToService(String url,Map<String, String> params, HttpRequestCallBack callBack) {
        // Returns as soon as the request is handed off; the outcome reaches the caller only
        // through callBack, which is passed raw and so is not checked for a response type.
        OkHttpManager.getInstance().doPostRequest(url,params, callBack);
    }

}
