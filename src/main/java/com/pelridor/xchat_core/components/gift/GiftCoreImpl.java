/*
 * Keeps the gift catalogue in memory, backed by a disk cache and a stored version number, and
 * sends gifts through an HTTP call followed by an IM message. The constructor registers the
 * instance with CoreManager and loads the cached list. Later, requestGiftInfos replaces both the
 * list and the cache when the server returns gifts. Lookup methods read the shared giftListInfo
 * field and return the same GiftInfo objects it holds, so the send callbacks and
 * refreshExchangeGift change purse counts in place. Gift attachments on the sendMessageReport
 * route, in received or sent room messages, become IGiftCoreClient notifications.
 */
package com.pelridor.xchat_core.components.gift;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UiMessageUtils;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.qualerix.library_utils.log.LogUtil;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.bean.GiftInfo;
import com.pelridor.xchat_core.bean.GiftListInfo;
import com.pelridor.xchat_core.bean.GiftReceiveInfo;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.callback.IIMRoomCoreClient;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.components.nim.Container;
import com.pelridor.xchat_core.components.pay.IPayCore;
import com.pelridor.xchat_core.components.user.IUserCore;
import com.pelridor.xchat_core.im.attachment.GiftAttachment;
import com.pelridor.xchat_core.im.attachment.IMCustomAttachment;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.nim_attachment.CustomAttachment;
import com.pelridor.xchat_core.nim_attachment.NimGiftAttachment;
import com.pelridor.xchat_framework.coremanager.CoreManagerBase;
import com.pelridor.xchat_framework.coremanager.CoreClient;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;
import com.minevo.mobile.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.storage.KeyValueStore;
import util.CollectionUtils;

/**
 * As a CoreManagerBase, it can push IGiftCoreClient callbacks through notifyClients, which every
 * event path below ends in.
 */
public class GiftCoreImpl extends CoreManagerBase implements IGiftCore {
    /**
     * Current catalogue, null until loaded from disk or server; only a response whose gift list is
     * non-empty replaces it.
     */
    private GiftListInfo giftListInfo;
    /**
     * Canned texts for the follow-up chat message, loaded from resources the first time a personal
     * gift succeeds.
     */
    private List<String> sendGiftMsg;

    public GiftCoreImpl() {
        // Registration lets CoreManager route @CoreClient-annotated callbacks, such as
        // onSendRoomMessageSuccess, to this instance.
        CoreManager.addClient(this);
        // Loading the disk cache here lets findGiftInfoById and the type filters answer before the
        // first network request completes.
        readGiftData();
    }

    /**
     * Maps the attachment's first value to a callback: 3 to onReceiveGiftMsg, 12 to
     * onReceiveMultiGiftMsg and 14 to onSuperGiftMsg; any other value is ignored. Each branch
     * casts to GiftAttachment, so attachments carrying these values must be of that type.
     */
    private static void parseChatRoomAttachMent(IMCustomAttachment attachment) {
        if (attachment.getFirst() == 3) {
            CoreManager.notifyClients(IGiftCoreClient.class, "onReceiveGiftMsg",
                    ((GiftAttachment) attachment).getGiftReceiveInfo());
        } else if (attachment.getFirst() == 12) {
            CoreManager.notifyClients(IGiftCoreClient.class, "onReceiveMultiGiftMsg",
                    ((GiftAttachment) attachment).getGiftReceiveInfo());
        } else if (attachment.getFirst() == 14) {
            CoreManager.notifyClients(IGiftCoreClient.class, "onSuperGiftMsg",
                    ((GiftAttachment) attachment).getGiftReceiveInfo());
        }
    }

    /**
     * Only a first value of 3 triggers onReceivePersonalGift; both send methods build their
     * attachment with 3, so local listeners hear about each gift they send.
     */
    private void parsePersonalNimAttachMent(CustomAttachment attachment) {
        if (attachment.getFirst() == 3) {
            notifyClients(IGiftCoreClient.class, "onReceivePersonalGift", ((NimGiftAttachment) attachment).getGiftReceiveInfo());
        }
    }

    private void readGiftData() {
        // Keeps the current list when nothing is cached under this key.
        GiftListInfo localInfo = (GiftListInfo) CacheDiskStaticUtils.getSerializable("gift_list_data");
        if (localInfo != null) {
            giftListInfo = localInfo;
        }
    }

