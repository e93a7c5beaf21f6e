/*
 * Holds the single room manager that sits between the socket layer and the rest of the app. onPush
 * takes each server frame, unwraps req_data, filters it by room id and hands it to a strategy
 * chosen by route, or, for custom messages, by the attachment's first type. The notice methods
 * emit RoomEvent codes straight onto a PublishProcessor. Outgoing text, image and seat-queue
 * messages are built as SafeJson frames and sent through ReUsedSocketManager, with replies turned
 * back into DataCallBack calls, while manager and blacklist changes go over HTTP using
 * getImDefaultParamsMap. The capped public chat list is shared state guarded by its own monitor,
 * and joinAvRoom and onRoomExited bracket a stay in a room.
 */
package com.pelridor.xchat_core.im;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.components.gift.IGiftCore;
import com.pelridor.xchat_core.im.attachment.IMCustomAttachment;
import com.pelridor.xchat_core.im.base.IMKey;
import com.pelridor.xchat_core.im.base.IMProCallBack;
import com.pelridor.xchat_core.im.base.IMReportBean;
import com.pelridor.xchat_core.im.base.IMReportRoute;
import com.pelridor.xchat_core.im.strategy.ImNetEaseStrategy;
import com.pelridor.xchat_core.im.strategy.RoomCharmEventStrategy;
import com.pelridor.xchat_core.im.strategy.event.ApplyWaitQueueNoticeStrategy;
import com.pelridor.xchat_core.im.strategy.event.AudioRoomPkEventStrategy;
import com.pelridor.xchat_core.im.strategy.event.AudioUpMicRoomEventStrategy;
import com.pelridor.xchat_core.im.strategy.event.BannedToPostNoticeStrategy;
import com.pelridor.xchat_core.im.strategy.event.ChatRoomInfoUpdatedStrategy;
import com.pelridor.xchat_core.im.strategy.event.ChatRoomManagerAddStrategy;
import com.pelridor.xchat_core.im.strategy.event.ChatRoomManagerRemoveStrategy;
import com.pelridor.xchat_core.im.strategy.event.ChatRoomMemberBlackAddStrategy;
import com.pelridor.xchat_core.im.strategy.event.ChatRoomMemberExitStrategy;
import com.pelridor.xchat_core.im.strategy.event.ChatRoomMemberInStrategy;
import com.pelridor.xchat_core.im.strategy.event.ChatRoomMemberKickedStrategy;
import com.pelridor.xchat_core.im.strategy.event.CommonRoomEventStrategy;
import com.pelridor.xchat_core.im.strategy.event.DailyTaskSuccessStrategy;
import com.pelridor.xchat_core.im.strategy.event.EmptyRoomNoticeStrategy;
import com.pelridor.xchat_core.im.strategy.event.EmptyRoomOutLineNoticeStrategy;
import com.pelridor.xchat_core.im.strategy.event.GuestUpMicNoticeStrategy;
import com.pelridor.xchat_core.im.strategy.event.KickoffStrategy;
import com.pelridor.xchat_core.im.strategy.event.NewUserGiftPackagePopUpStrategy;
import com.pelridor.xchat_core.im.strategy.event.NoInRoomRecommendPopupNoticeStrategy;
import com.pelridor.xchat_core.im.strategy.event.OnlineMemberRoomEventStrategy;
import com.pelridor.xchat_core.im.strategy.event.PassMicroNoticeStrategy;
import com.pelridor.xchat_core.im.strategy.event.QueueMemberUpdateNoticeStrategy;
import com.pelridor.xchat_core.im.strategy.event.QueueMicUpdateNoticeStrategy;
import com.pelridor.xchat_core.im.strategy.event.ReceiveRoomPkInfoStrategy;
import com.pelridor.xchat_core.im.strategy.event.RecommendPopupNoticeStrategy;
import com.pelridor.xchat_core.manager.strategy.event.RoomUserRecommendPopupStrategy;
import com.pelridor.xchat_core.im.strategy.event.RequestNoRoomUserNoticeStrategy;
import com.pelridor.xchat_core.im.strategy.event.RoomLuckyBagStrategy;
import com.pelridor.xchat_core.im.strategy.event.RoomRedPackageStrategy;
import com.pelridor.xchat_core.im.strategy.event.RoomTypeChangeNoticeStrategy;
import com.pelridor.xchat_core.im.strategy.event.SendImageReportStrategy;
import com.pelridor.xchat_core.im.strategy.event.SendTextReportStrategy;
import com.pelridor.xchat_core.im.strategy.event.SendUploadLogNoticeStrategy;
import com.pelridor.xchat_core.im.strategy.event.SpecialTextMsgFloatingStrategy;
import com.pelridor.xchat_core.im.strategy.event.TripleAudioHoneyValueStrategy;
import com.pelridor.xchat_core.im.strategy.event.TurntableEventStrategy;
import com.pelridor.xchat_core.im.strategy.event.VipChatComfirmStrategy;
import com.pelridor.xchat_core.im.strategy.event.WithMicQueueMessageStrategy;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.qualerix.library_utils.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.callback.DataCallBack;
import app.net.callback.DisposableOwner;
import app.storage.SafeJson;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.PublishProcessor;

