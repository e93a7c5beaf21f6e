/*
 * Keeps one OkHttp WebSocket to the IM server and matches each reply to its request by id. send
 * frames a request, records a Pending under its id, and either writes it at once when signed in or
 * parks the text in waiting until onLoggedIn flushes it. Incoming text is dispatched on the main
 * thread: frames with res_data complete a Pending, and other frames with a route go to
 * IMNetEaseManager as pushes. A drop fails every Pending, schedules connect after
 * RECONNECT_DELAY_MS, and the next sign-in enters the current room again through applyRoom.
 */
package com.pelridor.xchat_core.im;

import android.os.Handler;
import android.os.Looper;

import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.bean.RoomMicInfo;
import com.pelridor.xchat_core.bean.RoomQueueInfo;
import com.pelridor.xchat_core.bean.RoomUser;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.im.base.IMCallBack;
import com.pelridor.xchat_core.im.base.IMKey;
import com.pelridor.xchat_core.im.base.IMProCallBack;
import com.pelridor.xchat_core.im.base.IMReportBean;
import com.pelridor.xchat_core.im.base.IMReportRoute;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.qualerix.library_utils.log.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.json.JsonUtils;
import app.storage.SafeJson;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The app's IM socket (UriProvider.IM_SERVER_URL): one WebSocket, signed in with the user's ticket,
 * carrying requests {id, route, req_data} answered by {id, route, res_data: {errno, errmsg, data}}
 * and the server's pushes {route, req_data}, which go to {@link IMNetEaseManager}. Replies and
 * pushes are handled on the main thread. Requests made before sign-in wait for it; a dropped
 * socket is opened again and the room held is entered again.
 */
public final class ReUsedSocketManager {
    private static final String TAG = "room_log_IM";
    private static final String ROUTE_LOGIN = "login";
    private static final String ROUTE_ENTER = "enterChatRoom";
    private static final String ROUTE_EXIT = "exitChatRoom";
    private static final String ROUTE_QUEUE = "updateQueue";
    /**
     * Written as the "type" of an updateQueue request: 1 takes a seat, 2 leaves it.
     */
    private static final int QUEUE_UP = 1;
    private static final int QUEUE_DOWN = 2;
    /**
     * The WebSocket normal closure status, used both for our own close and to answer the server's
     * close.
     */
    private static final int NORMAL_CLOSURE = 1000;
    /**
     * After a drop, connect runs this long later on the main handler, unless disconnect cancels it
     * first.
     */
    private static final long RECONNECT_DELAY_MS = 3000;
    /** Replies and errors for requests that could not be sent. */
    private static final int ERROR_DISCONNECTED = -1;

    /**
     * Volatile so the unlocked first check in get sees a fully built instance.
     */
    private static volatile ReUsedSocketManager instance;

    /**
     * OkHttp pings every 30 seconds; a missed pong fails the socket, which reaches onFailure and
     * then dropped.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .pingInterval(30, TimeUnit.SECONDS)
            .build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Request id to Pending. Filled from caller threads and from onOpen on an OkHttp thread, and
     * drained on the main thread, hence the concurrent map.
     */
    private final Map<Integer, Pending> pending = new ConcurrentHashMap<>();
    /**
     * Frame texts waiting for sign-in, sent in the order added. Guarded by its own monitor; when
     * both locks are held, this is always taken first.
     */
    private final List<String> waiting = new ArrayList<>();
    /**
     * Ids for requests with no IMCallBack; incrementAndGet makes the first one 1073741825, then
     * 1073741826, and so on.
     */
    private final AtomicInteger ownIds = new AtomicInteger(1 << 30);
    /**
     * One shared instance, so removeCallbacks in disconnect can cancel a reconnect already posted.
     */
    private final Runnable reconnect = this::connect;

