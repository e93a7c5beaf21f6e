/*
 * Drives the three-seat video room screen on top of the shared multi-video fragment, with
 * VideoRoomDetailPresenter behind it. onInitArguments reads the upper-micro flag written by
 * newInstance, and onFindViews caches the chat list and mic container and hooks the apply-mic
 * view. onRoomEnter may then put the user on a mic. Room events are filtered by numeric code to
 * open mic dialogs, clear the apply flag, end playback or toggle the quick chat list, and extra
 * room-function menu entries are routed through handleRoomFunc.
 */
package com.minevo.mobile.room.avroom.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.bean.RoomFuncInfo;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.bean.RoomMicInfo;
import com.pelridor.xchat_core.bean.RoomQueueInfo;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.components.faceu.repo.FaceBeautySource;
import com.pelridor.xchat_core.im.RoomEvent;
import com.minevo.mobile.R;
import com.minevo.mobile.feature.faceconfigure.LiveRoomFaceunityType;
import com.minevo.mobile.feature.roomfunction.BaseRoomFunctionDialog;
import com.minevo.mobile.room.avroom.activity.RoomBlackListActivity;
import com.minevo.mobile.room.avroom.activity.RoomManagerListActivity;
import com.minevo.mobile.room.avroom.dialog.effects.AnimationEffectDialog;
import com.minevo.mobile.room.avroom.widget.RoomCustomChatListView;
import com.minevo.mobile.room.avroom.widget.micro.TripleVideoViewGroup;
import com.minevo.mobile.room.presenter.VideoRoomDetailPresenter;
import roominfo.RoomInfoViewDelegate;
import util.CollectionUtils;
import app.storage.StringUtils;

import java.util.List;

@CreatePresenter(VideoRoomDetailPresenter.class)
public class TripleVideoRoomDetailFragment extends BaseMultiVideoRoomPublicFlowFragment implements RoomInfoViewDelegate {
    /**
     * Set from the ROOM_UPPER_MICRO argument; when true, onRoomEnter asks the presenter to seat
     * the current user.
     */
    private boolean upperMicro;
    /**
     * Assigned in onFindViews and null until then, so the chat handlers below expect onFindViews
     * to have run.
     */
    private RoomCustomChatListView chatListView;
    /**
     * Returned by getMicroView, which the camera switch and requestUpMic use.
     */
    private TripleVideoViewGroup micContainer;

    @Override
    protected int getDefaultBackgroundRes() {
        return R.mipmap.ic_triple_video_room_bg_default;
    }

    @Override
    protected void setOnlineCount(int count) {
        // The count is turned into a string before it is formatted into the online_number text.
        onlineView.setOnlineNumber(getString(R.string.online_number, count + ""));
    }

    /**
     * Shows the preset chat phrases kept by AvRoomDataManager. It returns early only when the list
     * is empty and the input box is also visible; an empty list with the input hidden still shows
     * the panel.
     */
    private void showChatList() {
        List chatListText = AvRoomDataManager.get().getChatListText();

        if (CollectionUtils.isEmpty(chatListText) && getInputMsgView().getVisibility() == View.VISIBLE) {
            return;
        }

        // Taps on an item go to onChatItemClick, which sends that phrase.
        chatListView.setChatList(chatListText, (adapter, view, position) -> TripleVideoRoomDetailFragment.this.onChatItemClick(adapter, view, position));
        chatListView.setViewVisibility(true);
    }

    /**
     * Sends the tapped phrase through the presenter and hides the panel. A blank entry is ignored
     * and leaves the panel open.
     */
    private void onChatItemClick(BaseQuickAdapter adapter, View view, int i) {
        String content = chatListView.getChatItem(i);
        if (StringUtils.isEmpty(content)) {
            return;
        }
        getMvpPresenter().sendTextMessage(content);
        chatListView.setViewVisibility(false);
    }

    /**
     * Reuses the click listener that onFindViews put on the apply-mic view, so this behaves like
     * onFunctionViewClick.
     */
    protected void onChatClick() {
        View chatView = getApplyMicroView();
        if (chatView != null) {
            chatView.performClick();
        }
    }

    @Override
    public BaseRoomFunctionDialog.RoomFunctionDialogDelegate getExtraRoomFunction() {
        // The delegate forwards every function the user picks to handleRoomFunc.
        return info -> handleRoomFunc(info);
    }

    /**
     * Maps a function type to its action, and types without a case do nothing. ROOM_SOUND goes
     * through the mic check in handleSoundFunc instead of toggling directly.
     */
    private void handleRoomFunc(RoomFuncInfo info) {
        switch (info.getFunctionType()) {
            case ROOM_REVERSAL:
                getMicroView().switchCamera();
                break;
            case ROOM_REMOTE:
                getMvpPresenter().toggleRemoteMute();
                break;
            case ROOM_SOUND:
                handleSoundFunc();
                break;
            case ROOM_SHARE:
                shareRoom();
                break;

            case ROOM_TICKET:
                showTicketDialog();
                break;
            case ROOM_BEAUTY:
                applyFaceunityType(LiveRoomFaceunityType.Beauty);
                break;
            case ROOM_STICKER:
                applyFaceunityType(LiveRoomFaceunityType.Sticker);
                break;

            case ROOM_NOTICE:
                openRoomMessage();
                break;

            case ROOM_MIRROR:
                // Mirror state lives in the shared FaceBeautySource singleton, not in this
                // fragment.
                FaceBeautySource.INSTANCE.updateMirror();
                break;

            case ROOM_BLACK:
                RoomBlackListActivity.start(mContext);
                break;
            case ROOM_MANAGER:
                RoomManagerListActivity.start(mContext);
                break;

            case ROOM_ANIMATION:
                getBaseMvpActivity().showDialog(AnimationEffectDialog.newInstance());
                break;
        }
    }