/**
 * The voice room over the IM socket ({@link ReUsedSocketManager}): turns the server's pushes into
 * room state (through the strategies of im.strategy) and {@link RoomEvent}s, keeps the public
 * chat, and sends the room's messages and seat requests. Pushes are handled on the main thread.
 */
public final class IMNetEaseManager {
    private static final String TAG = "room_log_IM";
    /** The public chat keeps at most this many messages. */
    private static final int MAX_MESSAGES = 500;

    /**
     * Marked volatile so the double-checked locking in get() never hands another thread a
     * reference to a half-built instance.
     */
    private static volatile IMNetEaseManager instance;

    /**
     * A PublishProcessor is hot and keeps nothing, so a subscriber only sees events emitted after
     * it subscribes; earlier room events are lost to it.
     */
    private final PublishProcessor<RoomEvent> roomEventProcessor = PublishProcessor.create();
    /**
     * Each emission is a one-element list holding the message just added by addMessages, not the
     * whole chat.
     */
    private final PublishProcessor<List<ChatRoomMessage>> messageProcessor = PublishProcessor.create();
    /** The public chat of the room held, oldest first. */
    public final List<ChatRoomMessage> messages = new ArrayList<>();
    /**
     * Only read and written through its accessors here, and dropped to null by clearMessages when
     * the room is left.
     */
    private List<ChatRoomMessage> tempMessages;
    /**
     * Set by joinAvRoom and cleared by onRoomExited; on its own it does not decide
     * isImRoomConnection, which also checks the socket login and the current room.
     */
    private boolean imRoomConnection;

    private IMNetEaseManager() {
    }

    /**
     * Double-checked locking: the unlocked check skips the monitor once the instance exists, and
     * the second check inside the lock stops two threads that both saw null from each building
     * one.
     */
    public static IMNetEaseManager get() {
        if (instance == null) {
            synchronized (IMNetEaseManager.class) {
                if (instance == null) {
                    instance = new IMNetEaseManager();
                }
            }
        }
        return instance;
    }

    // ---------------- streams ----------------

    public PublishProcessor<RoomEvent> getChatRoomEventObservable() {
        return roomEventProcessor;
    }

    /**
     * Errors reaching this subscriber, including an exception thrown by the consumer, go to
     * logError, and under RxJava's rules that subscription then ends and gets no further events.
     */
    public Disposable subscribeChatRoomEventObservable(Consumer<RoomEvent> consumer) {
        return roomEventProcessor.subscribe(consumer, this::logError);
    }

    /** Subscribes until [owner] is destroyed (a lifecycle owner) or drops what it holds. */
    public Disposable subscribeChatRoomEventObservable(Consumer<RoomEvent> consumer, Object owner) {
        // The binding depends on the owner's type as handled in bind; any other owner, null
        // included, leaves disposal to the caller.
        return bind(subscribeChatRoomEventObservable(consumer), owner);
    }

    /** Every message added to the public chat, as it comes. */
    public Disposable subscribeChatRoomMsgFlowable(Consumer<List<ChatRoomMessage>> consumer, Object owner) {
        return bind(messageProcessor.subscribe(consumer, this::logError), owner);
    }

