/*
 * Shows a paged list of the guardians of one user, whose uid arrives as the "GUARDIAN_UID" intent
 * extra. launch stores the uid, initFromIntent reads it back, and both loadData and onRefresh ask
 * MinePresenter for the current page of that uid's guardians. The presenter answers through
 * refreshGuardList, which hands the list to the base list activity's onListLoaded. Tapping a child
 * view in a row opens that guardian's profile, and the toolbar's right icon opens a tips dialog.
 * The other UserInfoView callbacks are forwarded to shared helpers.
 */
package com.minevo.mobile.ui.me.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.erban.libcommon.base.RoomDialogHelper;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.msg.FriendStateInfo;
import com.pelridor.xchat_core.bean.WalletInfo;
import com.pelridor.xchat_core.user.bean.Guardian;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpListActivity;
import com.minevo.mobile.ui.me.MinePresenter;
import com.minevo.mobile.ui.me.user.adapter.UserGuardAdapter;
import com.minevo.mobile.ui.widget.dialog.MessageTipsDialog;

import java.util.List;

import util.CollectionUtils;
import loading.LoadingHelper;
import app.user.UserInfoView;
import mine.MineViewDispatch;
import upload.UploadStatusHelper;

/**
 * 守护列表
 *
 */
@CreatePresenter(MinePresenter.class)
public class UserGuardActivity extends BaseMvpListActivity<UserGuardAdapter, UserInfoView, MinePresenter> implements UserInfoView {

