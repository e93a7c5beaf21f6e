/*
 * Exposes app features to JavaScript running in a WebView through methods marked
 * @JavascriptInterface. The getters read global login, device and language state and never touch
 * the held activity. The open methods and the JSON handlers use the activity to start screens or
 * dialogs, and do nothing once clearActivity has nulled it. Bad numbers and bad JSON are caught
 * and printed, so the page gets no error back.
 */
package app.bridge;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.DeviceUtils;
import com.netease.nim.uikit.NimUIKit;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.components.gift.IGiftCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.feature.MainActivity;
import com.minevo.mobile.feature.dynamic.activity.DynamicPublishActivity;
import com.minevo.mobile.feature.invitation.RechargeShareActivity;
import com.minevo.mobile.feature.me.wallet.activity.WalletActivity;
import com.minevo.mobile.feature.share.AppShareImageDialog;
import com.minevo.mobile.utils.UIHelper;

import config.LanguageConfig;
import app.storage.SafeJson;
import app.storage.StringUtils;

public class JsBridge {
    /**
     * Set in the constructor and nulled only by clearActivity; every method that needs a Context
     * checks it first.
     */
    private FragmentActivity activity;

    public JsBridge(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * After this call each navigation and JSON method returns without acting, while getUid,
     * getTicket, getDeviceId and getLanguage keep working.
     */
    public void clearActivity() {
        this.activity = null;
    }

    @JavascriptInterface
    public String getUid() {
        // String.valueOf turns the numeric uid into decimal text for the page, so a uid of 10086
        // becomes "10086".
        return String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid());
    }

    @JavascriptInterface
    public String getTicket() {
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
    public void openChargePage(long uid) {
        if (activity != null) {
            WalletActivity.start(activity);
        }
    }

    @JavascriptInterface
    public void openHomePage() {
        if (activity != null) {
            MainActivity.startWithIndex(activity, 0, -1);
            // Finishing this activity after starting MainActivity takes the web screen off the
            // back stack.
            activity.finish();
        }
    }

    @JavascriptInterface
    public void openPersonPage(String uid) {
        if (activity != null && !TextUtils.isEmpty(uid)) {
            try {
                // A non-numeric value such as "abc" throws NumberFormatException, which is
                // printed, and no profile screen opens.
                long uid_long = Long.parseLong(uid);
                UIHelper.showUserInfoAct(activity, uid_long, true);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public void openDynamicVC(String topicId, String topicName, String activityId) {
        if (activity == null) {
            return;
        }
        try {
            // topicId must parse as a long; a null, empty or non-numeric value throws
            // NumberFormatException, which is caught, and nothing opens.
            DynamicPublishActivity.Companion.start(activity, true, Long.parseLong(topicId), topicName, activityId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openInvitationVC() {
        if (activity != null) {
            RechargeShareActivity.start(activity);
        }
    }

    @JavascriptInterface
    public void openChargePage() {
        if (activity != null) {
            WalletActivity.start(activity);
        }
    }

    @JavascriptInterface
    public void openPurse() {
        if (activity != null) {
            WalletActivity.start(activity);
        }
    }

    /**
     * 打开与 JSON 中 "account"、"nickName" 对应用户的私聊会话。
     *
     * @param jsonParams
     */
    @JavascriptInterface
    public void openP2PSession(String jsonParams) {
        // Returns early when there is no activity or when StringUtils reports the JSON text empty.
        if (activity == null || !StringUtils.isNotEmpty(jsonParams)) {
            return;
        }
        try {
            SafeJson json = new SafeJson(jsonParams);
            String account = json.readString("account");
            String nickName = json.readString("nickName");
            // A session opens only when account is non-empty; nickName is passed on as read.
            if (StringUtils.isNotEmpty(account)) {
                NimUIKit.startP2PSession(activity, account, nickName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按 JSON 中的 "giftId"、"giftCount" 刷新兑换礼物信息。
     *
     * @param jsonParams
     */
    @JavascriptInterface
    public void refreshExchargeGiftInfo(String jsonParams) {
        if (activity == null || !StringUtils.isNotEmpty(jsonParams)) {
            return;
        }
        try {
            SafeJson json = new SafeJson(jsonParams);
            // Missing keys default to 0, so {"giftId":5} gives giftCount 0 and the guard below
            // skips the refresh.
            int giftId = json.has("giftId") ? json.readInt("giftId") : 0;
            int giftCount = json.has("giftCount") ? json.readInt("giftCount") : 0;

            // Both values must be positive before IGiftCore is asked to refresh.
            if (giftId > 0 && giftCount > 0) {
                CoreManager.getCore(IGiftCore.class).refreshExchangeGift(giftId, giftCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示分享图片弹框
     *
     * @param picUrl 分享图片
     */
    @JavascriptInterface
    public void displayedShareImageWindow(String picUrl) {
        if (activity == null || TextUtils.isEmpty(picUrl)) {
            return;
        }
        AppShareImageDialog.create(picUrl, 0.6f)
                .show(activity.getSupportFragmentManager(), "AppShareImageDialog");
    }
}
