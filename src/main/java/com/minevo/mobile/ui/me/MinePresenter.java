/*
 * Backs the user profile and settings screens by sending each request to UserMvpModel, FileModel,
 * RecommendModel, FriendApplyService or the NIM SDK and passing the outcome to the attached
 * UserInfoView. The asynchronous callbacks update the view only after checking that getMvpView()
 * is not null, so results that arrive after the view detaches are skipped there. Two fields hold
 * shared state: userInfo is filled by loadUserInfo and read by refreshUserInfo, and fileModel2
 * serves dismissAndFinish. Several loaders turn a failure into a null result for the same view
 * method, so the view must treat null as a failed load. A few synchronous helpers map parsed label
 * strings to positions in a LabelsView list.
 */
package com.minevo.mobile.ui.me;

import aa.ResultCallback;

import util.CollectionUtils;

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
import com.pelridor.xchat_core.UserMvpModel;
import com.pelridor.xchat_core.gift.GiftReceiveInfo;
import com.pelridor.xchat_core.home.RecommendInfo;
import com.pelridor.xchat_core.im.attachment.nim.NimGiftAttachment;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.msg.FriendStateInfo;
import com.pelridor.xchat_core.nim.INimCoreClient;
import com.pelridor.xchat_core.nim.INimMsgCore;
import com.pelridor.xchat_core.nim.cache.NimUserInfoCache;
import com.pelridor.xchat_core.bean.WalletInfo;
import com.pelridor.xchat_core.room.bean.LivePrepareInfo;
import com.pelridor.xchat_core.user.GuildInfo;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.DressUpBean;
import com.pelridor.xchat_core.bean.GiftWallInfo;
import com.pelridor.xchat_core.user.bean.Guardian;
import com.pelridor.xchat_core.user.bean.MissionInfo;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_core.user.bean.UserLabelInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import app.storage.StringUtils;
import com.minevo.mobile.R;
import com.minevo.mobile.model.file.FileModel;
import com.minevo.mobile.presenter.file.FileUploadPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.user.UserInfoView;
import nb.FriendApplyService;
import ob.RecommendModel;
import pf.LabelUtils;

public class MinePresenter extends FileUploadPresenter<UserInfoView> {

    /**
     * Created in the constructor and used for most server requests in this presenter.
     */
    private UserMvpModel userModel;
    /**
     * Filled only by loadUserInfo from the model's stored user data, and read by refreshUserInfo;
     * it stays null until loadUserInfo has run.
     */
    private UserInfo userInfo;
    /**
     * Used only by dismissAndFinish for the status check; uploadVideo builds its own FileModel on
     * each call instead.
     */
    FileModel fileModel2 = new FileModel();

    public MinePresenter() {
        userModel = new UserMvpModel();
    }

