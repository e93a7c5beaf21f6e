package com.minevo.mobile.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.msg.FriendStateInfo;
import com.pelridor.xchat_core.bean.WalletInfo;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.ui.me.MinePresenter;

import java.util.List;
import java.util.Locale;

import mine.MineView;

/**
 * Screen that shows the app version. The MineView overrides below only forward to the interface
 * defaults through MineView.super, so they behave as if they were not overridden. The presenter
 * type comes from the annotation.
 */
@CreatePresenter(MinePresenter.class)
public class AboutActivity extends BaseMvpActivity<MineView, MinePresenter>
        implements MineView {

    TextView versionView;
    TextView sloganView;
    AppToolBar toolbar;

    public static void launch(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    private void initData(){
        // The version name is appended straight after the resource text with no separator, and the
        // joined text is then formatted using the device locale.
        versionView.setText(String.format(Locale.getDefault(), getString(R.string.s_version_number) + BasicConfig.getLocalVersionName(getApplication())));
    }

    private void initView() {
        versionView = findViewById(R.id.versions);
        sloganView = findViewById(R.id.about_slogan);
        // back() gets the toolbar that was just assigned, so the field and the back handling use
        // the same view.
        back(toolbar = findViewById(R.id.toolbar));
    }

    @Override
    public void getUserWalletInfoFail(String error) {
        MineView.super.getUserWalletInfoFail(error);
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
        setContentView(R.layout.activity_about);
        // initView must run before initData, because initData writes into versionView, which stays
        // null until it is found here. setContentView must come before both, or findViewById
        // returns null.
        initView();
        initData();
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
