/*
 * Builds request parameter maps for account, phone and SMS, profile, guest, guardian, gift-wall
 * and dress-up server calls, and sends them through OkHttpManager or the inherited getRequest and
 * postRequest helpers. Most methods start from getDefaultParams. Some start from
 * CommonParamUtil.buildCommonParams, and several of those add the ticket and uid from IAuthCore
 * themselves. Several methods wrap the caller's callback in an HttpRequestCallBack that reshapes
 * the response, for example by prepending a header item or a total, or that saves the user through
 * IUserCore and notifies IUserClient listeners. Every "phone" parameter has its '+' characters
 * removed first. The class keeps no fields, so each call stands alone.
 */
package com.pelridor.xchat_core.repository;

import app.net.callback.DataCallBack;
import util.CollectionUtils;
import com.pelridor.xchat_core.Constants;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.bean.DressUpBean;
import com.pelridor.xchat_core.bean.FriendStateInfo;
import com.pelridor.xchat_core.bean.GiftWallInfo;
import com.pelridor.xchat_core.bean.Guardian;
import com.pelridor.xchat_core.bean.GuardianInfo;
import com.pelridor.xchat_core.bean.GuestInfo;
import com.pelridor.xchat_core.bean.GuildInfo;
import com.pelridor.xchat_core.bean.LivePrepareInfo;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.components.user.IUserClient;
import com.pelridor.xchat_core.components.user.IUserCore;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.storage.StringUtils;

public class UserMvpModel extends BaseMvpModel {
    /**
     * Sends the contact details and the feedback text. The caller's callback is passed straight
     * through, so all response handling is left to the caller.
     */
    public void commitFeedback(String feedback, String contacts, HttpRequestCallBack back) {
        Map<String, String> params = getDefaultParams();
        params.put("contact", contacts);
        params.put("feedbackDesc", feedback);
        postRequest(UriProvider.commitFeedback(), params, back);
    }

