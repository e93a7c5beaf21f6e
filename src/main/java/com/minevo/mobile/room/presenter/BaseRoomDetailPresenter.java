/*
 * Presenter for the room detail screen. It turns view actions into calls on RoomModel,
 * RedPackageModel, IMNetEaseManager, ReUsedSocketManager and RtcEngineManager, and hands each
 * asynchronous result back to the attached view. Room state is shared through the
 * AvRoomDataManager singleton: current room, mic queue, apply-for-mic flag and timestamp. Audio
 * state such as mute, role and remote mute lives in RtcEngineManager. Every callback checks
 * getMvpView() for null before touching the view, because the view may detach before a reply
 * arrives. Two flags stop overlapping requests: micOperating guards lockMicro, and the microphone
 * debounce flag guards upMicroGuarded.
 */
package com.minevo.mobile.room.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.qualerix.library_utils.log.LogUtil;
import com.netease.nim.uikit.ait.AitBlock;
import com.pelridor.xchat_core.bean.ActionDialogInfo;
import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.bean.GiftInfo;
import com.pelridor.xchat_core.bean.GiftReceiveInfo;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.bean.ReceiveRedPackageInfo;
import com.pelridor.xchat_core.bean.RedPackageInfo;
import com.pelridor.xchat_core.bean.RedPackageReadyInfo;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.bean.RoomMicInfo;
import com.pelridor.xchat_core.bean.RoomQueueInfo;
import com.pelridor.xchat_core.bean.RoomRedPacketInfo;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.components.PkStateManager;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.components.gift.IGiftCore;
import com.pelridor.xchat_core.ext.MicrophoneDebouncingUtilsKt;
import com.pelridor.xchat_core.im.IMNetEaseManager;
import com.pelridor.xchat_core.im.ReUsedSocketManager;
import com.pelridor.xchat_core.im.RoomEvent;
import com.pelridor.xchat_core.im.attachment.RoomEggUpdate;
import com.pelridor.xchat_core.im.base.IMProCallBack;
import com.pelridor.xchat_core.im.base.IMReportBean;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.repository.PkModel;
import com.pelridor.xchat_core.repository.RedPackageModel;
import com.pelridor.xchat_core.repository.RoomModel;
import com.pelridor.xchat_core.rtc.RtcEngineManager;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.minevo.mobile.R;

import java.util.List;

import app.net.callback.DataCallBack;
import app.storage.SafeJson;
import app.storage.ToastUtils2;
import analytics.EventTracker;

/**
 * The generic V ties this presenter to a RoomDetailView. Server failure codes are mapped to view
 * reactions here; for example, 2103 consistently opens the charge dialog wherever it is handled.
 */
public class BaseRoomDetailPresenter<V extends RoomDetailView> extends BaseRoomPresenter<V> {
    protected RoomModel roomModel;
    protected PkModel pkModel;
    private RedPackageModel redPackageModel;
    /**
     * Set to true just before a lock or unlock request and cleared in that request's onFinish.
     * While it is true, further lockMicro calls are dropped, so only one lock request is in flight
     * at a time.
     */
    private boolean micOperating = false;
    /**
     * Shared by both sendTextMsg overloads in sendTextWithAit. A reply only produces output when
     * it has res_data with a non-zero errno. For example, errno 5 toasts "errno：5；errmsg："
     * followed by the server message. A missing res_data, a missing errno or errno 0 stays silent.
     */
    private final DataCallBack<SafeJson> sendMsgCallback = new DataCallBack<SafeJson>() {
        @Override
        public void onSuccess(SafeJson res) {
            // A null reply is treated as nothing to report.
            if (res == null) {
                return;
            }

            if (res.has("res_data")) {
                SafeJson resData = res.getJsonObject("res_data");
                if (resData.has("errno")) {
                    long errno = resData.readLong("errno");
                    if (errno != 0) {
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().toast("errno："+errno+"；errmsg："+resData.readString("errmsg"));
                    }
                }
            }
        }

        @Override
        public void onFail(int code, String error) {
            // Transport failures are toasted in the same errno/errmsg format as server-side
            // errors, using the callback's code and error.
            if (getMvpView() != null) {
                getMvpView().toast("errno："+code+"；errmsg："+error);
            }
        }
    };

