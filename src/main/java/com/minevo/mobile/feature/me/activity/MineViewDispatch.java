/*
 * Each static method matches one UserInfoView callback by name and parameters, with the view
 * first, and has an empty body. A screen that overrides a callback can call the matching method
 * here and get the same result as not handling it. No method reads its arguments or keeps state,
 * so the methods can be called in any order, on any thread, any number of times, and a null view
 * or null list has no effect.
 */
package mine;

import com.pelridor.xchat_core.bean.FriendStateInfo;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.bean.WalletInfo;

import java.util.List;

import app.user.UserInfoView;

/**
 * What a UserInfoView callback does when its screen has no use for it: the interface defaults,
 * for screens that must override a callback and hand it back. Every result is dropped.
 */
public final class MineViewDispatch {

    /**
     * The private constructor means only the static methods are ever used.
     */
    private MineViewDispatch() {
    }

    public static void setupUserWalletBalance(UserInfoView view, WalletInfo walletInfo) {
    }

    public static void getUserWalletInfoFail(UserInfoView view, String error) {
    }

    public static void resetPassword(UserInfoView view) {
    }

    public static void modifyPassword(UserInfoView view) {
    }

    public static void modifyPasswordFail(UserInfoView view, String error) {
    }

    public static void showGiveDialog(UserInfoView view, FriendStateInfo friendStateInfo) {
    }

    public static void showGiveGiftSuccess(UserInfoView view) {
    }

    public static void updateUserInfo(UserInfoView view, UserInfo userInfo) {
    }

    public static void updateUserInfoUI(UserInfoView view, UserInfo userInfo) {
    }

    /**
     * Each list is typed List<?>, so a list of any element type, an empty list or null can be
     * passed without a cast.
     */
    public static void setupGiftWallList(UserInfoView view, List<?> giftWallInfoList) {
    }

    /**
     * The success flag is ignored like the list, so a failed load ends the same way as a
     * successful one.
     */
    public static void onUserGiftCarAndHeadwear(UserInfoView view, boolean success, List<?> userGiftInfos) {
    }

    public static void onGetPreparePowerResult(UserInfoView view, List<?> dataList) {
    }

    public static void refreshThumbSupStatus(UserInfoView view) {
    }

    /**
     * Every switchStatus value, including zero and negative values, is treated the same.
     */
    public static void refreshNoticeSwitchStatus(UserInfoView view, int switchStatus) {
    }

    public static void setupUnlockLoves(UserInfoView view) {
    }

    public static void onRefreshBlackListResult(UserInfoView view, List<?> userInfoList) {
    }

    public static void removeBlackListSuccess(UserInfoView view, String account) {
    }

    public static void refreshCoinRecord(UserInfoView view, List<?> coinRecordList) {
    }

    public static void showRecommendList(UserInfoView view, List<?> recommendList) {
    }

    public static void refreshGuardList(UserInfoView view, List<?> guardianList) {
    }

    public static void verifyVideoSuccess(UserInfoView view) {
    }

    public static void verifyVideoFail(UserInfoView view) {
    }

    public static void onIsBindPhone(UserInfoView view) {
    }

    public static void onIsBindPhoneFail(UserInfoView view, String error) {
    }
}
