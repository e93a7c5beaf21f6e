/*
 * Drives the shared screen logic for an audio or video chat room: it builds the common widgets,
 * reacts to room events and chat messages, and opens the many dialogs for gifts, red packets, user
 * menus, reports, sharing and leaving. Subclasses supply the concrete views through the abstract
 * getters, and a presenter holds the room data and makes the server calls. The order matters:
 * onViewCreated wires the widgets and listeners, onRoomEnter fills the gift record list and
 * subscribes to the event and message streams, and handleRoomEvent and onMessagesReceived then
 * send each event to a focused handler. Two flags plus the presenter's queues run the floating
 * text and room effect animations one item at a time, and onDestroyView releases views and drops
 * listeners.
 */
package com.minevo.mobile.room.avroom.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.blankj.utilcode.util.UiMessageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.qualerix.library_utils.log.LogUtil;
import com.netease.nim.uikit.ait.AitBlock;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment;
import com.pelridor.erban.libcommon.base.fragment.BtnClickListener;
import com.pelridor.erban.libcommon.base.fragment.SingleBtnClickListener;
import com.pelridor.xchat_core.BaseUrl;
import com.pelridor.xchat_core.bean.ActionDialogInfo;
import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.bean.FullBannerBean;
import com.pelridor.xchat_core.bean.GiftInfo;
import com.pelridor.xchat_core.bean.GiftReceiveInfo;
import com.pelridor.xchat_core.bean.LuckyGiftMessage;
import com.pelridor.xchat_core.bean.RedPackageReadyInfo;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.bean.RoomMemberComeInfo;
import com.pelridor.xchat_core.bean.RoomQueueInfo;
import com.pelridor.xchat_core.bean.RoomRedPacketInfo;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.bean.VideoRoomMessage;
import com.pelridor.xchat_core.callback.IAVRoomCoreClient;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.components.PkStateManager;
import com.pelridor.xchat_core.components.UserActionManagerKt;
import com.pelridor.xchat_core.components.UserHierarchyService;
import com.pelridor.xchat_core.components.gift.IGiftCore;
import com.pelridor.xchat_core.components.nim.INimMsgCore;
import com.pelridor.xchat_core.components.share.IShareCore;
import com.pelridor.xchat_core.components.share.Platform;
import com.pelridor.xchat_core.components.share.ShareCoreImpl;
import com.pelridor.xchat_core.components.user.IUserCore;
import com.pelridor.xchat_core.im.IMNetEaseManager;
import com.pelridor.xchat_core.im.RoomEvent;
import com.pelridor.xchat_core.im.attachment.BurstGiftAttachment;
import com.pelridor.xchat_core.im.attachment.CharmRankChangeAttachment;
import com.pelridor.xchat_core.im.attachment.GiftAttachment;
import com.pelridor.xchat_core.im.attachment.IMCustomAttachment;
import com.pelridor.xchat_core.im.attachment.TextMsgFloatingAttachment;
import com.pelridor.xchat_core.im.attachment.WarningRoomOwnerLiveAttachment;
import com.pelridor.xchat_core.nim_attachment.CustomFullServiceAttachment;
import com.pelridor.xchat_core.nim_attachment.LuckyGiftRewardNoticeMsgAttachment;
import com.pelridor.xchat_core.nim_attachment.RoomLuckyGiftAttachment;
import com.pelridor.xchat_core.rtc.RtcEngineManager;
import com.pelridor.xchat_core.utils.ImageLoadEngineKt;
import com.pelridor.xchat_core.utils.SensitiveWordsFilterManager;
import com.pelridor.xchat_core.utils.ThreadUtil;
import com.pelridor.xchat_framework.coremanager.CoreClient;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;
import com.minevo.mobile.base.fragment.BaseMvpFragment;
import com.minevo.mobile.data.service.RoomService;
import com.minevo.mobile.feature.game.lukcypulls.ui.home.LuckyPullsDialog;
import com.minevo.mobile.feature.gamepanel.GamePanelDialog;
import com.minevo.mobile.feature.giftspopular.topreceiverwalllist.PreloadModel;
import com.minevo.mobile.feature.giftspopular.topreceiverwalllist.TopReceiverWallDialog;
import com.minevo.mobile.feature.giftspopular.topreceiverwalllist.UserClickListener;
import com.minevo.mobile.feature.onlineusers.OnlineUsersDialog;
import com.minevo.mobile.feature.onlineusers.AllOnlineUserListPreloadModel;
import com.minevo.mobile.feature.share.AppShareDialog;
import com.minevo.mobile.feature.share.AppShareImageDialog;
import com.minevo.mobile.feature.share.ShareActionListener;
import com.minevo.mobile.feature.share.ShareFriendListActivity;
import com.minevo.mobile.feature.web.CommonWebViewActivity;
import com.minevo.mobile.room.avroom.activity.RoomAudioOwnerFinishActivity;
import com.minevo.mobile.room.avroom.activity.RoomChatActivity;
import com.minevo.mobile.room.avroom.activity.RoomGuestFinishActivity;
import com.minevo.mobile.room.avroom.activity.RoomOwnerFinishActivity;
import com.minevo.mobile.room.avroom.activity.RoomRedPackageListActivity;
import com.minevo.mobile.room.avroom.adapter.GiftRecordAdapter;
import com.minevo.mobile.room.avroom.other.BottomActions;
import com.minevo.mobile.room.avroom.other.EmptyAnimationListener;
import com.minevo.mobile.room.avroom.other.RoomLauncher;
import com.minevo.mobile.room.avroom.other.RoomMemberActions;
import com.minevo.mobile.room.avroom.other.RoomMicListener;
import com.minevo.mobile.room.avroom.widget.CharmRankView;
import com.minevo.mobile.room.avroom.widget.GiftMsgView;
import com.minevo.mobile.room.avroom.widget.GiftView;
import com.minevo.mobile.room.avroom.widget.InputMsgView;
import com.minevo.mobile.room.avroom.widget.MessageView;
import com.minevo.mobile.room.avroom.widget.OnItemClickListener;
import com.minevo.mobile.room.avroom.widget.RoomBanner;
import com.minevo.mobile.room.avroom.widget.RoomEffectCommonView;
import com.minevo.mobile.room.avroom.widget.TextMsgFloatingView;
import com.minevo.mobile.room.avroom.widget.bottom.BottomViewBase;
import com.minevo.mobile.room.avroom.widget.combo.GiftComboView;
import com.minevo.mobile.room.avroom.widget.info.BaseRoomInfoView;
import com.minevo.mobile.room.avroom.widget.micro.BaseMicroView;
import com.minevo.mobile.room.balloon.FollowRoomOwnerTipsBalloon;
import com.minevo.mobile.room.dialog.ActiveCommonDialog;
import com.minevo.mobile.room.dialog.CustomRemindDialog;
import com.minevo.mobile.room.dialog.GiftRecordDialog;
import com.minevo.mobile.room.dialog.RedPackageReadyDialog;
import com.minevo.mobile.room.dialog.RedPackageReceiveDialog;
import com.minevo.mobile.room.dialog.RewardGiftDialog;
import com.minevo.mobile.room.dialog.RoomEmptyMicroDialog;
import com.minevo.mobile.room.dialog.RoomJumpHintDialog;
import com.minevo.mobile.room.dialog.RoomUserInfoDialog;
import com.minevo.mobile.room.gift.firstcharge.FirstChargeView;
import com.minevo.mobile.room.luckygift.LuckyGiftComboHitSvgaViewWrapper;
import com.minevo.mobile.room.newgift.GiftSendListener;
import com.minevo.mobile.room.newgift.NewGiftDialog;
import com.minevo.mobile.room.newgift.model.NewGiftModel;
import com.minevo.mobile.room.presenter.BaseRoomDetailPresenter;
import com.minevo.mobile.room.presenter.RoomDetailView;
import com.minevo.mobile.room.presenter.VideoRoomDetailPresenter;
import com.minevo.mobile.room.AitTextWatcher;
import com.minevo.mobile.utils.MicroStateUtilsKt;
import com.minevo.mobile.utils.RxUtilsKt;
import com.minevo.mobile.view.LuckyGiftComboHitFloatViewDelegate;
import com.minevo.mobile.view.LuckyGiftMultiBubbleView;
import com.minevo.mobile.view.LuckyGiftPopup;
import com.minevo.mobile.view.OnTimerCallback;
import com.minevo.mobile.view.OutsideClickableRelativeLayout;

