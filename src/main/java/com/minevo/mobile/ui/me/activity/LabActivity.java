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
import mine.MineView;

/**
 * Screen for switching between the test and production server environments. The MineView overrides
 * below only forward to the interface defaults.
 */
@CreatePresenter(MinePresenter.class)
public class LabActivity extends BaseMvpActivity<MineView, MinePresenter>
        implements MineView {
    // Stored environment: 0 = test, 1 = production
    private static void switchEnvironment(RadioGroup radioGroup, int checkedId) {
        // Any checked id other than R.id.test is stored as production (1).
        AppConfigCache.putInt("app_environment", checkedId == R.id.test ? 0 : 1);
        // The existing socket is closed before the endpoints are reinitialised, so it is never
        // left connected while the URIs change.
        ReUsedSocketManager.get().disconnect();
        UriProvider.init(checkedId == R.id.test);
        // This must follow UriProvider.init, so JAVA_WEB_URL is read only after init has run for
        // the chosen environment.
        ApiUrlHelper.setBaseUrl(UriProvider.JAVA_WEB_URL);
        // The current session is ended on every switch, so a change always leaves the user logged
        // out.
        CoreManager.getCore(IAuthCore.class).logout();
        com.blankj.utilcode.util.AppUtils.relaunchApp(true);
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, LabActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void getUserWalletInfoFail(String error) {
        MineView.super.getUserWalletInfoFail(error);
    }

    @Override
    protected boolean shouldShowHint(int hintContent) {
        // This returns false for any hintContent.
        return false;
    }

    @Override
    public void showLoading(View view) {
        MineView.super.showLoading(view);
    }

    @Override
    public void modifyPassword() {
        MineView.super.modifyPassword();
    }

    @Override
    public void modifyPasswordFail(String message) {
        MineView.super.modifyPasswordFail(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab);

        // Only 1 selects production below. Any other stored value shows test.
        int env = AppConfigCache.getInt("app_environment");

        RadioGroup radioGroup = findViewById(R.id.radioGroup);
        RadioButton product = findViewById(R.id.product);
        RadioButton test = findViewById(R.id.test);

        if (env == 1) {
            product.setChecked(true);
        } else {
            test.setChecked(true);
        }

        // The listener is attached after the initial setChecked, so restoring the saved choice
        // does not call switchEnvironment. Only a later change of the checked button does, and
        // each change reconnects and logs out.
        radioGroup.setOnCheckedChangeListener((radioGroup1, checkedId) -> switchEnvironment(radioGroup1, checkedId));
    }

    @Override
    public void onGetPreparePowerResult(List list) {
        MineView.super.onGetPreparePowerResult(list);
    }

    @Override
    public void onIsBindPhone() {
        MineView.super.onIsBindPhone();
    }

    @Override
    public void onIsBindPhoneFail(String msg) {
        MineView.super.onIsBindPhoneFail(msg);
    }

    @Override
    public void onRefreshBlackListResult(List list) {
        MineView.super.onRefreshBlackListResult(list);
    }

    @Override
    public void onUserGiftCarAndHeadwear(boolean success, List mListBeans) {
        MineView.super.onUserGiftCarAndHeadwear(success, mListBeans);
    }

    @Override
    public void refreshCoinRecord(List itemList) {
        MineView.super.refreshCoinRecord(itemList);
    }

    @Override
    public void refreshGuardList(List guardBeans) {
        MineView.super.refreshGuardList(guardBeans);
    }

    @Override
    public void refreshNoticeSwitchStatus(int status) {
        MineView.super.refreshNoticeSwitchStatus(status);
    }

    @Override
    public void refreshThumbSupStatus() {
        MineView.super.refreshThumbSupStatus();
    }

    @Override
    public void removeBlackListSuccess(String data) {
        MineView.super.removeBlackListSuccess(data);
    }

    @Override
    public void resetPassword() {
        MineView.super.resetPassword();
    }

    @Override
    public void setupGiftWallList(List giftReceiveInfoList) {
        MineView.super.setupGiftWallList(giftReceiveInfoList);
    }

    @Override
    public void setupUnlockLoves() {
        MineView.super.setupUnlockLoves();
    }

    @Override
    public void setupUploadImageStatus(boolean success, String resultImgUrl) {
        MineView.super.setupUploadImageStatus(success, resultImgUrl);
    }

    @Override
    public void setupUserWalletBalance(WalletInfo walletInfo) {
        MineView.super.setupUserWalletBalance(walletInfo);
    }

    @Override
    public void showGiveDialog(FriendStateInfo friendStateInfo) {
        MineView.super.showGiveDialog(friendStateInfo);
    }

    @Override
    public void showGiveGiftSuccess() {
        MineView.super.showGiveGiftSuccess();
    }

    @Override
    public void showRecommendList(List list) {
        MineView.super.showRecommendList(list);
    }

    @Override
    public void showSwitchRoomDialog(long roomId, int uid) {
        MineView.super.showSwitchRoomDialog(roomId, uid);
    }

    @Override
    public void updateUserInfo(UserInfo userInfo) {
        MineView.super.updateUserInfo(userInfo);
    }

    @Override
    public void updateUserInfoUI(UserInfo userInfo) {
        MineView.super.updateUserInfoUI(userInfo);
    }

    @Override
    public void verifyVideoFail() {
        MineView.super.verifyVideoFail();
    }

    @Override
    public void verifyVideoSuccess() {
        MineView.super.verifyVideoSuccess();
    }
}