    /**
     * The socket in use, or null. Listener callbacks compare against it to ignore a socket that
     * has been replaced or closed.
     */
    private WebSocket socket;
    /**
     * True after initIM or any send; disconnect clears it, and connect does nothing while it is
     * false.
     */
    private boolean wanted;
    /**
     * Set only by onLoggedIn for the current socket; send writes directly only while it is true.
     */
    private boolean loggedIn;
    /**
     * Set by dropped and consumed by the next onLoggedIn to decide whether the room is entered
     * again.
     */
    private boolean reconnecting;

    /** A request waiting for its reply: what to do with the data first, then whom to tell. */
    private static final class Pending {
        /**
         * Null for requests sent without a callback, such as the automatic re-enter.
         */
        final IMCallBack callBack;
        final DataHandler onData;

        Pending(IMCallBack callBack, DataHandler onData) {
            this.callBack = callBack;
            this.onData = onData;
        }
    }

    /**
     * Gets res_data.data of a successful reply before the callback runs; it never sees errors.
     */
    private interface DataHandler {
        void handle(SafeJson data);
    }

    private ReUsedSocketManager() {
    }

    /**
     * Double-checked locking: the lock is taken only while instance is still null.
     */
    public static ReUsedSocketManager get() {
        if (instance == null) {
            synchronized (ReUsedSocketManager.class) {
                if (instance == null) {
                    instance = new ReUsedSocketManager();
                }
            }
        }
        return instance;
    }

    // ---------------- connection ----------------

    /** Opens the socket and signs in with the current ticket; called once a ticket is held. */
    public synchronized void initIM() {
        wanted = true;
        // A socket that is already open or connecting is left alone; initIM then only re-arms
        // wanted.
        if (socket == null) {
            connect();
        }
    }

    public synchronized boolean isLoggedIn() {
        return loggedIn;
    }

    private synchronized void connect() {
        // Makes a late reconnect Runnable harmless, both after disconnect and when a socket
        // already exists.
        if (!wanted || socket != null) {
            return;
        }
        Request request = new Request.Builder().url(UriProvider.IM_SERVER_URL).build();
        // Connects asynchronously; onOpen starts the sign-in. The field is set while the lock is
        // held, so onLoggedIn's socket check cannot run before it.
        socket = client.newWebSocket(request, new Listener());
    }

    /** Closes the socket; requests waiting for replies fail. initIM opens it again. */
    public void disconnect() {
        WebSocket old;
        synchronized (this) {
            wanted = false;
            loggedIn = false;
            old = socket;
            socket = null;
            // The state is cleared under the lock, but close runs outside it. Callbacks for the
            // old socket then fail the socket check in dropped and are ignored.
            mainHandler.removeCallbacks(reconnect);
        }
        if (old != null) {
            old.close(NORMAL_CLOSURE, "disconnect");
        }
        // Runs on the caller's thread here, so waiting callbacks may hear onError off the main
        // thread.
        failAll();
    }

    /** Closes the socket for good (sign-out, kick-off): nothing waiting is sent. */
    public void destroy() {
        disconnect();
        synchronized (waiting) {
            waiting.clear();
        }
    }

