package com.pelridor.xchat_core.user;

import com.pelridor.xchat_core.bean.AccountInfo;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.bean.Medal;
import com.pelridor.xchat_core.bean.FriendStateInfo;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.IBaseCore;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * <p> 用户数据获取接口 </p>
 */
public interface IUserCore extends IBaseCore {

    /**
     * 获取当前用户缓存数据
     *
     * @return
     */
    UserInfo getCacheLoginUserInfo();


    /**
     * 请求当前用户信息
     */
    void requestCurrentUserInfo();

    /**
     * 修改用户资料
     *
     * @param userInfo
     */
    public void requestUpdateUserInfo(UserInfo userInfo);

    /**
     * 修改或完善资料
     *
     * @param userInfo
     */
    public void requestCompleteUserInfo(UserInfo userInfo, boolean isModify);

    /**
     * 获取用户信息
     *
     * @param uid
     */
    public void requestUserInfo(long uid, HttpRequestCallBack<UserInfo> callBack);


    /**
     * userinfoMap is keyed by uid, and as a LinkedHashMap it iterates in the order entries were
     * put in.
     */
    void requestUserInfoMapByUidList(List<Long> uidList, LinkedHashMap<Long, UserInfo> userinfoMap);

    /**
     * Same as the overload above, with an extra int source given by the caller.
     */
    void requestUserInfoMapByUidList(List<Long> uidList, LinkedHashMap<Long, UserInfo> userinfoMap, int source);

    /**
     * 请求新手礼物
     *
     * @param callBack
     */
    void receiveNewUserGift(HttpRequestCallBack callBack);

    /**
     * 检查心动女郎开关是否是打开状态
     *
     * @return
     */
    public boolean isMatchMakerStatus();

    /**
     * 获取奖牌信息列表
     *
     * @param uid       自己的uid
     * @param medalId   类型
     * @param needToken
     */
    void getMedalList(long uid, long medalId, int needToken);

    /**
     * 获取用户个人信息，从缓存中取（同步方法）
     *
     * @param uid
     */
    public UserInfo getCacheUserInfoByUid(long uid);

    /**
     * 保存一个用户信息到缓存中
     *
     * @param info
     */
    public void saveUserInfo(UserInfo info);


    /**
     * 获取用户个人信息，从缓存中取（同步方法）
     *
     * @param uid
     */
    public UserInfo getCacheUserInfoByUid(long uid, boolean isCurrentUser);


    /**
     * 刷新用户相册墙,包含是否获取全部数据
     *
     * @param getAll
     */
    void refreshUserPhotoWall(boolean getAll);

    /**
     * 添加用户相册墙照片
     *
     * @param imgUrl
     */
    void requestAddPhoto(String imgUrl);

    /**
     * 删除用户相册墙照片
     *
     * @param pId
     */
    void requestDeletePhoto(long pId);

    /**
     * 设置用户勋章是否佩戴
     *
     * @param medalId
     * @param medalList
     */
    void requestMedalWear(long medalId, List<Medal> medalList);

    /**
     * 关系链
     *
     * @param friendUid 好友的UID
     * @param callBack
     */
    void checkUserFriendStatus(long friendUid, HttpRequestCallBack<FriendStateInfo> callBack);


    /**
     * 是否第一次充值
     *
     * @return
     */
    boolean userFirstReCharged();

    /**
     * 判断首冲信息是否过期
     */
    void checkUserFirstRecharged();

    /**
     * 重置首冲信息
     */
    void resetUserFirstRecharged();

    /**
     * 是否能刷新
     *
     * @return
     */
    boolean checkIsRefresh();

    /**
     * 判断用户当前信息是否是经过完善的资料
     *
     * @param userInfo
     * @param callback
     */
    void checkNeedCompleteInfo(AccountInfo userInfo, HttpRequestCallBack<Boolean> callback);

    /**
     * @param roomId
     * @param callBack
     */
    void applyUpMicro(String roomId, HttpRequestCallBack callBack);
}
