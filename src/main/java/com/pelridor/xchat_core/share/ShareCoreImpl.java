/*
 * Implements sharing for activity pages, live rooms, and overseas room or H5 shares, then reports
 * completed shares to the server. Each share method installs a listener into Platform's static
 * listener slot, chooses Facebook, WhatsApp or Line by the platform name, and calls the matching
 * Platform helper. Completed overseas shares call reportShare, which posts the share type and page
 * id and, on a successful response, notifies IShareCoreClient clients with onShareReport. Room
 * data comes from AvRoomDataManager and user data from the core managers' caches.
 */
package com.pelridor.xchat_core.share;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.qualerix.library_utils.log.LogUtil;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.im.attachment.RoomTipAttachment;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.results.ShareRedPacketResult;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.coremanager.CoreManagerBase;
import com.pelridor.xchat_framework.util.util.LogUtils2;
import com.minevo.mobile.R;

import java.util.Map;

import util.CommonParams;
import util.PackageUtils;

import language.LanguageHelper;

public class ShareCoreImpl extends CoreManagerBase implements IShareCore {

    /**
     * Registers the instance with CoreManager during construction, so creating one has that side
     * effect.
     */
    public ShareCoreImpl() {
        CoreManager.addClient(this);
    }


    /**
     * Builds the room share link from the web base URL, room id, room type and lowercased
     * language; roomUid 1001, roomType 3 and language EN give the base followed by
     * /build/index.html#/share?rId=1001&rType=3&lg=en.
     */
    public static String createLink(long roomUid, long roomType) {
        String language = LanguageHelper.b().getLanguage().toLowerCase();
        String shareLink = UriProvider.JAVA_WEB_URL
                + "/build/index.html#/share?rId=" + roomUid
                + "&rType=" + roomType
                + "&lg=" + language;
        return shareLink;

    }

    /**
     * Fills a room tip attachment that names the current user as sharer and targetUid as target.
     * Returns early when no room is current or the target is not in the user cache. The current
     * user's info must also be cached, since its nick is read directly.
     */
    private void sendShareRoomTipMsg(long targetUid) {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        UserInfo userInfo = CoreManager.i(IUserCore.class).getCacheUserInfoByUid(targetUid);
        if (roomInfo == null || userInfo == null) {
            return;
        }

        long uid = CoreManager.i(IAuthCore.class).getCurrentUid();
        UserInfo mySelfInfo = CoreManager.i(IUserCore.class).getCacheUserInfoByUid(uid);
        RoomTipAttachment tipAttachment = new RoomTipAttachment(2, 21);
        tipAttachment.setUid(uid);
        tipAttachment.setNick(mySelfInfo.getNick());
        tipAttachment.setTargetUid(targetUid);
        tipAttachment.setTargetNick(userInfo.getNick());
    }

    /**
     * 上报分享
     *
     */
    @Override
    public void reportShare(int sharePageId, Platform platform) {
        int shareType = 0;
        // getName() must not be null here, since toString() is called on it.
        if (platform.getName().toString().equals(Platform.Facebook)) {
            shareType = 1;
        }
        else if (platform.getName().toString().equals(Platform.WhatsApp)) {
            shareType = 3;
        }

        else if (platform.getName().toString().equals(Platform.Line)) {
            shareType = 4;
        }
        // The common params are extended with uid, shareType, the page id and the auth ticket sent
        // as token.
        Map<String, String> params = CommonParams.b();
        params.put("uid", String.valueOf(CoreManager.i(IAuthCore.class).getCurrentUid()));
        params.put("shareType", String.valueOf(shareType));
        params.put("sharePageId", "" + sharePageId);
        params.put("token", CoreManager.i(IAuthCore.class).getTicket());

        // Network errors are ignored; clients hear onShareReport only when a response arrives and
        // reports success.
        OkHttpManager.getInstance().doPostRequest(UriProvider.getShareRedPacket(), params, new OkHttpManager.MyCallBack<ShareRedPacketResult>() {
            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onResponse(ShareRedPacketResult response) {
                if (response != null && response.isSuccess()) {
                    notifyClients(IShareCoreClient.class, "onShareReport");
                }
            }
        });
    }

