/*
 * Drives the room detail view for video rooms through three models: the inherited roomModel and
 * pkModel, and its own attentionModel. Results go to RoomDetailView. Covers the lucky-draw
 * turntable (create, refresh, add, join, start, close), kicking members, following the room owner,
 * inviting users onto the mic or into the room, fetching member names, and posting a tip message
 * into room chat. Every callback checks getMvpView() for null before touching the view. Most also
 * close the view's dialog before showing a result or error.
 */
package com.minevo.mobile.room.presenter;

import app.net.callback.DataCallBack;
import app.storage.ToastUtils2;
import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.bean.FHDStateModel;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.bean.RoomConsumeInfo;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.bean.TurntableCreateInfo;
import com.pelridor.xchat_core.bean.TurntableDetails;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.components.user.IUserCore;
import com.pelridor.xchat_core.im.attachment.RoomTipAttachment;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.repository.UserAttentionModel;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.minevo.mobile.R;
import com.minevo.mobile.data.service.RoomService;

import java.util.List;

public class VideoRoomDetailPresenter<T extends RoomDetailView> extends BaseRoomDetailPresenter<T> {

    /**
     * Created in the constructor and used only by attentionUser and updateAttention.
     */
    private UserAttentionModel attentionModel;

    public VideoRoomDetailPresenter() {
        super();
        attentionModel = new UserAttentionModel();
    }

