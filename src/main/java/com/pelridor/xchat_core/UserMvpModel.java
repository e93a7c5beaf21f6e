/*
 * Wraps the user-related HTTP endpoints. Each public method builds a string parameter map, fills
 * it from its arguments or from the auth core's current uid and ticket, and sends it to a path
 * taken from UriProvider. Requests go either through the inherited getRequest/postRequest helpers
 * or straight to the OkHttpManager singleton. Methods taking an HttpRequestCallBack hand it on
 * untouched. Methods taking a DataCallback wrap it, reshape the parsed result, and forward
 * failures as onFail with the same code and message. Profile fetches and updates also write the
 * returned UserInfo into the IUserCore cache and broadcast it to IUserClient listeners through
 * CoreManager.notifyClients.
 */
package com.pelridor.xchat_core;

import callback.DataCallback;
import util.CollectionUtils;

import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.manager.BaseMvpModel;
import com.pelridor.xchat_core.msg.FriendStateInfo;
import com.pelridor.xchat_core.room.GuestInfo;
import com.pelridor.xchat_core.room.bean.LivePrepareInfo;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_core.user.GuildInfo;
import com.pelridor.xchat_core.components.user.IUserClient;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.DressUpBean;
import com.pelridor.xchat_core.bean.GiftWallInfo;
import com.pelridor.xchat_core.user.bean.Guardian;
import com.pelridor.xchat_core.user.bean.GuardianInfo;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import app.storage.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import params.CommonParams;

/**
 * <p> 用户模块 网络请求model
 */
public class UserMvpModel extends BaseMvpModel {

    /**
     * user 用户信息
     *
     * @return
     */
    public UserInfo getUserDate() {
        // Reads only the local cache, so no request is made. The current account's uid from the
        // auth core is the key into IUserCore's cached profiles. The result is whatever profile
        // was last saved there, for instance by requestCurrentUserInfo or updateUserInfo.
        long userID = CoreManager.getCore(IAuthCore.class).getCurrentAccount().getUid();
        return CoreManager.getCore(IUserCore.class).getCacheUserInfoByUid(userID);
    }

    /**
     * 获取礼物墙数据
     *
     * @param uid
     * @param orderType
     * @param callBack
     */
    public void getGiftWallList(long uid, int orderType, DataCallback<List<GiftWallInfo>> callBack) {
        // Starts from CommonParams.buildParams rather than getDefaultParams; the queried uid and
        // the sort order are sent as strings.
        Map<String, String> param = CommonParams.buildParams();
        param.put("uid", String.valueOf(uid));
        param.put("orderType", String.valueOf(orderType));
        // Goes through the inherited getRequest; the typed callback delivers a parsed GiftWallInfo
        // list, which onSuccess reshapes before forwarding.
        getRequest(UriProvider.giftWall(), param, new HttpRequestCallBack<List<GiftWallInfo>>() {

            @Override
            public void onSuccess(String response, List<GiftWallInfo> giftWallList) {
                // A fresh list is built, so the caller always receives a non-null list; when the
                // server returns null or nothing, it stays empty and no summary entry is added.
                List<GiftWallInfo> list = new ArrayList<>();
                if (CollectionUtils.isNotEmpty(giftWallList)) {
                    int totalNum = 0;
                    // Sums the receive counts of every entry; for two entries with counts 3 and 5
                    // the total is 8.
                    for (GiftWallInfo info : giftWallList) {
                        totalNum += info.getReciveCount();
                    }
                    // The summary entry is made with constructor argument 1 and placed at index 0,
                    // ahead of the server's entries in their original order. The example therefore
                    // yields [total 8, first, second], and every real entry sits one position
                    // later than in the server's list.
                    GiftWallInfo total = new GiftWallInfo(1);
                    total.setTotalCount(totalNum);
                    list.add(total);
                    list.addAll(giftWallList);
                }
                callBack.onSuccess(list);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures pass through with the server's code and message unchanged.
                callBack.onFail(code, msg);
            }
        });
    }