    /**
     * 分享活动
     */

    @Override
    public void shareActivity(Activity activity, Platform platform, String stringShare, String shareUrl) {
        //检查app是否安装
        if (platform.name == Platform.Facebook && !PackageUtils.a(activity, "com.facebook.katana")) {
            // Taken only when the name is the Facebook constant by reference and PackageUtils.a
            // returns false; no listener is installed and nothing is shared.
            return;
        }
        // Replaces the static listener for every later share; only success shows the
        // shared-successfully string, while errors and cancels do nothing.
        platform.setPlatformActionListener(new Platform.PlatformActionListener() {
            @Override
            public void onComplete(Platform platForm) {
                LogUtils2.show(getContext().getString(R.string.s_1420_shared_successfully));
            }

            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onCancel() {

            }
        });

        // Facebook receives only the link; stringShare is not sent.
        if (Platform.Facebook.equals(platform.getName())) {
            Platform.shareToFacebook(activity, "", shareUrl);
        }

        else if (Platform.WhatsApp.equals(platform.getName())) {
            // Needs the cached login user; when its number is 0, nothing is shared and the
            // listener hears nothing.
            long erbanNo = CoreManager.i(IUserCore.class).getCacheLoginUserInfo().getErbanNo();
            if (erbanNo != 0) {
                // The message is the formatted line, then stringShare, then shareUrl, one per
                // line; the one-argument shareToWhatsapp sends it as is.
                String shareWhatsAppContent = activity.getString(R.string.s_1420_there_is_an_excellent_event_in_lami, String.valueOf(erbanNo)) + "\n" + stringShare + "\n" + shareUrl;
                Platform.shareToWhatsapp(activity, shareWhatsAppContent);
            }
        } else if (Platform.Line.equals(platform.getName())) {
            // Line gets the text and link separately, and Platform joins them with a newline.
            Platform.shareToLine(activity, stringShare, shareUrl);
        }
    }

    /**
     * 分享直播间
     */
    @Override
    public void shareLiveRoom(Activity activity, Platform platform, long roomId, long uid) {
        //检查app是否安装
        if (platform.name == Platform.Facebook && !PackageUtils.a(activity, "com.facebook.katana")) {
            return;
        }
        // The same success-only listener as in shareActivity.
        platform.setPlatformActionListener(new Platform.PlatformActionListener() {
            @Override
            public void onComplete(Platform platForm) {
                LogUtils2.show(getContext().getString(R.string.s_1420_shared_successfully));
            }

            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onCancel() {

            }
        });

        // With no current room, the text is formatted with an empty title and 0, and the link
        // carries room type 0.
        String roomTitle = "";
        long erbanNo = 0;
        int roomType = 0;
        if (AvRoomDataManager.get().getCurrentRoomInfo() != null) {
            roomTitle = AvRoomDataManager.get().getCurrentRoomInfo().getTitle();
            erbanNo = AvRoomDataManager.get().getCurrentRoomInfo().getErbanNo();
            roomType = AvRoomDataManager.get().getCurrentRoomInfo().getType();
        }
        // The link uses roomId from the caller but takes the room type from the current room.
        String url = createLink(roomId, roomType);

        String shareContent = activity.getString(R.string.s_1420_lets_have_a_party_in_lami_room_, roomTitle, String.valueOf(erbanNo));
        if (Platform.Facebook.equals(platform.getName())) {
            // Facebook shares only the link, without shareContent.
            Platform.shareToFacebook(activity, "", url);
        }

        else if (Platform.WhatsApp.equals(platform.getName())) {
            long currentUid = CoreManager.i(IAuthCore.class).getCurrentUid();
            // A uid of 0 skips the WhatsApp share without any callback.
            if (currentUid != 0) {
                // Appends a fixed app-name line and then the link, each on its own line.
                shareContent = shareContent + "\n" + "Lami Live" + "\n" + url;
                Platform.shareToWhatsapp(activity, shareContent);
            }
        }
        else if (Platform.Line.equals(platform.getName())) {
            Platform.shareToLine(activity, shareContent, url);
        }
    }