    /**
     * With no current room it returns before any request, so any dialog shown by the caller stays
     * open. The room id is sent as a String.
     */
    public void getFHDState(){
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if(roomInfo == null){
            return;
        }

        roomModel.getFHDStateData(String.valueOf(roomInfo.getRoomId()),
                new HttpRequestCallBack<FHDStateModel>() {
                    @Override
                    public void onSuccess(String message, FHDStateModel response) {
                        if(getMvpView() != null){
                            getMvpView().dismissDialog();
                            getMvpView().showFhdState(response);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if(getMvpView() != null){
                            getMvpView().dismissDialog();
                            // Failures are reported with code -1 rather than the server's code.
                            getMvpView().onError2(-1, msg);
                        }
                    }
                });
    }

    /**
     * 初始化抽奖转盘信息
     */
    public void getTurntableInit() {
        // A null response is shown as the turntable_game_in string instead of being passed to
        // onTurntableCreated.
        pkModel.getTurntableInit(new HttpRequestCallBack<TurntableCreateInfo>() {
            @Override
            public void onSuccess(String message, TurntableCreateInfo response) {
                if(getMvpView() != null){
                    getMvpView().dismissDialog();
                    if(response == null){
                        getMvpView().toast(R.string.turntable_game_in);
                    }else{
                        getMvpView().onTurntableCreated(response);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if(getMvpView() != null){
                    getMvpView().dismissDialog();
                    getMvpView().toast(msg);
                }
            }
        });
    }

    /**
     * 更新抽奖转盘信息
     */
    public void getTurntableInfo() {
        // There are three outcomes. An exception gives onError2(-1, message). Success with null
        // data gives onError2(-1, server message). A non-success result gives onTurntableReset
        // with no error shown.
        pkModel.getTurntableInfo(new OkHttpManager.MyCallBack<ServiceResult<TurntableDetails>>() {
            @Override
            public void onError(Exception e) {
                if(getMvpView() != null){
                    getMvpView().dismissDialog();
                    getMvpView().onError2(-1, e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult<TurntableDetails> response) {
                if (response.isSuccess()) {
                    if(getMvpView() != null){
                        getMvpView().dismissDialog();
                        TurntableDetails pkSurfaceInfo = response.getData();
                        if (pkSurfaceInfo == null) {
                            getMvpView().onError2(-1, response.getMessage());
                        }else{
                            getMvpView().onTurntableUpdate(pkSurfaceInfo);
                        }
                    }
                } else {
                    if(getMvpView() != null){
                        getMvpView().dismissDialog();
                        getMvpView().onTurntableReset();
                    }
                }
            }
        });
    }

    /**
     * 清退异常用户
     */
    public void kickIllegalAll() {
        // With no current room it returns before any request.
        RoomInfo roomInfo = getCurrentRoomInfo2();
        if (roomInfo == null) {
            return;
        }
        roomModel.kickIllegalAll(roomInfo, new HttpRequestCallBack<List<String>>() {
            @Override
            public void onSuccess(String message, List<String> response) {
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().dismissDialog();
                // response holds the account strings of the users found. If it is empty, only a
                // toast is shown. If not, those accounts are passed straight to kickMembers.
                if (response.isEmpty()) {
                    getMvpView().toast(getString(R.string.no_abnormal_users));
                } else {
                    getMvpView().toast(getString(R.string.abnormal_users_cleared));
                    kickMembers(response);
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
     * 踢人
     */
    public void kickMembers(List<String> roomMemberAccounts) {
        // Both callback methods are empty, so the outcome of the kick is not reported to the view.
        roomModel.kickMembers(roomMemberAccounts, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * 添加抽奖游戏
     */
    public void addTurntable(String description, String endTime, boolean notifyAll) {
        // A non-success result and success with null data both end in a toast of the server
        // message. Only non-null data reaches showTurntableDetails.
        pkModel.addTurntable(description, endTime, notifyAll, new OkHttpManager.MyCallBack<ServiceResult<TurntableDetails>>() {
            @Override
            public void onError(Exception e) {
                if(getMvpView() != null){
                    getMvpView().dismissDialog();
                    getMvpView().onError2(-1, e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult<TurntableDetails> response) {
                if (response.isSuccess()) {
                    if(getMvpView() != null){
                        getMvpView().dismissDialog();
                        TurntableDetails pkSurfaceInfo = response.getData();
                        if (pkSurfaceInfo == null) {
                            getMvpView().toast(response.getMessage());
                        }else{
                            getMvpView().showTurntableDetails(response.getData());
                        }
                    }
                } else {
                    if(getMvpView() != null){
                        getMvpView().dismissDialog();
                        getMvpView().toast(response.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 增加转盘用户
     */
    public void joinTurntable() {
        // Same result handling as addTurntable, except that non-null data goes to
        // onTurntableUpdate.
        pkModel.joinTurntable(new OkHttpManager.MyCallBack<ServiceResult<TurntableDetails>>() {
            @Override
            public void onError(Exception e) {
                if(getMvpView() != null){
                    getMvpView().dismissDialog();
                    getMvpView().onError2(-1, e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult<TurntableDetails> response) {
                if (response.isSuccess()) {
                    if(getMvpView() != null){
                        getMvpView().dismissDialog();
                        TurntableDetails pkSurfaceInfo = response.getData();
                        if (pkSurfaceInfo == null) {
                            getMvpView().toast(response.getMessage());
                        }else{
                            getMvpView().onTurntableUpdate(pkSurfaceInfo);
                        }
                    }
                } else {
                    if(getMvpView() != null){
                        getMvpView().dismissDialog();
                        getMvpView().toast(response.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 开奖
     */
    public void startTurntable() {
        // Unlike the other turntable calls this never calls dismissDialog. A non-success result
        // passes the server's own code to onError2 instead of -1.
        pkModel.startTurntable(new OkHttpManager.MyCallBack<ServiceResult<TurntableDetails>>() {
            @Override
            public void onError(Exception e) {
                if(getMvpView() != null){
                    getMvpView().onError2(-1, e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult<TurntableDetails> response) {
                if (response.isSuccess()) {
                    if(getMvpView() != null){
                        getMvpView().onTurntableStart();
                    }
                } else {
                    if(getMvpView() != null){
                        getMvpView().onError2(response.getCode(), response.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 结束抽奖
     */
    public void closeTurntable() {
        // A successful close resets the view with onTurntableReset. A non-success result forwards
        // the server code and message.
        pkModel.closeTurntable(new OkHttpManager.MyCallBack<ServiceResult<TurntableDetails>>() {
            @Override
            public void onError(Exception e) {
                if(getMvpView() != null){
                    getMvpView().dismissDialog();
                    getMvpView().onError2(-1, e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult<TurntableDetails> response) {
                if (response.isSuccess()) {
                    if(getMvpView() != null){
                        getMvpView().dismissDialog();
                        getMvpView().onTurntableReset();
                    }
                } else {
                    if(getMvpView() != null){
                        getMvpView().dismissDialog();
                        getMvpView().onError2(response.getCode(), response.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 关注用户
     */
    public void attentionUser(long uid) {
        attentionModel.attentionUser(uid, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                // The shared attention flag is set before the view check, so it changes even when
                // getMvpView() returns null.
                setAttention2(true);
                if (getMvpView() != null) {
                    getMvpView().toast(R.string.s_follow_the_host_successfully);

                    // Updates the owner's UserInfo held by AvRoomDataManager in place. It marks
                    // the owner as followed with isLike 1, asks IUserCore to reload that user with
                    // no callback, and pushes typeNone onto RoomService's status relay.
                    UserInfo userInfo = AvRoomDataManager.get().getRoomOwnerUserInfo();
                    userInfo.setAttention(true);
                    userInfo.setIsLike(1);
                    CoreManager.getCore(IUserCore.class).requestUserInfo(userInfo.getUid(), null);
                    RoomService.Companion.shared().getStatusRelay().accept(RoomService.Companion.typeNone());
                    getMvpView().setLoading(true);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null)
                    getMvpView().toast(msg);
            }
        });
    }

    /**
     * 关注或取消关注用户
     *
     * @param isAttention 是否关注
     */
    public void updateAttention(long uid, final boolean isAttention) {
        // Follows or unfollows, then sets the shared flag and the owner's cached UserInfo to
        // match. A follow sets isLike to 1, pushes typeNone and toasts follow success. An unfollow
        // sets isLike to 2, pushes typeRefresh and toasts unfollow success. The toasts go through
        // ToastUtils2, not the view. setLoading receives isAttention.
        attentionModel.operatorAttentionUser(uid, isAttention, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {

                setAttention2(isAttention);

                if (getMvpView() != null) {
                    UserInfo userInfo = AvRoomDataManager.get().getRoomOwnerUserInfo();
                    userInfo.setAttention(isAttention);
                    CoreManager.getCore(IUserCore.class).requestUserInfo(userInfo.getUid(), null);

                    if (isAttention) {
                        RoomService.Companion.shared().getStatusRelay().accept(RoomService.Companion.typeNone());
                        userInfo.setIsLike(1);
                        ToastUtils2.showLongToastRes(R.string.s_follow_the_host_successfully);
                    } else {
                        RoomService.Companion.shared().getStatusRelay().accept(RoomService.Companion.typeRefresh());
                        userInfo.setIsLike(2);
                        ToastUtils2.showLongToastRes(R.string.s_unfollow_successfully);
                    }
                    getMvpView().setLoading(isAttention);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null)
                    getMvpView().toast(msg);
            }
        });
    }

    /**
     * 获取房间成员列表
     */
    public void fetchRoomMembers() {
        // Only onSuccess is implemented here. The returned names are shown in the turntable's name
        // list.
        roomModel.fetchRoomMembers(new DataCallBack<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                if(getMvpView() != null){
                    getMvpView().showTurntableNames(data);
                }
            }
        });
    }

    /**
     * 邀请用户上麦
     */
    public void inviteUpMicro(List<RoomConsumeInfo> roomConsumeInfos, boolean isAutoOpen) {
        // Fixed isToClose of false; isAutoOpen is passed through.
        inviteUpMicroOnVideoRoom(roomConsumeInfos, false, isAutoOpen);
    }

    /**
     * 邀请用户上麦 - 视频房
     */
    public void inviteUpMicroOnVideoRoom(List<RoomConsumeInfo> roomConsumeInfos, boolean isToClose, boolean isAutoOpen) {
        // On success the view toasts the empty_s_23 string resource. On failure it toasts the
        // server's msg.
        roomModel.inviteUpMicroOnVideoRoom(roomConsumeInfos, isToClose, isAutoOpen, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().toast(R.string.empty_s_23);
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
     * 邀请用户上麦
     */
    public void inviteUpMicroSingle(String userId, int micTorLive) {
        roomModel.inviteUpMicroSingle(userId, micTorLive, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    // Same empty_s_23 text as inviteUpMicroOnVideoRoom, but resolved to a String
                    // through the application context first.
                    getMvpView().toast(BasicConfig.INSTANCE.getAppContext().getString(R.string.empty_s_23));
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
     * 邀请用户进入房间
     */
    public void inviteEnterRoom(List<RoomConsumeInfo> roomConsumeInfos, final int type) {
        roomModel.inviteEnterRoom(roomConsumeInfos, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().toast("已成功邀请");
                }

                // The turntable end runs only for type 2 outside room types 5 and 3. For example,
                // type 2 in a type-4 room toasts and calls onTurntableEnd, while a type-5 room
                // only toasts. With no room the type reads as 0, so onTurntableEnd is called.
                if (getMvpView() != null && type == 2) {
                    if(isNotRoomType(5) && isNotRoomType(3)){
                        getMvpView().onTurntableEnd();
                    }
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

    public void sendRoomTipMessage() {
        // Needs both a current room and a logged-in user, otherwise nothing is sent.
        if (getCurrentRoomInfo2() == null || getLoginUserInfo() == null) {
            return;
        }

        RoomInfo roomInfo = getCurrentRoomInfo2();
        UserInfo userInfo = getLoginUserInfo();

        // The logged-in user is both the actor and the target of the tip.
        RoomTipAttachment roomTipAttachment = new RoomTipAttachment(2, 22);
        roomTipAttachment.setUid(userInfo.getUid());
        roomTipAttachment.setNick(userInfo.getNick());
        roomTipAttachment.setTargetUid(userInfo.getUid());
        roomTipAttachment.setTargetNick(userInfo.getNick());

        ChatRoomMessage chatRoomMessage = new ChatRoomMessage();
        chatRoomMessage.setRoom_id(String.valueOf(roomInfo.getRoomId()));
        chatRoomMessage.setAttachment(roomTipAttachment);

        // The sender's profile fields are copied from the logged-in user onto the message's
        // member.
        IMChatRoomMember member = new IMChatRoomMember();
        member.setVipId(userInfo.getVipId());
        member.setNick(userInfo.getNick());
        member.setAccount(String.valueOf(userInfo.getUid()));
        member.setAvatar(userInfo.getAvatar());
        member.setExperLevel(userInfo.getExperLevel());
        member.setCharmLevel(userInfo.getCharmLevel());
        member.setWearList(userInfo.getWearList());
        member.setUid(userInfo.getUid());

        chatRoomMessage.setImChatRoomMember(member);

        // Sent through sendRoomMessage, whose callback does nothing, so a failed send is not
        // reported.
        sendRoomMessage(chatRoomMessage);
    }
}