    /**
     * 修改用户信息
     *
     * @param userInfo
     * @param callBack
     */
    public void updateUserInfo(final UserInfo userInfo, final DataCallback<UserInfo> callBack) {
        // Builds a partial update: an optional field is sent only when it holds something, meaning
        // a non-empty string or a number above zero. A zero or empty value leaves that key out of
        // the request entirely.
        Map<String, String> param = getDefaultParams();
        if (StringUtils.isNotEmpty(userInfo.getAvatar())) {
            param.put("avatar", userInfo.getAvatar());
        }
        if (StringUtils.isNotEmpty(userInfo.getNick())) {
            param.put("nick", userInfo.getNick());
        }
        if (StringUtils.isNotEmpty(userInfo.getProvince())) {
            param.put("province", userInfo.getProvince());
        }
        if (StringUtils.isNotEmpty(userInfo.getCity())) {
            param.put("city", userInfo.getCity());
        }
        if (StringUtils.isNotEmpty(userInfo.getBirthStr())) {
            param.put("birth", userInfo.getBirthStr());
        }
        if (userInfo.getEducation() > 0) {
            param.put("education", String.valueOf(userInfo.getEducation()));
        }
        if (userInfo.getMarriage() > 0) {
            param.put("marriage", String.valueOf(userInfo.getMarriage()));
        }
        if (userInfo.getHeight() > 0) {
            param.put("height", String.valueOf(userInfo.getHeight()));
        }
        if (userInfo.getSalary() > 0) {
            param.put("salary", String.valueOf(userInfo.getSalary()));
        }
        if (StringUtils.isNotEmpty(userInfo.getProfessionF())) {
            param.put("professionF", userInfo.getProfessionF());
        }
        if (StringUtils.isNotEmpty(userInfo.getProfessionS())) {
            param.put("professionS", userInfo.getProfessionS());
        }
        if (userInfo.getHouseProperty() > 0) {
            param.put("houseProperty", String.valueOf(userInfo.getHouseProperty()));
        }
        if (StringUtils.isNotEmpty(userInfo.getCharm())) {
            param.put("charm", userInfo.getCharm());
        }
        if (userInfo.getBlood() > 0) {
            param.put("blood", String.valueOf(userInfo.getBlood()));
        }
        if (userInfo.getCohabitation() > 0) {
            param.put("cohabitation", String.valueOf(userInfo.getCohabitation()));
        }
        if (userInfo.getPremarital() > 0) {
            param.put("premarital", String.valueOf(userInfo.getPremarital()));
        }
        if (StringUtils.isNotEmpty(userInfo.getSignature())) {
            param.put("signature", userInfo.getSignature());
        }

        if (StringUtils.isNotEmpty(userInfo.getLeobudProvince())) {
            param.put("leobudProvince", userInfo.getLeobudProvince());
        }

        if (StringUtils.isNotEmpty(userInfo.getLeobudCity())) {
            param.put("leobudCity", userInfo.getLeobudCity());
        }

        // The age bounds are strings here and are tested with StringUtils.isNotEmpty rather than a
        // greater-than-zero check, so a value such as "0" is still sent.
        if (StringUtils.isNotEmpty(userInfo.getLeobudAgeMin())) {
            param.put("leobudAgeMin", String.valueOf(userInfo.getLeobudAgeMin()));
        }

        if (StringUtils.isNotEmpty(userInfo.getLeobudAgeMax())) {
            param.put("leobudAgeMax", String.valueOf(userInfo.getLeobudAgeMax()));
        }

        if (userInfo.getLeobudHeight() > 0) {
            param.put("leobudHeight", String.valueOf(userInfo.getLeobudHeight()));
        }

        if (userInfo.getLeobudEducation() > 0) {
            param.put("leobudEducation", String.valueOf(userInfo.getLeobudEducation()));
        }

        if (userInfo.getLeobudSalary() > 0) {
            param.put("leobudSalary", String.valueOf(userInfo.getLeobudSalary()));
        }

        if (StringUtils.isNotEmpty(userInfo.getNativePlaceProvince())) {
            param.put("nativePlaceProvince", userInfo.getNativePlaceProvince());
        }

        if (StringUtils.isNotEmpty(userInfo.getNativePlaceCity())) {
            param.put("nativePlaceCity", userInfo.getNativePlaceCity());
        }
        if (StringUtils.isNotEmpty(userInfo.getWechat())){
            param.put("wechat",userInfo.getWechat());
        }
        // userDesc is the one field always present: an empty description is replaced by
        // Constants.DEFAULT_USER_DESC before sending.
        if (StringUtils.isNotEmpty(userInfo.getUserDesc())) {
            param.put("userDesc", userInfo.getUserDesc());
        } else {
            param.put("userDesc", Constants.DEFAULT_USER_DESC);
        }
        // Posts through the OkHttpManager singleton directly, to the same updateUserInfo path that
        // updateUserWechatId uses.
        OkHttpManager.getInstance().doPostRequest(UriProvider.updateUserInfo(),
                param, new HttpRequestCallBack<UserInfo>() {
                    @Override
                    public void onSuccess(String response, UserInfo newUserInfo) {
                        // The signature from the caller's object is copied onto the server's reply
                        // before anything else sees it. The cache and listeners therefore get the
                        // caller's signature whatever the reply held, and an empty caller
                        // signature is copied too.
                        newUserInfo.setSignature(userInfo.getSignature());
                        // Order matters: the caller is told first, then the profile is cached,
                        // then IUserClient listeners receive onCurrentUserInfoUpdate. Code in the
                        // caller's onSuccess that reads the cache runs before this reply has been
                        // saved there.
                        callBack.onSuccess(newUserInfo);
                        CoreManager.getCore(IUserCore.class).saveUserInfo(newUserInfo);
                        CoreManager.notifyClients(IUserClient.class, "onCurrentUserInfoUpdate", newUserInfo);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        callBack.onFail(code, msg);
                    }
                });
    }

