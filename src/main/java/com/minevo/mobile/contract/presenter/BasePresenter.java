/*
 * Provides shared presenter helpers for entering and leaving voice/video rooms, identifying the
 * logged-in user and sending a random greeting message. Room state comes from the
 * AvRoomDataManager singleton: enterRoom reads the current room and either launches the target
 * directly, refuses with a toast, or first calls exitCurrentRoom, which goes through leaveRoom.
 * leaveRoom releases local room data before asking the socket manager to exit, and reports success
 * through the chat-room event stream. The user helpers read the auth and user cores on every call
 * rather than caching, so they reflect whoever is logged in at that moment.
 */
package com.minevo.mobile.contract.presenter;

import android.content.Context;
import android.content.res.Resources;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;
import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.components.user.IUserCore;
import com.pelridor.xchat_core.im.IMNetEaseManager;
import com.pelridor.xchat_core.im.ReUsedSocketManager;
import com.pelridor.xchat_core.im.RoomEvent;
import com.pelridor.xchat_core.im.base.IMProCallBack;
import com.pelridor.xchat_core.im.base.IMReportBean;
import com.pelridor.xchat_core.utils.UserInfoUtils;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.minevo.mobile.R;
import com.minevo.mobile.room.avroom.other.RoomLauncher;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import io.reactivex.disposables.CompositeDisposable;
import util.CollectionUtils;

/**
 * Shared base for presenters: room entry and exit, current-user checks and access to app
 * resources. Any view type is accepted; the room-entry toasts reach the view only when it is an
 * IMvpBaseView. Subscriptions added to compositeDisposable are cleared when the presenter is
 * destroyed.
 */
public class BasePresenter<V> extends AbstractMvpPresenter<V> {

    /**
     * clear() disposes every subscription added so far but leaves the container usable, so a
     * presenter could add new subscriptions after it.
     */
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Loaded lazily by getAcrossLikeList; stays null until the first greeting is sent.
     */
    private List<String> acrossLikeList;

    @Override
    public void onDestroyPresenter() {
        compositeDisposable.clear();
        super.onDestroyPresenter();
    }

    /**
     * Local room data is released before the server exit call, so the app treats the room as left
     * even if the exit request fails. The event is pushed only when the report's errno is 0.
     */
    private void leaveRoom(long roomId, boolean clickExit) {
        AvRoomDataManager.get().release();
        ReUsedSocketManager.get().exitRoom(roomId, clickExit, new IMProCallBack() {
            @Override
            public void onError(int code, String error) {

            }

            @Override
            public void onSuccessPro(IMReportBean response) {
                if (response.getReportData().errno == 0) {
                    IMNetEaseManager.get().getChatRoomEventObservable().onNext(new RoomEvent().setEvent(20));
                }
            }
        });
    }

    /**
     * Reloads when the list is null or empty, so an empty resource array is re-read on each call.
     * Arrays.asList gives a fixed-size list, so callers must not add to or remove from it.
     */
    private List<String> getAcrossLikeList() {
        if (CollectionUtils.isEmpty(acrossLikeList)) {
            acrossLikeList = Arrays.asList(getAppResources().getStringArray(R.array.across_like_array));
        }
        return acrossLikeList;
    }

    /**
     * Worked cases: with no current room, the room launches immediately. Already in room 100 of
     * type 1 and asking for 100/1 gives the "already in" toast. A host of a non-audio room gets
     * the "cannot enter" toast. Any other case leaves the current room first and then launches the
     * new one.
     */
    public void enterRoom(Context context, final long roomId, final int roomType) {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo == null) {
            RoomLauncher.enterRoom(context, roomId, roomType); //进入房间调用
        } else {
            // Without an IMvpBaseView, nothing happens, because the toasts below need one.
            if (!(getMvpView() instanceof IMvpBaseView)) return;
            IMvpBaseView view = (IMvpBaseView) getMvpView();
            // The current room matches only when its owner uid equals roomId and the type also
            // matches; the same id with another type counts as a different room.
            if (roomInfo.getUid() == roomId && roomInfo.getType() == roomType) {
                view.toast(R.string.s_you_are_already_in_the_live_room);
            } else if (AvRoomDataManager.get().isRoomOwner() && !AvRoomDataManager.get().isAudioRoom()) {
                //如果是视频直播并且当前用户是主播,不能进入其他房间
                view.toast(R.string.s_you_are_living_and_cannot_enter_other_live_room);
            } else {
                // Leaving must come first so the current room's local state is released before the
                // launcher opens the next room; false marks the exit as not user-initiated.
                exitCurrentRoom(false);
                RoomLauncher.enterRoom(context, roomId, roomType); //进入房间调用
            }
        }
    }

    public void exitCurrentRoom(boolean clickExit) {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        // Nothing to leave, so this is a silent no-op when no room is active.
        if (roomInfo == null) return;
        leaveRoom(roomInfo.getRoomId(), clickExit);
    }

    public long getCurrentUid(){
        return CoreManager.getCore(IAuthCore.class).getCurrentUid();
    }

    public long getCurrentUserId() {
        return getCurrentUid();
    }

    public UserInfo getLoginUserInfo(){
        return CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
    }

    public UserInfo getCurrentUserInfo() {
        return getLoginUserInfo();
    }

    protected Resources getAppResources(){
        return BasicConfig.INSTANCE.getAppContext().getResources();
    }

    public UserInfo getUserInfo(long uid) {
        return CoreManager.getCore(IUserCore.class).getCacheUserInfoByUid(uid);
    }

    public boolean isCurrentUser(long uid) {
        // Comparing the decimal strings of two longs gives the same result as numeric equality.
        return Objects.equals(String.valueOf(uid), String.valueOf(getCurrentUid()));
    }

    public boolean isCurrentUid(String uid) {
        // The uid string must match the decimal form exactly; for example "007" does not match 7.
        return Objects.equals(uid, String.valueOf(getCurrentUid()));
    }

    public boolean isSameGender(int gender) {
        // Returns false when no login user is cached, whatever gender is passed.
        if(getLoginUserInfo() != null)
            return Objects.equals(gender, getLoginUserInfo().getGender());
        else return false;
    }

    protected void sendRandomGreeting(String account){
        // Picks one entry uniformly at random; an empty array makes nextInt(0) throw
        // IllegalArgumentException.
        String word = getAcrossLikeList().get(new Random().nextInt(getAcrossLikeList().size()));
        // Sent as a one-to-one text message to the given IM account; the false argument marks it
        // as a new send rather than a resend.
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, word), false);
    }

    public boolean isMiddleEast(){
        UserInfo userInfo = getLoginUserInfo();
        if (userInfo == null){
            return false;
        }
        // A missing country is replaced by an empty string so the utility always receives a
        // non-null value.
        String country = userInfo.country == null ? "" : userInfo.country;
        return UserInfoUtils.userIsMiddleEast(country);
    }
}
