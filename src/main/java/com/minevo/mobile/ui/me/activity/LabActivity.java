/*
 * Stores the chosen environment under the app_environment key and rebuilds the app around it.
 * onCreate reads the stored value and checks the matching radio button before it attaches the
 * change listener. Any later change runs switchEnvironment, which stores the choice, drops the
 * socket, reinitialises UriProvider and the API base URL from it, logs out and relaunches the app.
 * That order matters because each step depends on the one before it.
 */
package com.minevo.mobile.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.manager.ReUsedSocketManager;
import com.pelridor.xchat_core.msg.FriendStateInfo;
import com.pelridor.xchat_core.bean.WalletInfo;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.ui.me.MinePresenter;

import java.util.List;

import api.ApiUrlHelper;
import config.AppConfigCache;
import app.user.UserInfoView;

/**
 * Screen for switching between the test and production server environments. The UserInfoView overrides
 * below only forward to the interface defaults.
 */
@CreatePresenter(MinePresenter.class)
public class LabActivity extends BaseMvpActivity<UserInfoView, MinePresenter>
        implements UserInfoView {
    // Stored environment: 0 = test, 1 = production
    private static void switchEnvironment(RadioGroup radioGroup, int checkedId) {
        // Only R.id.test stores 0. Every other checked id, such as R.id.product, stores 1, which
        // matches the env == 1 check in onCreate.
        AppConfigCache.putInt("app_environment", checkedId == R.id.test ? 0 : 1);
        // The socket is disconnected before the URLs change, so no connection stays open to the
        // previous environment's server.
        ReUsedSocketManager.get().disconnect();
        // UriProvider is rebuilt for the new environment before the next line reads JAVA_WEB_URL
        // from it. Swapping the two lines would set the old base URL.
        UriProvider.init(checkedId == R.id.test);
        ApiUrlHelper.setBaseUrl(UriProvider.JAVA_WEB_URL);
        // Logs out so the session opened against the previous environment ends before the restart.
        CoreManager.getCore(IAuthCore.class).logout();
        // Relaunches the app last, after all the state above has been switched. Passing true asks
        // the utility library to kill the current process as well.
        com.blankj.utilcode.util.AppUtils.relaunchApp(true);
    }

    /**
     * Starts this screen from the given Context with no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, LabActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void getUserWalletInfoFail(String error) {
        UserInfoView.super.getUserWalletInfoFail(error);
    }

    /**
     * Returns false for every hint id, so the base activity's hint check never passes on this
     * screen.
     */
    @Override
    protected boolean shouldShowHint(int hintContent) {
        return false;
    }

    @Override
    public void showLoading(View view) {
        UserInfoView.super.showLoading(view);
    }

    @Override
    public void modifyPassword() {
        UserInfoView.super.modifyPassword();
    }

    @Override
    public void modifyPasswordFail(String message) {
        UserInfoView.super.modifyPasswordFail(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab);

        // The result for a key that was never written comes from AppConfigCache. Any value other
        // than 1, 0 included, leads to the test button being checked below.
        int env = AppConfigCache.getInt("app_environment");

        RadioGroup radioGroup = findViewById(R.id.radioGroup);
        RadioButton product = findViewById(R.id.product);
        RadioButton test = findViewById(R.id.test);

        // A stored 1 checks product. A 0, or any other number, checks test.
        if (env == 1) {
            product.setChecked(true);
        } else {
            test.setChecked(true);
        }

        // Registered after the initial setChecked, so restoring the saved choice does not fire
        // switchEnvironment and relaunch the app.
        radioGroup.setOnCheckedChangeListener((radioGroup1, checkedId) -> switchEnvironment(radioGroup1, checkedId));
    }

    @Override
    public void onGetPreparePowerResult(List list) {
        UserInfoView.super.onGetPreparePowerResult(list);
    }

    @Override
    public void onIsBindPhone() {
        UserInfoView.super.onIsBindPhone();
    }

    @Override
    public void onIsBindPhoneFail(String msg) {
        UserInfoView.super.onIsBindPhoneFail(msg);
    }

    @Override
    public void onRefreshBlackListResult(List list) {
        UserInfoView.super.onRefreshBlackListResult(list);
    }

    @Override
    public void onUserGiftCarAndHeadwear(boolean success, List mListBeans) {
        UserInfoView.super.onUserGiftCarAndHeadwear(success, mListBeans);
    }

    @Override
    public void refreshCoinRecord(List itemList) {
        UserInfoView.super.refreshCoinRecord(itemList);
    }

    @Override
    public void refreshGuardList(List guardBeans) {
        UserInfoView.super.refreshGuardList(guardBeans);
    }

    /**
     * The notice switch status is left to the interface default here. MessageNotDisturbActivity is
     * the screen that handles it.
     */
    @Override
    public void refreshNoticeSwitchStatus(int status) {
        UserInfoView.super.refreshNoticeSwitchStatus(status);
    }

    @Override
    public void refreshThumbSupStatus() {
        UserInfoView.super.refreshThumbSupStatus();
    }

    @Override
    public void removeBlackListSuccess(String data) {
        UserInfoView.super.removeBlackListSuccess(data);
    }

    @Override
    public void resetPassword() {
        UserInfoView.super.resetPassword();
    }

    @Override
    public void setupGiftWallList(List giftReceiveInfoList) {
        UserInfoView.super.setupGiftWallList(giftReceiveInfoList);
    }

    @Override
    public void setupUnlockLoves() {
        UserInfoView.super.setupUnlockLoves();
    }

    @Override
    public void setupUploadImageStatus(boolean success, String resultImgUrl) {
        UserInfoView.super.setupUploadImageStatus(success, resultImgUrl);
    }

    @Override
    public void setupUserWalletBalance(WalletInfo walletInfo) {
        UserInfoView.super.setupUserWalletBalance(walletInfo);
    }

    @Override
    public void showGiveDialog(FriendStateInfo friendStateInfo) {
        UserInfoView.super.showGiveDialog(friendStateInfo);
    }

    @Override
    public void showGiveGiftSuccess() {
        UserInfoView.super.showGiveGiftSuccess();
    }

    @Override
    public void showRecommendList(List list) {
        UserInfoView.super.showRecommendList(list);
    }

    @Override
    public void showSwitchRoomDialog(long roomId, int uid) {
        UserInfoView.super.showSwitchRoomDialog(roomId, uid);
    }

    @Override
    public void updateUserInfo(UserInfo userInfo) {
        UserInfoView.super.updateUserInfo(userInfo);
    }

    /**
     * Profile updates get no handling of their own here, since the screen shows only the
     * environment choice.
     */
    @Override
    public void updateUserInfoUI(UserInfo userInfo) {
        UserInfoView.super.updateUserInfoUI(userInfo);
    }

    @Override
    public void verifyVideoFail() {
        UserInfoView.super.verifyVideoFail();
    }

    @Override
    public void verifyVideoSuccess() {
        UserInfoView.super.verifyVideoSuccess();
    }
}
