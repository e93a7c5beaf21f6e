/*
 * Shows the video verification entry screen with a rounded preview surface and a record image.
 * Tapping the image starts VideoRecordingActivity for a result. Only a RESULT_OK reply under
 * VideoRecordingActivity.requestCode swaps the image to the verifying artwork. The activity keeps
 * no recording state of its own, and presenter callbacks are passed to dispatch and helper
 * classes.
 */
package com.minevo.mobile.ui.me.user.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.qualerix.androidx.widget.AppToolBar;
import com.qualerix.library_utils.DisplayUtils;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.msg.FriendStateInfo;
import com.pelridor.xchat_core.bean.WalletInfo;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.ui.me.MinePresenter;

import java.util.List;

import upload.UploadStatusHelper;
import loading.LoadingHelper;
import com.pelridor.erban.libcommon.base.RoomDialogHelper;
import app.user.UserInfoView;
import mine.MineViewDispatch;

/**
 * Entry screen for video verification. Tapping the record image opens VideoRecordingActivity for a
 * result, and a successful result switches the image to the verifying state. Other UserInfoView
 * callbacks go to MineViewDispatch.
 */
@CreatePresenter(MinePresenter.class)
public class VideoVerifyActivity extends BaseMvpActivity<UserInfoView, MinePresenter> implements UserInfoView {

    private View playButton;
    private ImageView recordImage;
    private SurfaceView previewSurface;
    private AppToolBar toolbar;