    /**
     * The user whose guardians are listed; it is 0 when the extra is absent.
     */
    private long guardianUid;

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if this activity already runs in the task, the activities
     * above it are cleared instead of a second copy stacking on top.
     */
    public static void launch(Context context, long uid) {
        Intent intent = new Intent(context, UserGuardActivity.class);
        intent.putExtra("GUARDIAN_UID", uid);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void initFromIntent(Intent intent) {
        // Must use the same key as launch, or the list loads for uid 0.
        guardianUid = intent.getLongExtra("GUARDIAN_UID", 0L);
    }

    @Override
    protected void loadData() {
        // Sends the base class's current page number together with the stored uid. Results come
        // back through refreshGuardList.
        getMvpPresenter().loadGuardians(getCurrentPage(), guardianUid);
    }

    @Override
    protected void bindListeners() {
        // Routes clicks on child views inside rows to this activity's onItemChildClick.
        listAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onRefresh() {
        // Sends the same request as loadData, for the page the base class currently reports.
        getMvpPresenter().loadGuardians(getCurrentPage(), guardianUid);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.guardian_list_title);
    }

    @Override
    protected void setupToolbar(AppToolBar appToolBar) {
        appToolBar.setRightImageBtnVisibility(View.VISIBLE);
        appToolBar.setRightBtnImage(R.mipmap.ic_withdraw_status_bar_rule);
        // The right-hand icon only shows the tips dialog; it does not reload or navigate.
        appToolBar.setOnRightImgBtnClickListener(() -> showTipsDialog());
    }

    private void showTipsDialog() {
        // Opens a message dialog with the default title and the gift-rule text from resources.
        showDialog(MessageTipsDialog.newWithDefaultTitle(getString(R.string.s_gifts_of_up_to_999_gold_coins_within_15_days)));
    }

    @Override
    protected UserGuardAdapter createAdapter() {
        return new UserGuardAdapter();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores the click when the adapter or its data is missing or empty. Otherwise the
        // position is used directly as an index into the adapter's data.
        if (listAdapter != null && CollectionUtils.isNotEmpty(listAdapter.getData())) {
            Guardian guardian = listAdapter.getData().get(position);
            // Opens the profile of the tapped guardian by uid.
            UserInfoActivity.Companion.start(this, guardian.getUid());
        }
    }

    @Override
    public void refreshGuardList(List<Guardian> guardianList) {
        // Hands the presenter's page of guardians to the base list logic, which owns paging and
        // adapter updates.
        onListLoaded(guardianList);
    }

    /**
     * The remaining UserInfoView callbacks are delegated to shared helpers with this activity as the
     * target.
     */
    @Override
    public void refreshThumbSupStatus() {
        MineViewDispatch.refreshThumbSupStatus(this);
    }

    @Override
    public void showSwitchRoomDialog(long curRoomUid, int uid) {
        // Room switching goes to the common dialog helper rather than MineViewDispatch.
        RoomDialogHelper.showSwitchRoomDialog(this, curRoomUid, uid);
    }

    @Override
    public void updateUserInfoUI(UserInfo userInfo) {
        MineViewDispatch.updateUserInfoUI(this, userInfo);
    }

    @Override
    public void updateUserInfo(UserInfo userInfo) {
        MineViewDispatch.updateUserInfo(this, userInfo);
    }

    @Override
    public void showGiveDialog(FriendStateInfo result) {
        MineViewDispatch.showGiveDialog(this, result);
    }

    @Override
    public void showGiveGiftSuccess() {
        MineViewDispatch.showGiveGiftSuccess(this);
    }

    @Override
    public void showLoading(View roomListHeader) {
        // Loading is shown by LoadingHelper against the given header view.
        LoadingHelper.showLoading(this, roomListHeader);
    }

    @Override
    public void showRecommendList(List data) {
        MineViewDispatch.showRecommendList(this, data);
    }

    @Override
    public void onRefreshBlackListResult(List userInfoList) {
        MineViewDispatch.onRefreshBlackListResult(this, userInfoList);
    }

    @Override
    public void resetPassword() {
        MineViewDispatch.resetPassword(this);
    }

    @Override
    public void refreshCoinRecord(List walletInfoList) {
        MineViewDispatch.refreshCoinRecord(this, walletInfoList);
    }

    @Override
    public void getUserWalletInfoFail(String error) {
        MineViewDispatch.getUserWalletInfoFail(this, error);
    }

    @Override
    public void refreshNoticeSwitchStatus(int switchStatus) {
        MineViewDispatch.refreshNoticeSwitchStatus(this, switchStatus);
    }

    @Override
    public void verifyVideoFail() {
        MineViewDispatch.verifyVideoFail(this);
    }

    @Override
    public void verifyVideoSuccess() {
        MineViewDispatch.verifyVideoSuccess(this);
    }

    @Override
    public void setupGiftWallList(List giftWallInfoList) {
        MineViewDispatch.setupGiftWallList(this, giftWallInfoList);
    }

    @Override
    public void setupUserWalletBalance(WalletInfo walletBalance) {
        MineViewDispatch.setupUserWalletBalance(this, walletBalance);
    }

    @Override
    public void setupUnlockLoves() {
        MineViewDispatch.setupUnlockLoves(this);
    }

    @Override
    public void onGetPreparePowerResult(List dataList) {
        MineViewDispatch.onGetPreparePowerResult(this, dataList);
    }

    @Override
    public void onUserGiftCarAndHeadwear(boolean isUseHeadwearSuc, List userGiftInfos) {
        MineViewDispatch.onUserGiftCarAndHeadwear(this, isUseHeadwearSuc, userGiftInfos);
    }

    @Override
    public void onIsBindPhone() {
        MineViewDispatch.onIsBindPhone(this);
    }

    @Override
    public void onIsBindPhoneFail(String message) {
        MineViewDispatch.onIsBindPhoneFail(this, message);
    }

    @Override
    public void setupUploadImageStatus(boolean isSuccess, String url) {
        // Upload results are reported through UploadStatusHelper, with this activity as the host.
        UploadStatusHelper.setupUploadImageStatus(this, isSuccess, url);
    }

    @Override
    public void removeBlackListSuccess(String plain) {
        MineViewDispatch.removeBlackListSuccess(this, plain);
    }

    @Override
    public void modifyPassword() {
        MineViewDispatch.modifyPassword(this);
    }

    @Override
    public void modifyPasswordFail(String error) {
        MineViewDispatch.modifyPasswordFail(this, error);
    }
}