    /**
     * Creates roomModel and pkModel eagerly; redPackageModel is created lazily by
     * getRedPackageModel.
     */
    BaseRoomDetailPresenter() {
        roomModel = new RoomModel();
        pkModel = new PkModel();
    }

    /**
     * 上麦
     */
    private void upMicroAtPosition(int micPosition, int managerType, boolean confirmState, int selectedAction, long uid) {
        // Arguments are passed in order (position, manager type, confirm flag, action, uid, 0).
        // This path has no debounce, unlike upMicroGuarded.
        roomModel.operateUpMicro(micPosition, managerType, confirmState, selectedAction, uid, 0, new DataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // On success, the dating card count is decremented locally only when the room is
                // type 4 and going up on mic costs gold.
                if (isRoomType(4)) {
                    if (AvRoomDataManager.get().isUpMicroNeedGold()) {
                        AvRoomDataManager.get().deductionDatingCardNum();
                    }
                }
            }

            @Override
            public void onFail(int code, String error) {
                if (getMvpView() == null)
                    return;
                // Code 2103 opens the charge dialog instead of toasting; every other failure shows
                // the server message.
                if (code == 2103) {
                    getMvpView().showChargeDialog();
                } else {
                    getMvpView().toast(error);
                }
            }
        });
    }

    /**
     * 上麦，带防抖
     */
    private void upMicroGuarded(int micPosition, boolean lock, int managerType, long uid, boolean notifyCampChange) {
        // Debounce gate: while the shared microphone flag is false, the call is dropped without
        // any feedback.
        if (!MicrophoneDebouncingUtilsKt.getMicrophoneEnabled()){
            return;
        }
        // The flag is cleared before the request so repeated taps during the request are ignored.
        // Both callbacks call microphoneEnabledTaskRun first, before any view check, so the gate
        // is handled even when the view is gone.
        MicrophoneDebouncingUtilsKt.setMicrophoneEnabled(false);
        // This overload takes a leading 0 and then the position, the boolean lock, the manager
        // type and the uid, which differs from the argument order used by upMicroAtPosition.
        roomModel.operateUpMicro(0, micPosition, lock, managerType, uid, 0, new DataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                MicrophoneDebouncingUtilsKt.microphoneEnabledTaskRun();
                if (isRoomType(4)) {
                    if (AvRoomDataManager.get().isUpMicroNeedGold()) {
                        AvRoomDataManager.get().deductionDatingCardNum();
                    }
                }

                // After going up on mic, the recording signal volume is set to 50.
                RtcEngineManager.get().adjustRecordingSignalVolume(50);
                // The camp-change toast appears only when a PK is open and the caller asked for
                // it. upMicroSimple always passes false, so it never shows it.
                if (PkStateManager.INSTANCE.isOpen()){
                    if (notifyCampChange){
                        ToastUtils.showShort(R.string.s_1570_pk_changed_camp_successfully);
                    }

                }
            }

            @Override
            public void onFail(int code, String error) {
                MicrophoneDebouncingUtilsKt.microphoneEnabledTaskRun();
                if (getMvpView() == null)
                    return;
                if (code == 2103) {
                    getMvpView().showChargeDialog();
                } else if (code == 100303) {
                    if (PkStateManager.INSTANCE.isOpen()){
                        ToastUtils.showShort(R.string.s_1570_pk_failed_to_change_camp);
                    }
                } else {
                    getMvpView().toast(error);
                }
            }
        });
    }

    /**
     * Debounced up-mic without the PK camp-change toast.
     */
    private void upMicroSimple(int micPosition, boolean lock, int managerType, long uid) {
        upMicroGuarded(micPosition, lock, managerType, uid, false);
    }


    /**
     * Marks or unmarks the uid as room manager through the IM manager. Errors are ignored. A
     * response sets the view's progress to -2.
     */
    public void setRoomManager(boolean isManager, long uid) {
        IMNetEaseManager.get().markManager(String.valueOf(uid), isManager, new OkHttpManager.MyCallBack<Object>() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(Object response) {
                if (getMvpView() != null) {
                    getMvpView().setProgress(-2);
                }
            }
        });
    }

    /**
     * 锁定麦位
     */
    public void lockMicro(int micPosition, boolean lock) {
        // Drops the call while an earlier lock or unlock request is still pending.
        if (micOperating) {
            return;
        }

        micOperating = true;
        roomModel.operateMicroLockAndUnLock(micPosition, lock, new HttpRequestCallBack<String>() {
            @Override
            public void onSuccess(String message, String response) {
                // Both outcomes toast the server text through ToastUtils2.showLongToastAnyContext,
                // which takes no view, so these toasts do not depend on the view being attached.
                ToastUtils2.showLongToastAnyContext(message);
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils2.showLongToastAnyContext(msg);
            }

            @Override
            public void onFinish() {
                // Clearing the flag here is what lets the next lockMicro call through. If onFinish
                // were never reached, every later lock request would be ignored.
                micOperating = false;
            }
        });
    }

    public void openOrCloseMicro(int micPosition, boolean openOrClose) {
        // Passes position and state to the model with no callback, so the caller gets no result.
        roomModel.operateMicroOpenOrClose(micPosition, openOrClose);
    }

    public void upMicroForHost(int managerType) {
        // The argument is passed as the seat position, with lock false, manager type 1 and the
        // current user's uid.
        upMicroSimple(managerType, false, 1, getCurrentUid());
    }

    public void upMicroWithCamp(int micPosition, int managerType, boolean confirmState) {
        // Non-debounced path, with action 0 for the current user.
        upMicroAtPosition(micPosition, managerType, confirmState, 0, getCurrentUid());
    }

    public void upMicroWithFlag(int managerType, boolean confirmState) {
        // The confirm flag is passed through as upMicroGuarded's lock argument, with manager type
        // 0.
        upMicroSimple(managerType, confirmState, 0, getCurrentUid());
    }

    public void upMicroWithGuard(int micPosition, boolean lock, boolean notifyCampChange) {
        upMicroGuarded(micPosition, lock, 0, getCurrentUid(), notifyCampChange);
    }

    /**
     * The toast string is picked by forbid. Failures toast the server message.
     */
    public void setMemberBanned(long uid, final boolean forbid) {
        roomModel.operateMemberBanned(uid, forbid, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().toast(forbid ? BasicConfig.getString(R.string.s_1260_the_users_message_has_been_cancelled) : BasicConfig.getString(R.string.s_1260_the_user_has_been_banned));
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

    public void playSoundEffect() {
        RtcEngineManager.get().playEffect();
    }

    /**
     * Only changes the cached RoomInfo with no server call; it does nothing when no room is
     * current.
     */
    public void setOnlineNum(int onlineNum) {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo != null) {
            roomInfo.setOnlineNum(onlineNum);
        }
    }

    public void applyUpMicro() {
        // The analytics event is logged before the request, so it counts clicks, not successful
        // applications.
        EventTracker.INSTANCE.logEvent("click_room_apply_button");
        roomModel.applyUpMicro(new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                // The apply flag is set in AvRoomDataManager before the view check, so shared
                // state is updated even if the view has detached.
                setApplyUpMicro2(true);
                if (getMvpView() != null) {
                    getMvpView().onPlayEnd();
                    getMvpView().toast(BasicConfig.INSTANCE.getAppContext().getString(R.string.s_application_successful));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() == null)
                    return;
                if (code == 2103) {
                    getMvpView().showChargeDialog();
                } else {
                    getMvpView().toast(msg);
                }
            }
        });
    }

    public void loadRoomOwnerInfo(final long uid) {
        // Uses a fresh RoomModel rather than the roomModel field. Only success is handled, so on
        // failure the view gets no call.
        RoomModel model = new RoomModel();
        model.getRoomOwnerInfo(uid, new DataCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                if (getMvpView() != null) {
                    getMvpView().showUserInfo(data);
                }
            }
        });
    }

    public void toggleMicMute() {
        // If the user holds a seat, the seat's own mic-mute flag is passed to setMicMute. If the
        // user has no seat but owns the room, they go up on mic at position -1 with flag false.
        // Anyone else gets no action.
        RoomMicInfo micInfo = getMyMicInfo();
        if (micInfo != null) {
            setMicMute(micInfo.isMicMute());
        } else if (isRoomOwner2()) {
            upMicroWithFlag(-1, false);
        }
    }

    public void sendGift(int giftId, long targetUid, List<Long> micUidList, int giftNum) {
        sendGiftInternal(giftId, targetUid, micUidList, giftNum, true);
    }

    /**
     * Returns true when newState is true and the camps are equal, or when newState is false and
     * they differ. For example, currentCamp 1 with oldState 1 gives true for newState true and
     * false for newState false.
     */
    public boolean isCampChanged(int currentCamp, int oldState, boolean newState) {
        if (newState) {
            return currentCamp == oldState ? true : false;
        } else {
            return currentCamp != oldState ? true : false;
        }
    }

    public void sendGiftWithoutNotify(int giftId, long targetUid, List<Long> micUidList, int giftNum) {
        sendGiftInternal(giftId, targetUid, micUidList, giftNum, false);
    }

    public boolean isAudioRoomType(int roomType) {
        // Type 4 counts as audio here without consulting RoomInfo.isAudioRoom; every other type is
        // decided by RoomInfo.isAudioRoom.
        if (roomType == 4) {
            return true;
        } else {
            return RoomInfo.isAudioRoom(roomType);
        }
    }

    /**
     * Both public gift methods funnel through here. isShowDialog is passed unchanged to
     * showGiftReceived. The model call always receives false for its fifth argument.
     */
    public void sendGiftInternal(int giftId, long targetUid, List<Long> micUidList, int giftNum, final boolean isShowDialog) {
        roomModel.sendGift(giftId, targetUid, micUidList, giftNum, false, new DataCallBack<GiftReceiveInfo>() {
            @Override
            public void onSuccess(GiftReceiveInfo data) {
                if (getMvpView() != null) {
                    getMvpView().showGiftReceived(data, isShowDialog);
                }
            }

            @Override
            public void onFail(int code, String error) {
                if (getMvpView() == null)
                    return;
                // Failure mapping: 2103 opens the charge dialog, 13219 calls onRoomReady, and
                // anything else toasts the server message.
                if (code == 2103) {
                    getMvpView().showChargeDialog();
                } else if (code == 13219) {
                    getMvpView().onRoomReady();
                } else {
                    getMvpView().toast(error);
                }
            }
        });
    }

    public void commitReport(int messageKey, long targetUid, int sessionType) {
        roomModel.commitReport(messageKey, targetUid, sessionType, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().toast(R.string.s_the_report_is_successful);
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
     * Lazily creates a single RedPackageModel for this presenter. Grab, init and distribute go
     * through it, while sending and checking red packets use roomModel.
     */
    private RedPackageModel getRedPackageModel() {
        if (null == redPackageModel) {
            redPackageModel = new RedPackageModel();
        }
        return redPackageModel;
    }

    public void sendRedPackage(RedPackageReadyInfo redPackageInfo, final boolean canBack) {
        RoomInfo roomInfo = getCurrentRoomInfo2();
        // Without a current room the request is skipped, and the view gets no dismissDialog or
        // toast.
        if (roomInfo == null) {
            return;
        }
        roomModel.sendRedPackage(roomInfo, redPackageInfo, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                // The dialog is dismissed on both outcomes. The view finishes only after a success
                // and only when canBack is true.
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast("红包发送成功");
                    if (canBack) {
                        getMvpView().finish();
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    if (code == 2103) {
                        getMvpView().showChargeDialog();
                    } else {
                        getMvpView().toast(msg);
                    }
                }
            }
        });
    }

    public void emptyRoomMicro(long position) {
        // Success is silent; only failures reach the view.
        roomModel.emptyRoomMicroHandle(position, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().toast(msg);
                }
            }
        });
    }

    public void sendTextMessage(String message) {
        // Plain text has no mention and is not marked special.
        sendTextWithAit(message, null, false);
    }

    public void downMicroBySdk(int micPosition, boolean isSerializable) {
        // isSerializable is passed straight to the IM manager. On success, the mic token for the
        // current user is refreshed with false; failure is not handled.
        IMNetEaseManager.get().downMicroPhoneBySdk(micPosition, new DataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                roomModel.getMicrophoneAndSetToken(getCurrentUid(), false);
            }
        },isSerializable);
    }

    public void sendTextWithAit(String s, AitBlock aitBlock, boolean isSpecial) {
        RoomInfo roomInfo = getCurrentRoomInfo2();
        // Checks run in order: no room or empty text exits silently, then the public-chat switch,
        // then the user's own ban, then the length limit. Only one toast is shown per call.
        if (roomInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(s)) {
            // A public chat switch of 1 blocks sending for everyone in the room.
            if (roomInfo.getPublicChatSwitch() == 1) {
                if (getMvpView() != null) {
                    getMvpView().toast(
                            BasicConfig.INSTANCE.getAppContext()
                                    .getString(R.string.s_public_screen_messages_have_been_banned_by_the_admin));
                }
            } else if (AvRoomDataManager.get().isBanned()) {
                if (getMvpView() != null) {
                    getMvpView().toast(
                            BasicConfig.INSTANCE.getAppContext()
                                    .getString(R.string.s_you_have_been_muted_by_the_room_owner));
                }
            } else {
                // The limit is inclusive: a 500-character message is sent, while a 501-character
                // one is refused with a toast that reports the length.
                if (s.length() > 500) {
                    if (getMvpView() != null) {
                        getMvpView().toast("当前文本长度" + s.length() + "已超过最大500限制");
                    }
                } else if (aitBlock != null) {
                    // With a mention block, its account and text are sent along with the message.
                    // Both branches report through sendMsgCallback.
                    IMNetEaseManager.get().sendTextMsg(roomInfo.getRoomId(), s, aitBlock.account, aitBlock.text, isSpecial, sendMsgCallback);
                } else {
                    IMNetEaseManager.get().sendTextMsg(roomInfo.getRoomId(), s, isSpecial, sendMsgCallback);
                }
            }
        }
    }

    public void exitRoomWithCallback(DataCallBack<String> callBack) {
        // A normal exit, not a kick-out.
        exitCurrentRoom(callBack, false);
    }

    public void setApplyUpMicro2(boolean state) {
        AvRoomDataManager.get().setApplyUpMicro(state);
    }

    /**
     * 退出房间
     */
    public void exitCurrentRoom(DataCallBack<String> callBack, boolean isKickOut) {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        // Without a current room, the callback fails at once with code 0 and an empty message, and
        // no socket call is made.
        if (roomInfo == null) {
            if (callBack != null) {
                callBack.onFail(0, "");
            }
            return;
        }
        exitRoom4(callBack, isKickOut, roomInfo.getRoomId());
    }

    private void exitRoom4(DataCallBack<String> callBack, boolean isKickOut, long roomId) {
        // Local room data is released before the socket exit is requested, so it is gone even when
        // the exit request fails.
        AvRoomDataManager.get().release();
        ReUsedSocketManager.get().exitRoom(roomId, isKickOut, new IMProCallBack() {
            @Override
            public void onError(int code, String error) {
                // Every failure reaches the caller as code 0 and an empty string, so the real
                // reason is not passed on.
                if (callBack != null) {
                    callBack.onFail(0, "");
                }
            }

            @Override
            public void onSuccessPro(IMReportBean reportBean) {
                // Only errno 0 counts as success. Room event 20 is emitted on the chat room
                // observable before the caller's onSuccess runs.
                if (reportBean.getReportData().errno == 0) {
                    IMNetEaseManager.get().getChatRoomEventObservable()
                            .onNext(new RoomEvent().setEvent(20));

                    if (callBack != null) {
                        callBack.onSuccess("");
                    }

                } else {
                    if (callBack != null) {
                        callBack.onFail(0, "");
                    }
                }
            }
        });
    }

    /**
     * Changes the cached room rank only; nothing is sent to the server.
     */
    public void setRoomRank(int newRank){
        RoomInfo roomInfo = getCurrentRoomInfo2();
        if (roomInfo == null) {
            return;
        }
        roomInfo.setRoomRank(newRank);
    }

    protected void setMicMute(boolean isMute) {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo != null) {
            // Role type is 1 for video rooms and 0 otherwise.
            boolean isVideoRoom = roomInfo.isVideoRoom();
            int roleType = isVideoRoom ? 1 : 0;
            // The OR means an engine that is already muted stays muted. For example, isMute false
            // with the engine muted still calls setMute(role, true).
            RtcEngineManager.get().setMute(roleType, isMute || RtcEngineManager.get().isMute());
            // When unmute is requested and the engine is in audience role, the role is switched to
            // 1. This happens even when the OR above kept the engine muted.
            if (!isMute && RtcEngineManager.get().isAudienceRole()) {
                RtcEngineManager.get().setRole(roleType, 1);
            }
        }
    }

    public int findFreeMicPosition() {
        // Integer.MIN_VALUE means no free seat, as inviteToFreeMic checks.
        return AvRoomDataManager.get().findFreePosition();
    }

    public void setTimestamp2(long timestamp) {
        AvRoomDataManager.get().setTimestamp(timestamp);
    }

    public void loadRoomActivities() {
        RoomInfo roomInfo = getCurrentRoomInfo2();
        // Type 0 is sent when there is no current room.
        int type = 0;
        if (roomInfo != null) {
            type = roomInfo.getType();
        }

        roomModel.getRoomActivityInfo(type, new HttpRequestCallBack<List<ActionDialogInfo>>() {
            @Override
            public void onSuccess(String message, List<ActionDialogInfo> response) {
                if (getMvpView() != null) {
                    getMvpView().showActionDialogs(response);
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure is passed to the view as a success with a null list, so
                // showActionDialogs is called either way and must handle null.
                onSuccess(msg, null);
            }
        });
    }


    public int toggleOwnerMuteGetPosition() {
        RoomInfo roomInfo = getCurrentRoomInfo2();
        // Only acts when the owner is on mic; it flips the engine's mute state.
        if (roomInfo != null && AvRoomDataManager.get().isOwnerOnMic()) {
            boolean isVideoRoom = roomInfo.isVideoRoom();
            RtcEngineManager.get().setMute(isVideoRoom ? 1 : 0, !RtcEngineManager.get().isMute());
            RoomQueueInfo roomQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoMyself();
            // The position is returned only when the user's queue entry has both a member and mic
            // info. Otherwise Integer.MIN_VALUE is returned, even if the mute was already toggled.
            if (roomQueueInfo != null && roomQueueInfo.mChatRoomMember != null && roomQueueInfo.mRoomMicInfo != null) {
                return roomQueueInfo.mRoomMicInfo.getPosition();
            }
        }
        return Integer.MIN_VALUE;
    }

    public List<ChatRoomMessage> getGiftMsgList() {
        return roomModel.getGiftMsgList();
    }

    public void toggleOwnerMute() {
        // Same toggle as toggleOwnerMuteGetPosition, without looking up the seat.
        RoomInfo roomInfo = getCurrentRoomInfo2();
        if (roomInfo != null && AvRoomDataManager.get().isOwnerOnMic()) {
            boolean isVideoRoom = roomInfo.isVideoRoom();
            RtcEngineManager.get().setMute(isVideoRoom ? 1 : 0, !RtcEngineManager.get().isMute());
        }
    }

    public GiftInfo getGiftInfo(int giftId) {
        return CoreManager.getCore(IGiftCore.class).findGiftInfoById(giftId);
    }

    public void toggleRemoteMute() {
        // Flips whether remote audio is muted, based on the engine's current state.
        RtcEngineManager.get().setRemoteMute(!RtcEngineManager.get().isRemoteMute());
    }


    public int getMicPosition2(long uid) {
        return AvRoomDataManager.get().getMicPosition(uid);
    }

    public void loadRoomEgg() {
        // Room info is read twice, once for the check and once for the room id.
        if (getCurrentRoomInfo2() != null) {
            roomModel.getRoomEggInfo(getCurrentRoomInfo2().getRoomId(), new DataCallBack<RoomEggUpdate>() {
                @Override
                public void onSuccess(RoomEggUpdate data) {
                    if (getMvpView() != null) {
                        getMvpView().showEggUpdate(data);
                    }
                }
            });
        }
    }

    public RoomQueueInfo getRoomQueueInfoByPosition(int position) {
        return AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(position);
    }

    public void updateRoomInfo(boolean isFreeEnterRoom, String roomPwd) {
        roomModel.updateRoomInfo(isFreeEnterRoom, roomPwd, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().toast(getString(R.string.s_operate_successfully));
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

    /** Asks after the red packet the room last announced, so the view can offer it. */
    public void checkRedPackage() {
        RoomInfo roomInfo = getCurrentRoomInfo2();
        if (roomInfo == null) {
            return;
        }
        roomModel.checkHasRedPackage(roomInfo, new HttpRequestCallBack<RoomRedPacketInfo>() {
            @Override
            public void onSuccess(String message, RoomRedPacketInfo response) {
                // A null response is ignored silently, unlike a failure, which is toasted.
                if (getMvpView() != null && response != null) {
                    getMvpView().showRoomRedPacket(response);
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

    /** Opens a red packet of the room: the view learns whether a share of its coins was had. */
    public void receiveRedPackage(long packageId) {
        RoomInfo roomInfo = getCurrentRoomInfo2();
        if (roomInfo == null) {
            return;
        }
        // The Integer in the response is not used; the view learns only whether the request
        // succeeded.
        roomModel.receiveRedPackage(roomInfo, packageId, new HttpRequestCallBack<Integer>() {
            @Override
            public void onSuccess(String message, Integer response) {
                if (getMvpView() != null) {
                    getMvpView().onRedPacketOpened(packageId, true);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().onRedPacketOpened(packageId, false);
                }
            }
        });
    }

    public void loadRedPackageDetail(RoomInfo roomInfo, long uid) {
        roomModel.getRedPackageDetailList(roomInfo, uid, new DataCallBack<List<ReceiveRedPackageInfo>>() {
            @Override
            public void onSuccess(List<ReceiveRedPackageInfo> data) {
                if (getMvpView() != null) {
                    getMvpView().showReceivedRedPackages(data);
                }
            }

            @Override
            public void onFail(int code, String error) {
                // Failure is passed on as success with null, so showReceivedRedPackages must
                // accept null.
                onSuccess(null);
            }
        });
    }

    public void updateRoomTips(final String tips, final int operate) {
        roomModel.updateRoomTips(tips, operate, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                // Success is routed through onFailure with code 200, so a single handler reports
                // to the view. The server message reaches onSendResult with true.
                onFailure(200, message);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    // The result flag is true only when the code equals 200.
                    getMvpView().onSendResult(code == 200, msg);
                }
            }

        });
    }

    protected RoomMicInfo getMyMicInfo() {
        // Null means the user has no queue entry; a queue entry can also hold null mic info.
        RoomQueueInfo roomQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoMyself();
        if (roomQueueInfo != null) {
            return roomQueueInfo.mRoomMicInfo;
        } else {
            return null;
        }
    }

    public IMChatRoomMember getRoomOwnerMemberInfo2() {
        return AvRoomDataManager.get().getRoomOwnerDefaultMemberInfo();
    }

    public long getTimestamp2() {
        return AvRoomDataManager.get().getTimestamp();
    }

    public int getCurrentUserGender() {
        if (getLoginUserInfo() != null) {
            // Gender 2 maps to 1 and any other value maps to 0. Integer.MIN_VALUE is returned when
            // no user is logged in.
            return getLoginUserInfo().getGender() == 2 ? 1 : 0;
        } else {
            return Integer.MIN_VALUE;
        }
    }

    public void giveUpApplyMicro() {
        roomModel.giveUpApplyMicro(new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                // Success reuses onFailure with code 200 to show the operate-successfully text.
                // The apply flag is cleared afterwards, including when the view has detached.
                onFailure(200, message);
                setApplyUpMicro2(false);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().toast(code == 200 ? getString(R.string.s_operate_successfully) : msg);
                }
            }
        });
    }

    public void grabRedPacket(long redId) {
        // Without a current room the grab is skipped entirely.
        if (getCurrentRoomInfo2() == null) {
            return;
        }
        getRedPackageModel().grabRoomRedPackage(redId, new HttpRequestCallBack<Integer>() {
            @Override
            public void onSuccess(String message, Integer response) {
                if (getMvpView() != null) {
                    // A null amount is shown as 0 coins.
                    getMvpView().setCoinCount(response == null ? 0 : response.intValue());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    // Failure mapping: 10436 shows 0 coins, 10438 toasts and calls
                    // onGiftSendStart, and any other code toasts and refreshes data.
                    if (code == 10436) {
                        getMvpView().setCoinCount(0);
                    } else if (code == 10438) {
                        getMvpView().toast(msg);
                        getMvpView().onGiftSendStart();
                    } else {
                        getMvpView().toast(msg);
                        getMvpView().onDataRefresh();
                    }
                }
            }
        });
    }

    public void inviteToFreeMic(long uid) {
        // findFreePosition returns Integer.MIN_VALUE when every seat is taken; that case shows a
        // no-empty-mic toast instead of sending an invite.
        int position = AvRoomDataManager.get().findFreePosition();
        if (position == Integer.MIN_VALUE) {
            if (getMvpView() != null) {
                getMvpView().toast(R.string.no_empty_mic);
            }
        } else {
            IMNetEaseManager.get().inviteMicroPhoneBySdk(uid, position);
        }
    }

    public void inviteMicToPosition(long uid, int position) {
        // Sends the invite to the given position without checking that the seat is free.
        IMNetEaseManager.get().inviteMicroPhoneBySdk(uid, position);
    }


    public void initRoomRedPacket() {
        getRedPackageModel().initRoomRedPackage(new HttpRequestCallBack<RedPackageInfo>() {
            @Override
            public void onSuccess(String message, RedPackageInfo response) {
                if (getMvpView() != null) {
                    // A null response is logged, and the view is not called.
                    if (response == null) {
                        LogUtil.d("initRoomRedPackage", "response : " + response);
                    } else {
                        getMvpView().showRedPackage(response);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures are only logged; the view sees nothing.
                LogUtil.d("initRoomRedPackage", "onFailure --> code" + code + " ; msg : " + msg);
            }
        });
    }

    public boolean isApplyUpMicro2() {
        return AvRoomDataManager.get().isApplyUpMicro();
    }

    public boolean isRoomAdmin2() {
        return AvRoomDataManager.get().isRoomAdmin();
    }

    public boolean isRoomOwner2() {
        return AvRoomDataManager.get().isRoomOwner();
    }

    public boolean isOnMic2(long uid) {
        return AvRoomDataManager.get().isOnMic(uid);
    }

    public boolean isMyself(String account) {
        return AvRoomDataManager.get().isOwner(account);
    }

    public boolean isCurrentUserOnMic() {
        // Reads the uid from the auth core directly rather than through getCurrentUid.
        return AvRoomDataManager.get().isOnMic(CoreManager.getCore(IAuthCore.class).getCurrentUid());
    }

    public boolean isPkHost(long uid) {
        // Returns false when no PK host is set.
        return AvRoomDataManager.get().mPkHost != null && AvRoomDataManager.get().mPkHost.getUid() == uid;
    }

    public boolean isRemoteMute2() {
        return RtcEngineManager.get().isRemoteMute();
    }

    public boolean isRoomOwnerByUid(long uid) {
        return AvRoomDataManager.get().isRoomOwner(String.valueOf(uid));
    }

    public void kickMicUser(int micPosition, long uid) {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        // Without a current room, the kick is not sent.
        if (roomInfo != null) {
            IMNetEaseManager.get().kickMicroPhoneBySdk(micPosition, uid, roomInfo.getRoomId());
        }
    }

    public void distributeRedPacket(String redId) {
        // Distributes with empty text and autoFinish false.
        distributeRedPacketWithText(redId, "", false);
    }

    public void distributeRedPacketWithText(String redId, String text, boolean autoFinish) {
        getRedPackageModel().onDistributeRoomRedPackage(redId, text, autoFinish, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    // The dialog is dismissed on both outcomes, and the server text is toasted.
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

    public void setBlackListed(final boolean isBlackListed, long uid) {
        // Passes a null callback, so the result of the blacklist change is not reported.
        IMNetEaseManager.get().markBlackList(String.valueOf(uid), isBlackListed, null);
    }
}