import analytics.EventTracker;
import banner.RoomFullBannerView;
import util.CollectionUtils;
import com.app.giftqueue.GiftQueueMappersKt;
import dialog.TextItem;
import ui.reward.RewardTipModel;
import app.storage.KeyValueStore;
import listener.UserActionListener;
import app.storage.FalseFlags;
import app.storage.StringUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class BaseRoomDetailFragment<V extends RoomDetailView, P extends BaseRoomDetailPresenter<V>>
        extends BaseMvpFragment<V, P>
        implements RoomDetailView, LuckyGiftComboHitFloatViewDelegate, UserClickListener {

    //////////////////// 核心状态 ////////////////////

    private boolean roomEffectAnimating;
    /**
     * Together with roomEffectAnimating, this flag is set when a floating animation starts and
     * cleared when it ends. While it is set, a new call to showTextMsgFloating returns at once, so
     * only one animation plays at a time and the end callback starts the next one.
     */
    private boolean textMsgAnimating;

    /**
     * roomUid and roomType come from onInitArguments, and both default to 0 when the bundle lacks
     * them. Many branches compare against them, for example in deciding whether a lucky gift
     * banner belongs to this room.
     */
    protected long roomUid;
    protected int roomType;
    protected String roomOwnerTaskUrl;

    /**
     * Gift record messages, newest first. onRoomEnter seeds this list from the presenter,
     * onMessagesReceived inserts at index 0, GiftRecordDialog displays it, and releaseResources
     * clears it and sets it to null.
     */
    protected List<ChatRoomMessage> messageList;
    protected GiftRecordDialog messageDialog;
    protected AitTextWatcher aitManager;

    ///////////////UI /////////////
    private GiftComboView giftComboView;         //礼物礼物连击
    protected RoomFullBannerView fullBannerView;
    protected RoomBanner roomBanner;
    protected FollowRoomOwnerTipsBalloon followTipsBalloon;

    /**
     * The wrapper is created on first use because it needs the activity's decor view, which is not
     * there when the field is initialised. The hit-effect layer is placed on the whole window
     * rather than inside the fragment's layout.
     */
    protected final Lazy<LuckyGiftComboHitSvgaViewWrapper> comboHitWrapper = LazyKt.lazy(
            this::createComboHitWrapper
    );

    /**
     * The launcher is registered at field initialisation because the Activity Result API only
     * allows registration before the fragment is created. Results from the share friend list come
     * back through onShareFriendListResult to the handleShareFriendListResult hook.
     */
    ActivityResultLauncher<Intent> friendListLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onShareFriendListResult
    );

    /**
     * The callback's (uid, position, roomId) arguments map in order onto onSkipRoomFrameClick's
     * (roomUid, roomType, armsRoomId), so the second value is used as a room type.
     */
    private final OnTimerCallback skipRoomFrameListener = (uid, position, roomId) ->
            onSkipRoomFrameClick(uid, position, roomId);
    /**
     * Receives sends from NewGiftDialog. onSendGift forwards to the presenter, and
     * onSendRedPackage either refuses in room type 8 or opens the red packet setup dialog.
     */
    private final GiftSendListener sendGiftListener = new GiftSendListener() {
        @Override
        public void onSendGift(List<Long> targetUids, int giftAmount, NewGiftModel giftModel) {
            // With an empty target list there is no first uid, and without room info the presenter
            // has no room to send into, so in both cases the send is dropped without any message
            // to the user.
            if (targetUids.isEmpty() || getMvpPresenter().getCurrentRoomInfo2() == null) return;
            // The first selected uid is the main target, and the whole list is still passed for
            // sends to several people. For example, targets [11, 22] give main target 11 and all
            // uids [11, 22].
            getMvpPresenter().sendGiftInternal(
                    giftModel.getGiftId(),
                    targetUids.get(0),
                    targetUids,
                    giftAmount,
                    giftModel.isComboGift()
            );
        }

        @Override
        public void onSendRedPackage() {
            if (getMvpPresenter().isRoomType(8)) {
                toast(R.string.empty_s_12);
                return;
            }
            showRedPackageReadyDialog();
        }
    };

    protected OnlineUsersDialog onlineUsersDialog = null;
    /**
     * One listener serves the online users dialog and the user info dialogs, which send their menu
     * actions here. releaseResources sets it to null, so dialogs created later get no handler.
     */
    public UserActionListener onlineUsersListener = new UserActionListener() {

        @Override
        public void onDownMic(UserInfo currentRoom1, boolean down) {
            // The mic queue is looked up by the uid as a string. Users who are not on a mic have
            // no entry, so the action does nothing for them.
            RoomQueueInfo roomQueueInfo = AvRoomDataManager.get()
                    .getRoomQueueMemberInfoByAccount(String.valueOf(currentRoom1.getUid()));

            if (roomQueueInfo != null && roomQueueInfo.mRoomMicInfo != null && roomQueueInfo.mChatRoomMember != null) {
                // down true takes the user off the mic through the server's admin call and shows a
                // toast on failure. down false asks the presenter to remove the mic at the user's
                // slot through the SDK.
                if (down) {
                    addDisposable(RxUtilsKt.observeOnMainThread(RoomService.Companion.shared()
                                    .downMicByAdmin(currentRoom1.getUid(), AvRoomDataManager.get().getCurrentRoomInfo().getRoomId())
                            , result -> null
                            , throwable -> {
                                toast(throwable.getMessage());
                                return null;
                            }
                            , () -> null
                            , true));
                } else {
                    getMvpPresenter().downMicroBySdk(roomQueueInfo.mRoomMicInfo.getPosition(), false);
                }
            }
        }

        @Override
        public void onSendGift(long uid) {
            showGiftDialog(uid);
        }

        @Override
        public void onAtUser(UserInfo clickedInfo) {
            if (onlineUsersDialog != null) {
                onlineUsersDialog.dismiss();
            }

            // The checks run in order: a muted user gets a toast, room type 8 gets another toast,
            // and only when the input bar is hidden is it opened and the @ mention added. If the
            // input is already showing, no mention is added.
            if (AvRoomDataManager.get().isBanned()) {
                toast(R.string.s_you_have_been_muted_by_the_room_owner);
            } else {
                RoomInfo roomInfo = getMvpPresenter().getCurrentRoomInfo2();
                if (roomInfo != null) {
                    if (roomInfo.getType() == 8) {
                        toast(R.string.s_this_function_cannot_be_used_in_the_exclusive_room);
                    } else {
                        if (getInputMsgView().getVisibility() == View.GONE) {
                            if (FalseFlags.alwaysFalse()) return;

                            getInputMsgView().setVisibility(View.VISIBLE);
                            getInputMsgView().setInputText("");
                            getInputMsgView().showKeyboardDelayed();
                            // A null nickname becomes an empty string, so the mention tracker is
                            // never given null for the display name.
                            String nick = clickedInfo.getNick() != null ? clickedInfo.getNick() : "";
                            aitManager.addAitMember(String.valueOf(clickedInfo.getUid()), nick);
                        }
                    }
                }
            }
        }

        @Override
        public void onShowUserMenu(UserInfo speakTarget) {
            showUserMenuDialog(speakTarget);
        }

        @Override
        public void onShowOnlineUsers() {
            if (onlineUsersDialog != null) {
                onlineUsersDialog.show();
            }
        }

        @Override
        public void onToggleMic(UserInfo micTarget) {
            // The slot's current mute flag is passed as is. The presenter decides from it whether
            // to open or close that mic.
            RoomQueueInfo roomQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByAccount(String.valueOf(micTarget.getUid()));
            if (roomQueueInfo != null && roomQueueInfo.mRoomMicInfo != null) {
                getMvpPresenter().openOrCloseMicro(roomQueueInfo.mRoomMicInfo.getPosition(), roomQueueInfo.mRoomMicInfo.isMicMute());
            }
        }

        @Override
        public void onKickUser(UserInfo micTarget1) {
            kickUserFromRoom(micTarget1);
        }

        @Override
        public void onDismissOnlineUsers() {
            if (onlineUsersDialog != null) {
                onlineUsersDialog.dismiss();
            }
        }
    };
    /**
     * Both listener fields are installed on the gift message banner the first time it becomes
     * visible, and releaseResources sets them to null.
     */
    private GiftMsgView.OnGiftMsgClickListener giftMsgListener = new GiftMsgView.OnGiftMsgClickListener() {
        @Override
        public void onViewClick() {
            showGiftRecordDialog();
        }

        @Override
        public void onUserClick(long uid) {
            showUserInfoDialog(uid);
        }
    };

    private GiftRecordAdapter.OnGiftSenderClickListener userInfoConsumer = this::showUserInfoDialog;

    /**
     * Handles taps inside the chat message list, such as avatars, follow buttons, PK and room
     * links, game cards and the lucky pulls entry.
     */
    protected MessageView.MessageClickCallback messageViewListener = new MessageView.MessageClickCallback() {
        // Enters the target room as room type 3, logs the confirm event and returns Unit so it can
        // serve as a Kotlin callback.
        private Unit jumpToPkRoom(long roomUid) {
            RoomLauncher.enterRoom(mContext, roomUid, 3);
            EventTracker.INSTANCE.logEvent("pk_public_msg_click_confirm_1570");
            return Unit.INSTANCE;
        }

        @Override
        public void onAvatarClick(long uid) {
            showMessageUserDialog(uid);
        }

        // Any follow-tips balloon still showing is closed first. The presenter is then cast to
        // VideoRoomDetailPresenter, so this path needs that presenter type and would throw a
        // ClassCastException with any other.
        @Override
        public void onFollowClick(long armsRoomId) {
            if (followTipsBalloon != null && followTipsBalloon.isShowing()) {
                followTipsBalloon.dismiss(null);
            }
            ((VideoRoomDetailPresenter) getMvpPresenter()).attentionUser(armsRoomId);
        }

        @Override
        public void onGiftClick() {
            showGiftDialog(roomUid);
        }

        @Override
        public void onGameClick(CustomFullServiceAttachment.GameDetail gameDetail) {
            onGameDetailClick(gameDetail);
        }

        @Override
        public void onPkRoomClick(long armsUid, long armsRoomId) {
            final RoomInfo currentRoom = AvRoomDataManager.get().getCurrentRoomInfo();
            // The link is rejected when the user is already in the linked owner's room, which is
            // found by comparing the current room's owner uid with armsUid. Otherwise a confirm
            // dialog decides whether to jump.
            if (currentRoom != null && currentRoom.getUid() == armsUid) {
                ToastUtils.showShort(R.string.empty_s_you_are_already_in_the_live_room2);
                return;
            }
            EventTracker.INSTANCE.logEvent("pk_public_msg_click_1570");
            RoomJumpHintDialog dialog = RoomJumpHintDialog.Companion.newInstance(armsRoomId);
            dialog.setOnConfirm(() -> jumpToPkRoom(armsUid));
            dialog.show(getChildFragmentManager(), "RoomJumpHintDialog");
        }

        @Override
        public void onRoomLinkClick(long roomUid1, int roomType1) {
            // Jumping to another room is allowed only when room info exists, the user is not the
            // owner, and the owner is not on a mic. Any other state shows the cannot-perform
            // toast.
            if (getMvpPresenter().getCurrentRoomInfo2() != null && !AvRoomDataManager.get().isRoomOwner() && !AvRoomDataManager.get().isOwnerOnMic()) {
                // A link that points back to the current room shows the already-in-room toast
                // instead of entering the room again.
                if (getMvpPresenter().isRoomOwnerOfType(roomUid1, roomType1)) {
                    toast(R.string.s_you_are_already_in_the_live_room);
                    return;
                }
                RoomLauncher.enterRoom(mContext, roomUid1, roomType1);
            } else {
                toast(R.string.s_the_operation_cannot_be_performed_in_the_current_state);
            }
        }

        @Override
        public void onExtraClick() {
            onMessageExtraClicked();
        }

        @Override
        public void onLuckyPullsClick() {
            showLuckyPullsDialog();
        }
    };

    /**
     * Routes bottom bar buttons to presenter calls or to the protected hooks that subclasses
     * override.
     */
    private BottomActions bottomViewListener = new BottomActions() {

        @Override
        public void onRoomMenuClick() {
            onRoomMenuClicked();
        }

        @Override
        public void onMicClick() {
            // The mic button view is refreshed after the presenter toggles the owner's mute, so
            // the button shows the new state.
            getMvpPresenter().toggleOwnerMute();
            refreshInputView();
        }

        @Override
        public void onMessageClick() {
            RoomChatActivity.start(mContext);
        }

        @Override
        public void onRemoteMuteClick() {
            // Remote audio mute is flipped straight on the RTC engine, and the button is then
            // redrawn from the presenter's view of that flag.
            RtcEngineManager.get().setRemoteMute(!RtcEngineManager.get().isRemoteMute());
            refreshRemoteMuteState();
        }

        @Override
        public void onMoreClick() {
            onMoreClicked();
        }

        @Override
        public void onToolsClick() {
            onToolsClicked();
        }

        @Override
        public void onGameClick() {
            EventTracker.INSTANCE.logEvent("click_room_game");
            onGameClicked();
        }

        @Override
        public void onGiftClick() {
            showGiftDialog(0L);
        }

        @Override
        public void onInputClick() {
            if (FalseFlags.alwaysFalse()) return;
            getInputMsgView().setVisibility(View.VISIBLE);
            getInputMsgView().setInputText("");
            getInputMsgView().showKeyboardDelayed();
            EventTracker.INSTANCE.logEvent("click_room_send_message");
            onInputOpened();
        }

    };
    /**
     * Taps on a room effect banner enter the target user's room. The roomUid argument is not used
     * by jumpToRoom.
     */
    private RoomEffectCommonView.OnEffectViewClickListener effectViewListener =
            (roomUid, targetUid, roomType) -> jumpToRoom(roomUid, targetUid, roomType);

    public BaseRoomDetailFragment() {
    }

    /**
     * Stores the red packet id from the event on the presenter, then asks the presenter to check
     * that packet.
     */
    private void openRedPacket(RoomEvent roomEvent) {
        getMvpPresenter().updateRedPkgId(roomEvent.getRedPackageId());
        getMvpPresenter().checkRedPackage();
    }

    private RedPackageReceiveDialog redPacketDialog;

    /**
     * The dialog is kept in redPacketDialog so that onRedPacketOpened can later update or close
     * this same instance.
     */
    @Override
    public void showRoomRedPacket(RoomRedPacketInfo info) {
        RedPackageReceiveDialog dialog = RedPackageReceiveDialog.newInstance(info);
        dialog.setOnBtnClickListener(new BtnClickListener<Boolean>() {
            @Override
            public void onConfirmClick(Boolean receive) {
                // Confirm passes a Boolean: true tries to receive the packet, false opens the
                // detail list for the packet instead.
                if (receive) {
                    getMvpPresenter().receiveRedPackage(info.getRedPacketId());
                } else {
                    showRedPacketDetail(info.getRedPacketId());
                }
            }

            @Override
            public void onCancelClick() {
            }
        });
        redPacketDialog = dialog;
        showDialog(dialog);
    }

    /** An opened packet shows who got what; one that can't be had any more says so. */
    @Override
    public void onRedPacketOpened(long redPackId, boolean opened) {
        // A result that arrives after the dialog was dismissed, or before any dialog was shown, is
        // ignored.
        if (redPacketDialog == null || !redPacketDialog.isAdded()) return;
        if (opened) {
            redPacketDialog.dismiss();
            showRedPacketDetail(redPackId);
        } else {
            redPacketDialog.showResult(false);
        }
    }

    /**
     * Opens the red packet list screen with the packet id stored under the "KEY_RED_PACKAGE_INFO"
     * extra.
     */
    private void showRedPacketDetail(long redPackId) {
        startActivity(new Intent(mContext, RoomRedPackageListActivity.class).putExtra("KEY_RED_PACKAGE_INFO", redPackId));
    }

    /**
     * In room type 8 these events are dropped. Otherwise the event is queued as a floating text
     * message and a display is attempted.
     */
    private void addRedPacketEvent(RoomEvent roomEvent) {
        if (getMvpPresenter().isRoomType(8)) return;
        getMvpPresenter().addRoomTextMsg(roomEvent);
        showTextMsgFloating();
    }

    private void showTextMsgFloating() {
        // When an animation is already running, the call returns. The running animation's end
        // callback checks for the next item itself.
        if (textMsgAnimating) return;
        RoomEvent roomEvent = getMvpPresenter().getTextMsgFloatingInfo2();

        boolean canShow = roomEvent != null
                && roomEvent.getChatRoomMessage() != null
                && roomEvent.getChatRoomMessage().getAttachment() != null;

        if (!canShow) {
            textMsgAnimating = false;
            return;
        }

        // The attachment is cast without a type check, so this queue must only hold events whose
        // attachment is a TextMsgFloatingAttachment.
        TextMsgFloatingAttachment attachment =
                (TextMsgFloatingAttachment) roomEvent.getChatRoomMessage().getAttachment();

        //敏感词过滤
        if (attachment != null) {
            boolean isNotSensitive = !SensitiveWordsFilterManager.INSTANCE.isSensitiveWordsByScreen(attachment.getContent());
            boolean isSelf = attachment.getUid() == getMvpPresenter().getCurrentUid();

            // A message is shown when it passes the sensitive word check or when the current user
            // sent it. A filtered message is skipped and the next queued item is tried.
            if (isNotSensitive || isSelf) {
                getTextMsgFloatingView().showAttachment(mContext, attachment);
                // The flag is set in onAnimationStart, not before the call, so it stays false
                // until the view has actually started animating.
                getTextMsgFloatingView().startFloatAnimation(new EmptyAnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The view is hidden and the flag cleared before the next item is
                        // requested, so the recursive call is not blocked by the guard.
                        textMsgAnimating = false;
                        getTextMsgFloatingView().setVisibility(View.GONE);
                        if (getMvpPresenter().hasNextTextMsgFloating2()) {
                            showTextMsgFloating();
                        }
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                        textMsgAnimating = true;
                        getTextMsgFloatingView().setVisibility(View.VISIBLE);
                    }
                });
            } else if (getMvpPresenter().hasNextTextMsgFloating2()) {
                // A filtered message is not shown, but the queue still moves on. Without this
                // call, the items after it would wait until the next red packet event.
                showTextMsgFloating();
            }
        }
    }

    /**
     * Only the room owner gets here, through event 89. Any dialog the dialog manager is showing is
     * closed first, then an OK dialog shows the warning text.
     */
    private void showWarningDialog(RoomEvent roomEvent) {
        ChatRoomMessage chatRoomMessage = roomEvent.getChatRoomMessage();

        boolean canShow = chatRoomMessage != null
                && chatRoomMessage.getAttachment() != null
                && chatRoomMessage.getAttachment() instanceof WarningRoomOwnerLiveAttachment;

        if (!canShow) return;


        if (getDialogManager().isDialogShowing()) {
            getDialogManager().dismissDialog();
        }
        WarningRoomOwnerLiveAttachment warningAttachment = (WarningRoomOwnerLiveAttachment) chatRoomMessage.getAttachment();
        String roomTitle = warningAttachment.getWarningMessage();
        getDialogManager().showOkDialog(roomTitle, true, null);
    }

    /**
     * Runs only for audio room types. In audio rooms the avatar is the room's own image, with GIF
     * support; otherwise it is the owner's profile avatar.
     */
    private void refreshRoomAvatar(RoomInfo roomInfo) {
        UserInfo roomOwnerInfo;
        if (getMvpPresenter().isAudioRoomType(roomType)) {

            roomOwnerInfo = CoreManager.getCore(IUserCore.class)
                    .getCacheUserInfoByUid(roomInfo.getUid());

            // 用户信息为空，加载用户信息
            if (roomOwnerInfo == null) {
                // On a cache miss, the owner's info is requested and the method returns without
                // setting an avatar.
                getMvpPresenter().loadRoomOwnerInfo(roomInfo.getUid());
                return;
            }
            BaseRoomInfoView infoView = getRoomInfoView();
            if (infoView == null) return;

            boolean isAudioRoom = AvRoomDataManager.get().isAudioRoom();
            String avatarUrl = isAudioRoom ? roomInfo.getAvatar() : roomOwnerInfo.getAvatar();
            boolean isGif = isAudioRoom && roomInfo.isAvatarGif();
            getRoomInfoView().setAvatar(avatarUrl, isGif);
        }
    }

    /**
     * Confirm shows a progress dialog and sends the packet through the presenter. Cancel opens the
     * charge dialog.
     */
    protected void showRedPackageReadyDialog() {
        BaseDialogFragment dialog = RedPackageReadyDialog.newInstance();
        BtnClickListener<RedPackageReadyInfo> listener = new BtnClickListener<RedPackageReadyInfo>() {
            @Override
            public void onConfirmClick(RedPackageReadyInfo param) {
                getDialogManager().showProgressDialog();
                getMvpPresenter().sendRedPackage(param, false);
            }

            @Override
            public void onCancelClick() {
                showChargeDialog();
            }
        };
        dialog.setOnBtnClickListener(listener);
        showDialog(dialog);
    }

    /**
     * Second codes 153 and 154 turn the input button on and off. Any other code leaves it as it
     * is.
     */
    private void updateInputBtnByCode(IMCustomAttachment attachment) {
        if (attachment.getSecond() == 153) {
            getBottomView().setInputMsgBtnEnable(true);
        } else if (attachment.getSecond() == 154) {
            getBottomView().setInputMsgBtnEnable(false);
        }
    }

    /**
     * Only attachments with first code 31 that are BurstGiftAttachment instances are handled, and
     * only the current user sees the reward.
     */
    private void handleBurstGift(IMCustomAttachment attachment) {
        boolean canHandle = attachment.getFirst() == 31 &&
                attachment instanceof BurstGiftAttachment;

        if (!canHandle) return;

        BurstGiftAttachment burstGiftAttachment = (BurstGiftAttachment) attachment;
        if (burstGiftAttachment.getUid() == getMvpPresenter().getCurrentUid()) {
            RewardGiftDialog dialog = RewardGiftDialog.newInstance(burstGiftAttachment.getGiftName(),
                    burstGiftAttachment.getGiftNum(), burstGiftAttachment.getPicUrl());
            dialog.show(getChildFragmentManager(), "gift_reward");
            GiftInfo giftInfo = getMvpPresenter().getGiftInfo(burstGiftAttachment.getGiftId());
            if (giftInfo != null) {
                // The local gift info's purse count is raised by the rewarded number so the gift
                // panel is up to date at once. For example, 2 in the purse plus 5 rewarded gives
                // 7.
                giftInfo.setUserGiftPurseNum(giftInfo.getUserGiftPurseNum() + burstGiftAttachment.getGiftNum());
            }
            onGiftReceived();
        }
    }

    /**
     * The decor view is cast to FrameLayout, which the wrapper needs as its container.
     * requireActivity throws if the fragment is not attached.
     */
    private LuckyGiftComboHitSvgaViewWrapper createComboHitWrapper() {
        FrameLayout container = (FrameLayout) requireActivity().getWindow().getDecorView();
        return new LuckyGiftComboHitSvgaViewWrapper(container);
    }

    private void onShareFriendListResult(ActivityResult result) {
        handleShareFriendListResult(result);
    }

    private void jumpToRoom(long roomUid, long targetUid, int roomType) {
        RoomLauncher.enterRoom(mContext, targetUid, roomType);
    }

    /**
     * Asks the presenter to enter the given room and returns Unit for use as the jump dialog's
     * confirm callback.
     */
    private Unit sendRoomGift(long roomUid, int roomType) {
        getMvpPresenter().enterRoom(mContext, roomUid, roomType);
        return Unit.INSTANCE;
    }

    /**
     * The jump hint dialog is only shown while the host activity is alive, so a banner tap that
     * arrives late does not show a dialog on a finishing screen.
     */
    private void onSkipRoomFrameClick(long roomUid, int roomType, long armsRoomId) {
        if (com.blankj.utilcode.util.ActivityUtils.isActivityAlive(getActivity())) {
            RoomJumpHintDialog dialog = RoomJumpHintDialog.Companion.newInstance(armsRoomId);
            dialog.setOnConfirm(() -> sendRoomGift(roomUid, roomType));
            dialog.show(getChildFragmentManager(), "RoomJumpHintDialog");
        }
    }

    /**
     * Repeat sends from the combo button go straight to the presenter's sendGift, not through
     * sendGiftInternal with its combo flag.
     */
    private void onSendGiftCombo(int giftId, long targetUid, List<Long> allUid, int giftNum) {
        getMvpPresenter().sendGift(giftId, targetUid, allUid, giftNum);
    }

    private void onOwnerClick(View v) {
        onOwnerClickAction();
    }

    private void openRankList(View v) {
        CommonWebViewActivity.start(mContext, BaseUrl.RANK_LIST);
    }

    /**
     * Does nothing while there are no records. setRecords is called after show, so the dialog gets
     * its list once it is on screen.
     */
    private void showGiftRecordDialog() {
        if (messageList != null && !messageList.isEmpty()) {
            //消息查看弹窗
            messageDialog = new GiftRecordDialog(mContext);
            messageDialog.show();
            messageDialog.setOnGiftSenderClickListener(userInfoConsumer);
            messageDialog.setRecords(messageList);
        }
    }

    /**
     * Updates name, avatar, mic slots, bottom bar and background from the presenter's current room
     * info. Without room info nothing changes.
     */
    private void refreshView(boolean isNeedToRefreshMicroView) {
        LogUtil.i("room_log_IM", "refreshView -------- ");
        RoomInfo currentRoomInfo = getMvpPresenter().getCurrentRoomInfo2();
        if (currentRoomInfo != null) {
            LogUtil.i("room_log_IM", "currentRoomInfo -------- " + currentRoomInfo + " refreshMicroView --> " + isNeedToRefreshMicroView);
            refreshRoomName(currentRoomInfo.title, currentRoomInfo.getErbanNo());
            refreshRoomAvatar(currentRoomInfo);
            if (isNeedToRefreshMicroView) {
                // The -2 value is passed only when a full mic view refresh is asked for.
                // setProgress drops it while PK mode is on.
                setProgress(-2);
            }
            refreshMicViews();
            loadRoomBackground(currentRoomInfo);
        }
    }

    /**
     * Builds three kick options with the values 1, 2 and 3 for the current room and target, then
     * shows them in a popup with a cancel entry. Without room info no popup is shown.
     */
    private void showKickDurationDialog(UserInfo userInfo) {
        List<TextItem> items = new ArrayList<>();
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo == null) return;

        TextItem kickFirst = RoomMemberActions.createKickItem(
                mContext,
                roomInfo.getRoomId(),
                String.valueOf(userInfo.getUid()),
                userInfo.getNick(),
                1
        );
        items.add(kickFirst);

        TextItem kickSecond = RoomMemberActions.createKickItem(
                mContext,
                roomInfo.getRoomId(),
                String.valueOf(userInfo.getUid()),
                userInfo.getNick(),
                2
        );
        items.add(kickSecond);

        TextItem kickThird = RoomMemberActions.createKickItem(
                mContext,
                roomInfo.getRoomId(),
                String.valueOf(userInfo.getUid()),
                userInfo.getNick(),
                3
        );
        items.add(kickThird);

        //取消
        getDialogManager().showCommonPopupDialog(items, getString(R.string.s_cancel));
    }

    /**
     * The four report helpers differ only in the reason value they send, from 1 to 4, in the order
     * political, vulgar, advertising, attack.
     */
    private void reportPolitical(int roomType, long targetUid) {
        getMvpPresenter().commitReport(
                roomType,
                targetUid,
                1);
    }

    private void reportVulgar(int roomType, long targetUid) {
        getMvpPresenter().commitReport(
                roomType,
                targetUid,
                2
        );
    }

    private void reportAdvertising(int roomType, long targetUid) {
        getMvpPresenter().commitReport(
                roomType,
                targetUid,
                3
        );
    }

    private void reportAttack(int roomType, long targetUid) {
        getMvpPresenter().commitReport(
                roomType,
                targetUid,
                4
        );
    }

    private Unit showAppShareImageDialog() {
        AppShareImageDialog.create().show(getChildFragmentManager(), "AppShareImageDialog");
        return Unit.INSTANCE;
    }

    private Unit onUserInfoDialogShareClick() {
        onUserInfoDismiss();
        return Unit.INSTANCE;
    }

    private void showGiftWall(UserInfo userInfo) {
        showGiftWallDialog(userInfo);
    }

    private void blockAccount(UserInfo userInfo) {
        BaseVideoRoomDetailFragmentExtKtKt.blockStatusOperationDialog(this, userInfo);
    }

    /**
     * The flag is the target's current admin state and is inverted before sending. A current admin
     * (true) sends false to revoke, and a non-admin sends true to grant.
     */
    private void setAdmin(boolean flag, long targetUid) {
        getMvpPresenter().setRoomManager(!flag, targetUid);
    }

    /**
     * The current banned state is passed as it is. confirmMuteUser chose the unmute or mute prompt
     * from the same flag.
     */
    private void muteUser(UserInfo userInfo) {
        getMvpPresenter().setMemberBanned(userInfo.getUid(), userInfo.isBanned());
    }

    /**
     * Asks for confirmation before muting or unmuting. The prompt text comes from the user's
     * current banned state.
     */
    private void confirmMuteUser(UserInfo userInfo) {
        String message = userInfo.isBanned()
                ? getString(R.string.s_are_you_sure_want_to_unmute_the_user)
                : getString(R.string.s_are_you_sure_you_want_to_mute_the_user);

        getDialogManager().showOkCancelDialog(message, true, () -> muteUser(userInfo));
    }

    private void addToBlacklist(long targetUid) {
        getMvpPresenter().setBlackListed(true, targetUid);
    }

    /**
     * Blacklisting always sends true; this menu has no path that removes a user from the
     * blacklist.
     */
    private void confirmBlacklist(long targetUid) {
        getDialogManager().showOkCancelDialog(
                getString(R.string.s_will_add_this_user_in_blacklist),
                true,
                () -> addToBlacklist(targetUid)
        );
    }

    private void kickUser(UserInfo userInfo) {
        kickUserFromRoom(userInfo);
    }

    /**
     * The kick goes through kickUserFromRoom after confirmation, so the VIP level 5 rule still
     * applies.
     */
    private void confirmKick(UserInfo userInfo) {
        getDialogManager().showOkCancelDialog(
                getString(R.string.s_kick_this_user_out_of_the_room),
                true,
                () -> kickUser(userInfo)
        );
    }

    /**
     * Plays queued room effect banners one at a time, in the same pattern as showTextMsgFloating.
     * roomEffectAnimating guards re-entry, and the end callback starts the next effect.
     */
    private void showRoomEffect() {
        if (roomEffectAnimating) return;
        RoomEvent roomEvent = getMvpPresenter().getRoomEffectComeInfo2();
        boolean canShow = roomEvent != null && roomEvent.getChatRoomMessage() != null
                && roomEvent.getChatRoomMessage().getAttachment() != null;

        if (!canShow) {
            roomEffectAnimating = false;
            return;
        }

        getRoomEffectView().setupRoomEffectCommonView(roomEvent.getChatRoomMessage().getAttachment());
        // The click listener is set only once, so repeated effects do not replace it each time
        // they play.
        if (getRoomEffectView().getListener() == null) {
            getRoomEffectView().setOnEffectViewClickListener(effectViewListener);
        }
        getRoomEffectView().startEffectAnimation(new EmptyAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                roomEffectAnimating = true;
                getRoomEffectView().setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view's state is reset before it is hidden, so the next effect starts from a
                // clean view.
                roomEffectAnimating = false;
                getRoomEffectView().resetState();
                getRoomEffectView().setVisibility(View.GONE);
                if (getMvpPresenter().hasNextRoomEffect()) {
                    showRoomEffect();
                }
            }
        });
    }

    private void reportUser(long targetUid) {
        showReportDialog(1, targetUid);
    }

    /**
     * The event is added to the shared data manager's queue before the show attempt. If an effect
     * is already playing, it is picked up when that one ends.
     */
    private void addRoomEffectAndShow(RoomEvent event) {
        AvRoomDataManager.get().addRoomEffectComeInfo(event);
        showRoomEffect();
    }

    /**
     * Scans a batch of chat messages for gift records and input button codes. The gift record
     * dialog is refreshed once after the loop, not once per message.
     */
    private void onMessagesReceived(List<ChatRoomMessage> messages) throws Exception {
        if (messages.size() == 0) return;

        boolean update = false;
        for (int i = 0; i < messages.size(); i++) {
            ChatRoomMessage m = messages.get(i);
            // A null entry ends the whole batch, so messages after it in the same batch are not
            // scanned.
            if (m == null) return;

            if ("sendMessageReport".equalsIgnoreCase(m.getRoute())) {
                IMCustomAttachment attachment = m.getAttachment();
                // Attachments with first code 3 or 12 are kept as gift records.
                // showGiftReceiveNotice treats 12 as the big gift style.
                boolean isGiftAttach = attachment.getFirst() == 3
                        || attachment.getFirst() == 12;

                if (isGiftAttach) {
                    update = true;
                    // Inserting at index 0 keeps the list newest first, which is the order the
                    // record dialog and the notice banner read it in.
                    messageList.add(0, m);
                    showGiftReceiveNotice(m);
                }
                // Every message on this route is checked for the 153 and 154 input codes, gift or
                // not.
                updateInputBtnByCode(attachment);
            }
        }

        // The open record dialog is refreshed only when a gift was added, and only if it is
        // showing.
        if (update) {
            if (messageDialog != null && messageDialog.isShowing()) {
                messageDialog.setRecords(messageList);
            }
        }
    }

    /**
     * Only VideoRoomMessage events carry a countdown and a record id. For any other message type
     * no dialog is shown.
     */
    private void showVideoEmptyMicDialog(RoomEvent roomEvent) {
        ChatRoomMessage roomMessage = roomEvent.getChatRoomMessage();
        if (roomMessage instanceof VideoRoomMessage) {
            final VideoRoomMessage videoRoomMessage = (VideoRoomMessage) roomMessage;
            BaseDialogFragment dialog = RoomEmptyMicroDialog.newInstance(videoRoomMessage.getCountDown());

            SingleBtnClickListener<Object> listener = new SingleBtnClickListener<Object>() {
                @Override
                public void onBtnClick() {
                    getMvpPresenter().emptyRoomMicro(videoRoomMessage.getRecordId());
                }
            };
            dialog.setOnSingleBtnClickListener(listener);
            showDialog(dialog);
        }
    }

    /**
     * The first charge view asks for its own state, and the callback shows or hides it. This runs
     * again on every onResume.
     */
    private void observeFirstChargeVisibility() {
        getFirstChargeView().loadFirstChargeState(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean visible) {
                if (visible) {
                    getFirstChargeView().setVisibility(View.VISIBLE);
                } else {
                    getFirstChargeView().setVisibility(View.GONE);
                }
                return null;
            }
        });
    }

    /**
     * Unlike openRedPacket, these events only record the packet id on the presenter and start no
     * check.
     */
    private void grabRedPacket(RoomEvent roomEvent) {
        getMvpPresenter().updateRedPkgId(roomEvent.getRedPackageId());
    }

    protected void onMoreClicked() {
    }

    protected void onInputOpened() {
    }

    protected void onGameClicked() {
        GamePanelDialog.newInstance(roomType).show(getChildFragmentManager(), "GamePanelDialog");
    }

    /**
     * The gift list must exist before subscribeRoomMessages, because onMessagesReceived inserts
     * into it. A null or empty list from the presenter is replaced with a new ArrayList.
     */
    public void onRoomEnter() {
        LogUtil.i("room_log_IM", "onRoomEnter --------");
        messageList = getMvpPresenter().getGiftMsgList();

        if (!CollectionUtils.isEmpty(messageList)) {
            showGiftReceiveNotice(messageList.get(0));
        } else {
            messageList = new ArrayList<>();
        }

        // Sharing is enabled only once the room has been entered, when a share link can be built
        // from room info.
        getBottomView().setShareBtnEnable(true);

        // Passing true also refreshes all mic slots, because the seat layout is not known before
        // entry.
        refreshViewAsync(true);

        // Events are subscribed before messages. Both handlers take the fragment as their second
        // argument.
        subscribeRoomEvents();
        subscribeRoomMessages();

        // Mic mute is applied on the presenter before the input view is refreshed, so the bottom
        // bar buttons show the applied state.
        getMvpPresenter().toggleMicMute();
        refreshInputView();
        // The @ mention watcher is created here, not in onViewCreated. Until room entry, the send
        // button's aitManager null check makes sends do nothing.
        aitManager = new AitTextWatcher();
        getInputMsgView().setExternalTextWatcher(aitManager);
        aitManager.setListener(getInputMsgView());

        CoreManager.getCore(IGiftCore.class).requestGiftInfos();
        getMvpPresenter().loadRoomActivities();

        // The online count is shown from the presenter's stored number. Later changes come from
        // events 34 and 35 and from onResume.
        setOnlineCount(getMvpPresenter().getOnlineNum2());

        updateInputEnable();

        RoomInfo roomInfo = getMvpPresenter().getCurrentRoomInfo2();
        // Subclasses without a charm rank view return null, so the setup is skipped.
        if (roomInfo != null && getCharmRankView() != null) {
            getCharmRankView().setupCharmRankView(roomInfo.getRoomRank());
        }
    }

    protected void onToolsClicked() {
    }

    /**
     * Binds activity banners, or hides the banner in room type 8 or when the list is null or
     * empty.
     */
    @Override
    public void showActionDialogs(List<ActionDialogInfo> actionDialogInfos) {
        if (CollectionUtils.isNotEmpty(actionDialogInfos) && !getMvpPresenter().isRoomType(8)) {
            // The list is cast to a raw ArrayList because bindItems takes that type. A List of
            // another kind would fail the cast.
            roomBanner.bindItems((ArrayList) actionDialogInfos, new OnItemClickListener() {
                @Override
                public void onItemClick(int position, ActionDialogInfo actionDialogInfo) {
                    RoomInfo room = AvRoomDataManager.get().getCurrentRoomInfo();
                    // Room owner task banners build their URL from owner status, room id and seat
                    // room flag, and store it in roomOwnerTaskUrl. Other banners open their own
                    // skip URL.
                    if (room != null && actionDialogInfo.isRoomOwnerTaskBanner()) {
                        roomOwnerTaskUrl = actionDialogInfo.getRoomOwnerTaskBannerSkipUrl(
                                AvRoomDataManager.get().isRoomOwner(),
                                String.valueOf(room.getRoomId()),
                                room.isSeatRoom()
                        );
                        showActiveDialog(roomOwnerTaskUrl);
                    } else {
                        showActiveDialog(actionDialogInfo.getSkipUrl());
                    }
                }
            });
        } else {
            roomBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Splits lucky gift events on the attachment's second code. Code 1 is a win in this room, and
     * code 2 is a full-screen broadcast.
     */
    public void handleLuckyGiftEvent(RoomEvent roomEvent) {
        boolean hasAttachment = roomEvent != null
                && roomEvent.getChatRoomMessage() != null
                && roomEvent.getChatRoomMessage().getAttachment() != null;
        if (!hasAttachment) return;

        // The cast assumes event 115 always carries a RoomLuckyGiftAttachment.
        RoomLuckyGiftAttachment luckyGiftAttachment =
                (RoomLuckyGiftAttachment) roomEvent.getChatRoomMessage().getAttachment();

        switch (luckyGiftAttachment.getSecond()) {
            case 1: {
                LuckyGiftMessage luckyGiftMessage = luckyGiftAttachment.getLuckyGiftMessage();
                if (luckyGiftMessage == null) {
                    return;
                }

                //新的中奖通知
                if (luckyGiftMessage.getProportion() >= 20.0) {
                    // A win with proportion 20.0 or more also injects a notice message into the
                    // local chat list. For example, 25.0 adds the notice and 19.9 does not.
                    ChatRoomMessage nimChatRoomMessage = ChatRoomMessage.newBuilder(
                            String.valueOf(AvRoomDataManager.get().getCurrentRoomInfo().getRoomId()),
                            "sendMessageReport"
                    );
                    LuckyGiftRewardNoticeMsgAttachment luckyGiftRewardNoticeMsgAttachment = new LuckyGiftRewardNoticeMsgAttachment(999, -1);
                    luckyGiftRewardNoticeMsgAttachment.setNick(luckyGiftMessage.getNick());
                    luckyGiftRewardNoticeMsgAttachment.setAmount(luckyGiftMessage.getOutputGold());
                    luckyGiftRewardNoticeMsgAttachment.setProportion(luckyGiftMessage.getProportion());
                    luckyGiftRewardNoticeMsgAttachment.setGiftName(luckyGiftMessage.getGiftName());
                    nimChatRoomMessage.setAttachment(luckyGiftRewardNoticeMsgAttachment);
                    // The notice is added only to the local message list through the manager, with
                    // the code pair 999 and -1.
                    IMNetEaseManager.get().addMessagesImmediately(nimChatRoomMessage);
                }

                // The winner uid is a string and is compared to the current uid turned into a
                // string. Only the winner sees the popup or bubble.
                if (luckyGiftMessage.getUid().equals(String.valueOf(getMvpPresenter().getCurrentUid()))) {
                    final RewardTipModel resultModel = GiftQueueMappersKt.toLuckyGiftResult(RewardTipModel.Companion, luckyGiftMessage);

                    // A multi result is shown as a bubble view on the decor view, and a single
                    // result as a popup.
                    if (resultModel.isMulti()) {
                        new LuckyGiftMultiBubbleView((FrameLayout) requireActivity().getWindow().getDecorView())
                                .bind(resultModel);
                    } else {
                        new LuckyGiftPopup((FrameLayout) requireActivity().getWindow().getDecorView())
                                .showLuckyGift(resultModel);
                    }
                }
                break;
            }
            case 2: {
                LuckyGiftMessage luckyGiftMessage = luckyGiftAttachment.getLuckyGiftMessage();
                // For a broadcast, the chat notice is added only when the win came from another
                // room, since code 1 already covers wins in this room.
                if (luckyGiftMessage != null && roomUid != luckyGiftMessage.getRoomUid()) {
                    ChatRoomMessage nimChatRoomMessage = ChatRoomMessage.newBuilder(
                            String.valueOf(AvRoomDataManager.get().getCurrentRoomInfo().getRoomId()),
                            "sendMessageReport"
                    );
                    LuckyGiftRewardNoticeMsgAttachment luckyGiftRewardNoticeMsgAttachment = new LuckyGiftRewardNoticeMsgAttachment(999, -1);
                    luckyGiftRewardNoticeMsgAttachment.setNick(luckyGiftMessage.getNick());
                    luckyGiftRewardNoticeMsgAttachment.setAmount(luckyGiftMessage.getOutputGold());
                    luckyGiftRewardNoticeMsgAttachment.setProportion(luckyGiftMessage.getProportion());
                    luckyGiftRewardNoticeMsgAttachment.setGiftName(luckyGiftMessage.getGiftName());
                    nimChatRoomMessage.setAttachment(luckyGiftRewardNoticeMsgAttachment);
                    IMNetEaseManager.get().addMessagesImmediately(nimChatRoomMessage);
                }

                // Each broadcast with a message is queued on the full banner as type 9, with
                // inRoom set when the win happened in this room.
                if (fullBannerView != null && luckyGiftMessage != null) {
                    FullBannerBean bean = new FullBannerBean();
                    bean.setType(9);
                    bean.setHeaderUrl(luckyGiftMessage.getAvatar());
                    bean.setRoomUid(luckyGiftMessage.getRoomUid());
                    bean.setName(luckyGiftMessage.getNick());
                    bean.setGiftName(luckyGiftMessage.getGiftName());
                    bean.setGold((long) luckyGiftMessage.getOutputGold());
                    boolean isOpen = luckyGiftMessage.getRoomUid() == this.roomUid;
                    bean.inRoom = isOpen;
                    bean.roomType = (int) luckyGiftMessage.getRoomType();
                    bean.luckyGiftFullBannerMessageProportion = luckyGiftMessage.getProportion();
                    bean.setVoiceUrl(luckyGiftMessage.getVoiceUrl());
                    bean.setRoomUserErbanNo(luckyGiftMessage.getRoomUserErbanNo());
                    fullBannerView.enqueue(bean);
                }
                break;
            }
            default:
                break;
        }
    }

    protected void handleShareFriendListResult(ActivityResult result) {
    }

    protected void onGameDetailClick(CustomFullServiceAttachment.GameDetail data) {
    }

    /**
     * The fragment becomes the dialog's delegate, so selecting a user there calls onUserSelected
     * or onSendGiftClick and both open the gift dialog.
     */
    protected void showGiftWallDialog(UserInfo userInfo) {
        TopReceiverWallDialog dialog = TopReceiverWallDialog.newInstance(mContext, PreloadModel.fromUserInfo(userInfo));
        dialog.setDelegate(this);
        dialog.show();
    }

    @Override
    public void onUserSelected(long uid) {
        showGiftDialog(uid);
    }

    @Override
    public void onSendGiftClick(final long targetRoomUid) {
        showGiftDialog(targetRoomUid);
    }

    /**
     * The fallback background used for room type 9, for a missing backPic, and as placeholder and
     * error image when loading a URL.
     */
    protected int getDefaultBackgroundRes() {
        return R.mipmap.ic_room_bg_default_video;
    }

    @Override
    protected boolean needSetupStatusBar(int statusBarColor) {
        return true;
    }

    /**
     * Subclasses return their widgets through these getters. Several callers check for null, for
     * example the charm rank, background, gift message and room info views, while others use the
     * result directly.
     */
    protected abstract RelativeLayout getRoomContainer();

    protected abstract BaseRoomInfoView getRoomInfoView();

    protected abstract CharmRankView getCharmRankView();

    protected abstract View getOwnerClickView();

    protected abstract FirstChargeView getFirstChargeView();

    protected abstract ImageView getBackgroundView();

    protected abstract RoomEffectCommonView getRoomEffectView();

    protected abstract GiftMsgView getGiftMsgView();

    protected abstract InputMsgView getInputMsgView();

    protected abstract GiftView getGiftView();

    protected abstract BaseMicroView getMicroView();

    protected abstract TextMsgFloatingView getTextMsgFloatingView();

    /**
     * Still used by refreshRoomName for rooms that are neither audio nor party, so subclasses must
     * return a real TextView there.
     */
    @Deprecated
    protected abstract TextView getRoomTitleView();

    public abstract BottomViewBase getBottomView();

    public abstract RoomMicListener getMicroItemClickListener();

    public abstract void onOwnerClickAction();

    protected abstract void setOnlineCount(int onlineNum);

    /**
     * Called on back press; returning true consumes the press.
     */
    public boolean isVideoSeatMode() {
        // Returns false in this base class. Subclasses can override it.
        return false;
    }

    /**
     * Owner mode follows the shared data manager's owner flag, not the presenter's.
     */
    public boolean isOwnerMode() {
        return AvRoomDataManager.get().isRoomOwner();
    }

    protected void updateCharmRank(CharmRankChangeAttachment attachment) {
    }

    /**
     * Dispatches each room event by its code, and a null event is ignored. Codes not listed fall
     * through to the default branch and do nothing.
     */
    public void handleRoomEvent(RoomEvent roomEvent) {
        if (roomEvent == null) return;
        switch (roomEvent.getEvent()) {
            // For event 3, only messages on the sendMessageReport route are looked at, for input
            // button codes and burst gift rewards.
            case 3: {
                ChatRoomMessage chatRoomMessage = roomEvent.getChatRoomMessage();
                if (chatRoomMessage != null && "sendMessageReport".equalsIgnoreCase(chatRoomMessage.getRoute())) {
                    IMCustomAttachment attachment = chatRoomMessage.getAttachment();
                    updateInputBtnByCode(attachment);
                    handleBurstGift(attachment);
                }
                break;
            }
            case 4:
                toast(getString(R.string.kick_mic));
                break;
            // An Integer.MIN_VALUE gender from the presenter ends handling of this event.
            case 5: {
                int currentUserGender = getMvpPresenter().getCurrentUserGender();
                if (currentUserGender == Integer.MIN_VALUE) return;

                // The prompt shows only when the event's mic slot has no member.
                RoomQueueInfo roomQueueInfoByPosition = getMvpPresenter().getRoomQueueInfoByPosition(roomEvent.getMicPosition());
                // The prompt shows only when the slot exists and has no member. For example, an
                // event for a slot already taken shows nothing.
                boolean toUp = roomQueueInfoByPosition != null && roomQueueInfoByPosition.mChatRoomMember == null;

                if (toUp) {
                    getDialogManager().showOkDialog(getString(R.string.tip_tips), getString(R.string.embrace_on_mic), true, null);

                    RoomInfo currentRoomInfo = getMvpPresenter().getCurrentRoomInfo2();
                    // In video rooms the user is also put on the slot through the presenter. Other
                    // room types only show the prompt and refresh.
                    if (currentRoomInfo != null && currentRoomInfo.isVideoRoom()) {
                        getMvpPresenter().upMicroWithFlag(roomEvent.getMicPosition(), true);
                    }
                    refreshMicViews();
                }
                break;
            }
            // Events 6 and 9 both cause a full mic refresh through -2, followed by a bottom bar
            // update.
            case 6:
            case 9:
                setProgress(-2);
                refreshMicViews();
                break;
            // Event 7 refreshes just the slot named in the event, then the mic buttons.
            case 7:
                setProgress(roomEvent.getMicPosition());
                refreshInputView();
                break;
            // Events 10 and 41 share the info refresh. Event 41 first re-applies the mic mute and
            // updates the input view.
            case 10:
            case 41:
                if (roomEvent.getEvent() == 41) {
                    LogUtil.d("room_log_IM", "RoomEvent.ROOM_RECONNECT -------- ");
                    getMvpPresenter().toggleMicMute();
                    refreshInputView();
                }
                LogUtil.d("room_log_IM", "RoomEvent.ROOM_INFO_UPDATE -------- ");
                setProgress(-2);
                setOnlineCount(getMvpPresenter().getOnlineNum2());
                refreshViewAsync(false);
                break;
            // Admin grant (11) and revoke (12) matter only when they concern the current user. The
            // user's own slot is then refreshed so admin controls update.
            case 11:
            case 12:
                if (getMvpPresenter() != null && getMvpPresenter().isMyself(roomEvent.getAccount())) {
                    if (roomEvent.getEvent() == 11) {
                        toast(R.string.set_room_manager);
                    } else if (roomEvent.getEvent() == 12) {
                        toast(R.string.remove_room_manager);
                    }
                    // If the user is not on a mic, the position returned by the data manager
                    // decides what setProgress does, including the PK early return for positions
                    // below 1.
                    setProgress(AvRoomDataManager.get().getMicPosition(roomEvent.getAccount()));
                    refreshMicViews();
                }
                break;
            // Online counts come from member enter and leave events that may arrive out of order.
            // Only a newer timestamp updates them; with 1000 stored, an event at 990 is ignored
            // and one at 1010 is applied.
            case 34:
            case 35:
                //记录进入房间消息的时间戳。
                if (roomEvent.getChatRoomMessage() != null
                        && roomEvent.getChatRoomMessage().getImChatRoomMember() != null) {
                    long newtimestamp = roomEvent.getChatRoomMessage().getImChatRoomMember().getTimestamp();
                    long oldtimestamp = getMvpPresenter().getTimestamp2();
                    if (newtimestamp > oldtimestamp) {
                        roomEvent.getChatRoomMessage().getImChatRoomMember();
                        int memberOnlineNum = roomEvent.getChatRoomMessage().getImChatRoomMember().getOnline_num();
                        getMvpPresenter().setOnlineNum(memberOnlineNum);
                        getMvpPresenter().setTimestamp2(roomEvent.getChatRoomMessage().getImChatRoomMember().getTimestamp());
                        setOnlineCount(memberOnlineNum);
                    }
                }
                break;
            // Event 54 closes the room, moving to the finish screen that fits the user's role.
            case 54:
                finishRoomActivity();
                break;
            case 65:
                getMicroView().onRoomEvent(roomEvent);
                break;
            case 71:
                showVideoEmptyMicDialog(roomEvent);
                break;
            // The message's banned flag sets the input button, the shared banned state and the
            // toast text in one step.
            case 80: {
                ChatRoomMessage message = roomEvent.getChatRoomMessage();
                getBottomView().setInputMsgBtnEnable(!message.isBanned());
                AvRoomDataManager.get().setBanned(message.isBanned());
                toast(message.isBanned() ? R.string.s_you_have_been_muted_by_the_room_owner : R.string.ning_yi_bei_fz_qxjy);
                break;
            }
            // Warning dialogs show only for the room owner. Other users ignore event 89.
            case 89:
                if (getMvpPresenter().isRoomOwner2()) {
                    showWarningDialog(roomEvent);
                }
                break;
            case 96:
                addRoomEffectAndShow(roomEvent);
                break;
            // Event 99 records the id and starts a check. Events 100 and 101 only record the id,
            // and 105 queues a floating text.
            case 99:
                openRedPacket(roomEvent);
                break;
            case 100:
            case 101:
                grabRedPacket(roomEvent);
                break;
            case 105:
                addRedPacketEvent(roomEvent);
                break;
            // Event 112 updates the charm rank, and event 115 covers lucky gift wins and
            // broadcasts.
            case 112:
                handleCharmRankChange(roomEvent);
                break;
            case 115:
                handleLuckyGiftEvent(roomEvent);
                break;
            default:
                break;
        }
    }

    /**
     * Users on a mic get the reset bottom bar, and others get the message layout. Both then
     * refresh the mic buttons and the remote mute button.
     */
    public void refreshMicViews() {
        if (getMvpPresenter().isCurrentUserOnMic()) {
            getBottomView().onBottomViewReset();
        } else {
            getBottomView().onRoomMsgClick();
        }

        refreshInputView();
        refreshRemoteMuteState();
    }

    public void onGiftReceived() {
    }

    /**
     * Mic buttons are redrawn from state held by the bottom view, so this is safe to call after
     * any mute or mic change.
     */
    public void refreshInputView() {
        getBottomView().updateMicButtons();
    }

    @Override
    public void onFloatViewDismissed() {
    }

    public void onUserComing(RoomMemberComeInfo roomMemberComeInfo) {
    }

    /**
     * The button shows open when the presenter reports remote audio is not muted.
     */
    public void refreshRemoteMuteState() {
        getBottomView().setRemoteMuteOpen(!getMvpPresenter().isRemoteMute2());
    }

    /**
     * Party and audio rooms write the name into the room info view. The Erban number is shown only
     * for the party and type 3 checks; all other rooms use the title view.
     */
    public void refreshRoomName(String roomTitle, long erBanNo) {
        boolean isAudioRoom = getMvpPresenter().isAudioRoomType(roomType);
        boolean isPartyRoom = getMvpPresenter().isCampChanged(roomType, 9, true);
        boolean isOtherRoom = getMvpPresenter().isCampChanged(roomType, 3, true);
        if (isPartyRoom || isAudioRoom) {
            getRoomInfoView().setRoomName(roomTitle);
            if (isPartyRoom || isOtherRoom) {
                getRoomInfoView().setErbanNo(erBanNo);
            }
        } else {
            getRoomTitleView().setText(roomTitle);
        }
    }

    /**
     * The refresh is posted to the UI thread because event and init callbacks may come from
     * elsewhere.
     */
    protected void refreshViewAsync(boolean isNeedToRefreshMicroView) {
        ThreadUtil.runOnUiThread(() -> refreshView(isNeedToRefreshMicroView));
    }

    /**
     * Called from onDestroyView before super. It stops references outliving the view by clearing
     * the outside-click view, releasing widgets and setting listeners to null.
     */
    protected void releaseResources() {
        if (getRoomContainer() instanceof OutsideClickableRelativeLayout) {
            ((OutsideClickableRelativeLayout) getRoomContainer()).setOutsideClickableView(null);
        }

        // Reading the lazy value creates the wrapper if nothing used it yet, so release is always
        // called on a wrapper.
        comboHitWrapper.getValue().release();
        if (getMicroView() != null) getMicroView().release();
        if (getGiftView() != null) getGiftView().release();
        if (getInputMsgView() != null) getInputMsgView().release();
        // Once these listener fields are null, any handler or dialog that reads them afterwards
        // gets null.
        bottomViewListener = null;
        giftMsgListener = null;
        if (aitManager != null) {
            aitManager.reset();
            aitManager.clearListener();
            aitManager = null;
        }
        // The list is cleared before it is set to null, so a dialog still holding the same list
        // object sees it empty.
        if (messageList != null) {
            messageList.clear();
            messageList = null;
        }
        onlineUsersListener = null;
        effectViewListener = null;
    }

    protected void onMessageExtraClicked() {
    }

    /**
     * Shows the newest gift on the gift message banner. Messages whose GiftAttachment has no
     * receive info are skipped.
     */
    protected void showGiftReceiveNotice(ChatRoomMessage message) {
        // First code 12 selects the big gift style. The cast after this line assumes a
        // GiftAttachment for both 3 and 12.
        boolean bigGift = message.getAttachment().getFirst() == 12;
        GiftAttachment attach = (GiftAttachment) message.getAttachment();
        GiftReceiveInfo attachmentGiftReceiveInfo = attach.getGiftReceiveInfo();
        if (attachmentGiftReceiveInfo == null) return;

        GiftMsgView giftMsgView = getGiftMsgView();
        if (giftMsgView == null) return;

        // The click listener is set only when the banner first becomes visible, which avoids
        // setting it again on every gift.
        if (giftMsgView.getVisibility() != View.VISIBLE) {
            giftMsgView.setVisibility(View.VISIBLE);
            giftMsgView.setOnViewClickListener(giftMsgListener);
        }

        giftMsgView.setupGiftMsg(bigGift, attachmentGiftReceiveInfo);
    }

    /**
     * The input button follows the shared banned flag. Muted users cannot open the input.
     */
    protected void updateInputEnable() {
        getBottomView().setInputMsgBtnEnable(!AvRoomDataManager.get().isBanned());
    }

    /**
     * VIP level 5 targets can be kicked only by a global admin. Other targets always get the
     * duration popup after any open dialog is closed.
     */
    protected void kickUserFromRoom(UserInfo userInfo) {
        if (userInfo.isVipLevel5()) {
            UserInfo loginUserInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
            if (loginUserInfo != null && loginUserInfo.isGlobalAdmin()) {
                dismissDialog();
                showKickDurationDialog(userInfo);
            } else {
                toast(R.string.s_121_vip_users_cannot_be_kicked_out_of_the_room);
            }
        } else {
            dismissDialog();
            showKickDurationDialog(userInfo);
        }
    }

    /**
     * Room type 9 always uses the default image through Glide. Other rooms load backPic at screen
     * size with the default as placeholder, or use the default when it is empty.
     */
    protected void loadRoomBackground(RoomInfo roomInfo) {
        if (getBackgroundView() == null) return;
        if (getMvpPresenter().isRoomType(9)) {
            Glide.with(this).load(getDefaultBackgroundRes()).centerCrop().into(getBackgroundView());
        } else if (StringUtils.isNotEmpty(roomInfo.getBackPic())) {
            ImageLoadEngineKt.loadPicture(getBackgroundView(), mContext, roomInfo.getBackPic(), ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight(),
                    getDefaultBackgroundRes(), getDefaultBackgroundRes());
        } else {
            getBackgroundView().setImageResource(getDefaultBackgroundRes());
        }
    }

    protected void showActiveDialog(String skipUrl) {
        showDialog(ActiveCommonDialog.newInstance(skipUrl));
    }

    /**
     * A new dialog is made on every call and stored in onlineUsersDialog, which the listener's
     * show and dismiss actions act on. Without room info nothing opens.
     */
    protected void showOnlineUsers() {
        if (getMvpPresenter().getCurrentRoomInfo2() != null) {
            onlineUsersDialog = new OnlineUsersDialog(requireActivity(), AllOnlineUserListPreloadModel.Companion.create(
                    getMvpPresenter().getCurrentRoomInfo2().getRoomId(), AvRoomDataManager.get().isVideoRoom()));
            onlineUsersDialog.setOnUserInfoDialogEventListener(onlineUsersListener);
            onlineUsersDialog.show();
        }
    }

    protected void onRoomMenuClicked() {
    }

    /**
     * Called with the loaded owner info after a cache miss in refreshRoomAvatar. It sets the
     * avatar only when both the info view and the current room exist.
     */
    @Override
    public void showUserInfo(UserInfo userInfo) {
        if (getRoomInfoView() != null) {
            RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
            if (roomInfo != null) {
                // Audio rooms and room type 9 use the room's avatar, and may show it as a GIF. All
                // other rooms use the user's avatar and never a GIF.
                String avatarUrl = !AvRoomDataManager.get().isAudioRoom() && roomType != 9 ?
                        userInfo.getAvatar() : roomInfo.getAvatar();

                boolean isGif = roomInfo.isAvatarGif() && (AvRoomDataManager.get().isAudioRoom() || roomType == 9);
                getRoomInfoView().setAvatar(avatarUrl, isGif);
            }
        }
    }

    protected void exitRoomClicked() {
        exitRoom();
    }

    /**
     * Owners go to the audio owner summary when user info exists and the room is audio, or to the
     * general owner summary otherwise. Guests go to the guest summary.
     */
    protected void finishRoomActivity() {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo != null) {
            if (AvRoomDataManager.get().isRoomOwner()) {
                if (getMvpPresenter().getCurrentUserInfo() != null && AvRoomDataManager.get().isAudioRoom()) {
                    RoomAudioOwnerFinishActivity.start(mContext, roomUid, roomInfo.getRoomId());
                } else {
                    RoomOwnerFinishActivity.start(mContext, roomUid, roomInfo.getRoomId());
                }
            } else {
                RoomGuestFinishActivity.start(mContext, roomUid, roomInfo.getRoomId());
            }
        }
        // The room is exited and the fragment finished even when room info was null and no summary
        // screen opened.
        getMvpPresenter().exitRoomWithCallback(null);
        finish();
    }

    /**
     * Marked as a core client callback for user arrival. It shows the entry effect for the latest
     * arriving member, and onResume also calls it directly.
     */
    @CoreClient(coreClientClass = IAVRoomCoreClient.class)
    public void dealUserComingMsg() {
        RoomMemberComeInfo info = getMvpPresenter().getMemberComeInfo2();
        if (getMvpPresenter() != null && info != null) {
            onUserComing(info);
            if (getMvpPresenter() != null) {
                try {
                    String url;
                    String type;
                    // VAP wins over SVGA. An SVGA with voice becomes "svga,voice", so "a.svga" and
                    // "b.mp3" give "a.svga,b.mp3"; with neither URL nothing plays.
                    if (!TextUtils.isEmpty(info.getCarVapUrl())) {
                        url = info.getCarVapUrl();
                        type = "vap";
                    } else if (!TextUtils.isEmpty(info.getCarSvgaUrl())) {
                        if (info.getCarHasVoice()) {
                            url = info.getCarSvgaUrl() + "," + info.getCarVoiceUrl();
                        } else {
                            url = info.getCarSvgaUrl();
                        }
                        type = "svga";
                    } else {
                        url = "";
                        type = "";
                    }
                    if (!url.isEmpty()) {
                        getGiftView().playRideEffect(url, type);
                    }
                } catch (Exception exception) {
                    LogUtil.e(exception.getLocalizedMessage());
                }
            }
        }
    }

    public void showGiftDialog(long uid) {
        // The dialog is not shown when the fragment is not added or is detached, since
        // getChildFragmentManager needs an attached host.
        if (!isAdded() || isDetached()) return;

        NewGiftDialog dialog = NewGiftDialog.Companion.newInstance(uid, false);
        dialog.setOnSendGiftListener(sendGiftListener);
        dialog.show(getChildFragmentManager(), "NewGiftDialog");
    }

    /**
     * Owners go through finishRoomActivity to get the summary screen. Others exit and finish at
     * once.
     */
    protected void exitRoom() {
        if (AvRoomDataManager.get().isRoomOwner()) {
            finishRoomActivity();
            return;
        }
        getMvpPresenter().exitRoomWithCallback(null);
        finish();
    }

    protected void showLuckyPullsDialog() {
        LuckyPullsDialog.newInstance().show(getChildFragmentManager(), "LuckyPullsDialog");
    }

    /**
     * Confirming the prompt asks the presenter to give up the mic application.
     */
    protected void showGiveUpMicDialog() {
        BaseDialogFragment dialogFragment = CustomRemindDialog.Companion.create(getString(R.string.s_give_up_rank_mic), getString(R.string.s_tips));

        BtnClickListener<Object> confirmEvent = new BtnClickListener<Object>() {
            @Override
            public void onConfirmClick() {
                getMvpPresenter().giveUpApplyMicro();
            }
        };

        dialogFragment.setOnBtnClickListener(confirmEvent);
        showDialog(dialogFragment);
    }

    /**
     * Refreshes the room view without touching mic slots, using the presenter's current room info.
     */
    @Override
    public void initiate() {
        LogUtil.d("room_log_IM", "initiate -------- ");
        refreshViewAsync(false);
    }

    // 举报
    public void showReportDialog(int qualityRoomId, long targetUid) {
        // Offers four report reasons. Each one calls commitReport with qualityRoomId as the room
        // type and a reason value from 1 to 4.
        List<TextItem> items = new ArrayList<>();
        TextItem politics = new TextItem(getString(R.string.report_rule_political), () -> reportPolitical(qualityRoomId, targetUid));
        TextItem dirty = new TextItem(getString(R.string.report_rule_vulgar), () -> reportVulgar(qualityRoomId, targetUid));
        TextItem ad = new TextItem(getString(R.string.report_rule_adv), () -> reportAdvertising(qualityRoomId, targetUid));
        TextItem attack = new TextItem(getString(R.string.report_rule_attack), () -> reportAttack(qualityRoomId, targetUid));
        items.add(politics);
        items.add(dirty);
        items.add(ad);
        items.add(attack);
        getDialogManager().showCommonPopupDialog(items, getString(R.string.s_cancel));
    }

    /**
     * Builds a share link from the owner uid and room type and opens the share dialog. Without
     * room info nothing opens.
     */
    public void shareRoom() {
        EventTracker.INSTANCE.logEvent("click_room_share");
        RoomInfo roomInfo = getMvpPresenter().getCurrentRoomInfo2();
        if (roomInfo == null) return;
        String shareLink = ShareCoreImpl.createLink(roomInfo.getUid(), roomInfo.getType());
        AppShareDialog dialog = AppShareDialog.newInstance(shareLink);
        dialog.setOnSaveCallback(this::showAppShareImageDialog);
        dialog.setShareActionListener(new ShareActionListener() {
            @Override
            public void onNamesChanged(List<String> icons) {
                // Each selected entry is parsed as a long uid, and an invite IM message is sent to
                // it. A non-numeric entry would throw NumberFormatException.
                RoomInfo currentRoomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
                if (currentRoomInfo == null || icons.isEmpty()) return;
                INimMsgCore nimMsgCore = CoreManager
                        .getCore(INimMsgCore.class);
                MsgService msgService = NIMClient.getService(MsgService.class);
                if (msgService == null) return;
                for (int i = 0; i < icons.size(); i++) {
                    msgService.sendMessage(nimMsgCore.buildInviteRoomInfoMessage(Long.parseLong(icons.get(i)), currentRoomInfo), false);
                }
            }

            @Override
            public void onDismiss() {
                // Closing the share dialog opens the friend list through the launcher, and the
                // result returns to handleShareFriendListResult.
                friendListLauncher.launch(ShareFriendListActivity.createIntent(mContext));
            }

            @Override
            public void onPlatformSelected(Platform platform) {
                RoomInfo currentRoomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
                if (currentRoomInfo == null) return;
                // Third-party platform sharing uses the current room's owner uid and type at the
                // moment of selection.
                CoreManager
                        .getCore(IShareCore.class)
                        .shareLiveRoom(requireActivity(), platform, currentRoomInfo.getUid(), currentRoomInfo.getType());
            }
        });
        dialog.show(getChildFragmentManager(), "AppShareDialog");
    }

    /**
     * 点击头像弹框
     */
    public void showUserInfoDialog(long uid) {
        // User info dialogs send menu actions to onlineUsersListener. Their dismiss callback runs
        // the onUserInfoDismiss hook.
        if (!isAdded() || isDetached()) return;
        RoomUserInfoDialog dialog = RoomUserInfoDialog.newInstance(uid);
        dialog.setOnHandleEventListener(onlineUsersListener);
        dialog.setDismissListener(this::onUserInfoDialogShareClick);
        dialog.show(getChildFragmentManager(), RoomUserInfoDialog.Companion.getLogTag());
    }

    /**
     * Builds the per-user menu in a fixed order: gift wall, block, admin toggle, mute and
     * blacklist, kick, then report. Gift wall and report are always included.
     */
    public void showUserMenuDialog(UserInfo userInfo) {
        long targetUid = userInfo.getUid();
        List<TextItem> items = new ArrayList<>();
        //礼物墙
        items.add(new TextItem(
                getString(R.string.s_1420_gift_wall),
                () -> showGiftWall(userInfo)
        ));

        UserInfo currentUserInfo = getMvpPresenter().getCurrentUserInfo();
        UserHierarchyService userHierarchyService = UserActionManagerKt.getUserActionService();

        // Block appears only when the hierarchy service exists and allows the "strategy_ban"
        // action from the current user on the target.
        if (currentUserInfo != null && userHierarchyService != null
                && userHierarchyService.canPerformOperation(currentUserInfo, userInfo, "strategy_ban")) {
            items.add(RoomMemberActions.createActionItem(
                    getString(R.string.s_1420_block_account),
                    () -> blockAccount(userInfo)
            ));
        }

        boolean isRoomOwner = getMvpPresenter().isRoomOwner2();

        // Only the owner can change admins, and never for themselves.
        if (isRoomOwner && !getMvpPresenter().isMyself(String.valueOf(targetUid))) {
            boolean isRoomManager = userInfo.getRoomManager() == 1;
            String adminText = isRoomManager ? getString(R.string.s_revoke_the_admin) : getString(R.string.s_1420_set_as_admin);
            items.add(new TextItem(adminText, () -> setAdmin(isRoomManager, targetUid)));
        }
        // Java's && binds tighter than ||, so this means owner, or an admin acting on a non-owner.
        // An admin never gets mute or blacklist for the owner.
        if (isRoomOwner || getMvpPresenter().isRoomAdmin2() && !getMvpPresenter().isRoomOwnerByUid(targetUid)) {
            //禁言
            String muteText = userInfo.isBanned() ? getString(R.string.s_1420_lift_ban_on_sending_messages) : getString(R.string.s_1420_ban_on_sending_messages);
            items.add(new TextItem(muteText, () -> confirmMuteUser(userInfo)));
            //黑名单
            items.add(new TextItem(getString(R.string.s_1420_add_into_blacklist), () -> confirmBlacklist(targetUid)));
        }
        //踢出房间
        boolean kickOutState = MicroStateUtilsKt.buildKickOutState(userInfo);
        // The kick entry depends on MicroStateUtilsKt's state for the target, not on the viewer's
        // role.
        if (kickOutState) {
            items.add(new TextItem(getString(R.string.s_1420_kick_out_of_the_room), () -> confirmKick(userInfo)));
        }
        //举报
        items.add(new TextItem(getString(R.string.s_1420_report_user), () -> reportUser(targetUid)));
        //取消
        getDialogManager().showCommonPopupDialog(items, getString(R.string.s_1420_cancel));
    }

    public void showMessageUserDialog(long uid) {
        // For an owner in a room passing the type 9 check, taps on users who are not on a mic open
        // the user dialog without the dismiss hook. Every other case goes through
        // showUserInfoDialog.
        if (getMvpPresenter().isCampChanged(roomType, 9, true) && getMvpPresenter().isRoomOwner2() && !getMvpPresenter().isOnMic2(uid)) {
            RoomUserInfoDialog dialog = RoomUserInfoDialog.newInstance(uid);
            dialog.setOnHandleEventListener(onlineUsersListener);
            dialog.show(getChildFragmentManager(), RoomUserInfoDialog.Companion.getLogTag());
        } else {
            showUserInfoDialog(uid);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Third-party share results are handled first. The gift dialog, found by tag, then gets
        // the result because it may have started the activity.
        Platform.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        Fragment newGiftDialog = getChildFragmentManager().findFragmentByTag("NewGiftDialog");
        if (newGiftDialog != null) {
            newGiftDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the stored "Selected_Position" value when the view goes away, so it is not kept
        // after leaving the room.
        KeyValueStore.putString("Selected_Position", "");
        releaseResources();
        super.onDestroyView();
    }

    /**
     * The arguments are read from the bundle given to this hook. A missing key gives a uid and
     * type of 0.
     */
    @Override
    protected void onInitArguments(Bundle savedInstanceState) {
        roomUid = savedInstanceState.getLong("ROOM_UID", 0L);
        roomType = savedInstanceState.getInt("ROOM_TYPE", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment becomes visible it shows the presenter's online count, replays
        // the latest arrival effect and re-checks the first charge state.
        setOnlineCount(getMvpPresenter().getOnlineNum2());
        dealUserComingMsg();
        observeFirstChargeVisibility();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the navigation bar is coloured here. needSetupStatusBar returning true leaves the
        // status bar to the base class.
        ImmersionBar.with(this).navigationBarColor(R.color.black).init();

        /*
         * 进房数据上报
         */
        EventTracker.INSTANCE.logEvent("click_home_enter_room");

        // The combo view is created in code and added to the room container, and its repeat clicks
        // go to onSendGiftCombo.
        giftComboView = new GiftComboView(mContext);
        giftComboView.setOnSendGiftComboClickListener(this::onSendGiftCombo);
        giftComboView.addToLayout(getRoomContainer());

        fullBannerView = new RoomFullBannerView(mContext);

        fullBannerView.setOnSkipRoomFrameClickListener(skipRoomFrameListener);
        // The full banner attaches to the fragment's root view, which this cast requires to be a
        // RelativeLayout.
        fullBannerView.attachTo((RelativeLayout) view);

        // roomBanner is looked up by id in the root view and is used later by showActionDialogs.
        roomBanner = (RoomBanner) view.findViewById(R.id.activity_banner);
        getMicroView().setOnMicroItemClickListener(getMicroItemClickListener());
        getInputMsgView().setOnSendBtnClickListener(new InputMsgView.OnSendBtnClickListener() {
            @Override
            public void onSendClick(String content, boolean isImg) {
                // Sending takes the first tracked @ member, clears the input, and resets the
                // tracker so the next message starts with no mention.
                if (aitManager != null) {
                    AitBlock aitBlock = aitManager.getFirstAitMember();
                    getMvpPresenter().sendTextWithAit(content, aitBlock, isImg);
                    getInputMsgView().setInputText("");
                    aitManager.reset();
                }
            }

            @Override
            public void onInputHidden() {
                // Hiding the input drops pending mentions, so a later message does not carry an
                // old @ target.
                if (aitManager != null) {
                    aitManager.reset();
                }
            }
        });
        // The bottom bar gets its listener here. releaseResources later sets the field to null.
        getBottomView().setBottomViewCommonListener(bottomViewListener);

        getOwnerClickView().setOnClickListener(this::onOwnerClick);

        if (getCharmRankView() != null) {
            getCharmRankView().setOnClickListener(this::openRankList);
        }
    }

    /**
     * Each chat room event goes to handleRoomEvent, and the fragment is passed as the second
     * argument.
     */
    public void subscribeRoomEvents() {
        IMNetEaseManager.get().subscribeChatRoomEventObservable(this::handleRoomEvent, this);
    }

    /**
     * Each message batch goes to onMessagesReceived, which may throw; the fragment is passed as
     * the second argument.
     */
    public void subscribeRoomMessages() {
        IMNetEaseManager.get().subscribeChatRoomMsgFlowable(this::onMessagesReceived, this);
    }

    protected void onUserInfoDismiss() {
    }

    /**
     * Updates one mic slot, or all slots for -2. While PK mode is open, positions below 1,
     * including -2, return without any update.
     */
    @Override
    public void setProgress(int micPosition) {
        PkStateManager pkStateManager = PkStateManager.INSTANCE;
        if ((pkStateManager.isOpen()) && micPosition < 1) {
            LogUtil.i("room_log_IM", "Pk 模式 refreshMicroView  micPosition = " + micPosition);
            return;
        } else {
            LogUtil.i("room_log_IM", "refreshMicroView  micPosition = " + micPosition);
        }

        // PK 模式下重新映射麦位
        if (pkStateManager.isOpen()) {
            // In PK mode, positions are remapped to the PK slot layout: 3 to 4, 4 to 5, 5 to 2, 6
            // to 3, and any other value minus one, so 1 becomes 0 and 7 becomes 6.
            if (micPosition == 3) {
                micPosition = 4;
            } else if (micPosition == 4) {
                micPosition = 5;
            } else if (micPosition == 5) {
                micPosition = 2;
            } else if (micPosition == 6) {
                micPosition = 3;
            } else {
                micPosition--;
            }
        }
        getMicroView().updateMicroState(micPosition);
    }

    /**
     * Shows the error code and message together in one toast, with no separator between them.
     */
    @Override
    public void onError2(int code, String error) {
        toast("failed reason: " + code + error);
    }

    /**
     * Updates the rank view when it exists, stores the rank on the presenter, then calls the
     * updateCharmRank hook. Events without an attachment are ignored.
     */
    protected void handleCharmRankChange(RoomEvent roomEvent) {
        final ChatRoomMessage message = roomEvent.getChatRoomMessage();

        final boolean canShow = message != null && message.getAttachment() != null;
        if (!canShow) return;

        CharmRankChangeAttachment attachment =
                (CharmRankChangeAttachment) message.getAttachment();

        if (getCharmRankView() != null) {
            getCharmRankView().setupCharmRankView(attachment.getRankInfo());
        }

        getMvpPresenter().setRoomRank(attachment.getRankInfo());
        updateCharmRank(attachment);
    }

    /**
     * MP4 gifts go to the combo view. Other gifts are sent on the UiMessageUtils bus under id
     * 88888888 for whoever listens there.
     */
    @Override
    public void showGiftReceived(GiftReceiveInfo giftReceiveInfo, boolean isPlayMp4) {
        if (isPlayMp4) {
            giftComboView.setupGiftComboView(giftReceiveInfo);
        } else {
            UiMessageUtils.getInstance().send(88888888, giftReceiveInfo);
        }
    }
}