    /**
     * Radius in pixels, recomputed from 12 dp on each createOutlineProvider call; the provider
     * reads it whenever an outline is built.
     */
    private int cornerRadius;
    /**
     * Built once and returned again by later calls.
     */
    private ViewOutlineProvider outlineProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_verify);
        // Views must be found before bindListeners attaches handlers to them.
        initViews();
        initData();
        bindListeners();
    }

    private void initViews() {
        playButton = findViewById(R.id.iv_play);
        toolbar = findViewById(R.id.toolbar);
        previewSurface = findViewById(R.id.sureface);
        recordImage = findViewById(R.id.tv_record);
        back(toolbar);
        // Clipping to the outline is what makes the rounded corners visible; without it the
        // outline would only shape the shadow.
        previewSurface.setClipToOutline(true);
        previewSurface.setOutlineProvider(createOutlineProvider());
    }

    /**
     * Outline and ViewOutlineProvider exist from API 21; the annotation only quiets the lint check
     * and adds no runtime version test.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private ViewOutlineProvider createOutlineProvider() {
        cornerRadius = DisplayUtils.dip2px(this, 12f);
        if (outlineProvider == null) {
            outlineProvider = new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // Reads the view's size when the outline is requested, so the rounded
                    // rectangle follows layout changes; a 300x400 px view gets a rectangle from
                    // (0,0) to (300,400) with corners of cornerRadius.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
                }
            };
        }
        return outlineProvider;
    }

    private void initData() {

    }

    private void bindListeners() {
        recordImage.setOnClickListener(this::onRecordClick);
        // onPlayClick is static, so it is bound through the class name and cannot reach instance
        // fields.
        playButton.setOnClickListener(VideoVerifyActivity::onPlayClick);
    }

    private void onRecordClick(View view) {
        // The recording screen starts with startActivityForResult, so its result returns to
        // onActivityResult below.
        VideoRecordingActivity.launch(this);
    }

    private static void onPlayClick(View view) {

    }

    /**
     * Started without a request code, so no result goes back to the caller.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, VideoVerifyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled recording returns RESULT_CANCELED and leaves the image unchanged; results
        // under other request codes are ignored here.
        if (requestCode == VideoRecordingActivity.requestCode && resultCode == RESULT_OK) {
            recordImage.setBackgroundResource(R.mipmap.ic_verifying_video);
        }
    }

    @Override
    public void showLoading(View loading) {
        // Loading, room-switch and upload-status callbacks use their own helpers; the rest go to
        // MineViewDispatch.
        LoadingHelper.showLoading(this, loading);
    }

    @Override
    public void setupUnlockLoves() {
        MineViewDispatch.setupUnlockLoves(this);
    }

    @Override
    public void getUserWalletInfoFail(String errorMsg) {
        MineViewDispatch.getUserWalletInfoFail(this, errorMsg);
    }

    @Override
    public void setupUserWalletBalance(WalletInfo walletInfo) {
        MineViewDispatch.setupUserWalletBalance(this, walletInfo);
    }

    @Override
    public void showGiveDialog(FriendStateInfo onlineState) {
        MineViewDispatch.showGiveDialog(this, onlineState);
    }

    @Override
    public void showGiveGiftSuccess() {
        MineViewDispatch.showGiveGiftSuccess(this);
    }

    @Override
    public void updateUserInfo(UserInfo userInfo) {
        MineViewDispatch.updateUserInfo(this, userInfo);
    }

    @Override
    public void refreshCoinRecord(List coinRecordList) {
        MineViewDispatch.refreshCoinRecord(this, coinRecordList);
    }

    @Override
    public void onUserGiftCarAndHeadwear(boolean isSender, List efficiveDressUpList) {
        MineViewDispatch.onUserGiftCarAndHeadwear(this, isSender, efficiveDressUpList);
    }

    @Override
    public void showRecommendList(List data) {
        MineViewDispatch.showRecommendList(this, data);
    }

    @Override
    public void setupGiftWallList(List dataBeanList) {
        MineViewDispatch.setupGiftWallList(this, dataBeanList);
    }

    @Override
    public void updateUserInfoUI(UserInfo userInfo) {
        MineViewDispatch.updateUserInfoUI(this, userInfo);
    }

    @Override
    public void refreshThumbSupStatus() {
        MineViewDispatch.refreshThumbSupStatus(this);
    }

    @Override
    public void showSwitchRoomDialog(long roomUid, int type) {
        RoomDialogHelper.showSwitchRoomDialog(this, roomUid, type);
    }

    @Override
    public void resetPassword() {
        MineViewDispatch.resetPassword(this);
    }

    @Override
    public void modifyPassword() {
        MineViewDispatch.modifyPassword(this);
    }

    @Override
    public void modifyPasswordFail(String errorMsg) {
        MineViewDispatch.modifyPasswordFail(this, errorMsg);
    }

    @Override
    public void onIsBindPhone() {
        MineViewDispatch.onIsBindPhone(this);
    }

    @Override
    public void onIsBindPhoneFail(String msg) {
        MineViewDispatch.onIsBindPhoneFail(this, msg);
    }

    @Override
    public void setupUploadImageStatus(boolean isAdd, String imageUrl) {
        UploadStatusHelper.setupUploadImageStatus(this, isAdd, imageUrl);
    }

    @Override
    public void verifyVideoSuccess() {
        // Here the verify results go to MineViewDispatch, while VideoRecordingActivity handles the
        // same callbacks by finishing or resetting itself.
        MineViewDispatch.verifyVideoSuccess(this);
    }

    @Override
    public void verifyVideoFail() {
        MineViewDispatch.verifyVideoFail(this);
    }

    @Override
    public void onRefreshBlackListResult(List data) {
        MineViewDispatch.onRefreshBlackListResult(this, data);
    }

    @Override
    public void removeBlackListSuccess(String data) {
        MineViewDispatch.removeBlackListSuccess(this, data);
    }

    @Override
    public void onGetPreparePowerResult(List mList) {
        MineViewDispatch.onGetPreparePowerResult(this, mList);
    }

    @Override
    public void refreshNoticeSwitchStatus(int silenceStatus) {
        MineViewDispatch.refreshNoticeSwitchStatus(this, silenceStatus);
    }

    @Override
    public void refreshGuardList(List data) {
        MineViewDispatch.refreshGuardList(this, data);
    }
}