    public void requestCurrentUserInfo(long uid, final DataCallBack<UserInfo> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("queryUid", String.valueOf(uid));
        // roomId is added only when AvRoomDataManager reports a current room; with no room the
        // request simply leaves it out.
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo != null) {
            params.put("roomId", String.valueOf(roomInfo.getRoomId()));
        }
        OkHttpManager.getInstance().getRequest(UriProvider.getUserInfo(), params, new HttpRequestCallBack<UserInfo>() {
            @Override
            public void onSuccess(String message, UserInfo response) {
                // On success, the order is: notify IUserClient listeners with onRequestUserInfo,
                // save the response through IUserCore, then hand the same object to callBack.
                CoreManager.notifyClients(IUserClient.class, "onRequestUserInfo", response);
                CoreManager.getCore(IUserCore.class).saveUserInfo(response);
                callBack.onSuccess(response);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The failure code and message pass through unchanged, and nothing is saved.
                callBack.onFail(code, msg);
            }
        });
    }

    /**
     * 请求钱包信息
     */
    public void requestWalletInfo(OkHttpManager.MyCallBack back) {
        Map<String, String> params = getDefaultParams();
        // Cache-Control goes into the same map as every other request parameter; it is not set as
        // a separate header here.
        params.put("Cache-Control", "no-cache");
        OkHttpManager.getInstance().getRequest(UriProvider.getWalletInfos(), params, back);
    }

    public void resetPassword(String phoneNum, String areaNum, String pwd, HttpRequestCallBack back) {
        // Delegates with an empty SMS code, which the overload below treats as no code, so
        // clSmsCode is left out.
        resetPassword(phoneNum, areaNum, pwd, "", back);
    }

    public void resetPassword(String phoneNum, String areaNum, String pwd, String smsCode, HttpRequestCallBack back) {
        Map<String, String> params = getDefaultParams();
        // Each '+' is removed from the number, so "+1234" is sent as "1234".
        params.put("phone", phoneNum.replace("+", ""));
        params.put("password", pwd);
        params.put("country", areaNum);
        // smsCode must not be null, because isEmpty is called on it. An empty code omits
        // clSmsCode, and any other value is sent as is.
        if (!smsCode.isEmpty()) {
            params.put("clSmsCode", smsCode);
        }

        OkHttpManager.getInstance().doPostRequest(UriProvider.modifyPsw(), params, back);
    }

    /**
     * 发送短信
     */
    public void getSendSms(String phoneNum, HttpRequestCallBack back) {
        Map<String, String> params = getDefaultParams();
        params.put("phone", phoneNum.replace("+", ""));
        OkHttpManager.getInstance().doPostRequest(UriProvider.getSendSms(), params, back);
    }

    /**
     * 获取用户金币记录
     */
    public void getUserCoinRecord(int pageNum, HttpRequestCallBack back) {
        Map<String, String> params = getDefaultParams();
        params.put("pageNum", String.valueOf(pageNum));
        // The page size is fixed at 20, and the caller only chooses pageNum. The extra "list"
        // argument selects the overload of getRequest that getBillRecord also uses, there with
        // "billList".
        params.put("pageSize", String.valueOf(20));
        getRequest("list", UriProvider.getUserCoinRecord(), params, back);
    }

    /**
     * 获取用户账单记录
     */
    public void getBillRecord(int pageNum, long time, int type, String act, HttpRequestCallBack back) {
        Map<String, String> params = getDefaultParams();
        // The page key here is pageNo, not pageNum, and the page size is 50.
        params.put("pageNo", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(50));
        params.put("date", String.valueOf(time));
        // A type of 3 omits the type parameter completely, while any other value is sent: type 2
        // sends type=2, and type 3 sends nothing.
        if (type != 3) {
            params.put("type", String.valueOf(type));
        }
        // The endpoint is the caller's act string, not a UriProvider address.
        getRequest("billList", act, params, back);
    }

    /**
     * @param phoneNum 手机号码
     * @param smsCode  验证码
     */
    public void verifierPhone(String phoneNum, String smsCode, HttpRequestCallBack back) {
        Map<String, String> params = getDefaultParams();
        params.put("phone", phoneNum.replace("+", ""));
        params.put("code", smsCode);
        // Sends the same phone and code fields as bindPhone below, but through getRequest, where
        // bindPhone uses postRequest.
        getRequest(UriProvider.checkSmsCode(), params, back);
    }


    /**
     * 绑定手机号
     */
    public void bindPhone(String phoneNum, String smsCode, HttpRequestCallBack back) {
        Map<String, String> params = getDefaultParams();
        params.put("phone", phoneNum.replace("+", ""));
        params.put("code", smsCode);
        postRequest(UriProvider.binderPhone(), params, back);
    }

    /**
     * 获取短信验证码
     */
    public void getSMSCode(String phoneNum, HttpRequestCallBack back) {
        // Starts from buildCommonParams rather than getDefaultParams, and adds only the phone.
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        params.put("phone", phoneNum.replace("+", ""));
        getRequest(UriProvider.getSmS(), params, back);
    }

    public void receiveTaskCoin(int id, HttpRequestCallBack back) {
        Map<String, String> params = getDefaultParams();
        // The task id is sent under the key missionId.
        params.put("missionId", String.valueOf(id));
        postRequest(UriProvider.receiveTaskCoin(), params, back);
    }

    /**
     * 获取任务中心信息
     */
    public void getUserTaskInfo(HttpRequestCallBack back) {
        Map<String, String> params = getDefaultParams();
        getRequest(UriProvider.getUserTaskInfo(), params, back);
    }

    /**
     * 保存用户配置接口
     */
    public void saveUserConfig(int popup, HttpRequestCallBack back) {
        Map<String, String> params = getDefaultParams();
        // The popup int is sent as its decimal string.
        params.put("popup", String.valueOf(popup));
        postRequest(UriProvider.saveUserConfig(), params, back);
    }

    /**
     * 获取用户配置接口
     */
    public void getUserConfig(HttpRequestCallBack back) {
        Map<String, String> params = getDefaultParams();
        getRequest(UriProvider.getUserConfig(), params, back);
    }

    /**
     * 公会邀请主播接口
     */
    public void inviteAnchor(long targetUid, HttpRequestCallBack<GuildInfo> back) {
        Map<String, String> params = getDefaultParams();
        params.put("targetUid", String.valueOf(targetUid));
        postRequest(UriProvider.getGuildInvite(), params, back);
    }

    public void updateUserInfo(boolean traceProtection, boolean unknownMsgBlock, DataCallBack<Object> callBack) {
        Map<String, String> params = getDefaultParams();
        // Each boolean is encoded as "1" for true and "0" for false; the parameter names are used
        // exactly as written.
        params.put("traceRotection", traceProtection ? "1" : "0");
        params.put("unknownMsgBlock", unknownMsgBlock ? "1" : "0");
        OkHttpManager.getInstance().doPostRequest(UriProvider.updateUserInfo(), params, new HttpRequestCallBack<UserInfo>() {
            @Override
            public void onSuccess(String message, UserInfo response) {
                // Saves and notifies listeners with onCurrentUserInfoUpdate, then completes
                // callBack with a new placeholder Object. The caller never receives the returned
                // UserInfo.
                CoreManager.getCore(IUserCore.class).saveUserInfo(response);
                CoreManager.notifyClients(IUserClient.class, "onCurrentUserInfoUpdate", response);
                callBack.onSuccess(new Object());
            }

            @Override
            public void onFailure(int code, String msg) {
                callBack.onFail(code, msg);
            }
        });
    }

    public void updateUserInfo(UserInfo userInfo, DataCallBack<UserInfo> callBack) {
        Map<String, String> params = getDefaultParams();

        // Each string field is sent only when it is non-empty, so fields that are null or empty
        // are left out of the request instead of being sent blank.
        if (StringUtils.isNotEmpty(userInfo.getAvatar())) {
            params.put("avatar", userInfo.getAvatar());
        }
        if (StringUtils.isNotEmpty(userInfo.getNick())) {
            params.put("nick", userInfo.getNick());
        }
        if (StringUtils.isNotEmpty(userInfo.getProvince())) {
            params.put("province", userInfo.getProvince());
        }
        if (StringUtils.isNotEmpty(userInfo.getCity())) {
            params.put("city", userInfo.getCity());
        }
        if (StringUtils.isNotEmpty(userInfo.getBirthStr())) {
            params.put("birth", userInfo.getBirthStr());
        }
        if (StringUtils.isNotEmpty(userInfo.getCharm())) {
            params.put("charm", userInfo.getCharm());
        }
        if (StringUtils.isNotEmpty(userInfo.getSignature())) {
            params.put("signature", userInfo.getSignature());
        }
        if (StringUtils.isNotEmpty(userInfo.getWechat())) {
            params.put("wechat", userInfo.getWechat());
        }
        // userDesc is the only field that is always sent: an empty value falls back to
        // Constants.DEFAULT_USER_DESC.
        if (StringUtils.isNotEmpty(userInfo.getUserDesc())) {
            params.put("userDesc", userInfo.getUserDesc());
        } else {
            params.put("userDesc", Constants.DEFAULT_USER_DESC);
        }
        OkHttpManager.getInstance().doPostRequest(UriProvider.updateUserInfo(), params, new HttpRequestCallBack<UserInfo>() {
            @Override
            public void onSuccess(String message, UserInfo response) {
                // Copies the signature from the request object onto the response, even when that
                // signature was empty and not sent. The caller then gets the response before it is
                // saved and listeners are notified, which is the reverse of the order used by the
                // boolean overload above.
                response.setSignature(userInfo.getSignature());
                callBack.onSuccess(response);
                CoreManager.getCore(IUserCore.class).saveUserInfo(response);
                CoreManager.notifyClients(IUserClient.class, "onCurrentUserInfoUpdate", response);
            }

            @Override
            public void onFailure(int code, String msg) {
                callBack.onFail(code, msg);
            }
        });
    }

    public void checkUserFriendStatus(long uid, HttpRequestCallBack<FriendStateInfo> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("friendUid", String.valueOf(uid));
    }

    /**
     * 访客
     *
     * @param toUid
     */
    public void visitRecord(String toUid) {
        // The current uid is turned into a String so it can be compared with toUid, which must not
        // be null. A visit to one's own uid returns before any request is made.
        String myUid = String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid());
        if (toUid.equals(myUid)) {
            return;
        }
        Map<String, String> params = getDefaultParams();
        params.put("uid", myUid);
        params.put("queryUid", toUid);
        // Both callbacks are empty, so the caller gets no result whether the request succeeds or
        // fails.
        postRequest(UriProvider.visitRecord(), params, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * 删除好友
     */
    public void deleteFriend(String friendUid, HttpRequestCallBack callBack) {
        Map<String, String> params = getDefaultParams();
        // friendUid is already a String, so String.valueOf leaves the text unchanged, or gives
        // "null" for a null value. The request goes straight to OkHttpManager as a GET.
        params.put("friendUid", String.valueOf(friendUid));
        OkHttpManager.getInstance().getRequest(UriProvider.deleteFriend(), params, callBack);
    }

    public void requestSMSCode(String phone, int type, HttpRequestCallBack callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("phone", phone.replace("+", ""));
        // The type int is forwarded as its decimal string without any check.
        params.put("type", String.valueOf(type));
        OkHttpManager.getInstance().getRequest(UriProvider.getSMSCode(), params, callBack);
    }

    public void getPwSmsCode(String phone, HttpRequestCallBack callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("phone", phone.replace("+", ""));
        postRequest(UriProvider.getModifyPhoneSMS(), params, callBack);
    }

    public void sendPersonalGiftToNIM(int giftId, long uid, HttpRequestCallBack callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("giftId", String.valueOf(giftId));
        params.put("targetUid", String.valueOf(uid));
        // Adds the current uid and ticket itself on top of the defaults. giftNum is fixed at one
        // and type is fixed at 2.
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("giftNum", String.valueOf(1));
        params.put("type", String.valueOf(2));
        postRequest(UriProvider.sendGiftV3(), params, callBack);
    }

    /**
     * 锁定爱豆（取消锁定）
     */
    public void unlockLoves(long loveUid, int option, HttpRequestCallBack back) {
        Map<String, String> params = getDefaultParams();
        params.put("lockUid", String.valueOf(loveUid));
        // option is forwarded unchanged, and the caller's value decides whether this locks or
        // unlocks.
        params.put("option", String.valueOf(option));
        postRequest(UriProvider.lockLoves(), params, back);
    }

    public void getPreparePowerRoomData(HttpRequestCallBack<List<LivePrepareInfo>> callBack) {
        getRequest(UriProvider.getPowerRoomData(), getDefaultParams(), callBack);
    }

    public void isPhones(HttpRequestCallBack back) {
        // On top of the common params, only the current uid is added here, without a ticket.
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        getRequest(UriProvider.isPhones(), params, back);
    }

    public void lockGuardianKing(long king, long action, HttpRequestCallBack call) {
        Map<String, String> params = getDefaultParams();
        params.put("kingUid", String.valueOf(action));
        params.put("guestUid", String.valueOf(king));
        postRequest(UriProvider.guardianAngel(), params, call);
    }

    /**
     * 获取贵人榜
     */
    public void getGuardianList(int page, long guardUid, DataCallBack<List<Guardian>> dataCallBack) {
        // Asks for 20 guardians per page, keyed by pageNum.
        Map<String, String> params = getDefaultParams();
        params.put("guardianUid", String.valueOf(guardUid));
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", String.valueOf(20));
        OkHttpManager.getInstance().getRequest(UriProvider.guardianList(), params, new HttpRequestCallBack<GuardianInfo>() {
            @Override
            public void onSuccess(String message, GuardianInfo response) {
                // Only page 1 gets a header item at index 0: either the response's guardian with
                // its itemType set to 1, or a new Guardian built with item type 1 when the
                // response has none.
                if (page == 1) {
                    Guardian guardian;
                    if (response.getGuardian() == null) {
                        guardian = new Guardian((byte) 1);
                    } else {
                        guardian = response.getGuardian();
                        guardian.setItemType((byte) 1);
                    }
                    List<Guardian> guardians;
                    // An empty or null list is replaced with a new ArrayList, so the header item
                    // can always be inserted. For example, three returned guardians produce four
                    // items, with the header first.
                    if (CollectionUtils.isEmpty(response.getList())) {
                        guardians = new ArrayList<>();
                    } else {
                        guardians = response.getList();
                    }
                    guardians.add(0, guardian);
                    dataCallBack.onSuccess(guardians);
                } else {
                    // Later pages pass response.getList() on exactly as returned, with no header
                    // and no empty-list replacement.
                    dataCallBack.onSuccess(response.getList());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                dataCallBack.onFail(code, msg);
            }
        });
    }


    public void modifyPassword(String originalPwd, String newPwd, String confirmPwd, String api, HttpRequestCallBack back) {
        // The caller supplies the endpoint in api. The method starts from the common params and
        // adds the ticket and uid itself, and all three password strings are sent as given.
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        params.put("oldPwd", originalPwd);
        params.put("password", newPwd);
        params.put("confirmPwd", confirmPwd);
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        postRequest(api, params, back);
    }

    /**
     * The type string is passed through. This uses getRequest on the same getModifyPhoneSMS
     * endpoint that getPwSmsCode calls with postRequest.
     */
    public void getModifyPhoneSMSCode(String phoneNum, String type, HttpRequestCallBack back) {
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        params.put("type", type);
        params.put("phone", phoneNum.replace("+", ""));
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        getRequest(UriProvider.getModifyPhoneSMS(), params, back);
    }

    public void modifyBinderPhone(String phoneNum, String smsCode, String api, HttpRequestCallBack back) {
        Map<String, String> params = getDefaultParams();
        // The code is sent under smsCode here, while bindPhone and verifierPhone use the key code.
        // The endpoint is the caller's api.
        params.put("smsCode", smsCode);
        params.put("phone", phoneNum.replace("+", ""));
        postRequest(api, params, back);
    }

    /**
     * 验证密码
     */
    public void checkPwd(HttpRequestCallBack back) {
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        // Sends only the common params, the ticket and the uid, with no password field.
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        postRequest(UriProvider.checkPwd(), params, back);
    }

    public UserInfo getUserDate() {
        // Makes no network call. It looks up the current account's uid in IAuthCore and returns
        // whatever UserInfo IUserCore has cached for that uid.
        long iUid = CoreManager.getCore(IAuthCore.class).getCurrentAccount().getUid();
        return CoreManager.getCore(IUserCore.class).getCacheUserInfoByUid(iUid);
    }

    public void saveGuestInfo(GuestInfo guestInfo, String guestUid, HttpRequestCallBack back) {
        Map<String, String> params = getDefaultParams();
        params.put("guestUid", guestUid);
        // String fields are sent only when they are non-empty, and numeric fields only when they
        // are above zero. For example, a salary of 0 or a gender of 0 is left out of the request.
        if (StringUtils.isNotEmpty(guestInfo.getBirthStr())) {
            params.put("birth", guestInfo.getBirthStr());
        }
        if (StringUtils.isNotEmpty(guestInfo.getProfessionF())) {
            params.put("professionF", guestInfo.getProfessionF());
        }
        if (StringUtils.isNotEmpty(guestInfo.getProfessionS())) {
            params.put("professionS", guestInfo.getProfessionS());
        }
        if (guestInfo.getSalary() > 0) {
            params.put("salary", String.valueOf(guestInfo.getSalary()));
        }
        if (guestInfo.getMarriage() > 0) {
            params.put("marriage", String.valueOf(guestInfo.getMarriage()));
        }
        if (guestInfo.isAvatarSame() > 0) {
            params.put("isAvatarSame", String.valueOf(guestInfo.isAvatarSame()));
        }
        if (StringUtils.isNotEmpty(guestInfo.getBornProvince())) {
            params.put("bornProvince", guestInfo.getBornProvince());
        }
        if (StringUtils.isNotEmpty(guestInfo.getBornCity())) {
            params.put("bornCity", guestInfo.getBornCity());
        }
        if (guestInfo.getGender() > 0) {
            params.put("gender", String.valueOf(guestInfo.getGender()));
        }
        if (guestInfo.getGrade() > 0) {
            params.put("grade", String.valueOf(guestInfo.getGrade()));
        }
        if (StringUtils.isNotEmpty(guestInfo.getLeobudProvince())) {
            params.put("leobudProvince", guestInfo.getLeobudProvince());
        }
        if (StringUtils.isNotEmpty(guestInfo.getLeobudCity())) {
            params.put("leobudCity", guestInfo.getLeobudCity());
        }
        // The age bounds are checked with isNotEmpty, so they are strings; String.valueOf then
        // leaves their text unchanged.
        if (StringUtils.isNotEmpty(guestInfo.getLeobudAgeMin())) {
            params.put("leobudAgeMin", String.valueOf(guestInfo.getLeobudAgeMin()));
        }
        if (StringUtils.isNotEmpty(guestInfo.getLeobudAgeMax())) {
            params.put("leobudAgeMax", String.valueOf(guestInfo.getLeobudAgeMax()));
        }
        if (guestInfo.getLeobudHeight() > 0) {
            params.put("leobudHeight", String.valueOf(guestInfo.getLeobudHeight()));
        }
        if (guestInfo.getLeobudEducation() > 0) {
            params.put("leobudEducation", String.valueOf(guestInfo.getLeobudEducation()));
        }
        if (guestInfo.getLeobudSalary() > 0) {
            params.put("leobudSalary", String.valueOf(guestInfo.getLeobudSalary()));
        }
        // remark is always put into the map, even when it is empty or null.
        params.put("remark", guestInfo.getRemark());

        postRequest(UriProvider.saveGuestInfo(), params, back);
    }

    public void getGuestInfo(String guestUid, HttpRequestCallBack back) {
        Map<String, String> params = getDefaultParams();
        params.put("guestUid", guestUid);
        getRequest(UriProvider.getGuestInfo(), params, back);
    }

    public void getGiftWallList(long uid, int orderType, DataCallBack<List<GiftWallInfo>> callBack) {
        // The caller chooses which uid is queried, along with orderType.
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        params.put("uid", String.valueOf(uid));
        params.put("orderType", String.valueOf(orderType));
        getRequest(UriProvider.giftWall(), params, new HttpRequestCallBack<List<GiftWallInfo>>() {
            @Override
            public void onSuccess(String message, List<GiftWallInfo> response) {
                List<GiftWallInfo> giftWallList = new ArrayList<>();
                // A null or empty response yields an empty list with no total item.
                if (CollectionUtils.isNotEmpty(response)) {
                    int totalCount = 0;
                    // Adds every entry's reciveCount into an int. For example, counts of 2 and 5
                    // give a header item with totalCount 7, followed by the two entries, so three
                    // items in all.
                    for (GiftWallInfo wallInfo : response) {
                        totalCount += wallInfo.getReciveCount();
                    }

                    GiftWallInfo totalInfo = new GiftWallInfo(1);
                    totalInfo.setTotalCount(totalCount);
                    giftWallList.add(totalInfo);
                    giftWallList.addAll(response);
                }
                callBack.onSuccess(giftWallList);
            }

            @Override
            public void onFailure(int code, String msg) {
                callBack.onFail(code, msg);
            }
        });
    }

    public void getUserHeadwear(long uid, final DataCallBack<List<DressUpBean>> callBack) {
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        // Asks for page 1 with a size of 999 to fetch the list in one request. The response list
        // is forwarded to callBack unchanged.
        params.put("queryUid", String.valueOf(uid));
        params.put("pageNum", "1");
        params.put("pageSize", "999");
        postRequest(UriProvider.getUserHeadwear(), params, new HttpRequestCallBack<List<DressUpBean>>() {
            @Override
            public void onSuccess(String message, List<DressUpBean> response) {
                callBack.onSuccess(response);
            }

            @Override
            public void onFailure(int code, String msg) {
                callBack.onFail(code, msg);
            }
        });
    }

    public void getUserGiftCar(long uid, final DataCallBack<List<DressUpBean>> callBack) {
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        // Uses the same single-page query as getUserHeadwear, against the gift-car endpoint; the
        // response list is forwarded to callBack unchanged.
        params.put("queryUid", String.valueOf(uid));
        params.put("pageNum", "1");
        params.put("pageSize", "999");
        postRequest(UriProvider.getUserGiftCar(), params, new HttpRequestCallBack<List<DressUpBean>>() {
            @Override
            public void onSuccess(String message, List<DressUpBean> response) {
                callBack.onSuccess(response);
            }

            @Override
            public void onFailure(int code, String msg) {
                callBack.onFail(code, msg);
            }
        });
    }
}