    /**
     * Page size is fixed at 20; the extra "list" argument goes to the inherited getRequest
     * overload together with the path.
     */
    public void getUserCoinRecord(int pageNum, HttpRequestCallBack callBack) {
        Map<String, String> param = getDefaultParams();
        param.put("pageNum", String.valueOf(pageNum));
        param.put("pageSize", String.valueOf(20));
        getRequest("list", UriProvider.getUserCoinRecord(), param, callBack);
    }

    /**
     * Strips every plus sign from the phone, so "+1555" becomes "1555"; codetype is sent as the
     * type parameter through OkHttpManager directly.
     */
    public void requestSMSCode(final String phone, final int codetype, final HttpRequestCallBack requestCallBack) {
        Map<String, String> param = getDefaultParams();
        param.put("phone", phone.replace("+", ""));
        param.put("type", String.valueOf(codetype));
        OkHttpManager.getInstance().getRequest(UriProvider.getSMSCode(), param, requestCallBack);
    }

    /**
     * Takes an OkHttpManager.MyCallBack rather than an HttpRequestCallBack, and puts a
     * Cache-Control entry set to no-cache into the same map as the other parameters.
     */
    public void requestWalletInfo(final OkHttpManager.MyCallBack callBack) {
        Map<String, String> param = getDefaultParams();
        param.put("Cache-Control", "no-cache");
        OkHttpManager.getInstance().getRequest(UriProvider.getWalletInfos(), param, callBack);
    }

    public void modifyPassword(String oldPwd, String password, String confirmPwd,
                               String url, HttpRequestCallBack requestCallBack) {
        // Starts from CommonParams.buildParams and adds the current ticket and uid explicitly; the
        // endpoint is the caller's url. All three password strings are sent as given, with no
        // comparison made here.
        Map<String, String> param = CommonParams.buildParams();
        param.put("oldPwd", oldPwd);
        param.put("password", password);
        param.put("confirmPwd", confirmPwd);
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        postRequest(url, param, requestCallBack);
    }

