/*
 * Shows a user's photos full screen in a swipeable pager, with a "current/total" counter above it.
 * onCreate calls initView, then initData, then initListeners, and each step depends on the one
 * before it. initData builds the photo list in one of two ways: it parses a JSON extra, or it
 * falls back to a serialized list extra. It then binds a PhotoPagerAdapter and opens at the
 * requested position. initListeners keeps the counter in step with the page and closes the screen
 * when the adapter reports a close. The UserInfoView callbacks required by the shared
 * MinePresenter are forwarded to helper classes.
 */
package com.minevo.mobile.ui.me.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.pelridor.erban.libcommon.base.RoomDialogHelper;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.bean.FriendStateInfo;
import com.pelridor.xchat_core.bean.WalletInfo;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.user.bean.UserPhoto;
import app.storage.SafeJson;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.feature.me.MinePresenter;

import java.util.ArrayList;
import java.util.List;

import loading.LoadingHelper;
import app.user.UserInfoView;
import mine.MineViewDispatch;
import photo.PhotoPagerAdapter;
import upload.UploadStatusHelper;

/**
 * 预览图片
 *
 */
@CreatePresenter(MinePresenter.class)
public class ShowPhotoActivity extends BaseMvpActivity<UserInfoView, MinePresenter> implements UserInfoView {

    /**
     * Set by initView and rewritten by the page listener and initData; its text reads "page/total"
     * with a 1-based page.
     */
    private TextView countView;
    private ViewPager viewPager;
    /**
     * Stays null when no photo list could be built, so every use of it is null-checked except
     * inside initData after the early return.
     */
    private PhotoPagerAdapter photoAdapter;
    /**
     * Comes either from the parsed "photoJsonData" extra or from the "photoList" serializable
     * extra; it is null when neither produced a list.
     */
    private ArrayList<UserPhoto> photos;
    private ShowPhotoActivity activity;

    /**
     * Static accessors that the anonymous page listener uses to read this activity's counter view
     * and adapter.
     */
    static TextView getCountView(ShowPhotoActivity activity) {
        return activity.countView;
    }

    static PhotoPagerAdapter getPhotoAdapter(ShowPhotoActivity activity) {
        return activity.photoAdapter;
    }

    /**
     * Turns a JSON object whose values are photo objects into UserPhoto entries. Each entry takes
     * its "pid" and "photoUrl" fields, and the list follows the order of getKeyArray. A null or
     * empty object finishes the activity and returns null, and initData then stops at its null
     * check.
     */
    private ArrayList<UserPhoto> parsePhotos(SafeJson jsonWrapper) {
        if (jsonWrapper == null || jsonWrapper.length() == 0) {
            finish();
            return null;
        }
        ArrayList<UserPhoto> userPhotos = new ArrayList<>();
        String[] keys = jsonWrapper.getKeyArray();
        SafeJson tempPhotoJson;
        for (int i = 0; i < keys.length; i++) {
            tempPhotoJson = jsonWrapper.getJson(keys[i]);
            UserPhoto tempUserPhoto = new UserPhoto(
                    tempPhotoJson.readLong("pid"),
                    tempPhotoJson.readString("photoUrl")
            );
            userPhotos.add(tempUserPhoto);

        }

        return userPhotos;
    }

    /**
     * Swipe-back is allowed from every edge, because slideFrom is ignored.
     */
    protected boolean isSwipeBackEnabled(int slideFrom) {
        return true;
    }

    /**
     * Runs after initData, so photoAdapter already exists here when a list was found.
     */
    private void initListeners() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    getCountView(ShowPhotoActivity.this).setText((i + 1) + "/" + (getPhotoAdapter(ShowPhotoActivity.this) == null ? 0 : getPhotoAdapter(ShowPhotoActivity.this).getCount()));
                }
                // The pager index is 0-based and the counter is 1-based. For example, index 2 in a
                // 5-photo adapter shows "3/5". A missing adapter shows a total of 0.
                getCountView(ShowPhotoActivity.this).setText((i + 1) + "/" + (getPhotoAdapter(ShowPhotoActivity.this) == null ? 0 : getPhotoAdapter(ShowPhotoActivity.this).getCount()));
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // With no adapter there is nothing to attach a close listener to; otherwise a close
        // request from the adapter finishes this activity.
        if (photoAdapter != null)
            photoAdapter.setOnCloseListener(() -> finish());
    }

    /**
     * Must run before initData, which writes to both views.
     */
    private void initView() {
        countView = findViewById(R.id.tv_count);
        viewPager = findViewById(R.id.viewpager);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Sets the navigation bar colour before the layout is inflated.
        ImmersionBar.with(this).navigationBarColor(R.color.black).init();
        setContentView(R.layout.activity_show_photo);
        activity = this;
        initView();
        initData();
        initListeners();
    }


    /**
     * Reads the start index, defaulting to 0, and the JSON payload. A non-empty JSON string wins
     * over any "photoList" extra.
     */
    private void initData() {
        int i = getIntent().getIntExtra("position", 0);
        String photoJson = getIntent().getStringExtra("photoJsonData");

        if (!TextUtils.isEmpty(photoJson)) {
            photos = parsePhotos(SafeJson.parse(photoJson));
        } else {
            try {
                // A missing extra yields null. A wrong type makes the cast throw, which is caught,
                // so photos stays null either way.
                photos = (ArrayList<UserPhoto>) getIntent().getSerializableExtra("photoList");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Without photos no adapter is bound, and the counter keeps whatever text the layout gave
        // it.
        if (photos == null) return;

        photoAdapter = new PhotoPagerAdapter(activity, photos);
        viewPager.setAdapter(photoAdapter);
        // The counter text is built from the requested index itself. For example, position 1 with
        // 4 photos shows "2/4".
        viewPager.setCurrentItem(i);
        countView.setText((i + 1) + "/" + photoAdapter.getCount());
    }

    /**
     * The remaining UserInfoView callbacks are passed to shared helpers with this activity as the
     * target.
     */
    @Override
    public void refreshThumbSupStatus() {
        MineViewDispatch.refreshThumbSupStatus(this);
    }

    @Override
    public void showSwitchRoomDialog(long curRoomUid, int uid) {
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
    public void refreshGuardList(List guardianList) {
        MineViewDispatch.refreshGuardList(this, guardianList);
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
        UploadStatusHelper.setupUploadImageStatus(this, isSuccess, url);
    }

    @Override
    public void removeBlackListSuccess(String plain, int position) {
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