    //overseas
    @Override
    public  void shareRoomForOverseas(Fragment fragment, Platform platform, long roomUid, String text) {
        // The room owner's info must be in the user cache; otherwise nothing is shared, no
        // listener is set and no client is notified.
        UserInfo userInfo = CoreManager.i(IUserCore.class).getCacheUserInfoByUid(roomUid);
        String myUid = String.valueOf(CoreManager.i(IAuthCore.class).getCurrentUid());
        String roomUidString = String.valueOf(roomUid);
        // For roomUid 42 and current uid 7, this gives the base URL followed by
        // /front/share/share.html?shareUid=42&uid=7.
        String shareUrl = UriProvider.JAVA_WEB_URL + "/front/share/share.html?shareUid=" + roomUidString + "&uid=" + myUid;
        LogUtil.d("Overseas", "shareRoomForOverseas roomUid = " + roomUid + " platform = " + platform.getName() + " url = " + shareUrl);
        if (userInfo != null) {
            platform.setPlatformActionListener(new Platform.PlatformActionListener() {
                @Override
                public void onComplete(Platform platForm) {
                    // Completion runs three steps in order: build the room tip for the owner,
                    // report the share with page id 1 under the name now on platForm, then notify
                    // onShareRoom.
                    sendShareRoomTipTo(ShareCoreImpl.this, roomUid);
                    // 使用人员上报
                    reportShare(1, platForm);
                    notifyClients(IShareCoreClient.class, "onShareRoom");
                    LogUtil.d("Overseas", "1 shareRoomForOverseas onComplete");
                }

                @Override
                public void onError(Exception e) {
                    // Failures and cancels reach clients as onShareRoomFail and onShareRoomCancel;
                    // nothing is reported to the server for them.
                    notifyClients(IShareCoreClient.class, "onShareRoomFail");
                    LogUtil.d("Overseas", "2 shareRoomForOverseas onError");
                }

                @Override
                public void onCancel() {
                    notifyClients(IShareCoreClient.class, "onShareRoomCancel");
                    LogUtil.d("Overseas", "3 shareRoomForOverseas onCancel");
                }
            });

            // An unmatched name leaves the listener installed but starts no share.
            if (Platform.Facebook.equals(platform.getName())) {
                Platform.shareToFacebook(fragment, text, shareUrl);
            } else if (Platform.WhatsApp.equals(platform.getName())) {
                Platform.shareToWhatsapp(fragment, text, shareUrl);
            } else if (Platform.Line.equals(platform.getName())) {
                Platform.shareToLine(fragment, text, shareUrl);
            }
        }
    }

    @Override
    public void shareToOverseasH5(Activity activity, Platform platform, String title, String shareUrl) {
        LogUtil.d("Overseas", "shareToOverseasH5 " + "title = " + title + " shareUrl = " + shareUrl + " " + platform.getName());

        platform.setPlatformActionListener(new Platform.PlatformActionListener() {
            @Override
            public void onComplete(Platform platForm) {
                // 使用人员上报
                if (UriProvider.getLotteryActivityPage().contains("/front/luckdraw/index.html") && shareUrl != null && shareUrl.contains("/front/luckdraw/index.html")) {
                    reportShare(888, platForm);
                } else {
                    reportShare(1, platForm);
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

        // Unlike the room share, this runs without a cached-user check, and title and shareUrl go
        // to whichever target matches.
        if (Platform.Facebook.equals(platform.getName())) {
            Platform.shareToFacebook(activity, title, shareUrl);
        } else if (Platform.WhatsApp.equals(platform.getName())) {
            Platform.shareToWhatsapp(activity, title, shareUrl);
        } else if (Platform.Line.equals(platform.getName())) {
            Platform.shareToLine(activity, title, shareUrl);
        }
    }

    /**
     * Static bridge to the private tip method, called from the anonymous listener with
     * ShareCoreImpl.this.
     */
    static void sendShareRoomTipTo(ShareCoreImpl shareCore, long targetUid) {
        shareCore.sendShareRoomTipMsg(targetUid);
    }


}