    /**
     * Runs after feedback is accepted: it calls checkStatus with -1, and only when that callback
     * arrives does it dismiss the dialog and finish the view, so the screen stays open until the
     * check answers.
     */
    private void dismissAndFinish() {
        fileModel2.checkStatus(new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    if (data) {
                    }
                    getMvpView().finish();
                }
            }
        }, -1);
    }

    /**
     * A null guild is logged and nothing is sent. If the chat page is resumed, INimCoreClient
     * listeners get "onInviteJoinGuild" with the uid and guild so that page can handle it.
     * Otherwise an invite message built with the current user's avatar goes out directly through
     * the NIM MsgService.
     */
    private void sendInviteAnchorMessage(long uid, GuildInfo guildInfo) {
        if (guildInfo == null) {
            LogUtil.d("sendInviteAnchorMessage", "GuildInfo == null");
            return;
        }
        if (CoreManager.getCore(INimMsgCore.class).chatPageIsResume()) {
            CoreManager.notifyClients(INimCoreClient.class, "onInviteJoinGuild", uid, guildInfo);
        } else {
            IMMessage message = CoreManager.getCore(INimMsgCore.class).buildInviteAnchorMessage(uid, getUserAvatar(), guildInfo);
            NIMClient.getService(MsgService.class).sendMessage(message, false);
        }
    }

    /**
     * 加载用户信息
     */
    public void loadUserInfo() {
        // The model read is synchronous, so refreshUserInfo on the next line renders the value
        // that was just loaded.
        userInfo = userModel.getUserDate();
        refreshUserInfo();
    }

    /**
     * 检验手机状态
     */
    public void checkBindPhone() {
        // Success calls onIsBindPhone; failure passes the server message to onIsBindPhoneFail.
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
     * note：此处调用的是NimSDK，用以依据IM的黑名单列表
     * 查询用户是否在黑名单
     */
    public boolean isInBlackList2(String uid) {
        // Returns the SDK's answer directly on the caller's thread, with no callback and no view
        // update.
        return NIMClient.getService(FriendService.class).isInBlackList(uid);
    }

    public void loadWalletInfo() {
        userModel.requestWalletInfo(new OkHttpManager.MyCallBack<ServiceResult<WalletInfo>>() {

            @Override
            public void onError(Exception e) {
                // An error that arrives with a null exception gets no view callback, because there
                // is no message to report.
                if (getMvpView() != null && e != null) {
                    getMvpView().getUserWalletInfoFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult<WalletInfo> response) {
                // The balance is shown only when the response is non-null, reports success and
                // carries data. A non-null unsuccessful response reports its error message, and a
                // null response gets no view call.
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
     * 修改密码
     */
    public void changePassword(String oldPassword, String password, String passwrodVerify, String phone) {
        // The four arguments go to the model unchanged; success calls modifyPassword and failure
        // passes the server message to modifyPasswordFail.
        userModel.modifyPassword(oldPassword, password, passwrodVerify, phone, new HttpRequestCallBack<Object>() {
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

    public void removeFromBlackList2(final String uid) {
        NIMClient.getService(FriendService.class).removeFromBlackList(uid).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // After the toast, removeBlackListSuccess receives the same uid so the view can
                // drop that entry from its list.
                if (getMvpView() != null) {
                    getMvpView().toast(R.string.s_removed_from_blacklist);
                    getMvpView().removeBlackListSuccess(uid);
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
     * 加载个人最新资料
     */
    public void loadCurrentUserInfo(long uid) {
        // Ids of zero or less return at once, with no request and no view callback.
        if (uid <= 0) return;
        userModel.requestCurrentUserInfo(uid, new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                if (getMvpView() != null) {
                    getMvpView().updateUserInfoUI(data);
                }
            }
        });
    }

    /**
     * 重设密码
     */
    public void resetUserPassword(String code, String pwd, String confirmPwd, String phone, boolean isResetPwd) {
        // When isResetPwd is true, the phone argument is swapped for an empty string before it
        // reaches the model. Only the false case forwards the given number.
        userModel.resetPassword(code, pwd, confirmPwd, isResetPwd ? "" : phone, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    // Both outcomes dismiss the progress dialog before the result is shown.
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
     * 保存免打扰设置
     */
    public void saveUserConfig(int popup) {
        // On success the same popup value is passed back to refreshNoticeSwitchStatus, so the
        // switch shows the saved setting without reloading it. On failure only a toast is shown
        // and the switch is left as it was.
        userModel.saveUserConfig(popup, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().toast(R.string.s_changed_dnd_settings_successfully);
                    getMvpView().refreshNoticeSwitchStatus(popup);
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
     * 赠送礼物并发送自定义im消息
     */
    public void sendGift(final int giftId, final long uid) {
        // Works in two steps: the server records the gift first, and only after it succeeds does
        // the client send a custom P2P IM message to the recipient carrying a GiftReceiveInfo. On
        // failure no IM message is sent.
        this.userModel.sendPersonalGiftToNIM(giftId, uid, new HttpRequestCallBack<GiftReceiveInfo>() {
            @Override
            public void onSuccess(String message, GiftReceiveInfo response) {
                // Sender uid, nick and avatar come from the cached login user, not from the server
                // response.
                UserInfo userInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();

                NimGiftAttachment giftAttachment = new NimGiftAttachment(3, 31);
                giftAttachment.setUid(String.valueOf(userInfo.getUid()));

                GiftReceiveInfo giftReceiveInfo = new GiftReceiveInfo();
                giftReceiveInfo.setNick(userInfo.getNick());
                giftReceiveInfo.setTargetUid(uid);
                giftReceiveInfo.setAvatar(userInfo.getAvatar());
                giftReceiveInfo.setGiftId(giftId);
                giftReceiveInfo.setUid(userInfo.getUid());
                // Each call reports exactly one gift.
                giftReceiveInfo.setGiftNum(1);

                giftAttachment.setGiftReceiveInfo(giftReceiveInfo);

                CustomMessageConfig config = new CustomMessageConfig();
                // The custom gift message is sent with push notification turned off.
                config.enablePush = false;

                // The session id is the recipient uid as a string; the message text is empty and
                // the gift data travels in the attachment.
                IMMessage giftMessage = MessageBuilder.createCustomMessage(String.valueOf(uid), SessionTypeEnum.P2P, "",
                        giftAttachment, config);

                NIMClient.getService(MsgService.class).sendMessage(giftMessage, false);

                if (getMvpView() != null) {
                    getMvpView().showGiveGiftSuccess();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    // Server code 2103 opens the charge dialog instead of a toast; any other code
                    // shows the server message.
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
     * 刷新个人资料UI
     */
    public void refreshUserInfo() {
        // Renders whatever the userInfo field holds, so it passes null unless loadUserInfo ran
        // first.
        getMvpView().updateUserInfoUI(userInfo);
    }

    public void saveThumbSup(final long uid) {
        // The constant 1 and the target uid go to the model. On success, sendRandomMessage runs
        // for the target before the view check, so that message goes out even if the view has
        // detached.
        userModel.thumbSupSave(1, uid, new HttpRequestCallBack<Object>() {

            @Override
            public void onSuccess(String message, Object response) {
                sendRandomMessage(String.valueOf(uid));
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
     * @param targetUid 解锁的对方id
     */
    public void unlockLoves(long targetUid) {
        // Sends the target uid with the constant 2. On success the toast shows the server's own
        // message before setupUnlockLoves runs.
        userModel.unlockLoves(targetUid, 2, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().toast(message);
                    getMvpView().dismissDialog();
                    getMvpView().setupUnlockLoves();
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
     * 上传信息
     */
    public void saveUserInfo(final UserInfo userInfo) {
        // The parameter shadows the userInfo field, and the failure branch uses the parameter. On
        // failure the view gets null, IUserCore is asked to requestUpdateUserInfo with the same
        // object, and the toast joins the save-failed text with the server message. For example, a
        // message "timeout" is appended right after that text.
        userModel.updateUserInfo(userInfo, new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                if (getMvpView() != null) {
                    getMvpView().updateUserInfo(data);
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (getMvpView() != null) {
                    getMvpView().updateUserInfo(null);
                    CoreManager.getCore(IUserCore.class).requestUpdateUserInfo(userInfo);
                    getMvpView().toast(getString(R.string.s_save_failed) + message);
                }
            }
        });
    }

    /**
     * 上传视频
     */
    public void uploadVideo(File file) {
        // A new FileModel per upload; success and failure each toast and then call the matching
        // verifyVideo method.
        FileModel fileModel = new FileModel();
        fileModel.uploadVideo(file, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (getMvpView() != null) {
                    getMvpView().toast(R.string.s_successfully_uploaded_the_video);
                    getMvpView().verifyVideoSuccess();
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (getMvpView() != null) {
                    getMvpView().toast(message);
                    getMvpView().verifyVideoFail();
                }
            }
        });
    }

    /**
     * 添加访问记录
     */
    public void recordVisit(long uid) {
        // No callback is passed, so the view learns nothing of the outcome; the uid is sent as a
        // decimal string.
        userModel.visitRecord(String.valueOf(uid));
    }

    /**
     * 得到当前登录用户的头像
     */
    public String getUserAvatar() {
        // Returns an empty string when no login user is cached; otherwise whatever getAvatar
        // returns.
        UserInfo userInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
        return userInfo == null ? "" : userInfo.getAvatar();
    }

    /**
     * note：此处调用的是NimSDK，用以依据IM的黑名单列表进行添加
     * 黑名单添加
     */
    public void addToBlackList2(String uid) {
        // Unlike removeFromBlackList2, success only shows a toast and does not tell the view which
        // uid changed.
        NIMClient.getService(FriendService.class).addToBlackList(uid).setCallback(new RequestCallback<Void>() {

            @Override
            public void onSuccess(Void param) {
                if (getMvpView() != null) {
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
     * 邀请主播
     */
    public void inviteAnchor(final long uid) {
        // On success the invite is sent through sendInviteAnchorMessage before the view check, so
        // it goes out even if the view is gone. A null GuildInfo only logs there.
        userModel.inviteAnchor(uid, new HttpRequestCallBack<GuildInfo>() {
            @Override
            public void onSuccess(String message, GuildInfo guildInfo) {
                sendInviteAnchorMessage(uid, guildInfo);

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
     * 提交申请
     */
    public void submitApplication(long uid) {
        // A new FriendApplyService per call; success shows a fixed string rather than the server's
        // message.
        FriendApplyService friendApplyService = new FriendApplyService();
        friendApplyService.submit(uid, new HttpRequestCallBack<Object>() {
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
     * 检验好友关系
     */
    public void checkFriendStatus(long uid) {
        // The FriendStateInfo goes as-is to showGiveDialog, so the view decides what the
        // relationship allows.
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
     * 提交反馈
     */
    public void commitFeedback(String content, String phone) {
        // Success hands off to dismissAndFinish, so closing waits for the status check; failure
        // dismisses the dialog, shows the message and keeps the screen open.
        userModel.commitFeedback(content, phone, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                dismissAndFinish();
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
     * 获取黑名单列表
     */
    public List<String> getBlackList2() {
        // Returns the account ids from the NIM blacklist synchronously; refreshBlackList uses this
        // as its input.
        return NIMClient.getService(FriendService.class).getBlackList();
    }

    public void refreshBlackList() {
        // Fetches remote profiles for every blacklisted id; both onFailed and onException report
        // null, so the view must read null as a failed refresh.
        NimUserInfoCache.getInstance().getUserInfoFromRemote(getBlackList2(), new RequestCallback<List<NimUserInfo>>() {
            @Override
            public void onSuccess(List<NimUserInfo> infoList) {
                if (getMvpView() != null) {
                    getMvpView().onRefreshBlackListResult(infoList);
            }
            }

            @Override
            public void onFailed(int failedCode) {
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
     * 加载礼物墙
     */
    public void loadGiftWall(long uid, int page) {
        // The page number is passed through unchanged; a failure reaches the view as a null list.
        userModel.getGiftWallList(uid, page, new ResultCallback<List<GiftWallInfo>>() {
            @Override
            public void onSuccess(List<GiftWallInfo> data) {
                if (getMvpView() != null) {
                    getMvpView().setupGiftWallList(data);
            }
            }

            @Override
            public void onFail(int code, String message) {
                if (getMvpView() != null) {
                    getMvpView().setupGiftWallList(null);
            }
            }
        });
    }

    /**
     * 加载守护列表
     */
    public void loadGuardians(int type, long uid) {
        // onFail calls onSuccess(null), so a failure travels the success path and the view gets a
        // null guardian list.
        userModel.getGuardianList(type, uid, new ResultCallback<List<Guardian>>() {
            @Override
            public void onSuccess(List<Guardian> data) {
                if (getMvpView() != null) {
                    getMvpView().refreshGuardList(data);
                }
            }

            @Override
            public void onFail(int code, String message) {
                onSuccess(null);
            }
        });
    }

    /**
     * 加载房间准备数据
     */
    public void loadPreparePowerRoomData() {
        // Failure passes null to the same view method that receives the prepared list.
        userModel.getPreparePowerRoomData(new HttpRequestCallBack<List<LivePrepareInfo>>() {
            @Override
            public void onSuccess(String message, List<LivePrepareInfo> response) {
                if (getMvpView() != null) {
                    getMvpView().onGetPreparePowerResult(response);
          }
      }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().onGetPreparePowerResult(null);
      }
            }
        });
  }

    /**
     * 加载推荐列表
     * @param page
     */
    public void loadRecommendList(int page) {
        RecommendModel recommendModel = new RecommendModel();
        // Requests 20 items per page. On success an item built with 1 is appended to the end of
        // the list. If the list is null or empty, a new list holds an item built with 2 followed
        // by that end item. For example, 3 results become 4 items and no results become 2. Failure
        // goes through onSuccess(msg, null), so it produces the same two-item list.
        recommendModel.loadRecommend(page, 20, new HttpRequestCallBack<List<RecommendInfo>>() {
            @Override
            public void onSuccess(String message, List<RecommendInfo> response) {
                if (getMvpView() != null) {
                    RecommendInfo endItem = new RecommendInfo(1);
                    if (CollectionUtils.isNotEmpty(response)) {
                        response.add(endItem);
            } else {
                        response = new ArrayList<>();
                        response.add(new RecommendInfo(2));
                        response.add(endItem);
                    }
                    getMvpView().showRecommendList(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                onSuccess(msg, null);
            }
        });
          }
          
    /**
     * 获取选择的标签
     */
    public List<String> getSelectedLabels(LabelsView label_list) {
        // Maps the selected positions to their label texts in selection order, and returns null if
        // either list is null or empty. For example, labels [a, b, c] with selections [2, 0] give
        // [c, a].
        List<String> olds = label_list.getLabels();
        List<Integer> selects = label_list.getSelectLabels();
        if (!CollectionUtils.isNotEmpty(olds) || !CollectionUtils.isNotEmpty(selects)) return null;

        List<String> strings = new ArrayList<>();
        for (int index : selects) strings.add(olds.get(index));
          
        return strings;
    }

    /**
     * Every parsed charm label found in labels adds one entry, in charm order. Example: charm
     * [a, x] with labels [a, b, c] gives [0]. Returns null when userInfo is null, its charm is
     * empty, or nothing parses.
     */
    public ArrayList<Integer> getCharmLabelIndexes(UserInfo userInfo, List<String> labels) {
        if (userInfo == null || !StringUtils.isNotEmpty(userInfo.getCharm())) return null;
        List<String> charmLabels = LabelUtils.parseCharmLabels(userInfo.getCharm());
        
        if (!CollectionUtils.isNotEmpty(charmLabels)) return null;

        ArrayList<Integer> selectedPositions = new ArrayList<>();
        for (String s : charmLabels) {
            int position = labels.indexOf(s);
            if (position != -1) selectedPositions.add(position);
          }
        // When labels parse but none are found, this is an empty list rather than null.
        return selectedPositions;
    }

    /**
     * Failure goes through onSuccess(msg, null), so refreshCoinRecord receives null.
     */
    public void loadCoinRecord(int page) {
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
     * Reads popup from the returned UserInfo and feeds it to the same switch method that
     * saveUserConfig uses after saving.
     */
    public void loadUserConfig() {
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
     * The guard checks the signature, not the charm, and the features come from
     * LabelUtils.parseUserLabels on the whole UserInfo. Each feature found in labels adds its
     * first index, in feature order, and features not found are skipped. For example, features [x,
     * b] with labels [a, b] give [1]. Returns null for a null user, an empty signature, a null
     * parse or no features, and an empty list when nothing matches.
     */
    public ArrayList<Integer> getFeatureLabelIndexes(UserInfo userInfo, List<String> labels) {
        if (userInfo == null || !StringUtils.isNotEmpty(userInfo.getSignature())) return null;
        UserLabelInfo labelInfo = LabelUtils.parseUserLabels(userInfo);
        if (labelInfo == null) return null;
        
        List<String> stringList = labelInfo.getUserFeatures();
        if (!CollectionUtils.isNotEmpty(stringList)) return null;
        
        ArrayList<Integer> selectedPositions = new ArrayList<>();
        for (String s : stringList) {
          int position = labels.indexOf(s);
          if (position == -1) continue;
          selectedPositions.add(position);
        }
        
        return selectedPositions;
      }

    /**
     * 加载礼物车列表
     */
    public void loadGiftCar(long uid) {
        // The false flag tells the shared view callback that this list is the gift car list and
        // not headwear; a failure passes null.
        userModel.getUserGiftCar(uid, new ResultCallback<List<DressUpBean>>() {
            @Override
            public void onSuccess(List<DressUpBean> data) {
                if (getMvpView() != null) {
                    getMvpView().onUserGiftCarAndHeadwear(false, data);
        }
      }

            @Override
            public void onFail(int code, String message) {
                if (getMvpView() != null) {
                    getMvpView().onUserGiftCarAndHeadwear(false, null);
          }
      }
        });
          }
          
    /**
     * Uses the same view callback as loadGiftCar with true, marking the list as headwear.
     */
    public void loadHeadwear(long uid) {
        userModel.getUserHeadwear(uid, new ResultCallback<List<DressUpBean>>() {
            @Override
            public void onSuccess(List<DressUpBean> data) {
                if (getMvpView() != null) {
                    getMvpView().onUserGiftCarAndHeadwear(true, data);
        }
      }

            @Override
            public void onFail(int code, String message) {
                if (getMvpView() != null) {
                    getMvpView().onUserGiftCarAndHeadwear(true, null);
          }
      }
        });
    }

    /**
     * Works like getFeatureLabelIndexes but reads getUserInterest. A repeated interest adds its
     * index twice, and if labels contains a text more than once, indexOf gives the first position.
     * For example, interests [b, b] with labels [a, b] give [1, 1].
     */
    public ArrayList<Integer> getInterestLabelIndexes(UserInfo userInfo, List<String> labels) {
        if (userInfo == null || !StringUtils.isNotEmpty(userInfo.getSignature())) return null;
        UserLabelInfo labelInfo = LabelUtils.parseUserLabels(userInfo);
        if (labelInfo == null) return null;
        
        List<String> stringList = labelInfo.getUserInterest();
        if (!CollectionUtils.isNotEmpty(stringList)) return null;
        
        ArrayList<Integer> selectedPositions = new ArrayList<>();
        for (String s : stringList) {
          int position = labels.indexOf(s);
          if (position == -1) continue;
          selectedPositions.add(position);
        }
        
        return selectedPositions;
      }
    }