    /**
     * DisposableOwner is checked first, so an owner that is both kinds is only given the
     * disposable and gets no lifecycle observer.
     */
    private Disposable bind(Disposable disposable, Object owner) {
        if (owner instanceof DisposableOwner) {
            ((DisposableOwner) owner).addDisposable(disposable);
        } else if (owner instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) owner).getLifecycle();
            // The observer disposes on ON_DESTROY and ignores every other lifecycle event, so a
            // paused or stopped owner keeps receiving.
            lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    disposable.dispose();
                }
            });
        }
        return disposable;
    }

    private void logError(Throwable throwable) {
        LogUtil.e(TAG, "room stream subscriber failed: " + throwable);
    }

    // ---------------- the public chat ----------------

    public List<ChatRoomMessage> getTempMessages() {
        return tempMessages;
    }

    public void setTempMessages(List<ChatRoomMessage> tempMessages) {
        this.tempMessages = tempMessages;
    }

    /**
     * A null message is ignored and nothing is emitted for it.
     */
    public void addMessages(ChatRoomMessage message) {
        if (message == null) {
            return;
        }
        // The list is locked on itself, so readers that iterate messages must lock the same object
        // to avoid a concurrent modification.
        synchronized (messages) {
            messages.add(message);
            // Keeps the cap by dropping the oldest entry: with 500 held, adding the 501st makes
            // 501, then index 0 is removed and 500 remain.
            if (messages.size() > MAX_MESSAGES) {
                messages.remove(0);
            }
        }
        // Emitted after the lock is released, so subscribers run without holding the chat's
        // monitor.
        messageProcessor.onNext(Collections.singletonList(message));
    }

    /** Adds a message made on this device, which no server push will bring. */
    public void addMessagesImmediately(ChatRoomMessage message) {
        // Takes the same path as a pushed message, including the cap and the emission to chat
        // subscribers.
        addMessages(message);
    }

    private void clearMessages() {
        synchronized (messages) {
            messages.clear();
        }
        // The temporary list goes with the chat, so getTempMessages returns null after a room is
        // left until it is set again.
        tempMessages = null;
    }

    // ---------------- room state notices ----------------

    /** The voice channel of the room is joined: the room is entered (event 1). */
    public void joinAvRoom() {
        imRoomConnection = true;
        // The room info comes from AvRoomDataManager at emit time and is null if no room is held.
        roomEventProcessor.onNext(new RoomEvent().setEvent(1).setRoomInfo(AvRoomDataManager.get().getCurrentRoomInfo()));
    }

    /** Whether the user is in a room over a logged-in socket. */
    public boolean isImRoomConnection() {
        // All three must hold: joined through joinAvRoom, socket logged in, and a current room
        // present.
        return imRoomConnection && ReUsedSocketManager.get().isLoggedIn()
                && AvRoomDataManager.get().getCurrentRoomInfo() != null;
    }

    /** The room was entered again after the socket came back (event 41). */
    void noticeReconnected() {
        // Carries the room info as it stands when the notice fires, the same way joinAvRoom does.
        roomEventProcessor.onNext(new RoomEvent().setEvent(41).setRoomInfo(AvRoomDataManager.get().getCurrentRoomInfo()));
    }

    /** The room was left: its chat goes with it. */
    void onRoomExited() {
        imRoomConnection = false;
        clearMessages();
    }

    public void noticeRoomInfoUpdate(RoomInfo roomInfo) {
        // Event 10 carries the RoomInfo the caller passes in, not the one held by
        // AvRoomDataManager.
        roomEventProcessor.onNext(new RoomEvent().setEvent(10).setRoomInfo(roomInfo));
    }

    /** A member came in (event 34) or went out (event 35). */
    public void noticeRoomMemberChange(boolean in, String account, IMChatRoomMember member) {
        // Without a current room the message is built for an empty room id and no online count is
        // updated, but the event is still emitted.
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        ChatRoomMessage message = ImNetEaseStrategy.build().buildChatRoomMsg(
                roomInfo == null ? "" : String.valueOf(roomInfo.getRoomId()),
                in ? IMReportRoute.chatRoomMemberIn : IMReportRoute.chatRoomMemberExit);
        message.setImChatRoomMember(member);
        if (roomInfo != null && member != null) {
            // The online count is written onto the held RoomInfo before the event goes out, so
            // subscribers reading the room see the new number.
            roomInfo.onlineNum = member.getOnline_num();
        }
        roomEventProcessor.onNext(new RoomEvent().setEvent(in ? 34 : 35).setAccount(account).setChatRoomMessage(message));
    }

    /** [account] left seat [micPosition] (event 6). */
    public void noticeDownMic(int micPosition, String account) {
        roomEventProcessor.onNext(new RoomEvent().setEvent(6).setMicPosition(micPosition).setAccount(account));
    }

    /** [account] was put out of the room (event 2) with the server's reason. */
    public void noticeKickOutChatMember(int reasonNo, String reasonMsg, String account) {
        roomEventProcessor.onNext(new RoomEvent().setEvent(2).setReason_no(reasonNo).setReason_msg(reasonMsg).setAccount(account));
    }

    // ---------------- sending ----------------

    public void sendTextMsg(long roomId, String text, boolean isSpecial, DataCallBack<SafeJson> callBack) {
        // Delegates with no mention target, so no aitAccount or aitNick fields are sent.
        sendTextMsg(roomId, text, null, null, isSpecial, callBack);
    }

    /** Sends a line of public chat, @-mentioning [aitAccount] by [aitNick] when given. */
    public void sendTextMsg(long roomId, String text, String aitAccount, String aitNick, boolean isSpecial,
                            DataCallBack<SafeJson> callBack) {
        SafeJson data = new SafeJson();
        data.putString(IMKey.room_id, String.valueOf(roomId));
        data.putString(IMKey.content, text);
        // The special flag is sent as an int, 1 for true and 0 for false.
        data.putInt("special", isSpecial ? 1 : 0);
        // aitNick is added only together with aitAccount, even when the nick itself is null.
        if (aitAccount != null) {
            data.putString(IMKey.aitAccount, aitAccount);
            data.putString(IMKey.aitNick, aitNick);
        }
        // The reply of the sendTextReport request reaches callBack through replyTo; the chat line
        // itself is handled when it comes back as a push.
        ReUsedSocketManager.get().send(IMReportRoute.sendTextReport, data, replyTo(callBack));
    }

    public void sendNoticeMsg(long roomId, String text, boolean isSpecial, DataCallBack<SafeJson> callBack) {
        // Goes out on the same text route with the same fields as an ordinary chat line.
        sendTextMsg(roomId, text, isSpecial, callBack);
    }

    /**
     * The image is sent as its URL in the content field on the image route; no upload happens
     * here.
     */
    public void sendImageMsg(long roomId, String imageUrl, DataCallBack<SafeJson> callBack) {
        SafeJson data = new SafeJson();
        data.putString(IMKey.room_id, String.valueOf(roomId));
        data.putString(IMKey.content, imageUrl);
        ReUsedSocketManager.get().send(IMReportRoute.sendImageReport, data, replyTo(callBack));
    }

    /**
     * A null callBack still lets the message be sent; only the reply is then dropped.
     */
    private static IMProCallBack replyTo(DataCallBack<SafeJson> callBack) {
        return new IMProCallBack() {
            @Override
            public void onSuccessPro(IMReportBean bean) {
                if (callBack != null) {
                    callBack.onSuccess(wrap(bean));
                }
            }

            @Override
            public void onError(int code, String error) {
                if (callBack != null) {
                    callBack.onFail(code, error);
                }
            }
        };
    }

    /** The reply frame as the send callbacks read it: {id, route, res_data}. */
    private static SafeJson wrap(IMReportBean bean) {
        // Builds a fresh frame, so the callback never sees the reply bean itself, only its id,
        // route and res_data copied into SafeJson.
        SafeJson frame = new SafeJson();
        frame.putInt(IMKey.id, bean.getId());
        frame.putString(IMKey.route, bean.getRoute());
        try {
            frame.put(IMKey.res_data, bean.getResData());
        } catch (JSONException ignored) {
            // the key is not null
        }
        return frame;
    }

    /** Asks [uid] to take seat [position]; the invitee's app takes it (queue message 8/81). */
    public void inviteMicroPhoneBySdk(long uid, int position) {
        // Only the invitation message is sent here; nothing is asked of the seat queue, so the
        // seat changes only when the invitee acts.
        sendQueueMessage(IMCustomAttachment.CUSTOM_MSG_HEADER_TYPE_QUEUE_INVITE, uid, position);
    }

    /** Takes [uid] off seat [micPosition] and tells them so (queue message 8/82). */
    public void kickMicroPhoneBySdk(int micPosition, long uid, long roomId) {
        // Takes the user off the seat queue first, with no callback, and then sends the kick
        // message without waiting for that reply.
        ReUsedSocketManager.get().pollQueue(String.valueOf(roomId), micPosition, uid, null);
        sendQueueMessage(IMCustomAttachment.CUSTOM_MSG_HEADER_TYPE_QUEUE_KICK, uid, micPosition);
    }

    /**
     * When no room is held the message is dropped without any callback or log.
     */
    private void sendQueueMessage(int second, long uid, int position) {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo == null) {
            return;
        }
        try {
            // The uid goes in as a string and micPosition as a number, e.g. uid 123 on seat 2
            // gives uid "123" and micPosition 2 under IMKey.data.
            JSONObject data = new JSONObject().put("uid", String.valueOf(uid)).put("micPosition", position);
            JSONObject custom = new JSONObject()
                    .put("first", IMCustomAttachment.CUSTOM_MSG_HEADER_TYPE_QUEUE)
                    .put("second", second)
                    .put(IMKey.data, data);
            // The custom JSON is sent as a string under "custom", not as a nested object, so
            // receivers must parse it again.
            SafeJson req = new SafeJson();
            req.putString(IMKey.room_id, String.valueOf(roomInfo.getRoomId()));
            req.putString("custom", custom.toString());
            // Sent with no callback, so a failed send goes unreported to the caller.
            ReUsedSocketManager.get().send(IMReportRoute.sendMessageReport, req, null);
        } catch (JSONException e) {
            // JSONObject.put throws only for keys or values it rejects; such a failure is logged
            // and nothing is sent.
            LogUtil.e(TAG, "queue message: " + e);
        }
    }

    /** Leaves seat [micPosition]; [callBack] hears when the server has taken the user off it. */
    public void downMicroPhoneBySdk(int micPosition, DataCallBack<String> callBack, boolean isSerializable) {
        // Without a current room the call fails at once with code -1 and no request is made.
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo == null) {
            if (callBack != null) {
                callBack.onFail(-1, "not in a room");
            }
            return;
        }
        // Always takes off the signed-in user, never another account; kickMicroPhoneBySdk is the
        // path for others.
        long uid = CoreManager.getCore(IAuthCore.class).getCurrentUid();
        ReUsedSocketManager.get().pollQueue(String.valueOf(roomInfo.getRoomId()), micPosition, uid,
                new IMProCallBack() {
                    @Override
                    public void onSuccessPro(IMReportBean bean) {
                        if (callBack != null) {
                            // Success carries an empty string; the reply bean is not passed on.
                            callBack.onSuccess("");
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        if (callBack != null) {
                            callBack.onFail(code, error);
                        }
                    }
                });
    }

    /** uid, ticket and the room held: the fields every /imroom request starts from; null when signed out. */
    public Map<String, String> getImDefaultParamsMap() {
        // Returns null when the ticket is null or empty, so callers must check before adding
        // fields, as mark does.
        IAuthCore auth = CoreManager.getCore(IAuthCore.class);
        String ticket = auth.getTicket();
        if (ticket == null || ticket.isEmpty()) {
            return null;
        }
        // A new map each call, so callers may add their own fields without touching another
        // request's params.
        Map<String, String> params = new HashMap<>();
        params.put("uid", String.valueOf(auth.getCurrentUid()));
        params.put("ticket", ticket);
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        // room_id is present only while a room is held; outside a room the map has just uid and
        // ticket.
        if (roomInfo != null) {
            params.put(IMKey.room_id, String.valueOf(roomInfo.getRoomId()));
        }
        return params;
    }

    public void markManager(String account, boolean isManager, OkHttpManager.MyCallBack callBack) {
        // Sends is_add as the isManager flag, so the same call both grants and removes manager
        // rights.
        mark(UriProvider.markChatRoomManager(), account, isManager, callBack);
    }

    public void markBlackList(String account, boolean isBlack, OkHttpManager.MyCallBack callBack) {
        mark(UriProvider.markBlackList(), account, isBlack, callBack);
    }

    private void mark(String url, String account, boolean isSet, OkHttpManager.MyCallBack callBack) {
        // When signed out the request is skipped and the callback, even one supplied by the
        // caller, is never called.
        Map<String, String> params = getImDefaultParamsMap();
        if (params == null) {
            return;
        }
        params.put("account", account);
        // is_add is sent as the text "true" or "false" from String.valueOf.
        params.put("is_add", String.valueOf(isSet));
        // With no callback given, a default one logs errors and ignores the response.
        OkHttpManager.getInstance().doPostRequest(url, params, callBack != null ? callBack : new OkHttpManager.MyCallBack<Object>() {
            @Override
            public void onError(Exception e) {
                LogUtil.e(TAG, "mark " + account + ": " + e);
            }

            @Override
            public void onResponse(Object response) {
            }
        });
    }

    // ---------------- pushes ----------------

    /** Handles one push of the server: {route, req_data}. */
    void onPush(String route, SafeJson frame) {
        // When req_data is an object its contents are the payload; otherwise the whole frame is
        // read as the payload.
        JSONObject reqData = frame.optJSONObject(IMKey.req_data);
        SafeJson data = reqData != null ? new SafeJson(reqData) : frame;
        String roomId = data.readString(IMKey.room_id);
        // A push naming a room is dropped when isRoomValidate answers true for that id; a push
        // with an empty room id is never filtered here.
        if (!roomId.isEmpty() && AvRoomDataManager.get().isRoomValidate(roomId)) {
            return;
        }
        // Each branch below sets one strategy and runs it once on this push.
        ImNetEaseStrategy strategy = ImNetEaseStrategy.build();
        switch (route) {
            case IMReportRoute.QueueMicUpdateNotice:
                strategy.setStrategy(new QueueMicUpdateNoticeStrategy()).executeStrategy(data);
                break;
            case IMReportRoute.QueueMemberUpdateNotice:
                strategy.setStrategy(new QueueMemberUpdateNoticeStrategy()).executeStrategy(data);
                break;
            case IMReportRoute.ChatRoomInfoUpdated:
                strategy.setStrategy(new ChatRoomInfoUpdatedStrategy()).executeStrategy(data);
                break;
            case IMReportRoute.chatRoomMemberIn:
                // For this route and the others given a built message, the strategy gets a
                // ChatRoomMessage for the room id and route as well as the payload.
                strategy.setStrategy(new ChatRoomMemberInStrategy()).executeStrategy(strategy.buildChatRoomMsg(roomId, route), data);
                break;
            case IMReportRoute.chatRoomMemberExit:
                strategy.setStrategy(new ChatRoomMemberExitStrategy()).executeStrategy(data);
                break;
            case IMReportRoute.ChatRoomMemberKicked:
                strategy.setStrategy(new ChatRoomMemberKickedStrategy()).executeStrategy(data);
                break;
            case IMReportRoute.ChatRoomMemberBlackAdd:
                strategy.setStrategy(new ChatRoomMemberBlackAddStrategy()).executeStrategy(data);
                break;
            case IMReportRoute.ChatRoomManagerAdd:
                strategy.setStrategy(new ChatRoomManagerAddStrategy()).executeStrategy(strategy.buildChatRoomMsg(roomId, route), data);
                break;
            case IMReportRoute.ChatRoomManagerRemove:
                strategy.setStrategy(new ChatRoomManagerRemoveStrategy()).executeStrategy(strategy.buildChatRoomMsg(roomId, route), data);
                break;
            case IMReportRoute.kickoff:
                strategy.setStrategy(new KickoffStrategy()).executeStrategy(data);
                break;
            case IMReportRoute.sendTextReport:
                strategy.setStrategy(new SendTextReportStrategy()).executeStrategy(strategy.buildChatRoomMsg(roomId, route), data);
                break;
            case IMReportRoute.sendImageReport:
                strategy.setStrategy(new SendImageReportStrategy()).executeStrategy(strategy.buildChatRoomMsg(roomId, route), data);
                break;
            case IMReportRoute.sendMessageReport:
                // Custom messages carry their own type inside the payload and are routed again by
                // onCustomMessage.
                onCustomMessage(strategy, roomId, route, data);
                break;
            case IMReportRoute.passmicNotice:
                strategy.setStrategy(new PassMicroNoticeStrategy()).executeStrategy(strategy.buildChatRoomMsg(roomId, route), data);
                break;
            case IMReportRoute.applyWaitQueueNotice:
                strategy.setStrategy(new ApplyWaitQueueNoticeStrategy()).executeStrategy(data);
                break;
            case IMReportRoute.roomTypeChangeNotice:
                strategy.setStrategy(new RoomTypeChangeNoticeStrategy()).executeStrategy(data);
                break;
            case IMReportRoute.bannedToPostNotice:
                // This strategy receives the whole frame, not the unwrapped req_data, as does
                // sendUploadLogNotice below.
                strategy.setStrategy(new BannedToPostNoticeStrategy()).executeStrategy(frame);
                break;
            case IMReportRoute.emptyRoomNotice:
                strategy.setStrategy(new EmptyRoomNoticeStrategy()).executeStrategy(data);
                break;
            case IMReportRoute.emptyRoomOutLineNotice:
                strategy.setStrategy(new EmptyRoomOutLineNoticeStrategy()).executeStrategy(data);
                break;
            case IMReportRoute.recommendPopupNotice:
                strategy.setStrategy(new RecommendPopupNoticeStrategy()).executeStrategy(data);
                break;
            case IMReportRoute.roomUserRecommendPopup:
                strategy.setStrategy(new RoomUserRecommendPopupStrategy()).executeStrategy(data);
                break;
            case IMReportRoute.noInRoomRecommendPopupNotice:
                strategy.setStrategy(new NoInRoomRecommendPopupNoticeStrategy()).executeStrategy(data);
                break;
            case IMReportRoute.requestNoRoomUserNotice:
                strategy.setStrategy(new RequestNoRoomUserNoticeStrategy()).executeStrategy(data);
                break;
            case IMReportRoute.vipChatConfirm:
                strategy.setStrategy(new VipChatComfirmStrategy()).executeStrategy(data);
                break;
            case IMReportRoute.dailyTaskSuccess:
                strategy.setStrategy(new DailyTaskSuccessStrategy()).executeStrategy(data);
                break;
            case IMReportRoute.sendUploadLogNotice:
                strategy.setStrategy(new SendUploadLogNoticeStrategy()).executeStrategy(frame);
                break;
            case IMReportRoute.guestUpMicNotice:
                strategy.setStrategy(new GuestUpMicNoticeStrategy()).executeStrategy(data);
                break;
            case IMReportRoute.newUserGiftPackagePopUp:
                strategy.setStrategy(new NewUserGiftPackagePopUpStrategy()).executeStrategy(data);
                break;
            case IMReportRoute.receiveRoomPKInfo:
                strategy.setStrategy(new ReceiveRoomPkInfoStrategy()).executeStrategy(data);
                break;
            default:
                // Unknown routes are only logged at debug level; no event or state change follows.
                LogUtil.d(TAG, "push not handled: " + route);
        }
    }

    /** A custom message of the room ({custom, member}): handled by its first type. */
    private void onCustomMessage(ImNetEaseStrategy strategy, String roomId, String route, SafeJson data) {
        // The message is built before parsing so parseImCustomAttach can fill it from the payload.
        ChatRoomMessage message = strategy.buildChatRoomMsg(roomId, route);
        IMCustomAttachment attachment = strategy.parseImCustomAttach(data, message);
        // A payload with no attachment the parser can read is dropped before any strategy or the
        // gift core sees it.
        if (attachment == null) {
            return;
        }
        int first = attachment.getFirst();
        // Every parsed custom message goes to the gift core before the type switch, whatever its
        // first type.
        CoreManager.getCore(IGiftCore.class).onReceiveChatRoomMessages(message);
        switch (first) {
            case IMCustomAttachment.CUSTOM_MSG_HEADER_TYPE_QUEUE:
                // Seat-queue messages, such as the invites and kicks sent by sendQueueMessage, get
                // the payload as well as the message.
                strategy.setStrategy(new WithMicQueueMessageStrategy()).executeStrategy(message, data);
                break;
            case IMCustomAttachment.CUSTOM_MSG_ONLINE_MEMBER_MSG:
                strategy.setStrategy(new OnlineMemberRoomEventStrategy()).executeStrategy(message);
                break;
            case IMCustomAttachment.CUSTOM_HONEY_VALUE_FIRST:
                strategy.setStrategy(new TripleAudioHoneyValueStrategy()).executeStrategy(message);
                break;
            case IMCustomAttachment.CUSTOM_MSG_AUDIO_CHARM_MSG:
                strategy.setStrategy(new RoomCharmEventStrategy()).executeStrategy(message);
                break;
            case IMCustomAttachment.CUSTOM_MSG_FIRST_ROOM_RED_PACKAGE:
                // The lucky bag strategy is the only one here built with the room id.
                strategy.setStrategy(new RoomLuckyBagStrategy(roomId)).executeStrategy(message);
                break;
            case IMCustomAttachment.CUSTOM_MSG_CREATE_ROOM_RED_PACKAGE:
            case IMCustomAttachment.CUSTOM_MSG_DESTROY_ROOM_RED_PACKAGE:
            case IMCustomAttachment.CUSTOM_MSG_ROOM_RED_PACKAGE_ALL_ROOM_NOTIFY:
                strategy.setStrategy(new RoomRedPackageStrategy()).executeStrategy(message);
                break;
            case IMCustomAttachment.CUSTOM_TOTAL_RANK_AND_TOP_TEN_FIRST:
                strategy.setStrategy(new SpecialTextMsgFloatingStrategy()).executeStrategy(message);
                break;
            case IMCustomAttachment.CUSTOM_MSG_UP_MIC_MSG:
                strategy.setStrategy(new AudioUpMicRoomEventStrategy()).executeStrategy(message);
                break;
            case IMCustomAttachment.CUSTOM_MSG_PK_START:
            case IMCustomAttachment.CUSTOM_MSG_PK_COIN_CHANGE:
            case IMCustomAttachment.CUSTOM_MSG_PK_END:
                // The first type is passed along so the single PK strategy can tell start, coin
                // change and end apart.
                strategy.setStrategy(new AudioRoomPkEventStrategy()).executeStrategy(message, first);
                break;
            case IMCustomAttachment.CUSTOM_MSG_HEADER_CREATE_TURNTABLE:
            case IMCustomAttachment.CUSTOM_MSG_HEADER_JOIN_TURNTABLE:
            case IMCustomAttachment.CUSTOM_MSG_HEADER_START_TURNTABLE:
            case IMCustomAttachment.CUSTOM_MSG_HEADER_OUT_TURNTABLE:
            case IMCustomAttachment.CUSTOM_MSG_HEADER_CLOSE_TURNTABLE:
            case IMCustomAttachment.CUSTOM_MSG_HEADER_WIN_TURNTABLE:
            case IMCustomAttachment.CUSTOM_MSG_HEADER_FULL_TURNTABLE:
                strategy.setStrategy(new TurntableEventStrategy()).executeStrategy(message);
                break;
            case IMCustomAttachment.CUSTOM_MSG_EGG_ROOM_UPDATE:
                // The egg update passes its own first type as the event code, whereas the default
                // branch below always passes 3 and also adds the message to the public chat.
                strategy.setStrategy(new CommonRoomEventStrategy()).executeStrategy(message, first);
                break;
            default:
                // Gifts, faces, tips and the rest reach the screen as event 3 and the public chat.
                strategy.setStrategy(new CommonRoomEventStrategy().addChatRoomMessage()).executeStrategy(message, 3);
        }
    }
}
