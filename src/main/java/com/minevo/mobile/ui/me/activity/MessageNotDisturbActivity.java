/*
 * Mirrors a numeric notice setting onto one selectable image. onCreate sets the image's click
 * handler and then asks the presenter to load the stored value. The only method here that sets the
 * image's selected state is refreshNoticeSwitchStatus. A click sends the opposite of the shown
 * state to saveUserConfig and leaves the image as it is, so the new state appears only when
 * refreshNoticeSwitchStatus is called again.
 */
package com.minevo.mobile.ui.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.msg.FriendStateInfo;
import com.pelridor.xchat_core.bean.WalletInfo;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.ui.me.MinePresenter;

import java.util.List;

import app.user.UserInfoView;

/**
 * Screen with a single switch for the message notice setting, which is loaded from and saved
 * through the presenter. The other UserInfoView overrides only forward to the interface defaults.
 */
@CreatePresenter(MinePresenter.class)
public class MessageNotDisturbActivity extends BaseMvpActivity<UserInfoView, MinePresenter>
        implements UserInfoView {

    private AppToolBar toolbar;
    private ImageView checkView;

    /**
     * Codes exchanged with the presenter. STATE_OFF is the status that marks the image as
     * selected, so a selected image means the setting is off.
     */
    private static int STATE_ON = 1;
    private static int STATE_OFF = 2;

    @Override
    public void getUserWalletInfoFail(String error) {
        UserInfoView.super.getUserWalletInfoFail(error);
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
        setContentView(R.layout.activity_message_not_disturb);

        // Assigns the toolbar and passes it to the inherited back method in one expression.
        back(toolbar = findViewById(R.id.toolbar));
        checkView = findViewById(R.id.check);
        // The click sends the opposite of what the image shows and does not toggle the selection
        // itself. A selected image (status 2) sends 1, and an unselected one sends 2.
        checkView.setOnClickListener(view -> getMvpPresenter().saveUserConfig(checkView.isSelected() ? STATE_ON : STATE_OFF));
        // Loading starts only after checkView is assigned, because refreshNoticeSwitchStatus
        // dereferences checkView and would throw if it were called before that.
        getMvpPresenter().loadUserConfig();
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

    @Override
    public void refreshNoticeSwitchStatus(int status) {
        // Only status 2 selects the image, and 1 or any other value clears it. For example, a
        // loaded 2 selects the image, and the next click saves 1.
        checkView.setSelected(status == STATE_OFF);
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

    @Override
    public void updateUserInfoUI(UserInfo userInfo) {
        UserInfoView.super.updateUserInfoUI(userInfo);
    }

    @Override
    public void verifyVideoFail() {
        UserInfoView.super.verifyVideoFail();
    }

    /**
     * Video verification results keep the interface default, and this class adds nothing for them.
     */
    @Override
    public void verifyVideoSuccess() {
        UserInfoView.super.verifyVideoSuccess();
    }
}