    public void bindPhone(String phone, String code, HttpRequestCallBack requestCallBack) {
        // The stripped phone and the code are posted to the phone-binding path.
        Map<String, String> param = getDefaultParams();
        param.put("phone", phone.replace("+", ""));
        param.put("code", code);
        postRequest(UriProvider.binderPhone(), param, requestCallBack);
    }

    /**
     * Same phone and code parameters as bindPhone, but sent as a GET to the SMS-code check path.
     */
    public void verifierPhone(String phone, String code, HttpRequestCallBack requestCallBack) {
        Map<String, String> param = getDefaultParams();
        param.put("phone", phone.replace("+", ""));
        param.put("code", code);
        getRequest(UriProvider.checkSmsCode(), param, requestCallBack);
    }

    /**
     * Built from CommonParams.buildParams with only the stripped phone; no ticket or uid is added
     * here.
     */
    public void getSMSCode(String phone, HttpRequestCallBack requestCallBack) {
        Map<String, String> param = CommonParams.buildParams();
        param.put("phone", phone.replace("+", ""));
        getRequest(UriProvider.getSmS(), param, requestCallBack);
    }

    /**
     * Posts to the same getModifyPhoneSMS path that getModifyPhoneSMSCode reads with a GET, but
     * with only the default parameters and the phone.
     */
    public void getPwSmsCode(String phone, HttpRequestCallBack requestCallBack) {
        Map<String, String> param = getDefaultParams();
        param.put("phone", phone.replace("+", ""));
        postRequest(UriProvider.getModifyPhoneSMS(), param, requestCallBack);
    }

    public void getSendSms(String phone, HttpRequestCallBack requestCallBack) {
        Map<String, String> param = getDefaultParams();
        param.put("phone", phone.replace("+", ""));
        // Posts directly through OkHttpManager.doPostRequest instead of the inherited postRequest.
        OkHttpManager.getInstance().doPostRequest(UriProvider.getSendSms(), param, requestCallBack);
    }

    /**
     * Unlike getPwSmsCode, sends a caller-chosen type plus the current ticket and uid, and uses a
     * GET.
     */
    public void getModifyPhoneSMSCode(String phone, String type, HttpRequestCallBack callBack) {
        Map<String, String> param = CommonParams.buildParams();
        param.put("type", type);
        param.put("phone", phone.replace("+", ""));
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        getRequest(UriProvider.getModifyPhoneSMS(), param, callBack);
    }

    /**
     * The code goes out under smsCode, not code as in bindPhone, and the caller supplies the
     * target url.
     */
    public void modifyBinderPhone(String phone, String smsCode, String url, HttpRequestCallBack callBack) {
        Map<String, String> param = getDefaultParams();
        param.put("smsCode", smsCode);
        param.put("phone", phone.replace("+", ""));
        postRequest(url, param, callBack);
    }

    /**
     * Only the current ticket and uid are added on top of CommonParams.buildParams.
     */
    public void checkPwd(HttpRequestCallBack callBack) {
        Map<String, String> apiParams = CommonParams.buildParams();
        apiParams.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        apiParams.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        postRequest(UriProvider.checkPwd(), apiParams, callBack);
    }

    public void resetPassword(String phone, String country, String password, HttpRequestCallBack callBack) {
        // Delegates with an empty clSmsCode, which the longer overload treats as absent, so no
        // clSmsCode key is sent.
        resetPassword(phone, country, password, "", callBack);
    }

    public void resetPassword(String phone, String country, String password, String clSmsCode, HttpRequestCallBack callBack) {
        Map<String, String> param = getDefaultParams();
        param.put("phone", phone.replace("+", ""));
        param.put("password", password);
        param.put("country", country);
        // The code is added only when non-empty; clSmsCode must not be null, because isEmpty is
        // called on it directly.
        if (!clSmsCode.isEmpty()){
            param.put("clSmsCode",clSmsCode);
        }
        OkHttpManager.getInstance().doPostRequest(UriProvider.modifyPsw(), param, callBack);
    }