    private final class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            IAuthCore auth = CoreManager.getCore(IAuthCore.class);
            SafeJson data = new SafeJson();
            data.putString(IMKey.uid, String.valueOf(auth.getCurrentUid()));
            data.putString("ticket", auth.getTicket());
            IMCallBack login = new IMCallBack() {
                @Override
                public void onError(int code, String error) {
                    LogUtil.e(TAG, "IM sign-in refused: " + code + " " + error);
                    if (isCurrent(webSocket)) {
                        disconnect();
                    }
                }

                @Override
                public void onSuccess(String json) {
                }
            };
            // Registered before sending, so the reply cannot arrive ahead of its entry; a
            // successful reply runs onLoggedIn for this very socket.
            pending.put(login.getCallbackId(), new Pending(login, reply -> onLoggedIn(webSocket)));
            webSocket.send(frame(login.getCallbackId(), ROUTE_LOGIN, data));
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            // The socket check runs on the main thread at dispatch time, so text from a socket
            // replaced in the meantime is dropped.
            mainHandler.post(() -> {
                if (isCurrent(webSocket)) {
                    dispatch(text);
                }
            });
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // Answers the server's close frame to finish the closing handshake, then treats the
            // socket as lost.
            webSocket.close(NORMAL_CLOSURE, null);
            dropped(webSocket, "closed " + code + " " + reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            dropped(webSocket, String.valueOf(t));
        }
    }

    private synchronized boolean isCurrent(WebSocket webSocket) {
        return socket == webSocket;
    }

    /**
     * Reached from dispatch on the main thread with the login reply.
     */
    private void onLoggedIn(WebSocket webSocket) {
        List<String> frames;
        boolean enterAgain;
        synchronized (this) {
            if (socket != webSocket) {
                return;
            }
            loggedIn = true;
            enterAgain = reconnecting;
            reconnecting = false;
            // The waiting frames are copied and cleared under both locks, then sent outside them.
            // Requests queued during sign-in therefore go out in their original order.
            synchronized (waiting) {
                frames = new ArrayList<>(waiting);
                waiting.clear();
            }
        }
        LogUtil.i(TAG, "IM signed in");
        for (String frame : frames) {
            webSocket.send(frame);
        }
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        // Only after a reconnect, and only while AvRoomDataManager still holds a room. It enters
        // with the current uid and that room's owner uid, type and password, and the reply
        // refreshes the held room before IMNetEaseManager hears of the reconnect.
        if (enterAgain && roomInfo != null) {
            SafeJson data = enterData(CoreManager.getCore(IAuthCore.class).getCurrentUid(), roomInfo.getUid(),
                    roomInfo.getType(), roomInfo.getRoomPwd());
            send(ROUTE_ENTER, data, null, reply -> {
                applyRoom(reply);
                IMNetEaseManager.get().noticeReconnected();
            });
        }
    }

    private void dropped(WebSocket webSocket, String why) {
        synchronized (this) {
            // Only the current socket counts. After disconnect, or after a newer socket has taken
            // its place, closing callbacks stop here.
            if (socket != webSocket) {
                return;
            }
            LogUtil.w(TAG, "IM socket dropped: " + why);
            socket = null;
            loggedIn = false;
            reconnecting = true;
            if (wanted) {
                mainHandler.postDelayed(reconnect, RECONNECT_DELAY_MS);
            }
        }
        // Posted, so the callbacks fail on the main thread, the same thread that delivers replies.
        mainHandler.post(this::failAll);
    }

    private void failAll() {
        // Parked frames are dropped without their own error; only entries in pending are told.
        synchronized (waiting) {
            waiting.clear();
        }
        // Removing through the iterator is allowed on a ConcurrentHashMap. Each request gets
        // onError(-1, "IM disconnected") once, including a sign-in still in flight.
        for (Iterator<Pending> it = pending.values().iterator(); it.hasNext(); ) {
            Pending request = it.next();
            it.remove();
            if (request.callBack != null) {
                request.callBack.onError(ERROR_DISCONNECTED, "IM disconnected");
            }
        }
    }

    // ---------------- frames ----------------

    private static String frame(int id, String route, SafeJson data) {
        try {
            return new JSONObject()
                    .put(IMKey.id, id)
                    .put(IMKey.route, route)
                    .put(IMKey.req_data, data)
                    .toString();
        } catch (JSONException e) {
            // Turns the checked JSONException into an unchecked one, so send needs no throws
            // clause.
            throw new IllegalArgumentException(e);
        }
    }

    void send(String route, SafeJson data, IMCallBack callBack) {
        send(route, data, callBack, null);
    }

    /**
     * Sends a request; the reply's data goes to [onData] and then the whole reply to [callBack]
     * (onError with the server's errno when it is not 0).
     */
    private void send(String route, SafeJson data, IMCallBack callBack, DataHandler onData) {
        // The callback's own id doubles as the request id when there is one, so dispatch finds it
        // by the reply's id.
        int id = callBack != null ? callBack.getCallbackId() : ownIds.incrementAndGet();
        // With neither a callback nor a handler, no entry is kept, and dispatch ignores the reply.
        if (callBack != null || onData != null) {
            pending.put(id, new Pending(callBack, onData));
        }
        String text = frame(id, route, data);
        WebSocket open;
        synchronized (this) {
            // Any send after disconnect turns wanted back on and reopens the socket; the request
            // then waits for sign-in.
            if (!wanted) {
                wanted = true;
                connect();
            }
            open = loggedIn ? socket : null;
            if (open == null) {
                synchronized (waiting) {
                    waiting.add(text);
                }
            }
        }
        // OkHttp's send answers false when the socket is closing or its outgoing buffer is full;
        // the text is then parked for the next sign-in.
        if (open != null && !open.send(text)) {
            synchronized (waiting) {
                waiting.add(text);
            }
        }
    }

    private void dispatch(String text) {
        SafeJson json = SafeJson.fromStrings(text);
        if (json.has(IMKey.res_data)) {
            // Each id is answered once: the entry is removed, and later frames with the same id
            // are ignored.
            Pending request = pending.remove(json.readInt(IMKey.id));
            if (request == null) {
                return;
            }
            IMReportBean bean = new IMReportBean(json);
            IMReportBean.ReportData report = bean.getReportData();
            // On an error, onData is skipped and the callback hears the server's errno and errmsg.
            if (report.errno != IMReportBean.CODE_NO_ERROR) {
                if (request.callBack != null) {
                    request.callBack.onError(report.errno, report.errmsg);
                }
                return;
            }
            // onData runs first, so for an enter reply AvRoomDataManager already holds the room
            // when the caller's onSuccess gets the whole reply text.
            if (request.onData != null) {
                request.onData.handle(report.data);
            }
            if (request.callBack != null) {
                request.callBack.onSuccess(text);
            }
        } else {
            String route = json.readString(IMKey.route);
            // Pushes without a route are dropped.
            if (!route.isEmpty()) {
                IMNetEaseManager.get().onPush(route, json);
            }
        }
    }

    // ---------------- the room ----------------

    /**
     * Enters [roomUid]'s room. On success the room, its seats and the user's own member record are
     * held by {@link AvRoomDataManager} before [imTask] hears of it; the reply data carries the
     * voice key as "agora": {"key": …}.
     */
    public void enterWithOpenChatRoom(long uid, long roomUid, int roomType, String roomPwd, int enterType,
                                      int isAngel, String roomName, String roomAvatar, int avatarGif,
                                      IMProCallBack imTask) {
        SafeJson data = enterData(uid, roomUid, roomType, roomPwd);
        data.putInt("enter_type", enterType);
        data.putInt("is_angel", isAngel);
        data.putString("room_name", roomName);
        data.putString("room_avatar", roomAvatar);
        data.putInt("avatar_gif", avatarGif);
        // applyRoom runs as the handler, so the room is stored only on errno 0.
        send(ROUTE_ENTER, data, imTask, this::applyRoom);
    }

    private static SafeJson enterData(long uid, long roomUid, int roomType, String roomPwd) {
        SafeJson data = new SafeJson();
        data.putString(IMKey.uid, String.valueOf(uid));
        data.putString(IMKey.roomUid, String.valueOf(roomUid));
        data.putInt(IMKey.type, roomType);
        // A null password is sent as an empty one.
        data.putString("room_pwd", roomPwd == null ? "" : roomPwd);
        return data;
    }

    /** Takes the room of an enter reply: room_info, mic_queue, member and room_owner. */
    private void applyRoom(SafeJson data) {
        AvRoomDataManager manager = AvRoomDataManager.get();
        JSONObject roomInfo = data.optJSONObject(IMKey.room_info);
        if (roomInfo != null) {
            manager.setCurrentRoomInfo(JsonUtils.fromJson(roomInfo.toString(), RoomInfo.class));
        }
        // setMicQueue is always called: a reply without mic_queue leaves an empty seat list held.
        // Null array elements are skipped, and each seat keeps its array position among the rest;
        // mic_info or member may each be null.
        List<RoomQueueInfo> queue = new ArrayList<>();
        JSONArray seats = data.optJSONArray("mic_queue");
        for (int i = 0; seats != null && i < seats.length(); i++) {
            JSONObject seat = seats.optJSONObject(i);
            if (seat == null) {
                continue;
            }
            JSONObject micInfo = seat.optJSONObject("mic_info");
            JSONObject member = seat.optJSONObject(IMKey.member);
            queue.add(new RoomQueueInfo(
                    micInfo == null ? null : JsonUtils.fromJson(micInfo.toString(), RoomMicInfo.class),
                    member == null ? null : JsonUtils.fromJson(member.toString(), IMChatRoomMember.class)));
        }
        manager.setMicQueue(queue);
        JSONObject me = data.optJSONObject(IMKey.member);
        if (me != null) {
            manager.setOwnerMember(JsonUtils.fromJson(me.toString(), IMChatRoomMember.class));
        }
        JSONObject owner = data.optJSONObject("room_owner");
        if (owner != null) {
            // The same JSON is read twice, once as a UserInfo and once as a RoomUser.
            manager.setRoomOwnerUserInfo(JsonUtils.fromJson(owner.toString(), UserInfo.class));
            manager.setCurrentRoomUser(JsonUtils.fromJson(owner.toString(), RoomUser.class));
        }
    }

    /** Leaves room [roomId] on the server; [kickOut] says the user was put out. */
    public void exitRoom(long roomId, boolean kickOut, IMProCallBack callBack) {
        SafeJson data = new SafeJson();
        data.putString(IMKey.room_id, String.valueOf(roomId));
        data.putInt("kick_out", kickOut ? 1 : 0);
        // The local side is told of the exit before the request is sent, whatever the server
        // answers.
        IMNetEaseManager.get().onRoomExited();
        send(ROUTE_EXIT, data, callBack);
    }

    /** Takes seat [position] of room [roomId] for [uid]. */
    public void updateQueue(String roomId, int position, long uid, IMProCallBack callBack) {
        queue(QUEUE_UP, roomId, position, uid, 0, 0, 0, callBack);
    }

    /** Takes seat [position] for [account], with the operation's type, count and reason. */
    public void updateQueue(int optType, String roomId, int position, long account, int optCount, int reatType,
                            IMProCallBack callBack) {
        queue(QUEUE_UP, roomId, position, account, optType, optCount, reatType, callBack);
    }

    /** Takes [uid] off seat [position]: the user leaving, or the owner or an admin putting them down. */
    void pollQueue(String roomId, int position, long uid, IMProCallBack callBack) {
        queue(QUEUE_DOWN, roomId, position, uid, 0, 0, 0, callBack);
    }

    private void queue(int type, String roomId, int position, long uid, int optType, int optCount, int reatType,
                       IMProCallBack callBack) {
        SafeJson data = new SafeJson();
        data.putString(IMKey.room_id, roomId);
        // The seat position travels as "key"; the simple overloads send 0 for opt_type, opt_count
        // and reat_type.
        data.putInt("key", position);
        data.putString(IMKey.uid, String.valueOf(uid));
        data.putInt(IMKey.type, type);
        data.putInt("opt_type", optType);
        data.putInt("opt_count", optCount);
        data.putInt("reat_type", reatType);
        send(ROUTE_QUEUE, data, callBack);
    }

    /** Sends a custom message ({first, second, data}) to everyone in room [roomId]. */
    public void sendCustomMessage(String roomId, ChatRoomMessage message, IMProCallBack callBack) {
        SafeJson data = new SafeJson();
        data.putString(IMKey.room_id, roomId);
        // Without an attachment, "custom" is sent as an empty string rather than omitted.
        data.putString("custom", message.getAttachment() == null ? "" : message.getAttachment().toJson(false));
        send(IMReportRoute.sendMessageReport, data, callBack);
    }
}