    private void onFunctionViewClick(View view) {
        showUpMicroListDialog(getUpMicroListener());
    }

    /**
     * ROOM_UPPER_MICRO is read back in onInitArguments. ROOM_UID and ROOM_TYPE are not read in
     * this class.
     */
    public static TripleVideoRoomDetailFragment newInstance(long uid, int type, boolean upperMicro) {
        TripleVideoRoomDetailFragment fragment = new TripleVideoRoomDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("ROOM_UPPER_MICRO", upperMicro);
        bundle.putLong("ROOM_UID", uid);
        bundle.putInt("ROOM_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The owner may always toggle the mic. Other users need a queue entry with both mic info and a
     * member, or nothing happens. If the owner has muted that seat, a toast is shown instead of a
     * toggle.
     */
    private void handleSoundFunc() {
        if (AvRoomDataManager.get().isRoomOwner()) {
            requestUpMic();
        } else {
            RoomQueueInfo roomQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoMyself();
            if (roomQueueInfo == null) {
                return;
            }
            RoomMicInfo mRoomMicInfo = roomQueueInfo.mRoomMicInfo;
            if (mRoomMicInfo == null || roomQueueInfo.mChatRoomMember == null) {
                return;
            }
            boolean roomMine = mRoomMicInfo.isMicMute();
            if (roomMine) {
                toast(getString(R.string.prohibit_micro_by_room_owner));
            } else {
                requestUpMic();
            }
        }
    }

    @Override
    public void setLoading(boolean loading) {

    }

    public void onEmptyCallback() {

    }

    private void onBackAction() {
        showOnlineUsers();
    }

    /**
     * The presenter toggles the mute and returns the affected seat index, and Integer.MIN_VALUE
     * means there is no seat to redraw. Otherwise only that seat is updated in the mic view.
     */
    private void requestUpMic() {
        int index = getMvpPresenter().toggleOwnerMuteGetPosition();
        if (index == Integer.MIN_VALUE) {
            return;
        }
        getMicroView().updateMicroState(index);
    }

    /**
     * Hides the quick chat panel after a message is sent, if the panel is open.
     */
    protected void onMessageSent() {
        if (chatListView.getVisibility() == View.VISIBLE) {
            chatListView.setViewVisibility(false);
        }
    }

    @Override
    public void onRoomEnter() {
        super.onRoomEnter();
        if (upperMicro) {
            if (getMvpPresenter().getCurrentUserGender() != Integer.MIN_VALUE) {
                getMvpPresenter().upMicroForHost(getMvpPresenter().getCurrentUserGender());
            }
        }

        onlineView.setFollowState(AvRoomDataManager.get().isAttention(), false);

        onPlayEnd();
    }

    @Override
    public void onMicItemClick(int position) {
        if (getMvpPresenter() == null || getMvpPresenter().getCurrentRoomInfo2() == null) {
            return;
        }
        if (getMvpPresenter().isRoomOwner2()) {
            showInviteUpMicroListDialog();
        } else {
            if (getMvpPresenter().isCurrentUserOnMic()) {
                return;
            }
            showUpMicroListDialog(getUpMicroListener());
        }
    }

    @Override
    public void handleRoomEvent(RoomEvent event) {
        super.handleRoomEvent(event);
        if (event != null && getMvpPresenter() != null) {
            switch (event.getEvent()) {
                case 49:
                    showUpMicDialog(event);
                    break;

                // For codes 6 and 9 the apply-up-mic flag is cleared only when the event's account
                // is the current user, while playback end runs for anyone.
                case 6:
                case 9:
                    if (getMvpPresenter().isCurrentUid(event.getAccount())) {
                        getMvpPresenter().setApplyUpMicro2(false);
                    }
                    onPlayEnd();
                    break;

                case 41:
                    onPlayEnd();
                    break;

                // Codes 97 and 98 show and hide the quick chat list.
                case 97:
                    showChatList();
                    break;

                case 98:
                    chatListView.setViewVisibility(false);
                    break;
            }
        }
    }

    @Override
    protected TripleVideoViewGroup getMicroView() {
        return micContainer;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onFindViews() {
        super.onFindViews();
        chatListView = mView.findViewById(R.id.custom_chat_view);
        micContainer = mView.findViewById(R.id.micro_container);
        View chatV = getApplyMicroView();
        if (chatV != null) {
            chatV.setOnClickListener(v -> onFunctionViewClick(v));
        }

        getRoomInfoView().bindDelegate(this);
    }

    /**
     * Back is routed through onBackAction to showOnlineUsers.
     */
    public void onBackPressed() {
        onBackAction();
    }

    @Override
    public void onOwnerAvatarClick() {
        RoomInfo roomInfo = getMvpPresenter().getCurrentRoomInfo2();
        if (roomInfo == null) {
            return;
        }
        showUserInfoDialog(roomInfo.getUid());
    }

    @Override
    protected void onInitArguments(Bundle args) {
        super.onInitArguments(args);
        // Defaults to false when the fragment was built without newInstance.
        upperMicro = args.getBoolean("ROOM_UPPER_MICRO", false);
    }
}
