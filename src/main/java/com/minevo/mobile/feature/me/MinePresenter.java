/*
 * Presenter for a user-profile view: its methods start requests through the user, home, main and
 * upload models or the NIM SDK, and pass each result or error back to the attached UserInfoView.
 * Every asynchronous callback checks getMvpView() for null before using the view, because the
 * reply can arrive after the view is gone. Some flows are chained: a successful feedback commit
 * triggers a client-log upload that closes the view, and a successful anchor invite sends a
 * guild-invite IM message. The label-index helpers and the black-list getters run synchronously
 * and return values instead of calling the view.
 */
package com.minevo.mobile.feature.me;

import com.donkingliang.labels.LabelsView;
import com.qualerix.library_utils.log.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.pelridor.xchat_core.bean.DressUpBean;
import com.pelridor.xchat_core.bean.FriendStateInfo;
import com.pelridor.xchat_core.bean.GiftReceiveInfo;
import com.pelridor.xchat_core.bean.GiftWallInfo;
import com.pelridor.xchat_core.bean.Guardian;
import com.pelridor.xchat_core.bean.GuildInfo;
import com.pelridor.xchat_core.bean.LivePrepareInfo;
import com.pelridor.xchat_core.bean.MissionInfo;
import com.pelridor.xchat_core.bean.RecommendInfo;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.bean.UserLabelInfo;
import com.pelridor.xchat_core.bean.WalletInfo;
import com.pelridor.xchat_core.components.nim.INimCoreClient;
import com.pelridor.xchat_core.components.nim.INimMsgCore;
import com.pelridor.xchat_core.components.nim.cache.NimUserInfoCache;
import com.pelridor.xchat_core.components.user.IUserCore;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.nim_attachment.NimGiftAttachment;
import com.pelridor.xchat_core.repository.FileUploadModel;
import com.pelridor.xchat_core.repository.HomeModel;
import com.pelridor.xchat_core.repository.MainModel;
import com.pelridor.xchat_core.repository.UserMvpModel;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.minevo.mobile.R;
import com.minevo.mobile.contract.presenter.FileUploadPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import util.CollectionUtils;

import app.net.callback.DataCallBack;

import app.storage.StringUtils;

import app.user.UserInfoView;

import app.helper.label.UserLabelUtils;

/**
 * Uses getMvpView(), getString() and sendRandomGreeting() from outside this class, and binds the
 * presenter to UserInfoView.
 */
public class MinePresenter extends FileUploadPresenter<UserInfoView> {
    /**
     * Only uploadClientLog uses this instance; uploadVideo creates its own FileUploadModel for
     * each call.
     */
    private final FileUploadModel fileUploadModel2 = new FileUploadModel();
    /**
     * One model instance that most request methods here share.
     */
    private UserMvpModel userModel = new UserMvpModel();
    /**
     * Set by loadUserData from the model's locally held user data.
     */
    private UserInfo userInfo;

