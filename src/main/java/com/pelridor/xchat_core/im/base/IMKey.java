/*
 * JSON field names shared by the IM code, as string constants on an interface.
 */
package com.pelridor.xchat_core.im.base;

/**
 * IM key
 *
 */

public interface IMKey {
    String errno = "errno";
    String errmsg = "errmsg";
    String errdata = "errdata";
    String content = "content";
    String position = "position";
    String popup = "popup";
    String gender = "gender";
    String commonGift = "commonGift";
    String friendGift = "friendGift";
    String route = "route";
    String data = "data";
    /**
     * res_data is the key IMMsgBean reads its response body from.
     */
    String req_data = "req_data";
    String res_data = "res_data";
    String type = "type";
    String uid = "uid";
    String toUid = "toUid";
    String recordId = "recordId";
    /**
     * Constant names do not always match their values. roomId is the lowercase roomid, distinct
     * from room_id, and recommend_type and need_gold map to camelCase keys, so callers should use
     * the constant rather than retyping the string.
     */
    String roomId = "roomid";
    String room_id = "room_id";
    String day = "day";
    String id = "id";
    String typeStr = "typeStr";
    String pullUser = "pullUser";
    String mother = "mother";
    String special_effects = "special_effects";
    String room_info = "room_info";
    String recommend_type = "recommendType";
    String roomUid = "roomUid";
    String aitAccount = "aitAccount";
    String aitNick = "aitNick";
    String barrage = "barrage";
    String count = "count";
    String countDown = "countDown";
    String inviteUpMic = "inviteUpMic";
    String need_gold = "needGold";
    String member = "member";
    String silvercoin = "silvercoin";
    String roomBombEggInfo = "roomBombEggInfo";
    String pkInfo = "pkInfo";
}