    /**
     * contact and feedbackDesc are posted exactly as given, with no emptiness checks.
     */
    public void commitFeedback(String feedbackDesc, String contact, HttpRequestCallBack callBack) {
        Map<String, String> param = getDefaultParams();
        param.put("contact", contact);
        param.put("feedbackDesc", feedbackDesc);
        postRequest(UriProvider.commitFeedback(), param, callBack);
    }

    public void getUserConfig(HttpRequestCallBack callBack) {
        Map<String, String> param = getDefaultParams();
        getRequest(UriProvider.getUserConfig(), param, callBack);
    }

    public void getUserTaskInfo(HttpRequestCallBack callBack) {
        Map<String, String> param = getDefaultParams();
        getRequest(UriProvider.getUserTaskInfo(), param, callBack);
    }

    /**
     * missionId is sent as a string and the request is a POST.
     */
    public void receiveTaskCoin(int missionId, HttpRequestCallBack callBack) {
        Map<String, String> param = getDefaultParams();
        param.put("missionId", String.valueOf(missionId));
        postRequest(UriProvider.receiveTaskCoin(), param, callBack);
    }

    /**
     * Sends only the current uid on top of CommonParams.buildParams.
     */
    public void isPhones(HttpRequestCallBack requestCallBack) {
        Map<String, String> param = CommonParams.buildParams();
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        getRequest(UriProvider.isPhones(), param, requestCallBack);
    }

    /**
     * Follows the same rule as updateUserInfo: optional fields go out only when non-empty or above
     * zero. guestUid is always sent, and remark is put in the map unconditionally.
     */
    public void saveGuestInfo(GuestInfo guestInfo, String guestUid, HttpRequestCallBack callBack) {
        Map<String, String> param = getDefaultParams();
        param.put("guestUid", guestUid);
        if (StringUtils.isNotEmpty(guestInfo.getBirthStr())) {
            param.put("birth", guestInfo.getBirthStr());
        }
        if (StringUtils.isNotEmpty(guestInfo.getProfessionF())) {
            param.put("professionF", guestInfo.getProfessionF());
        }
        if (StringUtils.isNotEmpty(guestInfo.getProfessionS())) {
            param.put("professionS", guestInfo.getProfessionS());
        }
        if (guestInfo.getSalary() > 0) {
            param.put("salary", String.valueOf(guestInfo.getSalary()));
        }
        if (guestInfo.getMarriage() > 0) {
            param.put("marriage", String.valueOf(guestInfo.getMarriage()));
        }
        // isAvatarSame returns a number, so it follows the greater-than-zero rule like the other
        // numeric fields.
        if (guestInfo.isAvatarSame() > 0) {
            param.put("isAvatarSame", String.valueOf(guestInfo.isAvatarSame()));
        }
        if (StringUtils.isNotEmpty(guestInfo.getBornProvince())) {
            param.put("bornProvince", guestInfo.getBornProvince());
        }
        if (StringUtils.isNotEmpty(guestInfo.getBornCity())) {
            param.put("bornCity", guestInfo.getBornCity());
        }
        if (guestInfo.getGender() > 0) {
            param.put("gender", String.valueOf(guestInfo.getGender()));
        }
        if (guestInfo.getGrade() > 0) {
            param.put("grade", String.valueOf(guestInfo.getGrade()));
        }
        if (StringUtils.isNotEmpty(guestInfo.getLeobudProvince())) {
            param.put("leobudProvince", guestInfo.getLeobudProvince());
        }

        if (StringUtils.isNotEmpty(guestInfo.getLeobudCity())) {
            param.put("leobudCity", guestInfo.getLeobudCity());
        }

        if (StringUtils.isNotEmpty(guestInfo.getLeobudAgeMin())) {
            param.put("leobudAgeMin", String.valueOf(guestInfo.getLeobudAgeMin()));
        }

        if (StringUtils.isNotEmpty(guestInfo.getLeobudAgeMax())) {
            param.put("leobudAgeMax", String.valueOf(guestInfo.getLeobudAgeMax()));
        }

        if (guestInfo.getLeobudHeight() > 0) {
            param.put("leobudHeight", String.valueOf(guestInfo.getLeobudHeight()));
        }

        if (guestInfo.getLeobudEducation() > 0) {
            param.put("leobudEducation", String.valueOf(guestInfo.getLeobudEducation()));
        }

        if (guestInfo.getLeobudSalary() > 0) {
            param.put("leobudSalary", String.valueOf(guestInfo.getLeobudSalary()));
        }
        param.put("remark", guestInfo.getRemark());
        postRequest(UriProvider.saveGuestInfo(), param, callBack);
    }

