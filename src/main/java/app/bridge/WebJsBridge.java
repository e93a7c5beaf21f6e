/*
 * Exposes methods that JavaScript in a WebView can call, and turns page requests into native
 * actions: toolbar changes, opening app screens, instant messages, dialogs, animated effects and
 * reads of session values. Calls from the page arrive off the main thread, so methods that touch
 * views hand their work to runOnUiThread or the main handler, and several posted helpers check the
 * activity again because releaseResources may clear it in between. In the other direction, native
 * code runs page functions with evaluateJavascript: the image chooser result, settingClick, and
 * the refresh after a recharge. The parsed share info and the position value are kept in fields
 * between calls.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.qualerix.library_utils.log.LogUtil;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelridor.xchat_core.bean.ShareActivityInfo;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.components.gift.IGiftCore;
import com.pelridor.xchat_core.components.user.IUserCore;
import com.pelridor.xchat_core.event.IMainCoreClient;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.nim_attachment.GiveAwayVIPAttachment;
import com.pelridor.xchat_core.nim_attachment.InviteJoinTeamAttachment;
import com.pelridor.xchat_core.utils.ImageLoadEngineKt;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;
import com.minevo.mobile.feature.MainActivity;
import com.minevo.mobile.feature.dynamic.activity.DynamicPublishActivity;
import com.minevo.mobile.feature.invitation.RechargeShareActivity;
import com.minevo.mobile.feature.me.user.activity.MyCertificationActivity;
import com.minevo.mobile.feature.me.wallet.activity.WalletActivity;
import com.minevo.mobile.feature.me.wallet.dialog.RechargeCoinsDialog;
import com.minevo.mobile.feature.message.fragment.MessageListActivity;
import com.minevo.mobile.feature.message.fragment.friendlist.FriendListActivity;
import com.minevo.mobile.feature.share.AppShareImageDialog;
import com.minevo.mobile.feature.web.CommonWebViewActivity;
import com.minevo.mobile.feature.widget.effect.EffectView;
import com.minevo.mobile.room.avroom.other.RoomLauncher;
import com.minevo.mobile.utils.UIHelper;

import analytics.EventTracker;
import app.json.JsonUtils;
import config.LanguageConfig;
import app.storage.SafeJson;
import app.storage.StringUtils;
import app.storage.ToastUtils2;

import kotlin.Unit;

import org.json.JSONObject;

public class WebJsBridge {
    private static final String TAG = "\u02cf\u02cf";

    /**
     * Used for launches that need only a Context. With the two-argument constructor, activity
     * stays null, so every method guarded on activity returns without acting.
     */
    private Context context;
    private CommonWebViewActivity activity;
    private WebView webView;
    private EffectView effectView;
    /**
     * Last share payload from the page. It is set before bindShareClick is posted, so the
     * UI-thread code reads the value that was just parsed.
     */
    private ShareActivityInfo shareInfo;
    /**
     * Value handed to the page by getPosition. Native code sets it through setPosition, and it is
     * 0 until then.
     */
    private int position;

    public WebJsBridge(WebView webView, Context context) {
        this.webView = webView;
        this.context = context;
    }

    /**
     * The activity also serves as the context, so methods that check context work with this bridge
     * too.
     */
    public WebJsBridge(WebView webView, EffectView effectView, CommonWebViewActivity activity) {
        this.webView = webView;
        this.effectView = effectView;
        this.activity = activity;
        this.context = activity;
    }

    /**
     * Drops the view and activity references so the bridge no longer holds them. Later calls from
     * the page then hit the null checks and return without acting.
     */
    public void releaseResources() {
        effectView = null;
        activity = null;
        context = null;
        webView = null;
    }

    @JavascriptInterface
    public void jsActivityShare(String jsonStr) {
        // Parsing happens before the activity check, so the field changes even when there is no
        // toolbar. bindShareClick binds the button only when the parse gave a non-null object.
        shareInfo = JsonUtils.fromJson(jsonStr, ShareActivityInfo.class);
        if (activity != null && activity.getAppToolBar() != null) {
            activity.setShareInfo(shareInfo);
            // Binding is posted to the UI thread because toolbar views may only be changed there.
            activity.runOnUiThread(this::bindShareClick);
        }
    }

    @JavascriptInterface
    public void requestImageChooser() {
        if (activity != null) {
            // The chooser dialog opens on the UI thread, and its result comes back through
            // sendImageChooserResult.
            activity.runOnUiThread(this::onActivityCommand);
        }
    }

    private void onActivityCommand() {
        activity.showChoosePhotoDialog();
    }

    /**
     * Called by native code once a picture is picked. It passes the path to the page's
     * onImageChooserResult function.
     */
    public void sendImageChooserResult(String imagePath) {
        // quote the path so it is passed to the page as a plain string literal
        webView.evaluateJavascript("onImageChooserResult(" + JSONObject.quote(imagePath) + ")", WebJsBridge::onChooserResult);
    }

    /**
     * The value returned by the page function is ignored, as in the other evaluateJavascript
     * callbacks here.
     */
    private static void onChooserResult(String r) {
    }

    @JavascriptInterface
    public void showShareButton(boolean show) {
        if (activity != null && activity.getAppToolBar() != null) {
            activity.runOnUiThread(() -> applyShareButton(show));
        }
    }

    /**
     * The checks repeat the ones made before posting, because the activity may be released before
     * this runnable runs.
     */
    private void applyShareButton(boolean show) {
        if (activity != null && activity.getAppToolBar() != null) {
            activity.getAppToolBar().setRightImageBtnVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @JavascriptInterface
    public void showSettingButton(boolean show) {
        if (activity != null && activity.getAppToolBar() != null) {
            activity.runOnUiThread(() -> applySettingButton(show));
        }
    }

    /**
     * Showing the button sets the gear image and sends clicks to the page's settingClick. Hiding
     * it clears the listener so a hidden button triggers nothing. Visibility is set last in both
     * cases.
     */
    private void applySettingButton(boolean show) {
        if (activity != null && activity.getAppToolBar() != null) {
            if (show) {
                activity.getAppToolBar().setRightBtnImage(R.mipmap.ic_web_setup);
                activity.getAppToolBar().setOnRightBtnClickListener(this::onSettingClicked);
            } else {
                activity.getAppToolBar().setOnRightBtnClickListener(null);
            }
            activity.getAppToolBar().setRightImageBtnVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private void onSettingClicked(View v) {
        triggerSettingClick();
    }

    /**
     * Runs the page's settingClick. The gear button and the right image from
     * setupNavigationBarRightItem both reach the page through here.
     */
    public void triggerSettingClick() {
        webView.evaluateJavascript("settingClick()", WebJsBridge::onSettingResult);
    }

    private static void onSettingResult(String r) {
    }

    @JavascriptInterface
    public void displayShareIcon() {
        if (activity != null && activity.getAppToolBar() != null) {
            activity.runOnUiThread(this::showShareIcon);
        }
    }

    /**
     * Shows the right button with the share icon but binds no click. Only bindShareClick, reached
     * from jsActivityShare, attaches a listener.
     */
    private void showShareIcon() {
        activity.getAppToolBar().setRightImageBtnVisibility(View.VISIBLE);
        activity.getAppToolBar().setRightBtnImage(R.drawable.ic_share);
    }

    @JavascriptInterface
    public void closeWin() {
        // Finishes from the calling thread, whereas finishActivity posts the finish to the UI
        // thread and checks the activity again there.
        if (activity != null) {
            activity.finish();
        }
    }

    @JavascriptInterface
    public void finishActivity() {
        if (activity == null) return;
        activity.runOnUiThread(this::finishWebActivity);
    }

    private void finishWebActivity() {
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Requires a parsed share payload. With it, the right button becomes visible and its clicks
     * open the activity's share dialog.
     */
    private void bindShareClick() {
        if (activity != null && activity.getAppToolBar() != null && shareInfo != null) {
            activity.getAppToolBar().setRightImageBtnVisibility(View.VISIBLE);
            activity.getAppToolBar().setOnRightBtnClickListener(this::onShareClicked);
        }
    }

    private void onShareClicked(View v) {
        activity.showShareDialog();
    }

    @JavascriptInterface
    public void menuToWeb(String jsonStr) {
        if (activity == null) return;
        // Missing keys become empty strings, and malformed JSON is caught and logged, so no menu
        // is set. Example: {"title":"Help"} gives title "Help", url "" and target "".
        try {
            JSONObject json = new JSONObject(jsonStr);
            String title = json.has("title") ? json.getString("title") : "";
            String url = json.has("url") ? json.getString("url") : "";
            String target = json.has("target") ? json.getString("target") : "";
            activity.runOnUiThread(() -> openWebMenu(title, url, target));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openWebMenu(String title, String url, String target) {
        if (activity != null && activity instanceof CommonWebViewActivity) {
            activity.setupMenu(title, url, target);
        }
    }

    @JavascriptInterface
    public void openHomePage() {
        if (activity == null) return;
        // Opens the main screen at tab 0 with child tab -1, then closes this web page.
        MainActivity.startWithIndex(activity, 0, -1);
        activity.finish();
    }

    @JavascriptInterface
    public void openChargePage(long productId) {
        // The productId is not used. The call ends in the wallet screen, like openChargePage().
        openChargePage();
    }

    @JavascriptInterface
    public void openShow() {
        // Behaves the same as buyVipSuccess and asks for the current user's info again.
        buyVipSuccess();
    }

    @JavascriptInterface
    public void openInvitationVC() {
        if (context == null) return;
        RechargeShareActivity.start(context);
    }

    @JavascriptInterface
    public void refreshExchargeGiftInfo(String jsonStr) {
        if (activity != null && StringUtils.isNotEmpty(jsonStr)) {
            try {
                SafeJson json = new SafeJson(jsonStr);
                // Absent keys count as 0, and the refresh runs only when both values are positive.
                // Example: {"giftId":12} gives count 0, so nothing is refreshed.
                int giftId = json.has("giftId") ? json.readInt("giftId") : 0;
                int giftCount = json.has("giftCount") ? json.readInt("giftCount") : 0;
                if (giftId > 0 && giftCount > 0) {
                    CoreManager.getCore(IGiftCore.class).refreshExchangeGift(giftId, giftCount);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public void startPage(String pagePath) {
        if (activity == null || TextUtils.isEmpty(pagePath)) return;
        // The check is done on the UI thread so that webView.getUrl() reads the page currently
        // loaded.
        activity.runOnUiThread(() -> openAppPage(pagePath));
    }

    private void openAppPage(String pagePath) {
        // Only the app's own pages open screens, and only the screens the app declares.
        if (activity == null || webView == null || !CommonWebViewActivity.isAppPage(webView.getUrl())) return;
        // pagePath is used as a full class name inside the app's package. getActivityInfo throws
        // NameNotFoundException for a class the package does not declare as an activity, and the
        // catch then skips startActivity.
        Intent intent = new Intent().setClassName(activity, pagePath);
        try {
            activity.getPackageManager().getActivityInfo(intent.getComponent(), 0);
            activity.startActivity(intent);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void skipMinePage() {
        if (activity != null) {
            // switch the main page to item 4
            CoreManager.notifyClients(IMainCoreClient.class, "onChangeMainItem", new Object[]{4});
            activity.finish();
        }
    }

    @JavascriptInterface
    public void skipVideoListPage() {
        // Only closes the web page and sends no notice to other screens.
        if (activity != null) {
            activity.finish();
        }
    }

    @JavascriptInterface
    public void openRechargePop(String productId) {
        if (activity == null) return;
        // The event name carries the product id. Example: product "p1" logs
        // "recharge_popup_show_event_p1".
        EventTracker.INSTANCE.logEvent("recharge_popup_show_event_" + productId);
        RechargeCoinsDialog dialog = RechargeCoinsDialog.Companion.newInstance(productId);
        // After a successful recharge, the page is asked to reload its recharge and user data.
        dialog.setOnRechargeSuccessListener(this::refreshWebInfo);
        dialog.show(activity.getSupportFragmentManager(), "RechargeCoinsDialog");
    }

    @JavascriptInterface
    public String getUid() {
        // Returns the current uid as decimal text for the page.
        return String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid());
    }

    @JavascriptInterface
    public void buyVipSuccess() {
        CoreManager.getCore(IUserCore.class).requestCurrentUserInfo();
    }

    @JavascriptInterface
    public void openLiveRoom(String jsonStr) {
        if (activity != null && StringUtils.isNotEmpty(jsonStr)) {
            try {
                SafeJson json = new SafeJson(jsonStr);
                long roomUid = json.readLong("roomUid");
                int roomType = json.readInt("type");
                // The room opens and the web page closes only when both values are positive. Any
                // exception from reading the JSON is logged, and nothing opens.
                if (roomUid > 0 && roomType > 0) {
                    RoomLauncher.openRoom(activity, roomUid, roomType);
                    activity.finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public String getTicket() {
        // Hands the current auth ticket to the page as a plain string.
        return CoreManager.getCore(IAuthCore.class).getTicket();
    }

    @JavascriptInterface
    public String getDeviceId() {
        return DeviceUtils.getUniqueDeviceId();
    }

    @JavascriptInterface
    public String getLanguage() {
        return LanguageConfig.currentLanguage;
    }

    @JavascriptInterface
    public void notifyUpdateUserInfo() {
        // Requests fresh info for the current user. Both callback bodies are empty, so no result
        // or error reaches the page.
        CoreManager.getCore(IUserCore.class).requestUserInfo(CoreManager.getCore(IAuthCore.class).getCurrentUid(), new HttpRequestCallBack<UserInfo>() {
            @Override
            public void onSuccess(String message, UserInfo response) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    @JavascriptInterface
    public void displayedShareImageWindow(String imageUrl) {
        if (activity == null || TextUtils.isEmpty(imageUrl)) return;
        AppShareImageDialog.create(imageUrl, 0.6f).show(activity.getSupportFragmentManager(), "AppShareImageDialog");
    }

    @JavascriptInterface
    public void sendInviteNimMsg(String jsonStr) {
        if (activity != null && StringUtils.isNotEmpty(jsonStr)) {
            try {
                SafeJson json = new SafeJson(jsonStr);
                String targetUid = json.has("targetUid") ? json.readString("targetUid") : "";
                String inviteUuid = json.has("inviteUuid") ? json.readString("inviteUuid") : "";
                // The message is sent only when both ids are non-empty. The invite id travels
                // inside an InviteJoinTeamAttachment built with the fixed values 40 and 1. Here
                // false is passed as the second sendMessage argument, while sendGiveAwayMessage
                // passes true.
                if (StringUtils.isNotEmpty(targetUid) && StringUtils.isNotEmpty(inviteUuid)) {
                    InviteJoinTeamAttachment attachment = new InviteJoinTeamAttachment(40, 1, inviteUuid);
                    NIMClient.getService(MsgService.class).sendMessage(
                            MessageBuilder.createCustomMessage(targetUid, SessionTypeEnum.P2P, "", attachment), false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public void sendGiveAwayMessage(String uid, int vipId) {
        // Unlike the invite message, nothing checks uid or vipId before building and sending.
        GiveAwayVIPAttachment attachment = new GiveAwayVIPAttachment(101, 100);
        attachment.setVipId(vipId);
        attachment.setUid(uid);
        IMMessage msg = MessageBuilder.createCustomMessage(uid, SessionTypeEnum.P2P, "GiveAwayVIP", attachment);
        NIMClient.getService(MsgService.class).sendMessage(msg, true);
    }

    @JavascriptInterface
    public String getUserPhoneNumber() {
        UserInfo userInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
        // Returns the cached phone only when it is non-empty and differs from getErbanNo() as
        // text. Example: phone "12345" with number 12345 yields "". No cached user also yields "".
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getPhone())
                && !userInfo.getPhone().equals(String.valueOf(userInfo.getErbanNo()))) {
            return userInfo.getPhone();
        }
        return "";
    }

    /**
     * Returns Unit because it is handed to the dialog as a Kotlin function listener. The two page
     * functions are requested in this order.
     */
    private Unit refreshWebInfo() {
        if (webView != null) {
            webView.evaluateJavascript("refreshRechargeInfo()", WebJsBridge::onRechargeInfoLoaded);
            webView.evaluateJavascript("refreshUserData()", WebJsBridge::onUserDataLoaded);
        }
        return Unit.INSTANCE;
    }

    private static void onRechargeInfoLoaded(String r) {
    }

    private static void onUserDataLoaded(String r) {
    }

    @JavascriptInterface
    public void playEffect(final String path, final String type) {
        // Uses the main handler instead of runOnUiThread, so it also runs on the context-only
        // bridge. There effectView is null, and nothing plays. The arguments are swapped into
        // showEffectView's (type, url) order.
        ThreadUtils.getMainHandler().post(() -> showEffectView(type, path));
    }

    private void showEffectView(String type, String url) {
        // Any non-empty type makes the view visible, but only "svga" and "vap" start playback.
        // Another type leaves a visible view with nothing playing.
        if (effectView != null && !TextUtils.isEmpty(type)) {
            effectView.setVisibility(View.VISIBLE);
            if (type.equals("svga")) {
                effectView.playEffect(url, "svga");
            } else if (type.equals("vap")) {
                effectView.playEffect(url, "vap");
            }
        }
    }

    @JavascriptInterface
    public void openP2PSession(String jsonStr) {
        if (activity != null && StringUtils.isNotEmpty(jsonStr)) {
            try {
                SafeJson json = new SafeJson(jsonStr);
                // Only the account is required. The nickname is passed on as read, even when
                // empty.
                String accountId = json.readString("account");
                String nickname = json.readString("nickName");
                if (StringUtils.isNotEmpty(accountId)) {
                    NimUIKit.startP2PSession(activity, accountId, nickname);
                    activity.finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public void openDynamicVC(String uid, String content, String imgUrl) {
        if (context == null) return;
        try {
            // The uid must be numeric text. Otherwise NumberFormatException is logged and the
            // publish screen does not open.
            DynamicPublishActivity.Companion.start(context, true, Long.parseLong(uid), content, imgUrl);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openPersonPage(String uid) {
        LogUtil.i(TAG, "openPersonPage：" + uid);
        if (activity != null && !TextUtils.isEmpty(uid)) {
            try {
                long userId = Long.parseLong(uid);
                UIHelper.showUserInfoAct(activity, userId, true);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public void openRoom(String uid) {
        LogUtil.i(TAG, "openRoom：" + uid);
        if (activity != null && !TextUtils.isEmpty(uid)) {
            try {
                long userId = Long.parseLong(uid);
                // Opens the given user's room with a fixed room type of 3. Unlike openLiveRoom,
                // this does not close the web page.
                RoomLauncher.openRoom(activity, userId, 3);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public void jumpHomeLivePage(String jsonStr) {
        if (activity != null && !StringUtils.isEmpty(jsonStr)) {
            try {
                SafeJson jsonObject = new SafeJson(jsonStr);
                // The defaults match openHomePage: tab 0 and child tab -1. Example: {"position":2}
                // opens tab 2 with no child tab. Any failure is logged and also shown as a long
                // toast.
                int position = 0;
                if (jsonObject.has("position")) {
                    position = jsonObject.readInt("position");
                }
                int indexTabPosition = -1;
                if (jsonObject.has("childPosition")) {
                    indexTabPosition = jsonObject.readInt("childPosition");
                }
                MainActivity.startWithIndex(activity, position, indexTabPosition);
                activity.finish();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils2.showLongToastAnyContext(e.getLocalizedMessage());
            }
        }
    }

    @JavascriptInterface
    public void jumpToPrivateChatList() {
        if (activity != null) {
            MessageListActivity.startStranger(activity);
        }
    }

    @JavascriptInterface
    public void jumpToPrivateChatPage(String uid) {
        if (context == null) return;
        // The uid goes to the chat screen unchanged, with no empty check.
        NimUIKit.startP2PSession(context, uid);
    }

    @JavascriptInterface
    public void jumpMyCertification() {
        if (activity != null) {
            MyCertificationActivity.Companion.start(activity);
            activity.finish();
        }
    }

    @JavascriptInterface
    public void setupNavigationBarRightItem(String jsonStr) {
        // The activity state is checked both here and in the posted runnable, since it can finish
        // between the two.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        activity.runOnUiThread(() -> applyNavigationRightItem(jsonStr));
    }

    private void applyNavigationRightItem(String jsonStr) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || activity.getAppToolBar() == null) return;
        if (StringUtils.isNotEmpty(jsonStr)) {
            // Reads the object under "data", as in {"data":{"imageUrl":"..."}}. Without data or a
            // non-empty imageUrl, the toolbar stays unchanged.
            SafeJson json = SafeJson.fromStrings(jsonStr).getJsonOrNull("data");
            if (json != null && json.has("imageUrl")) {
                String imageUrl = json.readString("imageUrl");
                if (StringUtils.isNotEmpty(imageUrl)) {
                    ImageView imageView = activity.getAppToolBar().getIvRight();
                    if (imageView == null) return;
                    ViewGroup.LayoutParams params = imageView.getLayoutParams();
                    // The image view is made a 35 dp square before the picture loads.
                    params.width = params.height = ConvertUtils.dp2px(35.0f);
                    imageView.setLayoutParams(params);
                    imageView.setVisibility(View.VISIBLE);
                    // Clicks go to the page's settingClick, the same as the gear button from
                    // showSettingButton.
                    imageView.setOnClickListener(this::onRightImageClicked);
                    ImageLoadEngineKt.loadPicture(imageView, activity, imageUrl, 0, 0);
                }
            }
        }
    }

    private void onRightImageClicked(View v) {
        triggerSettingClick();
    }

    @JavascriptInterface
    public void startPageByFriendList() {
        // Builds the friend list intent from the web activity and starts it straight from the
        // calling thread.
        Intent intent = FriendListActivity.Companion.newIntent(activity);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public String getPosition() {
        // Returns the stored value as text. Example: after setPosition(3), the page gets "3".
        return String.valueOf(position);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @JavascriptInterface
    public void openPurse() {
        if (activity != null) {
            // openPurse posts the wallet launch to the UI thread, while openChargePage starts it
            // from the calling thread.
            activity.runOnUiThread(this::openWallet);
        }
    }

    @JavascriptInterface
    public void openChargePage() {
        if (activity != null) {
            openWallet();
        }
    }

    /**
     * Both wallet entry points, and openChargePage(long) through them, end here.
     */
    private void openWallet() {
        WalletActivity.start(activity);
    }
}
