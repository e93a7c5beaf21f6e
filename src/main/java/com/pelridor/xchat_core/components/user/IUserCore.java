/*
 * Contract for the user core: the current user's profile (load, complete, update, photo wall),
 * cached and fresh lookups of other users by uid, batch lookups into a caller-supplied
 * LinkedHashMap, friend status, first-recharge flags, a new-user gift, mic requests and medals.
 * Some methods take an HttpRequestCallBack for their result; others return nothing, and
 * IUserClient declares callbacks with matching names, such as requestAddPhoto and
 * onRequestAddPhoto.
 */
package com.pelridor.xchat_core.components.user;

import com.pelridor.xchat_core.bean.AccountInfo;
import com.pelridor.xchat_core.bean.FriendStateInfo;
import com.pelridor.xchat_core.bean.Medal;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_framework.coremanager.IBaseCore;

import java.util.LinkedHashMap;
import java.util.List;

public interface IUserCore extends IBaseCore {
    // ====================== 当前用户信息 ======================

    /**
     * 更新当前用户信息
     */
    void requestCurrentUserInfo();

    /**
     * 补全当前用户信息
     */
    void requestCompleteUserInfo(UserInfo userInfo, boolean isBoy);

    /**检查是否需要补全资料*/
    void checkNeedCompleteInfo(AccountInfo accountInfo, HttpRequestCallBack<Boolean> callBack);
    /**
     * 修改当前用户信息
     */
    void requestUpdateUserInfo(UserInfo userInfo);

    /**
     * 添加个人照片
     *
     * @param imgUrl
     */
    void requestAddPhoto(String imgUrl);

    /**
     * 删除个人照片
     *
     * @param id
     */
    void requestDeletePhoto(long id);

    /**
     * 刷新个人照片墙
     *
     * @param isBoy
     */
    void refreshUserPhotoWall(boolean isBoy);

    /**
     * 获取用户信息的缓存
     *
     * @return
     */
    UserInfo getCacheLoginUserInfo();

    /**
     * 保存缓存的用户信息
     *
     * @param userInfo
     */
    void saveUserInfo(UserInfo userInfo);

    /**
     * 根据uid获取用户信息的缓存
     *
     * @param uid
     */
    UserInfo getCacheUserInfoByUid(long uid);

    /**
     * 获取用户信息（优先获取缓存０）
     *
     * @param uid
     */
    UserInfo getCacheUserInfoByUid(long uid, boolean isRefresh);

    /**
     * 批量获取用户信息
     *
     * @param uidList uid集合
     * @param map     结果集合
     */
    void requestUserInfoMapByUidList(List<Long> uidList, LinkedHashMap<Long, UserInfo> map);

    /**
     * 批量获取用户信息，带区分(回调回来，做区分处理)
     *
     */
    void requestUserInfoMapByUidList(List<Long> uidList, LinkedHashMap<Long, UserInfo> map, int user);

    // ====================== 其他用户信息 ======================

    /**
     * 获取用户信息
     *
     * @param uid
     */
    void requestUserInfo(long uid, HttpRequestCallBack<UserInfo> callBack);



    /**
     * 检查与该用户的好友状态
     *
     * @param uid
     */
    void checkUserFriendStatus(long uid, HttpRequestCallBack<FriendStateInfo> callBack);

    // ====================== 首充 ======================

    /**
     * 检查用户是否首充
     */
    void checkUserFirstRecharged();

    /**
     * 重置为每日首充
     */
    void resetUserFirstRecharged();

    /**
     * 是否需要每日提醒首充
     *
     * @return
     */
    boolean userFirstReCharged();

    // ====================== 新用户免费领 ======================

    /**
     * 领取免费礼物
     *
     */
    void receiveNewUserGift(HttpRequestCallBack callBack);

    /**
     * 检测是否刷新了数据
     */
    boolean checkIsRefresh();

    /**
     * 申请上麦
     *
     * @param targetUid
     */
    void applyUpMicro(String targetUid, HttpRequestCallBack callBack);

    /**
     * Takes no callback; IUserClient's onRequestMedalList and onRequestMedalListFail each take an
     * int user, the same name and type as the last parameter here.
     */
    void getMedalList(long ucid, long diff, int user);

    /**
     * Also callback-free; IUserClient declares onRequestMedalWear, which takes a medal list, and
     * onRequestMedalWearFail, which takes an error string.
     */
    void requestMedalWear(long uid, List<Medal> medalList);
}
