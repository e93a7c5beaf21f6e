/*
 * Shows the installed app version under a toolbar. onCreate inflates activity_about, then initView
 * looks up the views and passes the toolbar to the inherited back method, and then initData writes
 * the version text. initData reads versionView, so it has to run after initView, and both have to
 * run after setContentView. No presenter method is called anywhere in this class.
 */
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

import app.user.UserInfoView;

/**
 * Screen that shows the app version. The UserInfoView overrides below only forward to the interface
 * defaults through UserInfoView.super, so they behave as if they were not overridden. The presenter
 * type comes from the annotation.
 */
@CreatePresenter(MinePresenter.class)
public class AboutActivity extends BaseMvpActivity<UserInfoView, MinePresenter>
        implements UserInfoView {

    /**
     * Null until initView assigns it, so running initData before initView would throw a
     * NullPointerException.
     */
    TextView versionView;
    TextView sloganView;
    /**
     * Assigned in initView, in the same expression that passes it to back.
     */
    AppToolBar toolbar;

    /**
     * Starts this screen from the given Context. The Intent carries no extras because nothing on
     * this screen reads any.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    private void initData(){
        // Joins the localized prefix string and the version name from BasicConfig, then formats
        // the joined text with the default locale. With a prefix such as Version and a version
        // name such as 2.3.1, the text reads Version 2.3.1.
        versionView.setText(String.format(Locale.getDefault(), getString(R.string.s_version_number) + BasicConfig.getLocalVersionName(getApplication())));
    }

    /**
     * Must run after setContentView, since findViewById searches the inflated layout and returns
     * null before that layout exists.
     */
    private void initView() {
        versionView = findViewById(R.id.versions);
        sloganView = findViewById(R.id.about_slogan);
        back(toolbar = findViewById(R.id.toolbar));
    }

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
        setContentView(R.layout.activity_about);
        initView();
        initData();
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
     * Unlike MessageNotDisturbActivity, this screen keeps the default for the notice switch
     * status.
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

    /**
     * Both user info callbacks keep the default, so this screen adds no handling of its own for
     * profile updates.
     */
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

    @Override
    public void verifyVideoSuccess() {
        UserInfoView.super.verifyVideoSuccess();
    }
}