    /**
     * The view is dismissed and finished only after the log upload succeeds. This callback
     * overrides no failure handler, so after a failed upload the dialog stays open and the view
     * stays open.
     */
    private void uploadClientLog() {
        fileUploadModel2.uploadClientLog(new DataCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().finish();
                }
            }
        }, -1);
    }

    /**
     * Static bridge that lets the anonymous callback in inviteAnchor reach the private
     * sendInviteAnchorMessage.
     */
    static void sendInviteAnchorMessageFor(MinePresenter minePresenter,
            long uid, GuildInfo guildInfo) {
        minePresenter.sendInviteAnchorMessage(uid, guildInfo);
    }

    /**
     * 邀请主播的消息
     */
    private void sendInviteAnchorMessage(long uid, GuildInfo guildInfo) {
        // inviteAnchor passes the server's GuildInfo response straight in, so a null reply is
        // logged and dropped here.
        if (guildInfo == null) {
            LogUtil.d("sendInviteAnchorMessage", "GuildInfo == null");
            return;
        }

        // When the chat page is in the resumed state, the invite goes to registered INimCoreClient
        // listeners through the named method "onInviteJoinGuild", with the arguments in the order
        // uid, guildInfo. Otherwise it is built into an IM message and sent directly.
        if (CoreManager.getCore(INimMsgCore.class).chatPageIsResume()) {
            Object[] objects = new Object[] { uid, guildInfo };
            CoreManager.notifyClients(INimCoreClient.class, "onInviteJoinGuild", objects);
        } else {
            IMMessage message = CoreManager.getCore(INimMsgCore.class).buildInviteAnchorMessage(uid,
                    getUserAvatar(), guildInfo);

            // The false argument marks a first send rather than a resend.
            NIMClient.getService(MsgService.class).sendMessage(message, false);
        }

    }

    /**
     * Static bridge used by commitFeedback's callback to start the private uploadClientLog.
     */
    static void uploadClientLogFor(MinePresenter minePresenter) {
        minePresenter.uploadClientLog();
    }

    /**
     * Reads the local black-list account ids through getBlackList2, then fetches their profiles
     * from the server. Both failure paths deliver null, so onRefreshBlackListResult must accept
     * null as well as a list.
     */
    public void refreshBlackList() {
        NimUserInfoCache.getInstance().getUserInfoFromRemote(getBlackList2(),
                new RequestCallback<List<NimUserInfo>>() {
                    @Override
                    public void onSuccess(List<NimUserInfo> param) {
                        if (getMvpView() != null) {
                            getMvpView().onRefreshBlackListResult(param);
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        if (getMvpView() != null) {
                            getMvpView().onRefreshBlackListResult(null);
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        if (getMvpView() != null) {
                            getMvpView().onRefreshBlackListResult(null);
                        }
                    }
                });
    }

    /**
     * 获取礼物墙列表
     */
    public void loadGiftWall(long uid, int page) {
        // Arguments go in the order uid, page. A failed request reaches the view as null instead
        // of a list.
        userModel.getGiftWallList(uid, page, new DataCallBack<List<GiftWallInfo>>() {
            @Override
            public void onSuccess(List<GiftWallInfo> data) {
                if (getMvpView() != null) {
                    getMvpView().setupGiftWallList(data);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (getMvpView() != null) {
                    getMvpView().setupGiftWallList(null);
                }
            }
        });
    }

    /**
     * 获取守护的人列表
     */
    public void loadGuardians(int page, long uid) {
        // Argument order here is page, uid, the reverse of loadGiftWall, and it must match
        // getGuardianList.
        userModel.getGuardianList(page, uid, new DataCallBack<List<Guardian>>() {
            @Override
            public void onSuccess(List<Guardian> data) {
                if (getMvpView() != null) {
                    getMvpView().refreshGuardList(data);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // Routing failure through onSuccess keeps the view-null check in one place and
                // hands the view a null list.
                onSuccess(null);
            }
        });
    }

    /**
     * 获取开播准备数据
     */
    public void loadPreparePowerRoom() {
        // Failure and success both end in onGetPreparePowerResult, and failure passes null.
        userModel.getPreparePowerRoomData(new HttpRequestCallBack<List<LivePrepareInfo>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().onGetPreparePowerResult(null);
                }
            }

            @Override
            public void onSuccess(String message, List<LivePrepareInfo> response) {
                if (getMvpView() != null) {
                    getMvpView().onGetPreparePowerResult(response);
                }
            }
        });
    }

    /**
     * Requests 20 items per page and always appends a type-1 RecommendInfo at the end of the list
     * shown.
     */
    public void loadRecommendLikes(int page) {
        MainModel homeModel = new MainModel();
        homeModel.getRecommendLikes(page, 20, new HttpRequestCallBack<List<RecommendInfo>>() {
            @Override
            public void onSuccess(String message, List<RecommendInfo> response) {
                if (getMvpView() != null) {
                    RecommendInfo info = new RecommendInfo(1);
                    // A non-empty server list is modified in place. For example, 3 results become
                    // 4, with the type-1 item last. A null or empty result is replaced with a new
                    // two-item list: type 2, then type 1.
                    if (CollectionUtils.isNotEmpty(response)) {
                        response.add(info);
                    } else {
                        // 无数据时先放一个类型为 2 的占位项
                        response = new ArrayList<>();
                        response.add(new RecommendInfo(2));
                        response.add(info);
                    }
                    getMvpView().showRecommendList(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure reuses the success path with a null list, so the view still receives the
                // two-item list of type 2 followed by type 1.
                onSuccess(msg, null);
            }
        });
    }

    /**
     * 获取标签控件中选中的标签文本
     */
    public List<String> getSelectedLabels(LabelsView view) {
        // getLabels() returns a raw List. Each selected entry is cast to String below, so the
        // labels set on the view must be strings.
        List labels = view.getLabels();
        List<Integer> selectedLabelList = view.getSelectLabels();
        // Returns null, not an empty list, when the view has no labels or nothing is selected.
        if (CollectionUtils.isNotEmpty(labels) && CollectionUtils.isNotEmpty(selectedLabelList)) {
            List<String> selectedLabels = new ArrayList<>();
            // Each selected position indexes into labels, and the result follows the order of
            // getSelectLabels().
            for (Integer position : selectedLabelList) {
                selectedLabels.add((String) labels.get(position));
            }
            return selectedLabels;
        }
        return null;
    }

    /**
     * 获取魅力值标签的下标
     */
    public ArrayList<Integer> getCharmLabelIndexes(UserInfo userInfo, List<String> labels) {
        // Returns null when userInfo is null, its charm string is empty, or parsing yields no
        // labels. It returns an empty list when labels exist but none appear in labels.
        if (userInfo != null && StringUtils.isNotEmpty(userInfo.getCharm())) {
            List<String> charmLabelList = UserLabelUtils.parseCharmList(userInfo.getCharm());
            if (CollectionUtils.isNotEmpty(charmLabelList)) {
                // For example, parsed charm labels ["a","b"] against labels ["b","c","a"] give
                // positions [2,0].
                ArrayList<Integer> positions = new ArrayList<>();
                for (String label : charmLabelList) {
                    // A charm label missing from labels is skipped. The result keeps the order of
                    // the charm value, not the order of labels.
                    int index = labels.indexOf(label);
                    if (index != -1) {
                        positions.add(index);
                    }
                }
                return positions;
            }
        }

        return null;
    }

    /**
     * 获取用户的金币记录
     */
    public void loadCoinRecord(int page) {
        // A failed request is sent to the view as a null record list through the shared success
        // path.
        userModel.getUserCoinRecord(page, new HttpRequestCallBack<List<MissionInfo>>() {
            @Override
            public void onSuccess(String message, List<MissionInfo> response) {
                if (getMvpView() != null) {
                    getMvpView().refreshCoinRecord(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                onSuccess(msg, null);
            }
        });
    }

    /**
     * 获取用户配置
     */
    public void loadUserConfig() {
        // The popup value from the returned UserInfo goes to refreshNoticeSwitchStatus, the same
        // view method saveUserConfig uses for dndStatus. On failure only a toast with the server
        // message is shown.
        userModel.getUserConfig(new HttpRequestCallBack<UserInfo>() {
            @Override
            public void onSuccess(String message, UserInfo response) {
                if (getMvpView() != null) {
                    getMvpView().refreshNoticeSwitchStatus(response.getPopup());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().toast(msg);
                }
            }
        });
    }

    /**
     * 获取个人特征标签在标签列表中的下标
     */
    public ArrayList<Integer> getFeatureLabelIndexes(UserInfo userInfo, List<String> labels) {
        // Parsing runs only when the signature is non-empty, even though parseUserLabelInfo
        // receives the whole UserInfo. It returns null for a missing user, an empty signature, a
        // failed parse or no features, and an empty list when nothing matches.
        if (userInfo != null && StringUtils.isNotEmpty(userInfo.getSignature())) {
            UserLabelInfo userLabelInfo = UserLabelUtils.parseUserLabelInfo(userInfo);
            if (userLabelInfo != null) {
                List<String> featureList = userLabelInfo.getUserFeatures();
                if (CollectionUtils.isNotEmpty(featureList)) {
                    ArrayList<Integer> positions = new ArrayList<>();
                    for (String label : featureList) {
                        // indexOf gives the first match, so a label that appears twice in labels
                        // always maps to its first position.
                        int index = labels.indexOf(label);
                        if (index != -1) {
                            positions.add(index);
                        }
                    }
                    return positions;
                }
            }
        }

        return null;
    }

    /**
     * 获取用户座驾
     */
    public void loadUserGiftCar(long uid) {
        // The false flag tells onUserGiftCarAndHeadwear that this list holds cars.
        // loadUserHeadwear passes true into the same view method.
        userModel.getUserGiftCar(uid, new DataCallBack<List<DressUpBean>>() {
            @Override
            public void onSuccess(List<DressUpBean> data) {
                if (getMvpView() != null) {
                    getMvpView().onUserGiftCarAndHeadwear(false, data);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // On failure the car slot is cleared by passing null with the same false flag.
                if (getMvpView() != null) {
                    getMvpView().onUserGiftCarAndHeadwear(false, null);
                }
            }
        });
    }

    /**
     * 获取用户头饰
     */
    public void loadUserHeadwear(long uid) {
        // The true flag tells the shared view callback that this list holds headwear.
        userModel.getUserHeadwear(uid, new DataCallBack<List<DressUpBean>>() {
            @Override
            public void onSuccess(List<DressUpBean> data) {
                if (getMvpView() != null) {
                    getMvpView().onUserGiftCarAndHeadwear(true, data);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (getMvpView() != null) {
                    getMvpView().onUserGiftCarAndHeadwear(true, null);
                }
            }
        });
    }

    /**
     * 获取个人兴趣标签在标签列表中的下标
     */
    public ArrayList<Integer> getInterestLabelIndexes(UserInfo userInfo, List<String> labels) {
        // Same gating and null/empty-list rules as getFeatureLabelIndexes, but it reads
        // getUserInterest() from the parsed label info.
        if (userInfo != null && StringUtils.isNotEmpty(userInfo.getSignature())) {
            UserLabelInfo userLabelInfo = UserLabelUtils.parseUserLabelInfo(userInfo);
            if (userLabelInfo != null) {
                List<String> interestList = userLabelInfo.getUserInterest();
                if (CollectionUtils.isNotEmpty(interestList)) {
                    ArrayList<Integer> positions = new ArrayList<>();
                    for (String label : interestList) {
                        int index = labels.indexOf(label);
                        if (index != -1) {
                            positions.add(index);
                        }
                    }
                    return positions;
                }
            }
        }

        return null;
    }

    public void loadUserData() {
        // Synchronous: it copies whatever the model holds right now and makes no request.
        userInfo = userModel.getUserDate();
    }

    /**
     * 手机绑定检测
     */
    public void checkBindPhone() {
        // The response body is not inspected. Success and failure map to two separate view
        // methods, and failure carries the server message.
        userModel.isPhones(new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().onIsBindPhone();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().onIsBindPhoneFail(msg);
                }
            }
        });
    }

    /**
     * 检查是否在黑名单中
     */
    public boolean isInBlackList2(String account) {
        // Synchronous lookup in the SDK's local black list, with no server round trip.
        return NIMClient.getService(FriendService.class).isInBlackList(account);
    }

    /**
     * 获取用户钱包信息
     */
    public void loadWalletInfo() {
        // Unlike the other calls, this one separates transport errors from server results. A
        // non-null exception reports its message, a successful ServiceResult with data fills the
        // balance, and an unsuccessful one reports its error message.
        userModel.requestWalletInfo(new OkHttpManager.MyCallBack<ServiceResult<WalletInfo>>() {

            @Override
            public void onError(Exception e) {
                // A null exception produces no view call.
                if (getMvpView() != null && e != null) {
                    getMvpView().getUserWalletInfoFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult<WalletInfo> response) {
                // A null response takes the else branch but then makes no view call. A success
                // with null data also updates nothing.
                if (response != null && response.isSuccess()) {
                    if (getMvpView() != null && response.getData() != null) {
                        getMvpView().setupUserWalletBalance(response.getData());
                    }
                } else {
                    if (getMvpView() != null && response != null) {
                        getMvpView().getUserWalletInfoFail(response.getErrorMessage());
                    }
                }
            }
        });
    }

    /**
     * 密码修改
     */
    public void modifyPassword(String oldPsw, String newPsw, String rePsw, String yzm) {
        // All four strings are passed through unchanged. Any validation of matching passwords or
        // the verification code happens in the model or on the server.
        userModel.modifyPassword(oldPsw, newPsw, rePsw, yzm, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().modifyPassword();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().modifyPasswordFail(msg);
                }
            }
        });
    }

    /**
     * 从黑名单中移除
     */
    public void removeFromBlackList2(final String account, final int position) {
        // The list position is passed back with the account so the view can remove that row.
        // onFailed and onException do nothing, so the view hears only of success.
        NIMClient.getService(FriendService.class)
                .removeFromBlackList(account)
                .setCallback(
                        new RequestCallback<Void>() {
                            @Override
                            public void onSuccess(Void param) {
                                if (getMvpView() != null) {
                                    getMvpView().toast(R.string.s_removed_from_blacklist);
                                    getMvpView().removeBlackListSuccess(account, position);
                                }
                            }

                            @Override
                            public void onFailed(int code) {

                            }

                            @Override
                            public void onException(Throwable exception) {

                            }
                        });
    }

    /**
     * 获取用户的信息
     */
    public void loadUserInfo(final long uid) {
        // A zero or negative uid returns at once, with no request and no view callback.
        if (uid <= 0) {
            return;
        }

        // Only success is handled, and it pushes the fetched UserInfo to updateUserInfoUI.
        userModel.requestCurrentUserInfo(uid, new DataCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                if (getMvpView() != null) {
                    getMvpView().updateUserInfoUI(data);
                }
            }
        });
    }

    /**
     * 重置密码
     */
    public void resetPassword2(String phoneNum, String passwordOld, String password,
            String rePassword, boolean isVerifyPay) {
        // When isVerifyPay is true, rePassword is replaced by an empty string before the request.
        // Otherwise all four strings pass through as given. Both outcomes dismiss the dialog
        // first.
        userModel.resetPassword(phoneNum, passwordOld, password,
                isVerifyPay ? "" : rePassword, new HttpRequestCallBack<Object>() {
                    @Override
                    public void onSuccess(String message, Object response) {
                        if (getMvpView() != null) {
                            getMvpView().dismissDialog();
                            getMvpView().resetPassword();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (getMvpView() != null) {
                            getMvpView().dismissDialog();
                            getMvpView().toast(msg);
                        }
                    }
                });
    }

    /**
     * 保存当前登录用户配置
     */
    public void saveUserConfig(int dndStatus) {
        // On success the view receives the dndStatus that was sent, not a value read back from the
        // server.
        userModel.saveUserConfig(dndStatus, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().refreshNoticeSwitchStatus(dndStatus);
                    getMvpView().toast(R.string.s_changed_dnd_settings_successfully);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().toast(msg);
                }
            }
        });
    }

    /**
     * 一对一送礼物
     */
    public void sendPersonalGift(int giftId, final long targetUid) {
        // The server's GiftReceiveInfo response is not used. After the server accepts the gift, a
        // new GiftReceiveInfo is built from the cached login user, with a gift count fixed at 1.
        // It is wrapped in a custom P2P IM message to targetUid and sent before the view shows
        // success.
        userModel.sendPersonalGiftToNIM(giftId, targetUid, new HttpRequestCallBack<GiftReceiveInfo>() {
            @Override
            public void onSuccess(String message, GiftReceiveInfo response) {
                // Sender nick, avatar and uid come from the cached login user, not from the server
                // response.
                UserInfo userInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
                NimGiftAttachment giftAttachment = new NimGiftAttachment(3, 31);
                giftAttachment.setUid(String.valueOf(userInfo.getUid()));
                GiftReceiveInfo giftReceiveInfo = new GiftReceiveInfo();
                giftReceiveInfo.setNick(userInfo.getNick());
                giftReceiveInfo.setTargetUid(targetUid);
                giftReceiveInfo.setAvatar(userInfo.getAvatar());
                giftReceiveInfo.setGiftId(giftId);
                giftReceiveInfo.setUid(userInfo.getUid());
                giftReceiveInfo.setGiftNum(1);
                giftAttachment.setGiftReceiveInfo(giftReceiveInfo);

                CustomMessageConfig config = new CustomMessageConfig();
                // Push is turned off for this message, so it sends no push notification.
                config.enablePush = false;
                // The session id is the target uid as a string, sent as a P2P session with the
                // attachment as its content.
                IMMessage imMessage = MessageBuilder.createCustomMessage(
                        String.valueOf(targetUid),
                        SessionTypeEnum.P2P,
                        "",
                        giftAttachment,
                        config);
                NIMClient.getService(MsgService.class).sendMessage(imMessage, false);
                if (getMvpView() != null) {
                    getMvpView().showGiveGiftSuccess();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    // Error code 2103 opens the charge dialog. Any other code shows the server
                    // message as a toast.
                    if (code == 2103) {
                        getMvpView().showChargeDialog();
                    } else {
                        getMvpView().toast(msg);
                    }
                }
            }
        });
    }

    /**
     * 点赞
     */
    public void thumbUp(final long uid) {
        // On success, sendRandomGreeting is called with the liked uid as a string, outside the
        // view check, so it runs even when the view is gone. Only then is the thumbs-up state
        // refreshed.
        userModel.thumbSupSave(1, uid, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                sendRandomGreeting(String.valueOf(uid));
                if (getMvpView() != null) {
                    getMvpView().refreshThumbSupStatus();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().toast(msg);
                }
            }
        });
    }

    /**
     * 保存编辑信息到服务器
     */
    public void updateUserInfo2(final UserInfo userInfo) {
        // On success the server's returned UserInfo goes to the view.
        userModel.updateUserInfo(userInfo, new DataCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                if (getMvpView() != null) {
                    getMvpView().updateUserInfo(data);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // On failure the view gets null, the same UserInfo is passed to
                // IUserCore.requestUpdateUserInfo, and a toast shows the save-failed text followed
                // by the error message. All three happen only while a view is attached.
                if (getMvpView() != null) {
                    getMvpView().updateUserInfo(null);
                    CoreManager.getCore(IUserCore.class).requestUpdateUserInfo(userInfo);
                    getMvpView().toast(getString(R.string.s_save_failed) + errorMsg);
                }
            }
        });
    }

    /**
     * 保存到服务器
     */
    public void saveUserInfoFlags(final boolean isPay, final boolean isHide) {
        // Only success is handled, with a toast; this callback overrides no failure handler.
        userModel.updateUserInfo(isPay, isHide, new DataCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (getMvpView() != null) {
                    getMvpView().toast(R.string.s_1620_saved_successfully);
                }
            }
        });
    }

    /**
     * 上传视频
     */
    public void uploadVideo(File videoFile) {
        // A new FileUploadModel is created for each upload, separate from the fileUploadModel2
        // field.
        FileUploadModel fileUploadModel = new FileUploadModel();
        fileUploadModel.upload(videoFile, new DataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // Success and failure each call a toast followed by a matching verify callback, so
                // the view can leave its waiting state either way.
                if (getMvpView() != null) {
                    getMvpView().toast(R.string.s_successfully_uploaded_the_video);
                    getMvpView().verifyVideoSuccess();
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (getMvpView() != null) {
                    getMvpView().toast(errorMsg);
                    getMvpView().verifyVideoFail();
                }
            }
        });
    }

    /**
     * 访问记录
     */
    public void recordVisit(long uid) {
        // Fire-and-forget: no callback, and the uid is sent as a string.
        userModel.visitRecord(String.valueOf(uid));
    }

    /**
     * 获取用户头像
     */
    public String getUserAvatar() {
        // Returns an empty string when no login user is cached. Otherwise it returns the cached
        // user's avatar, which goes into the invite message.
        UserInfo userInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
        if (userInfo == null) {
            return "";
        }

        return userInfo.getAvatar();
    }

    /**
     * 邀请主播
     */
    public void inviteAnchor(final long uid) {
        // On success, the invite message is sent before the view check, so it goes out even when
        // the view is gone. The dialog is then dismissed and the server's message is shown as a
        // toast.
        userModel.inviteAnchor(uid, new HttpRequestCallBack<GuildInfo>() {

            @Override
            public void onSuccess(String message, GuildInfo response) {
                // 邀请主播的消息
                sendInviteAnchorMessageFor(MinePresenter.this, uid, response);

                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(message);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(msg);
                }
            }
        });
    }

    /**
     * 拉黑
     */
    public void addToBlackList2(final String account) {
        // Only success reaches the view. onFailed and onException do nothing, so a failed add
        // leaves the view unchanged.
        NIMClient.getService(FriendService.class)
                .addToBlackList(account)
                .setCallback(
                        new RequestCallback<Void>() {
                            @Override
                            public void onSuccess(Void param) {
                                if (getMvpView() != null) {
                                    getMvpView().addToBlackSuccess();
                                    getMvpView().toast(R.string.s_it_has_been_blacklisted);
                                }
                            }

                            @Override
                            public void onFailed(int code) {

                            }

                            @Override
                            public void onException(Throwable exception) {

                            }
                        });
    }

    /**
     * 申请上麦
     */
    public void applyOnMic(final long uid) {
        // A new HomeModel is created for each call. Both outcomes dismiss the dialog before
        // showing the toast.
        HomeModel homeModel = new HomeModel();
        homeModel.applyUpMicro(uid, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(R.string.s_application_successful);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(msg);
                }
            }
        });
    }

    /**
     * 检查赠送目标用户是否有被拉黑
     */
    public void checkFriendStatus(long uid) {
        // The FriendStateInfo result goes straight to showGiveDialog, and the view decides what to
        // do with it.
        userModel.checkUserFriendStatus(uid, new HttpRequestCallBack<FriendStateInfo>() {
            @Override
            public void onSuccess(String message, FriendStateInfo response) {
                if (getMvpView() != null) {
                    getMvpView().showGiveDialog(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().toast(msg);
                }
            }
        });
    }

    /**
     * 提交问题反馈
     */
    public void commitFeedback(String content, String contact) {
        // Success does not dismiss the dialog here. It starts the client-log upload, and that
        // upload dismisses the dialog and finishes the view when it succeeds. Failure dismisses
        // the dialog and shows the server message.
        userModel.commitFeedback(content, contact, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                uploadClientLogFor(MinePresenter.this);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(msg);
                }
            }
        });
    }

    /**
     * 黑名单列表
     */
    public List<String> getBlackList2() {
        // Synchronous read of the account ids in the SDK's local black list. refreshBlackList uses
        // it to choose which profiles to fetch.
        return NIMClient.getService(FriendService.class).getBlackList();
    }
}