    public void getGuestInfo(String guestUid, HttpRequestCallBack callBack) {
        Map<String, String> param = getDefaultParams();
        param.put("guestUid", guestUid);
        getRequest(UriProvider.getGuestInfo(), param, callBack);
    }

    public void checkUserFriendStatus(long uid, HttpRequestCallBack<FriendStateInfo> callBack) {
        Map<String, String> param = getDefaultParams();
        param.put("friendUid", String.valueOf(uid));
    }

    /**
     * The String uid passes through String.valueOf unchanged and is sent as friendUid with a GET
     * through OkHttpManager.
     */
    public void deleteFriend(String uid, HttpRequestCallBack callBack) {
        Map<String, String> param = getDefaultParams();
        param.put("friendUid", String.valueOf(uid));
        OkHttpManager.getInstance().getRequest(UriProvider.deleteFriend(), param, callBack);
    }


    /**
     * 查看用户的个人资料信息
     *
     * @param uid
     */
    public void requestCurrentUserInfo(long uid, final DataCallback<UserInfo> callBack) {
        // Asks for the profile of uid under queryUid. The roomId of the room currently held by
        // AvRoomDataManager is added only when there is such a room.
        Map<String, String> params = getDefaultParams();
        params.put("queryUid", String.valueOf(uid));
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo != null) {
            params.put("roomId", String.valueOf(roomInfo.getRoomId()));
        }
        OkHttpManager.getInstance().getRequest(UriProvider.getUserInfo(), params, new HttpRequestCallBack<UserInfo>() {
            @Override
            public void onSuccess(String response, UserInfo userInfo) {
                // Listeners get onRequestUserInfo before the cache is written and before the
                // caller's callback runs, the reverse of updateUserInfo's order.
                CoreManager.notifyClients(IUserClient.class, "onRequestUserInfo", userInfo);
                CoreManager.getCore(IUserCore.class).saveUserInfo(userInfo);
                callBack.onSuccess(userInfo);
            }

            @Override
            public void onFailure(int code, String msg) {
                callBack.onFail(code, msg);
            }
        });
    }


    /**
     * 查看用户的个人资料信息
     *
     * @param uid
     * @param type
     */
    public void requestCurrentUserInfo(long uid, int type, final DataCallback<UserInfo> callBack) {
        // Identical to the two-argument overload except that type is also sent.
        Map<String, String> params = getDefaultParams();
        params.put("queryUid", String.valueOf(uid));
        params.put("type", String.valueOf(type));
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo != null) {
            params.put("roomId", String.valueOf(roomInfo.getRoomId()));
        }
        OkHttpManager.getInstance().getRequest(UriProvider.getUserInfo(), params, new HttpRequestCallBack<UserInfo>() {
            @Override
            public void onSuccess(String response, UserInfo userInfo) {
                // Same order as the other overload: broadcast, then cache, then the caller.
                CoreManager.notifyClients(IUserClient.class, "onRequestUserInfo", userInfo);
                CoreManager.getCore(IUserCore.class).saveUserInfo(userInfo);
                callBack.onSuccess(userInfo);
            }

            @Override
            public void onFailure(int code, String msg) {
                callBack.onFail(code, msg);
            }
        });
    }

    public void getUserGiftCar(long uid, DataCallback<List<DressUpBean>> callBack) {
        // Requests page 1 with a page size of 999, so one call fetches at most the first 999
        // items. The parsed list is handed over unchanged, null included.
        Map<String, String> param = CommonParams.buildParams();
        param.put("queryUid", String.valueOf(uid));
        param.put("pageNum", "1");
        param.put("pageSize", "999");
        postRequest(UriProvider.getUserGiftCar(), param, new HttpRequestCallBack<List<DressUpBean>>() {

            @Override
            public void onSuccess(String response, List<DressUpBean> data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                callBack.onFail(code, msg);
            }
        });
    }

    public void getUserHeadwear(long uid, DataCallback<List<DressUpBean>> callBack) {
        // Same request shape as getUserGiftCar, sent to the headwear path.
        Map<String, String> param = CommonParams.buildParams();
        param.put("queryUid", String.valueOf(uid));
        param.put("pageNum", "1");
        param.put("pageSize", "999");
        postRequest(UriProvider.getUserHeadwear(), param, new HttpRequestCallBack<List<DressUpBean>>() {

            @Override
            public void onSuccess(String response, List<DressUpBean> data) {
                callBack.onSuccess(data);
            }


            @Override
            public void onFailure(int code, String msg) {
                callBack.onFail(code, msg);
            }
        });
    }

    /**
     * @param uid
     * @param callBack
     */
    public void inviteAnchor(long uid, HttpRequestCallBack<GuildInfo> callBack) {
        // The invited user's uid goes out as targetUid.
        Map<String, String> param = getDefaultParams();
        param.put("targetUid", String.valueOf(uid));
        postRequest(UriProvider.getGuildInvite(), param, callBack);
    }

    public void visitRecord(String queryUid) {
        // The current uid is compared as a string with queryUid; viewing one's own profile sends
        // nothing.
        String uid = String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid());
        if (queryUid.equals(uid)) return;
        Map<String, String> param = getDefaultParams();
        param.put("uid", uid);
        param.put("queryUid", queryUid);
        // The reply is ignored: both callback bodies are empty, so neither success nor failure
        // reaches any caller.
        postRequest(UriProvider.visitRecord(), param, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String response, Object o) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    public void getPreparePowerRoomData(HttpRequestCallBack<List<LivePrepareInfo>> callback) {
        Map<String, String> params = getDefaultParams();
        getRequest(UriProvider.getPowerRoomData(), params, callback);
    }

    /**
     * popup is posted as its decimal string along with the default parameters.
     */
    public void saveUserConfig(int popup, HttpRequestCallBack callback) {
        Map<String, String> param = getDefaultParams();
        param.put("popup", String.valueOf(popup));
        postRequest(UriProvider.saveUserConfig(), param, callback);
    }

    /**
     * Sends only the wechat field plus the defaults to the same path updateUserInfo posts to.
     * Unlike updateUserInfo, it adds no userDesc and copies no signature onto the reply.
     */
    public void updateUserWechatId(String wechatId, final DataCallback<UserInfo> callBack) {
        Map<String, String> param = getDefaultParams();
        param.put("wechat", wechatId);
        OkHttpManager.getInstance().doPostRequest(UriProvider.updateUserInfo(),
                param, new HttpRequestCallBack<UserInfo>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        callBack.onFail(code, msg);
                    }

                    @Override
                    public void onSuccess(String response, UserInfo newUserInfo) {
                        // Caller first, then cache, then two broadcasts. onCurrentUserInfoUpdate
                        // is also fired by updateUserInfo; onRequestUserInfoUpdate is fired only
                        // by this method.
                        callBack.onSuccess(newUserInfo);
                        CoreManager.getCore(IUserCore.class).saveUserInfo(newUserInfo);
                        CoreManager.notifyClients(IUserClient.class, "onCurrentUserInfoUpdate", newUserInfo);
                        CoreManager.notifyClients(IUserClient.class, "onRequestUserInfoUpdate", newUserInfo);
                    }
                });
    }

    /**
     * Param      类型 描述
     * kingUid    Long   王ID
     * guestUid   Long   礼物天使的ID
     * 礼物天使指的是被守护的用户
     */
    public void lockGuardianKing(long guestUid, long kingUid, HttpRequestCallBack callback) {
        // guestUid is the first argument and kingUid the second; each is sent under its own key,
        // so swapping the arguments swaps the roles the server receives.
        Map<String, String> param = getDefaultParams();
        param.put("kingUid", String.valueOf(kingUid));
        param.put("guestUid", String.valueOf(guestUid));
        postRequest(UriProvider.guardianAngel(), param, callback);
    }

    public void getGuardianList(int pageNum, long uid, DataCallback<List<Guardian>> callback) {
        // uid is sent as guardianUid, with a fixed 20 entries per page.
        Map<String, String> param = getDefaultParams();
        param.put("guardianUid", String.valueOf(uid));
        param.put("pageNum", String.valueOf(pageNum));
        param.put("pageSize", String.valueOf((20)));
        OkHttpManager.getInstance().getRequest(UriProvider.guardianList(), param, new HttpRequestCallBack<GuardianInfo>() {
            @Override
            public void onSuccess(String response, GuardianInfo guardianInfo) {
                // Only the first page gets a header entry with item type 1 at index 0: the
                // server's guardian, or a fresh Guardian(1) when it is null. With 5 listed
                // guardians, page 1 yields 6 items and page 2 yields the server's list as is.
                if (pageNum == 1) {
                    Guardian guardian;
                    if (guardianInfo.getGuardian() == null) {
                        guardian = new Guardian((byte) 1);
                    } else {
                        guardian = guardianInfo.getGuardian();
                        guardian.setItemType(((byte) 1));
                    }
                    // A null or empty list is replaced by a new ArrayList so the header can always
                    // be inserted; otherwise the server's own list object is modified in place.
                    List<Guardian> list = CollectionUtils.isEmpty(guardianInfo.getList()) ? new ArrayList<>() : guardianInfo.getList();
                    list.add(0, guardian);
                    callback.onSuccess(list);
                    return;
                }
                // Later pages pass the server's list through unchanged, which may be null.
                callback.onSuccess(guardianInfo.getList());
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onFail(code, msg);
            }
        });
    }

    /**
     * 解绑/绑定
     *
     * @param uid    用户uid
     * @param status
     */
    public void unlockLoves(long uid, int status, HttpRequestCallBack callback) {
        // status is sent under option together with lockUid.
        Map<String, String> param = getDefaultParams();
        param.put("lockUid", String.valueOf(uid));
        param.put("option", String.valueOf(status));
        postRequest(UriProvider.lockLoves(), param, callback);
    }

    public void sendPersonalGiftToNIM(int giftId, long targetUid, HttpRequestCallBack callback) {
        // giftNum 1 and type 2 are fixed; the current uid and ticket are added explicitly
        // alongside the defaults.
        Map<String, String> params = getDefaultParams();
        params.put("giftId", String.valueOf(giftId));
        params.put("targetUid", String.valueOf(targetUid));
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("giftNum", String.valueOf(1));
        params.put("type", String.valueOf(2));
        postRequest(UriProvider.sendGiftV3(), params, callback);
    }

    public void getBillRecord(int page, long time, int billType, String url, HttpRequestCallBack callBack) {
        // Page size is fixed at 50, the page goes out as pageNo rather than pageNum, and time is
        // sent as date.
        Map<String, String> map = getDefaultParams();
        map.put("pageNo", String.valueOf(page));
        map.put("pageSize", String.valueOf(50));
        map.put("date", String.valueOf(time));
        // A billType of 3 sends no type key at all; any other value is sent as is, so billType 1
        // gives type=1 while billType 3 leaves type out.
        if (billType != 3) {
            map.put("type", String.valueOf(billType));
        }

        // billList is passed as the leading argument to the inherited getRequest overload, as
        // getUserCoinRecord does with "list".
        getRequest("billList", url, map, callBack);
    }
}
