package com.pelridor.xchat_core.components;

import com.pelridor.xchat_core.rtc.RtcEngineManager;
import android.graphics.Point;
import android.util.SparseArray;

import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.bean.OnlineMemberInfo;
import com.pelridor.xchat_core.bean.PkHost;
import com.pelridor.xchat_core.bean.RoomCharmInfo;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.bean.RoomMemberComeInfo;
import com.pelridor.xchat_core.bean.RoomMicInfo;
import com.pelridor.xchat_core.bean.RoomQueueInfo;
import com.pelridor.xchat_core.bean.RoomUser;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.im.RoomEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Process-wide state of the voice room the user is in: the room, the seats (mic queue keyed by
 * position, the owner's seat is -1), the user's own member record and the queues of entry effects
 * and floating texts the room screen plays one after another. "Owner" in isOwner/ownerMember is the
 * user of this app; the room's owner is asked with isRoomOwner.
 */
public final class AvRoomDataManager {
    /** Returned by getMicPosition for an account on no seat. */
    public static final int NOT_ON_MIC = Integer.MIN_VALUE;
    /** Returned by getRoomQueuePositionMemberInfoMyself when the user holds no seat. */
    public static final int NO_POSITION = -2;

    private static volatile AvRoomDataManager instance;

    public final SparseArray<RoomQueueInfo> mMicQueueMemberMap = new SparseArray<>();
    public SparseArray<Point> mMicPointMap = new SparseArray<>();
    public boolean mIsNeedOpenMic = true;
    public PkHost mPkHost;
    public MutableStateFlow<Boolean> roomMinimizeMutableSharedFlow;

    private RoomInfo currentRoomInfo;
    private UserInfo roomOwnerUserInfo;
    private RoomUser currentRoomUser;
    private IMChatRoomMember ownerMember;
    private Map<String, RoomCharmInfo> roomCharmInfo = new HashMap<>();
    private final Map<Long, Double> redRoomPkValueMap = new HashMap<>();
    private final Map<Long, Double> blueRoomPkValueMap = new HashMap<>();
    private final List<Long> mExcepmtionMicro = new ArrayList<>();
    private List<OnlineMemberInfo> memberList;
    private final List<String> chatListText = new ArrayList<>();
    private final LinkedList<RoomMemberComeInfo> memberComeInfos = new LinkedList<>();
    private final LinkedList<RoomEvent> roomEffectComeInfos = new LinkedList<>();
    private final LinkedList<RoomEvent> specialTextMsgFloatingInfos = new LinkedList<>();
    private final LinkedList<RoomEvent> textMsgFloatingInfos = new LinkedList<>();
    private boolean banned;
    private boolean applyUpMicro;
    private boolean showInviteUpperMicro;
    private boolean startPlayFull;
    private int datingCardNum;
    private long timestamp;
    private long honeyValue;

    private AvRoomDataManager() {
        roomMinimizeMutableSharedFlow = StateFlowKt.MutableStateFlow(false);
    }

    public static AvRoomDataManager get() {
        if (instance == null) {
            synchronized (AvRoomDataManager.class) {
                if (instance == null) {
                    instance = new AvRoomDataManager();
                }
            }
        }
        return instance;
    }

    /** Forgets the room and everything that came with it, as after leaving it. */
    public synchronized void release() {
        RtcEngineManager.get().leaveChannel();
        currentRoomInfo = null;
        roomOwnerUserInfo = null;
        currentRoomUser = null;
        ownerMember = null;
        mMicQueueMemberMap.clear();
        mMicPointMap = new SparseArray<>();
        mIsNeedOpenMic = true;
        mPkHost = null;
        roomCharmInfo = new HashMap<>();
        redRoomPkValueMap.clear();
        blueRoomPkValueMap.clear();
        synchronized (mExcepmtionMicro) { mExcepmtionMicro.clear(); }
        memberList = null;
        synchronized (memberComeInfos) { memberComeInfos.clear(); }
        synchronized (roomEffectComeInfos) { roomEffectComeInfos.clear(); }
        synchronized (specialTextMsgFloatingInfos) { specialTextMsgFloatingInfos.clear(); }
        synchronized (textMsgFloatingInfos) { textMsgFloatingInfos.clear(); }
        banned = false;
        applyUpMicro = false;
        showInviteUpperMicro = false;
        startPlayFull = false;
        datingCardNum = 0;
        timestamp = 0;
        honeyValue = 0;
    }

    // ---------------- the room ----------------

    public RoomInfo getCurrentRoomInfo() {
        return currentRoomInfo;
    }

    public void setCurrentRoomInfo(RoomInfo roomInfo) {
        this.currentRoomInfo = roomInfo;
    }

    /**
     * Replaces the seats with those of the room entered: one per position, each with its mic state
     * and the member on it, if any.
     */
    public synchronized void setMicQueue(List<RoomQueueInfo> queue) {
        mMicQueueMemberMap.clear();
        for (RoomQueueInfo info : queue) {
            if (info.mRoomMicInfo != null) {
                mMicQueueMemberMap.put(info.mRoomMicInfo.getPosition(), info);
            }
        }
    }

    public boolean isCurrRoom(String id) {
        RoomInfo roomInfo = currentRoomInfo;
        return roomInfo != null && id != null
                && (id.equals(String.valueOf(roomInfo.getRoomId())) || id.equals(String.valueOf(roomInfo.getUid())));
    }

    /** True when a message of room [roomId] is not for the room held, so it is to be dropped. */
    public boolean isRoomValidate(String roomId) {
        RoomInfo roomInfo = currentRoomInfo;
        return roomInfo == null || !String.valueOf(roomInfo.getRoomId()).equals(roomId);
    }

    /** True when no room is held yet or [roomUid]'s room of [roomType] is another than the one held. */
    public boolean isFirstEnterRoomOrChangeOtherRoom(long roomUid, int roomType) {
        RoomInfo roomInfo = currentRoomInfo;
        return roomInfo == null || roomInfo.getUid() != roomUid || roomInfo.getType() != roomType;
    }

    public boolean isAudioRoom() {
        return currentRoomInfo != null && RoomInfo.isAudioRoom(currentRoomInfo.getType());
    }

    public boolean isVideoRoom() {
        return currentRoomInfo != null && currentRoomInfo.isVideoRoom();
    }

    public boolean isStageRoom() {
        return currentRoomInfo != null && currentRoomInfo.isSeatRoom();
    }

    public boolean isAttention() {
        return currentRoomInfo != null && currentRoomInfo.isAttention();
    }

    public void setAttention(boolean attention) {
        if (currentRoomInfo != null) {
            currentRoomInfo.setAttention(attention);
        }
    }

    public long getHoneyValue() {
        return honeyValue;
    }

    public void setHoneyValue(long honeyValue) {
        this.honeyValue = honeyValue;
    }

    /** Whether taking a seat costs the user a dating card in this room. */
    public boolean isUpMicroNeedGold() {
        return currentRoomInfo != null && currentRoomInfo.getUpMicType() == 1 && datingCardNum > 0;
    }

    public void setDatingCardNum(int datingCardNum) {
        this.datingCardNum = datingCardNum;
    }

    public void deductionDatingCardNum() {
        if (datingCardNum > 0) {
            datingCardNum--;
        }
    }

    public UserInfo getRoomOwnerUserInfo() {
        return roomOwnerUserInfo;
    }

    public void setRoomOwnerUserInfo(UserInfo roomOwnerUserInfo) {
        this.roomOwnerUserInfo = roomOwnerUserInfo;
    }

    public RoomUser getCurrentRoomUser() {
        return currentRoomUser;
    }

    public void setCurrentRoomUser(RoomUser currentRoomUser) {
        this.currentRoomUser = currentRoomUser;
    }

    /** The room owner as a member record, made from the owner's profile; null before it is known. */
    public IMChatRoomMember getRoomOwnerDefaultMemberInfo() {
        UserInfo owner = roomOwnerUserInfo;
        if (owner == null) {
            return null;
        }
        IMChatRoomMember member = new IMChatRoomMember();
        member.setAccount(String.valueOf(owner.getUid()));
        member.setUid(owner.getUid());
        member.setNick(owner.getNick());
        member.setAvatar(owner.getAvatar());
        member.setGender(owner.getGender());
        member.setVipId(owner.getVipId());
        member.setExperLevel(owner.getExperLevel());
        member.setCharmLevel(owner.getCharmLevel());
        member.setWearList(owner.getWearList());
        member.setDefaultInfo(true);
        return member;
    }

    // ---------------- who the user is in the room ----------------

    private static long currentUid() {
        return CoreManager.getCore(IAuthCore.class).getCurrentUid();
    }

    /** Whether [account] is the user of this app. */
    public boolean isOwner(String account) {
        return Objects.equals(account, String.valueOf(currentUid()));
    }

    public boolean isOwner(long uid) {
        return uid == currentUid();
    }

    public IMChatRoomMember getOwnerMember() {
        return ownerMember;
    }

    public void setOwnerMember(IMChatRoomMember ownerMember) {
        this.ownerMember = ownerMember;
    }

    /** Whether the user owns the room held. */
    public boolean isRoomOwner() {
        return isRoomOwner(currentUid());
    }

    public boolean isRoomOwner(long uid) {
        return currentRoomInfo != null && currentRoomInfo.getUid() == uid;
    }

    public boolean isRoomOwner(String account) {
        return currentRoomInfo != null && String.valueOf(currentRoomInfo.getUid()).equals(account);
    }

    /** Whether the user is an admin of the room held (roomManager 1 on the user's own member). */
    public boolean isRoomAdmin() {
        return ownerMember != null && (ownerMember.getRoomManager() == 1 || ownerMember.isIs_manager());
    }

    /** Whether the user is a super admin of the app in this room (roomManager 2). */
    public boolean isRoomSupper() {
        return ownerMember != null && ownerMember.getRoomManager() == 2;
    }

    public boolean isBanned() {
        return banned;
    }

    public void setBanned(boolean banned) {
        this.banned = banned;
    }

    public boolean isApplyUpMicro() {
        return applyUpMicro;
    }

    public void setApplyUpMicro(boolean applyUpMicro) {
        this.applyUpMicro = applyUpMicro;
    }

    public boolean isShowInviteUpperMicro() {
        return showInviteUpperMicro;
    }

    public void setShowInviteUpperMicro(boolean showInviteUpperMicro) {
        this.showInviteUpperMicro = showInviteUpperMicro;
    }

    public boolean isStartPlayFull() {
        return startPlayFull;
    }

    public void setStartPlayFull(boolean startPlayFull) {
        this.startPlayFull = startPlayFull;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    // ---------------- seats ----------------

    public synchronized RoomQueueInfo getRoomQueueMemberInfoByMicPosition(int micPosition) {
        return mMicQueueMemberMap.get(micPosition);
    }

    public synchronized RoomQueueInfo getRoomQueueMemberInfoByAccount(String account) {
        if (account == null) {
            return null;
        }
        for (int i = 0; i < mMicQueueMemberMap.size(); i++) {
            RoomQueueInfo info = mMicQueueMemberMap.valueAt(i);
            if (info.mChatRoomMember != null && account.equals(info.mChatRoomMember.getAccount())) {
                return info;
            }
        }
        return null;
    }

    public RoomQueueInfo getRoomQueueMemberInfoMyself() {
        return getRoomQueueMemberInfoByAccount(String.valueOf(currentUid()));
    }

    /** The user's seat position, or {@link #NO_POSITION}. */
    public int getRoomQueuePositionMemberInfoMyself() {
        int position = getMicPosition(String.valueOf(currentUid()));
        return position == NOT_ON_MIC ? NO_POSITION : position;
    }

    /** The seat position of [account], or {@link #NOT_ON_MIC}. */
    public synchronized int getMicPosition(String account) {
        if (account == null) {
            return NOT_ON_MIC;
        }
        for (int i = 0; i < mMicQueueMemberMap.size(); i++) {
            RoomQueueInfo info = mMicQueueMemberMap.valueAt(i);
            if (info.mChatRoomMember != null && account.equals(info.mChatRoomMember.getAccount())) {
                return mMicQueueMemberMap.keyAt(i);
            }
        }
        return NOT_ON_MIC;
    }

    public int getMicPosition(long uid) {
        return getMicPosition(String.valueOf(uid));
    }

    public boolean isOnMic(long uid) {
        return getMicPosition(uid) != NOT_ON_MIC;
    }

    public boolean isOnMic(String account) {
        return getMicPosition(account) != NOT_ON_MIC;
    }

    /** Whether the user holds a seat. */
    public boolean isOwnerOnMic() {
        return isOnMic(currentUid());
    }

    public synchronized boolean hasMemberOnMicro(int micPosition) {
        RoomQueueInfo info = mMicQueueMemberMap.get(micPosition);
        return info != null && info.mChatRoomMember != null;
    }

    public synchronized boolean isHaveMemberOnMicro() {
        for (int i = 0; i < mMicQueueMemberMap.size(); i++) {
            if (mMicQueueMemberMap.valueAt(i).mChatRoomMember != null) {
                return true;
            }
        }
        return false;
    }

    /** The lowest free, unlocked guest seat (0 and up), or {@link #NO_POSITION} when all are taken. */
    public synchronized int findFreePosition() {
        for (int i = 0; i < mMicQueueMemberMap.size(); i++) {
            int position = mMicQueueMemberMap.keyAt(i);
            RoomQueueInfo info = mMicQueueMemberMap.valueAt(i);
            RoomMicInfo micInfo = info.mRoomMicInfo;
            if (position >= 0 && info.mChatRoomMember == null && (micInfo == null || !micInfo.isMicLock())) {
                return position;
            }
        }
        return NO_POSITION;
    }

    /** The seat shown at view index [index]: the owner's seat -1 comes first, then 0, 1, … */
    public int getMicPositionByMicroViewPosition(int index) {
        return index - 1;
    }

    /** Whether someone waits for a seat while a guest seat is free. */
    public boolean hasWaitQueuePerson() {
        return currentRoomInfo != null && currentRoomInfo.getIsApplyMic() && findFreePosition() != NO_POSITION;
    }

    /** Speakers heard by the voice engine who hold no seat. */
    public List<Long> getmExcepmtionMicro() {
        synchronized (mExcepmtionMicro) {
            return new ArrayList<>(mExcepmtionMicro);
        }
    }

    public void addMicroException(long uid) {
        synchronized (mExcepmtionMicro) {
            if (!mExcepmtionMicro.contains(uid)) {
                mExcepmtionMicro.add(uid);
            }
        }
    }

    public void removeMicroException(long uid) {
        synchronized (mExcepmtionMicro) {
            mExcepmtionMicro.remove(uid);
        }
    }

    // ---------------- charm, PK and online members ----------------

    public Map<String, RoomCharmInfo> getRoomCharmInfo() {
        return roomCharmInfo;
    }

    /** Merges the latest charm values, keyed by account. */
    public synchronized void setRoomCharmInfo(Map<String, RoomCharmInfo> latestCharm) {
        Map<String, RoomCharmInfo> merged = new HashMap<>(roomCharmInfo);
        if (latestCharm != null) {
            merged.putAll(latestCharm);
        }
        roomCharmInfo = merged;
    }

    public RoomCharmInfo getRoomCharmInfoItem(String account) {
        return roomCharmInfo.get(account);
    }

    public synchronized void clearRoomCharmInfo(String account) {
        Map<String, RoomCharmInfo> copy = new HashMap<>(roomCharmInfo);
        copy.remove(account);
        roomCharmInfo = copy;
    }

    public Map<Long, Double> getRedRoomPkValueMap() {
        return redRoomPkValueMap;
    }

    public Map<Long, Double> getBlueRoomPkValueMap() {
        return blueRoomPkValueMap;
    }

    public Double getRedRoomPKValue(long uid) {
        return redRoomPkValueMap.get(uid);
    }

    public Double getBlueRoomPKValue(long uid) {
        return blueRoomPkValueMap.get(uid);
    }

    public List<OnlineMemberInfo> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<OnlineMemberInfo> memberList) {
        this.memberList = memberList;
    }

    /** Canned chat lines offered in video rooms. */
    public List<String> getChatListText() {
        return chatListText;
    }

    // ---------------- queued entry effects and floating texts ----------------

    /** Queues the entry effect of the member who came in with [message]. */
    public void addMemberComeInfo(ChatRoomMessage message) {
        IMChatRoomMember member = message.getImChatRoomMember();
        if (member == null) {
            return;
        }
        RoomMemberComeInfo info = new RoomMemberComeInfo();
        info.setUid(member.getUid());
        info.setNickName(member.getNick());
        info.setUserAvatar(member.getAvatar());
        info.setExperLevel(member.getExperLevel());
        info.setCharmLevel(member.getCharmLevel());
        info.setVipId(member.getVipId());
        synchronized (memberComeInfos) {
            memberComeInfos.add(info);
        }
    }

    /** The next entry effect, taken off the queue; null when none is left. */
    public RoomMemberComeInfo getMemberComeInfo() {
        synchronized (memberComeInfos) {
            return memberComeInfos.poll();
        }
    }

    public void addRoomEffectComeInfo(RoomEvent event) {
        synchronized (roomEffectComeInfos) {
            roomEffectComeInfos.add(event);
        }
    }

    public boolean hasNextRoomEffectComingInfo() {
        synchronized (roomEffectComeInfos) {
            return !roomEffectComeInfos.isEmpty();
        }
    }

    public RoomEvent getRoomEffectComeInfo() {
        synchronized (roomEffectComeInfos) {
            return roomEffectComeInfos.poll();
        }
    }

    public void addSpecialTextMsgComingInfo(RoomEvent event) {
        synchronized (specialTextMsgFloatingInfos) {
            specialTextMsgFloatingInfos.add(event);
        }
    }

    public boolean hasNextSpecialTextMsgFloatingMsg() {
        synchronized (specialTextMsgFloatingInfos) {
            return !specialTextMsgFloatingInfos.isEmpty();
        }
    }

    public RoomEvent getAndRemoveFirstSpecialMsgFloatingInfo() {
        synchronized (specialTextMsgFloatingInfos) {
            return specialTextMsgFloatingInfos.poll();
        }
    }

    public void addRoomTextMsgComingInfo(RoomEvent event) {
        synchronized (textMsgFloatingInfos) {
            textMsgFloatingInfos.add(event);
        }
    }

    public boolean hasNextTextMsgFloating() {
        synchronized (textMsgFloatingInfos) {
            return !textMsgFloatingInfos.isEmpty();
        }
    }

    public RoomEvent getTextMsgFloatingInfo() {
        synchronized (textMsgFloatingInfos) {
            return textMsgFloatingInfos.poll();
        }
    }
}