    /**
     * Picks one canned line uniformly at random and wraps it as a P2P text message to uid; the
     * caller does the sending.
     */
    private IMMessage sendRandomGiftMessage(long uid) {
        if (CollectionUtils.isEmpty(sendGiftMsg)) {
            // The resource array must hold at least one entry, since Random.nextInt(0) throws
            // IllegalArgumentException.
            sendGiftMsg = Arrays.asList(getContext().getResources().getStringArray(R.array.send_gift_msg));
        }
        Random random = new Random();
        int index = random.nextInt(sendGiftMsg.size());
        String text = sendGiftMsg.get(index);
        return MessageBuilder.createTextMessage(String.valueOf(uid), SessionTypeEnum.P2P, text);
    }

    @Override
    public void clearGift() {

    }

    /**
     * Linear scan that returns the first gift whose id matches, so with duplicate ids the earlier
     * entry wins. Returns null when the list is absent, empty or has no match.
     */
    @Override
    public GiftInfo findGiftInfoById(int giftId) {
        if (giftListInfo != null) {
            if (!CollectionUtils.isEmpty(giftListInfo.getGift())) {
                for (int i = 0; i < giftListInfo.getGift().size(); i++) {
                    if (giftListInfo.getGift().get(i).getGiftId() == giftId) {
                        return giftListInfo.getGift().get(i);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Filters the catalogue by exact type. Type 3 also needs a purse count above zero, while types
     * 2 and 10 through 15 keep every match. Any other type yields an empty list even when gifts of
     * that type exist. For example, a type-3 gift with purse count 0 is dropped, one with count 2
     * is kept.
     */
    @Override
    public List<GiftInfo> getGiftInfosByType(int type) {
        List<GiftInfo> giftInfoList = new ArrayList<>();
        if (giftListInfo != null) {
            if (CollectionUtils.isNotEmpty(giftListInfo.getGift())) {
                for (int j = 0; j < giftListInfo.getGift().size(); j++) {
                    GiftInfo giftInfo = giftListInfo.getGift().get(j);
                    int giftType = giftInfo.getGiftType();
                    if (giftType == type) {
                        if (type == 3) {
                            if (giftInfo.getUserGiftPurseNum() > 0) {
                                giftInfoList.add(giftInfo);
                            }
                        } else {
                            if (type == 2) {
                                giftInfoList.add(giftInfo);
                            } else if (type == 10) {
                                giftInfoList.add(giftInfo);
                            } else if (type == 11) {
                                giftInfoList.add(giftInfo);
                            } else if (type == 12) {
                                giftInfoList.add(giftInfo);
                            } else if (type == 14) {
                                giftInfoList.add(giftInfo);
                            } else if (type == 13) {
                                giftInfoList.add(giftInfo);
                            } else if (type == 15) {
                                giftInfoList.add(giftInfo);
                            }

                        }
                    }
                }
                // With a non-empty catalogue a new ArrayList comes back even when nothing matched;
                // only a missing or empty catalogue gives the immutable Collections.emptyList().
                return giftInfoList;
            }
        }
        return Collections.emptyList();
    }

    /**
     * Keeps types 2, 3, 10 and 11, and here type-3 gifts stay regardless of purse count. The list
     * holds the catalogue's own GiftInfo objects, which the send callbacks rely on when they
     * update counts.
     */
    @Override
    public List<GiftInfo> getGiftInfosByType2And3() {
        GiftListInfo info = giftListInfo;
        if (info != null && info.getGift() != null && giftListInfo.getGift().size() > 0) {
            List<GiftInfo> giftList = new ArrayList<>();
            for (int i = 0; i < giftListInfo.getGift().size(); i++) {
                if (giftListInfo.getGift().get(i).getGiftType() == 2 || (giftListInfo.getGift().get(i).getGiftType() == 3) || (giftListInfo.getGift().get(i).getGiftType() == 10) || (giftListInfo.getGift().get(i).getGiftType() == 11)) {
                    giftList.add(giftListInfo.getGift().get(i));
                }
            }
            return giftList;
        } else {
            return Collections.emptyList();
        }
    }

    @Override
    public boolean isGiftListNotEmpty() {
        return giftListInfo != null && giftListInfo.getGift() != null && !giftListInfo.getGift().isEmpty();
    }

    @Override
    public void onReceiveChatRoomMessages(ChatRoomMessage message) {
        // Calling equalsIgnoreCase on the literal keeps a null route from throwing; messages on
        // other routes are ignored.
        if ("sendMessageReport".equalsIgnoreCase(message.getRoute())) {
            IMCustomAttachment attachment = message.getAttachment();
            // Received messages pass 3, 12 and 14 to the parser, while onSendRoomMessageSuccess
            // below passes only 3 and 12.
            if (attachment.getFirst() == 3 || attachment.getFirst() == 12 ||
                    attachment.getFirst() == 14) {
                parseChatRoomAttachMent(attachment);
            }
        }
    }

    /**
     * Called by CoreManager on the IIMRoomCoreClient send-success event, so the sender's own gift
     * messages reach the same callbacks as received ones.
     */
    @CoreClient(coreClientClass = IIMRoomCoreClient.class)
    public void onSendRoomMessageSuccess(ChatRoomMessage message) {
        if ("sendMessageReport".equalsIgnoreCase(message.getRoute())) {
            IMCustomAttachment attachment = message.getAttachment();
            if (attachment.getFirst() == 3 || attachment.getFirst() == 12) {
                parseChatRoomAttachMent(attachment);
            }
        }
    }

    /**
     * Adds changeNum to the purse count of the cached gift object (5 with changeNum -2 becomes 3).
     * An unknown id is ignored, and the disk cache is not rewritten here.
     */
    @Override
    public void refreshExchangeGift(int giftId, int changeNum) {
        GiftInfo giftInfo = findGiftInfoById(giftId);
        if (giftInfo != null) {
            giftInfo.setUserGiftPurseNum(giftInfo.getUserGiftPurseNum() + changeNum);
        }
    }

    /**
     * Fetches the gift list for the current user, adding roomUid only when a current room with a
     * positive uid exists.
     */
    @Override
    public void requestGiftInfos(final boolean refresh) {
        LogUtil.i("GiftCoreImpl", "refresh:" + refresh);
        Map<String, String> param = CommonParamUtil.buildCommonParams();
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));

        RoomInfo info = AvRoomDataManager.get().getCurrentRoomInfo();
        if (info != null && info.getUid() > 0) {
            param.put("roomUid", String.valueOf(info.getUid()));
        }
        // A stored version above zero is sent as giftVersion unless refresh is set. Stored 5 with
        // refresh false sends giftVersion=5; refresh true sends no version.
        final int giftListVersion =  KeyValueStore.getInt("giftListVersion", 0);
        if (giftListVersion > 0 && !refresh) {
            param.put("giftVersion", String.valueOf(giftListVersion));
        }
        OkHttpManager.getInstance().getRequest(UriProvider.getGiftList(), param,
                new HttpRequestCallBack<GiftListInfo>() {
                    @Override
                    public void onSuccess(String response, GiftListInfo giftListInfo) {
                        // A response without gifts leaves the in-memory list, disk cache and
                        // stored version unchanged.
                        boolean hasData = giftListInfo != null && giftListInfo.getGift() != null &&
                                !giftListInfo.getGift().isEmpty();
                        if (hasData) {
                            // Replaces the shared field, so GiftInfo objects handed out earlier
                            // are no longer part of the catalogue.
                            GiftCoreImpl.this.giftListInfo = giftListInfo;
                            CacheDiskStaticUtils.put("gift_list_data", GiftCoreImpl.this.giftListInfo);
                            // The version is saved only together with a saved list, so the next
                            // request advertises the version that is actually cached.
                            KeyValueStore.putInt("giftListVersion", giftListInfo.getGiftVersion());
                            LogUtil.i("GiftCoreImpl", "save gift success");
                        }
                        // Logs the version read before the request, not the one just received.
                        LogUtil.i("GiftCoreImpl", "giftListVersion:" + giftListVersion + "----data:" + hasData);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtil.i("GiftCoreImpl", "Fail code:" + code + "----msg:" + msg);
                    }
                });
    }

    /**
     * Plain request that sends the stored version.
     */
    @Override
    public void requestGiftInfos() {
        requestGiftInfos(false);
    }

    /**
     * Charges the gift through the server, then posts a gift attachment into the team session
     * roomId and updates local gold and purse counts. pos is sent as the gift id. Failures go to
     * chargeListener or to IGiftCoreClient callbacks.
     */
    @Override
    public void sendGroupGiftToNIM(final int pos, final long uid, final String roomId,
                                   final int giftNum, final int renciNum,
                                   final WeakReference<Container> reference,
                                   final ChargeListener chargeListener) {
        Map<String, String> param = CommonParamUtil.buildCommonParams();
        param.put("giftId", String.valueOf(pos));
        param.put("targetUid", String.valueOf(uid));
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        param.put("giftNum", String.valueOf(giftNum));
        param.put("type", "2");
        OkHttpManager.getInstance().doPostRequest(UriProvider.sendGiftV3(),
                param,
                new HttpRequestCallBack<GiftReceiveInfo>() {
                    @Override
                    public void onSuccess(String response, GiftReceiveInfo info) {
                        // If the container has been collected, the IM message, gold deduction and
                        // purse update are all skipped even though the server call succeeded.
                        Container container = reference.get();
                        if (container == null) {
                            return;
                        }
                        // A missing cached login user also ends the callback before anything is
                        // sent or deducted.
                        UserInfo userInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
                        if (userInfo == null) {
                            return;
                        }
                        // First value 3 is what parsePersonalNimAttachMent checks for below.
                        NimGiftAttachment attachment = new NimGiftAttachment(3, 31);
                        attachment.setUid(String.valueOf(userInfo.getUid()));
                        GiftReceiveInfo giftReceiveInfo = new GiftReceiveInfo();
                        giftReceiveInfo.setNick(userInfo.getNick());
                        giftReceiveInfo.setTargetUid(uid);
                        giftReceiveInfo.setAvatar(userInfo.getAvatar());
                        giftReceiveInfo.setGiftId(pos);
                        giftReceiveInfo.setUid(userInfo.getUid());
                        giftReceiveInfo.setGiftNum(giftNum);
                        attachment.setGiftReceiveInfo(giftReceiveInfo);
                        CustomMessageConfig config = new CustomMessageConfig();
                        config.enablePush = false;
                        // Empty text; the gift details travel in the attachment.
                        IMMessage message = MessageBuilder.createCustomMessage(roomId,
                                SessionTypeEnum.Team, "", attachment, config);
                        container.proxy.sendMessage(message);
                        // Notifies local listeners right after handing the message to the proxy,
                        // without waiting for a delivery result.
                        parsePersonalNimAttachMent((CustomAttachment) message.getAttachment());
                        // Deducts the amount the server reports in the response, not a locally
                        // computed price.
                        CoreManager.getCore(IPayCore.class).minusGold(info.getUseGiftPurseGold());

                        // Fetched through CoreManager, so it yields this core's type 2, 3, 10 and
                        // 11 gifts. These are the catalogue's own objects, so setting the server's
                        // purse count updates the cache in memory.
                        List<GiftInfo> giftInfoList = CoreManager.getCore(IGiftCore.class).getGiftInfosByType2And3();
                        boolean hasChange = false;
                        for (int i = 0; i < giftInfoList.size(); i++) {
                            GiftInfo giftInfo = giftInfoList.get(i);
                            // Matches on the gift id in the server response.
                            if (giftInfo != null && giftInfo.getGiftId() == info.getGiftId()) {
                                giftInfo.setUserGiftPurseNum(info.getUserGiftPurseNum());
                                hasChange = true;
                            }
                        }
                        // refreshFreeGift fires only when the sent gift is among those types.
                        if (hasChange) {
                            notifyClients(IGiftCoreClient.class, "refreshFreeGift");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Code 2103 calls chargeListener with no null check, so callers supply
                        // one. Code 8000 also reloads the full list with refresh set.
                        if (code == 2103) {
                            chargeListener.onNeedCharge();
                        } else if (code == 8000) {
                            notifyClients(IGiftCoreClient.class, "onGiftPastDue");
                            requestGiftInfos(true);
                        } else if (code == 8001) {
                            notifyClients(IGiftCoreClient.class, "onGiftMysteryNotEnough");
                        } else {
                            notifyClients(IGiftCoreClient.class, "onSendGiftFail", code, msg);
                        }
                        // Sent after every branch, so onSendPersonalGiftFail listeners see each
                        // failure code, including 2103.
                        notifyClients(IGiftCoreClient.class, "onSendPersonalGiftFail", code);
                    }
                });
    }

    /**
     * Same server call as the group send, but the gift attachment also carries giftUrl, goes to
     * uid as a P2P message and is followed by a random canned text.
     */
    @Override
    public void sendPersonalGiftToNIM(final String giftUrl, final int pos, final long uid,
                                      final int giftNum, final int renciNum,
                                      final WeakReference<Container> reference,
                                      final ChargeListener chargeListener) {
        Map<String, String> param = CommonParamUtil.buildCommonParams();
        param.put("giftId", String.valueOf(pos));
        param.put("targetUid", String.valueOf(uid));
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        param.put("giftNum", String.valueOf(giftNum));
        param.put("type", "2");
        OkHttpManager.getInstance().doPostRequest(UriProvider.sendGiftV3(), param,
                new HttpRequestCallBack<GiftReceiveInfo>() {
                    @Override
                    public void onSuccess(String response, GiftReceiveInfo info) {
                        Container container = reference.get();
                        if (container == null) {
                            return;
                        }
                        UserInfo userInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
                        if (userInfo == null) {
                            return;
                        }
                        NimGiftAttachment attachment = new NimGiftAttachment(3, 31);
                        attachment.setUid(String.valueOf(userInfo.getUid()));
                        GiftReceiveInfo giftReceiveInfo = new GiftReceiveInfo();
                        giftReceiveInfo.setNick(userInfo.getNick());
                        giftReceiveInfo.setTargetUid(uid);
                        giftReceiveInfo.setGiftUrl(giftUrl);
                        giftReceiveInfo.setAvatar(userInfo.getAvatar());
                        giftReceiveInfo.setGiftId(pos);
                        giftReceiveInfo.setUid(userInfo.getUid());
                        giftReceiveInfo.setGiftNum(giftNum);
                        attachment.setGiftReceiveInfo(giftReceiveInfo);
                        CustomMessageConfig config = new CustomMessageConfig();
                        config.enablePush = false;
                        IMMessage message = MessageBuilder.createCustomMessage(String.valueOf(uid),
                                SessionTypeEnum.P2P, "", attachment, config);
                        container.proxy.sendMessage(message);
                        // The text is sent after the gift message, so the proxy receives the gift
                        // first.
                        container.proxy.sendMessage(sendRandomGiftMessage(uid));
                        parsePersonalNimAttachMent((CustomAttachment) message.getAttachment());
                        CoreManager.getCore(IPayCore.class).minusGold(info.getUseGiftPurseGold());

                        List<GiftInfo> giftInfoList = CoreManager.getCore(IGiftCore.class).getGiftInfosByType2And3();
                        boolean hasChange = false;
                        for (int i = 0; i < giftInfoList.size(); i++) {
                            GiftInfo giftInfo = giftInfoList.get(i);
                            if (giftInfo != null && giftInfo.getGiftId() == info.getGiftId()) {
                                giftInfo.setUserGiftPurseNum(info.getUserGiftPurseNum());
                                hasChange = true;
                            }
                        }
                        if (hasChange) {
                            notifyClients(IGiftCoreClient.class, "refreshFreeGift");
                        }

                        // Posts the server response under message id 88888888 for UiMessageUtils
                        // listeners registered with that id.
                        UiMessageUtils.getInstance().send(
                                88888888,
                                info);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (code == 2103) {
                            chargeListener.onNeedCharge();
                        } else if (code == 8000) {
                            notifyClients(IGiftCoreClient.class, "onGiftPastDue");
                            requestGiftInfos(true);
                        } else if (code == 8001) {
                            notifyClients(IGiftCoreClient.class, "onGiftMysteryNotEnough");
                        } else {
                            notifyClients(IGiftCoreClient.class, "onSendGiftFail", code, msg);
                        }
                        // Unlike the group send, the server message is also shown as a toast for
                        // every failure code.
                        ToastUtils.showShort(msg);
                        notifyClients(IGiftCoreClient.class, "onSendPersonalGiftFail", code);
                    }
                });
    }
}
