/*
 * Turns an app share request into a link and text, sets a listener on the shared Platform, then
 * calls the Platform share method chosen by the platform's current name. Room and web-page shares
 * also report completed shares to the server through reportShare. They broadcast onShareRoom,
 * onShareRoomFail or onShareRoomCancel to IShareCoreClient listeners. The activity and live-room
 * shares only show a toast on success. Because Platform keeps one static listener, each method
 * sets its own listener right before sharing, replacing any earlier one.
 */
package com.pelridor.xchat_core.components.share;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.qualerix.library_utils.log.LogUtil;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.bean.ShareRedPacketResult;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.components.user.IUserCore;
import com.pelridor.xchat_core.im.attachment.RoomTipAttachment;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_framework.coremanager.CoreManagerBase;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;
import com.blankj.utilcode.util.AppUtils;
import com.minevo.mobile.R;

import java.util.Map;

import app.locale.LocaleUtils;
import app.storage.ToastUtils2;

public class ShareCoreImpl extends CoreManagerBase implements IShareCore {

    public ShareCoreImpl() {
        CoreManager.register(this);
    }

    /**
     * Builds the room share link from the web base URL, room id, room type and the saved locale's
     * language. For example, erbanNo 123, roomType 3 and a saved English locale give JAVA_WEB_URL
     * + "/build/index.html#/share?rId=123&rType=3&lg=en".
     */
    public static String createLink(long erbanNo, long roomType) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(UriProvider.JAVA_WEB_URL).append("/build/index.html#/share");
        buffer.append("?rId=");
        buffer.append(erbanNo);
        buffer.append("&rType=");
        buffer.append(roomType);
        String localLanguage = LocaleUtils.getSavedLocale().getLanguage().toLowerCase();
        buffer.append("&lg=").append(localLanguage);
        return buffer.toString();
    }

    @Override
    public void shareActivity(Activity activity, Platform platform, String mShareTitle, String url) {
        // Stops before setting a listener when Facebook is the target and its app is not
        // installed, so no callback or toast follows.
        if (Platform.name == Platform.Facebook) {
            if (!AppUtils.isAppInstalled("com.facebook.katana")) {
                return;
            }
        }
        // Only success shows a toast; errors and cancels are silent, and nothing is reported to
        // the server from this method.
        platform.setPlatformActionListener(new Platform.PlatformActionListener() {
            @Override
            public void onComplete(Platform platform) {
                ToastUtils2.showLongToastAnyContext(getContext().getString(R.string.s_1420_shared_successfully));
            }

            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onCancel() {

            }
        });
        if (Platform.Facebook.equals(platform.getName())) {
            // Facebook gets an empty quote, so only the link is shared and mShareTitle is not
            // used.
            Platform.shareToFacebook(activity, "", url);
        } else if (Platform.WhatsApp.equals(platform.getName())) {
            // The WhatsApp text needs the cached login user's id number, and when that is 0
            // nothing is sent and no listener method runs. Otherwise the message is the formatted
            // invitation, the title and the url on three lines, passed as one string.
            UserInfo loginUserInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
            long erbanNo = loginUserInfo.getErbanNo();
            if (erbanNo != 0) {
                String content = activity.getString(R.string.s_1420_there_is_an_excellent_event_in_lami, String.valueOf(erbanNo));
                Platform.shareToWhatsapp(activity, content + "\n" + mShareTitle + "\n" + url);
            }
        } else if (Platform.Line.equals(platform.getName())) {
            Platform.shareToLine(activity, mShareTitle, url);
        }
    }

    @Override
    public void shareLiveRoom(Activity activity, Platform platform, long roomUid, long roomType) {
        if (Platform.name == Platform.Facebook) {
            if (!AppUtils.isAppInstalled("com.facebook.katana")) {
                return;
            }
        }
        platform.setPlatformActionListener(new Platform.PlatformActionListener() {
            @Override
            public void onComplete(Platform platform) {
                ToastUtils2.showLongToastAnyContext(getContext().getString(R.string.s_1420_shared_successfully));
            }

            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onCancel() {

            }
        });

        // These defaults keep the title formattable when no room is current: an empty name and the
        // number "0".
        String roomName = "", erbanNoTxt = "0";
        if (AvRoomDataManager.get().getCurrentRoomInfo() != null) {
            roomName = AvRoomDataManager.get().getCurrentRoomInfo().getTitle();
            erbanNoTxt = String.valueOf(AvRoomDataManager.get().getCurrentRoomInfo().getErbanNo());
        }

        // The link carries the roomUid argument as rId, while the title's name and number come
        // from the current room.
        String link = createLink(roomUid, roomType);
        String shareTile = activity.getString(R.string.s_1420_lets_have_a_party_in_lami_room_, roomName, erbanNoTxt);

        if (Platform.Facebook.equals(platform.getName())) {
            // As in shareActivity, Facebook shares just the link with an empty quote.
            Platform.shareToFacebook(activity, "", link);
        } else if (Platform.WhatsApp.equals(platform.getName())) {
            // WhatsApp is sent only when the current uid is not 0, as the title, a fixed app-name
            // line and the link.
            long cureentUid = CoreManager.getCore(IAuthCore.class).getCurrentUid();
            if (cureentUid != 0) {
                Platform.shareToWhatsapp(activity, shareTile + "\nLami Live\n" + link);
            }
        } else if (Platform.Line.equals(platform.getName())) {
            Platform.shareToLine(activity, shareTile, link);
        }
    }

    @Override
    public void shareRoomForOverseas(Fragment activity, Platform platform, final long roomUid, String roomDescription) {
        // The shared user must be in the user cache; otherwise the method only logs and returns,
        // without setting a listener or sharing.
        UserInfo userInfo = CoreManager.getCore(IUserCore.class).getCacheUserInfoByUid(roomUid);
        String uid = String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid());
        String targetUid = String.valueOf(roomUid);
        // The landing page receives both the shared uid and the sharer's uid. For example, roomUid
        // 42 shared by user 7 gives "/front/share/share.html?shareUid=42&uid=7" after the base
        // URL.
        String url = UriProvider.JAVA_WEB_URL + "/front/share/share.html?shareUid=" + targetUid + "&uid=" + uid;
        LogUtil.d("Overseas", "shareRoomForOverseas roomUid = " + roomUid + " platform = " + platform.getName() + " url = " + url);
        if (userInfo != null) {
            platform.setPlatformActionListener(new Platform.PlatformActionListener() {
                @Override
                public void onComplete(Platform platform) {
                    // On completion the tip attachment is built, the share is reported with page
                    // id 1, and clients are told through onShareRoom.
                    sendShareRoomTipMsg(roomUid);
                    reportShare(1, platform);
                    notifyClients(IShareCoreClient.class, "onShareRoom");
                    LogUtil.d("Overseas", "1 shareRoomForOverseas onComplete");
                }

                @Override
                public void onError(Exception e) {
                    notifyClients(IShareCoreClient.class, "onShareRoomFail");
                    LogUtil.d("Overseas", "2 shareRoomForOverseas onError");
                }

                @Override
                public void onCancel() {
                    notifyClients(IShareCoreClient.class, "onShareRoomCancel");
                    LogUtil.d("Overseas", "3 shareRoomForOverseas onCancel");
                }
            });
            if (Platform.Facebook.equals(platform.getName())) {
                // Unlike the Activity-based room share, Facebook here quotes roomDescription
                // alongside the link.
                Platform.shareToFacebook(activity, roomDescription, url);

            } else if (Platform.WhatsApp.equals(platform.getName())) {
                Platform.shareToWhatsapp(activity, roomDescription, url);
            } else if (Platform.Line.equals(platform.getName())) {
                Platform.shareToLine(activity, roomDescription, url);
            }
        }
    }

    @Override
    public void shareToOverseasH5(Activity activity, Platform platform, String title, String shareUrl) {
        LogUtil.d("Overseas", "shareToOverseasH5 title = " + title + " shareUrl = " + shareUrl
                + " " + platform.getName());
        platform.setPlatformActionListener(new Platform.PlatformActionListener() {
            @Override
            public void onComplete(Platform platform) {
                // Reports page id 888 only when both the configured lottery page and the shared
                // url contain "/front/luckdraw/index.html"; any other completed share reports 1.
                if (UriProvider.getLotteryActivityPage().contains("/front/luckdraw/index.html") && shareUrl != null && shareUrl.contains("/front/luckdraw/index.html")) {
                    reportShare(888, platform);
                } else {
                    reportShare(1, platform);
                }
                notifyClients(IShareCoreClient.class, "onShareRoom");
                LogUtil.d("Overseas", "1 shareToOverseasH5 onComplete");
            }

            @Override
            public void onError(Exception e) {
                notifyClients(IShareCoreClient.class, "onShareRoomFail");
                LogUtil.d("Overseas", "2 shareToOverseasH5 onError");
            }

            @Override
            public void onCancel() {
                notifyClients(IShareCoreClient.class, "onShareRoomCancel");
                LogUtil.d("Overseas", "3 shareToOverseasH5 onCancel");
            }
        });
        // A name matching none of the three constants falls through, so nothing is shared and no
        // listener method runs.
        if (Platform.Facebook.equals(platform.getName())) {
            Platform.shareToFacebook(activity, title, shareUrl);
        } else if (Platform.WhatsApp.equals(platform.getName())) {
            Platform.shareToWhatsapp(activity, title, shareUrl);
        } else if (Platform.Line.equals(platform.getName())) {
            Platform.shareToLine(activity, title, shareUrl);
        }

    }

    /**
     * Builds a room tip attachment naming the sharer and the target, using cached nicks. It stops
     * early when no room is current or the target is not cached.
     */
    private void sendShareRoomTipMsg(long targetUid) {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        UserInfo targetInfo = CoreManager.getCore(IUserCore.class).getCacheUserInfoByUid(targetUid);
        if (roomInfo == null || targetInfo == null) {
            return;
        }
        long currentUid = CoreManager.getCore(IAuthCore.class).getCurrentUid();
        UserInfo userInfo = CoreManager.getCore(IUserCore.class).getCacheUserInfoByUid(currentUid);

        RoomTipAttachment tipAttachment = new RoomTipAttachment(2, 21);
        tipAttachment.setUid(currentUid);
        tipAttachment.setNick(userInfo.getNick());

        tipAttachment.setTargetUid(targetUid);
        tipAttachment.setTargetNick(targetInfo.getNick());
    }

    @Override
    public void reportShare(int sharePageId, Platform platform) {
        int shareType = 0;
        if (platform.getName().equals(Platform.Facebook)) {
            shareType = 1;
        } else if (platform.getName().equals(Platform.WhatsApp)) {
            shareType = 3;
        } else if (platform.getName().equals(Platform.Line)) {
            shareType = 4;
        }
        // Starts from the common request parameters, then adds the user id, share type, page id
        // and login ticket as token. For example, a WhatsApp share from page 1 posts shareType=3
        // and sharePageId=1.
        Map<String, String> param = CommonParamUtil.buildCommonParams();
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        param.put("shareType", String.valueOf(shareType));
        param.put("sharePageId", sharePageId + "");
        param.put("token", CoreManager.getCore(IAuthCore.class).getTicket());

        // Network errors are ignored; clients hear onShareReport only when a non-null response
        // reports success.
        OkHttpManager.getInstance().doPostRequest(UriProvider.getShareRedPacket(), param,
                new OkHttpManager.MyCallBack<ShareRedPacketResult>() {
                    @Override
                    public void onError(Exception e) {

                    }

                    @Override
                    public void onResponse(ShareRedPacketResult response) {
                        if (response != null) {
                            if (response.isSuccess()) {
                                notifyClients(IShareCoreClient.class, "onShareReport");
                            }
                        }
                    }
                });
    }
}
