/*
 * Listener contract for user-profile results: loading, completing and updating the current user,
 * adding and deleting photos, looking up other users singly or in batches, follow status, and
 * medal lists and wearing. Each METHOD_ constant holds its callback's name as a string. Success
 * and failure come as separate methods, and the failure side (named Fail, Faith or Error) usually
 * carries an error message.
 */
package com.pelridor.xchat_core.components.user;

import com.pelridor.xchat_core.bean.Medal;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreView;

import java.util.LinkedHashMap;
import java.util.List;

public interface IUserClient extends CoreView {
    // ====================== 当前用户信息 回调 ======================

    String METHOD_ON_CURRENT_USER_INFO_COMPLETE = "onCurrentUserInfoComplete";

    String METHOD_ON_CURRENT_USER_INFO_COMPLETE_FAITH = "onCurrentUserInfoCompleteFaith";

    String METHOD_ON_CURRENT_USER_INFO_UPDATE = "onCurrentUserInfoUpdate";

    String METHOD_ON_CURRENT_USER_INFO_UPDATE_FAIL = "onCurrentUserInfoUpdateFail";

    String METHOD_ON_NEED_COMPLETE_INFO = "onNeedCompleteInfo";

    String METHOD_ON_REQUEST_ADD_PHOTO = "onRequestAddPhoto";

    String METHOD_ON_REQUEST_ADD_PHOTO_FAITH = "onRequestAddPhotoFaith";

    String METHOD_ON_REQUEST_DELETE_PHOTO = "onRequestDeletePhoto";

    String METHOD_ON_REQUEST_DELETE_PHOTO_FAITH = "onRequestDeletePhotoFaith";

    void onCurrentUserInfoComplete(UserInfo userInfo);

    void onCurrentUserInfoCompleteFaith(String errorMsg);

    void onCurrentUserInfoUpdate(UserInfo userInfo);

    void onCurrentUserInfoUpdateFail(String errorMsg);

    void onNeedCompleteInfo();

    void onRequestAddPhoto();

    void onRequestAddPhotoFaith(String errorMsg);

    void onRequestDeletePhoto();

    void onRequestDeletePhotoFaith(String errorMsg);

    // ====================== 其他用户信息 回调 ======================

    String METHOD_REQUEST_USER_INFO = "onRequestUserInfo";

    String METHOD_REQUEST_USER_INFO_ERROR = "onRequestUserInfoError";

    String METHOD_REQUEST_USER_INFO_MAP = "onRequestUserInfoMap";

    String METHOD_REQUEST_USER_INFO_MAP_ERROR = "onRequestUserInfoMapError";

    String METHOD_REQUEST_USER_INFO_MAP_HOME = "onRequestUserInfoMapHome";

    String METHOD_REQUEST_USER_INFO_MAP_ATTENTION = "onRequestUserInfoMapAttention";

    String METHOD_REQUEST_USER_INFO_ERROR_HOME = "onRequestUserInfoErrorHome";

    /**
     * Its value names onRequestUserInfoMapErrorAttention, declared below, not a method named after
     * the constant.
     */
    String METHOD_REQUEST_USER_INFO_ERROR_ATTENTION = "onRequestUserInfoMapErrorAttention";

    void onRequestUserInfo(UserInfo userInfo);

    void onRequestUserInfoError(String message);

    /**
     * Batch results arrive as a LinkedHashMap keyed by Long, the same map type
     * IUserCore.requestUserInfoMapByUidList takes alongside its uid list; a LinkedHashMap iterates
     * in insertion order.
     */
    void onRequestUserInfoMap(LinkedHashMap<Long, UserInfo> userInfoMap);

    /**
     * The Home and Attention variants carry the same payload type as onRequestUserInfoMap under
     * separate names, like the three no-argument error callbacks below.
     */
    void onRequestUserInfoMapHome(LinkedHashMap<Long, UserInfo> userInfoMap);

    void onRequestUserInfoMapAttention(LinkedHashMap<Long, UserInfo> userInfoMap);

    void onRequestUserInfoMapError();

    void onRequestUserInfoMapErrorHome();

    void onRequestUserInfoMapErrorAttention();

    // ====================== 修改用户信息 回调 ======================

    String METHOD_REQUEST_USER_INFO_UPDATE = "onRequestUserInfoUpdate";

    String METHOD_REQUEST_USER_INFO_UPDATE_ERROR = "onRequestUserInfoUpdateError";
    String METHOD_ON_USER_FOLLOW_STATUS = "onUserFollowStatus";

    void onRequestUserInfoUpdate(UserInfo userInfo);

    void onRequestUserInfoUpdateError(String message);

    String METHOD_ON_REMIND_DAILY_TASK = "onRemindDailyTask";

    /**
     * Takes the user id as a long plus an isFocus flag, the only callback here that receives a
     * user id directly.
     */
    void onUserFollowStatus(long uid, boolean isFocus);

    String METHOD_ON_REQUEST_MEDAL_LIST = "onRequestMedalList";
    String METHOD_ON_REQUEST_MEDAL_LIST_FAIL = "onRequestMedalListFail";
    String METHOD_ON_REQUEST_MEDAL_WEAR = "onRequestMedalWear";
    String METHOD_ON_REQUEST_MEDAL_WEAR_FAIL = "onRequestMedalWearFail";


    /**
     * int user pairs by name with the last parameter of IUserCore.getMedalList and is passed to
     * both the success and the failure callback.
     */
    void onRequestMedalList(List<Medal> medalList, int user);

    void onRequestMedalListFail(String error, int user);

    void onRequestMedalWear(List<Medal> medalList);

    void onRequestMedalWearFail(String error);
}
