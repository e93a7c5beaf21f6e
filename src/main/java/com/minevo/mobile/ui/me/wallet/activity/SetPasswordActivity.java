/*
 * Form for setting or changing the account password, with two modes chosen by the "isSetPassWord"
 * intent extra. When true, the old-password field is shown and the request uses the
 * modify-password URI; when false, that field is hidden and the set-password URI is used. One text
 * watcher enables the save button only while the needed fields are long enough. Pressing save runs
 * validateInput, opens a progress dialog and calls MinePresenter.modifyPassword, whose
 * modifyPassword and modifyPasswordFail callbacks close that dialog. The other UserInfoView
 * callbacks are forwarded to helper classes.
 */
package com.minevo.mobile.ui.me.wallet.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.erban.libcommon.base.RoomDialogHelper;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.bean.FriendStateInfo;
import com.pelridor.xchat_core.bean.WalletInfo;
import com.pelridor.xchat_core.bean.UserInfo;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.feature.login.activity.ForgetPswActivity;
import com.minevo.mobile.feature.me.MinePresenter;

import java.util.List;

import loading.LoadingHelper;
import app.user.UserInfoView;
import mine.MineViewDispatch;
import upload.UploadStatusHelper;
import watcher.SimpleTextWatcher;

@CreatePresenter(MinePresenter.class)
public class SetPasswordActivity extends BaseMvpActivity<UserInfoView, MinePresenter> implements UserInfoView {

    /**
     * Package-private view references assigned in onCreate; initView and initListeners dereference
     * them, so both must run after the findViewById calls.
     */
    AppToolBar toolbar;
    TextView forgetView;
    TextInputLayout oldPasswordLayout;
    EditText oldPassword;
    EditText newPassword;
    EditText confirmPassword;
    Button saveButton;
    /**
     * One watcher instance is shared by all three fields, so editing any of them re-evaluates the
     * whole form.
     */
    private SimpleTextWatcher textWatcher;

    /**
     * Read once in onCreate from the intent; it selects field visibility, the length rule, the
     * validation checks, the request URI and the success message.
     */
    private boolean isSetPassword;

    /**
     * Each required field must hold more than five characters.
     */
    private boolean checkInputFilled() {
        // Example: old "secret1" (7), new "abc123" (6), confirm "abc12" (5) gives false, because 5
        // is not above 5.
        if (this.isSetPassword) {
            return !(oldPassword.getText() == null || oldPassword.getText().length() <= 5 || newPassword.getText() == null || newPassword.getText().length() <= 5 || confirmPassword.getText() == null || confirmPassword.getText().length() <= 5);
        } else {
            // The old field is ignored here, so an empty hidden old field does not keep the button
            // disabled.
            return !(newPassword.getText() == null || newPassword.getText().length() <= 5 || confirmPassword.getText() == null || confirmPassword.getText().length() <= 5);
        }
    }

    private void submit(View view) {
        // Length is not checked again here; it relies on the save button having been enabled by
        // checkInputFilled.
        if (!validateInput()) {
            return;
        }
        // Shown only after validation passes, so a rejected input leaves no progress dialog open;
        // modifyPassword or modifyPasswordFail dismisses it.
        getDialogManager().showProgressDialog();
        // When isSetPassword is false, the hidden old field is still read and passed to
        // modifyPassword.
        String old = oldPassword.getText().toString();
        String newPw = newPassword.getText().toString();
        String confirmNewPw = confirmPassword.getText().toString();
        if (isSetPassword) {
            getMvpPresenter().modifyPassword(old, newPw, confirmNewPw, UriProvider.modifyPwd());
        } else {
            getMvpPresenter().modifyPassword(old, newPw, confirmNewPw, UriProvider.setPassWord());
        }
    }

    private void goBack(View view) {
        finish();
    }

    private void openForgetPassword(View view) {
        ForgetPswActivity.start(this);
        // Finishing removes this form from the back stack, so leaving the forgot-password screen
        // does not return here.
        finish();
    }

    private void initView() {
        // Only the wrapping TextInputLayout is hidden; the old-password EditText keeps its
        // watcher.
        if (!isSetPassword) {
            oldPasswordLayout.setVisibility(View.GONE);
        }
    }

    private void initListeners() {
        this.textWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Before the first edit, the button keeps the enabled state set by the layout,
                // since this watcher runs only on text changes.
                if (SetPasswordActivity.this.checkInputFilled()) {
                    SetPasswordActivity.this.saveButton.setEnabled(true);
                } else {
                    SetPasswordActivity.this.saveButton.setEnabled(false);
                }
            }
        };
        this.oldPassword.addTextChangedListener(this.textWatcher);
        this.newPassword.addTextChangedListener(this.textWatcher);
        this.confirmPassword.addTextChangedListener(this.textWatcher);
        saveButton.setOnClickListener(view -> submit(view));
        toolbar.setOnBackBtnListener(view -> goBack(view));
        forgetView.setOnClickListener(view -> openForgetPassword(view));
    }

    private boolean validateInput() {
        if (this.isSetPassword) {
            // The mismatch check runs first, then the new password is compared with the old one; a
            // new password equal to the old one is rejected.
            if (!newPassword.getText().toString().equals(confirmPassword.getText().toString())) {
                toast(R.string.s_the_new_password_does_not_match_the_confirmed_password);
                return false;
            }
            if (newPassword.getText().toString().equals(oldPassword.getText().toString())) {
                toast(getString(R.string.todo38));
                return false;
            }

        } else {
            // Without an old password only the confirmation has to match, with its own message
            // resource.
            if (!newPassword.getText().toString().equals(confirmPassword.getText().toString())) {
                toast(getString(R.string.todo39));
                return false;
            }

        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_set_password);
        toolbar = (AppToolBar) findViewById(R.id.toolbar);
        forgetView = (TextView) findViewById(R.id.forget);
        oldPasswordLayout = (TextInputLayout) findViewById(R.id.oldPassword);
        oldPassword = (EditText) findViewById(R.id.oldPw);
        newPassword = (EditText) findViewById(R.id.newPw);
        confirmPassword = (EditText) findViewById(R.id.confirmNewPw);
        saveButton = (Button) findViewById(R.id.btnSave);
        // Defaults to false when the extra is absent, which selects the set-password mode with the
        // old field hidden.
        this.isSetPassword = getIntent().getBooleanExtra("isSetPassWord", false);
        // initView and initListeners read the fields and flag set above, so they must follow the
        // lookups.
        initView();
        initListeners();
    }

    @Override
    public void modifyPassword() {
        getDialogManager().dismissDialog();
        // After closing the progress dialog, shows a message that depends on the mode, then closes
        // the screen.
        toast(getString(this.isSetPassword ? R.string.s_saved_successfully : R.string.s_password_reset_successfully));
        finish();
    }

    @Override
    public void modifyPasswordFail(String error) {
        getDialogManager().dismissDialog();
        // The form stays open with its input intact, so the user can correct it and submit again.
        toast(error);
    }

    @Override
    public void removeBlackListSuccess(String account, int position) {
        // The remaining UserInfoView callbacks are delegated to MineViewDispatch. Only the password
        // results are handled here.
        MineViewDispatch.removeBlackListSuccess(this, account);
    }

    @Override
    public void onRefreshBlackListResult(List list) {
        MineViewDispatch.onRefreshBlackListResult(this, list);
    }

    @Override
    public void onUserGiftCarAndHeadwear(boolean isHaveUserGiftCar, List walls) {
        MineViewDispatch.onUserGiftCarAndHeadwear(this, isHaveUserGiftCar, walls);
    }

    @Override
    public void updateUserInfo(UserInfo userInfo) {
        MineViewDispatch.updateUserInfo(this, userInfo);
    }

    @Override
    public void updateUserInfoUI(UserInfo userInfo) {
        MineViewDispatch.updateUserInfoUI(this, userInfo);
    }

    @Override
    public void resetPassword() {
        MineViewDispatch.resetPassword(this);
    }

    @Override
    public void onIsBindPhone() {
        MineViewDispatch.onIsBindPhone(this);
    }

    @Override
    public void onIsBindPhoneFail(String error) {
        MineViewDispatch.onIsBindPhoneFail(this, error);
    }

    @Override
    public void refreshThumbSupStatus() {
        MineViewDispatch.refreshThumbSupStatus(this);
    }

    @Override
    public void refreshNoticeSwitchStatus(int states) {
        MineViewDispatch.refreshNoticeSwitchStatus(this, states);
    }

    @Override
    public void setupUnlockLoves() {
        MineViewDispatch.setupUnlockLoves(this);
    }

    @Override
    public void getUserWalletInfoFail(String msg) {
        MineViewDispatch.getUserWalletInfoFail(this, msg);
    }

    @Override
    public void refreshCoinRecord(List records) {
        MineViewDispatch.refreshCoinRecord(this, records);
    }

    @Override
    public void setupUserWalletBalance(WalletInfo walletInfo) {
        MineViewDispatch.setupUserWalletBalance(this, walletInfo);
    }

    @Override
    public void setupGiftWallList(List list) {
        MineViewDispatch.setupGiftWallList(this, list);
    }

    @Override
    public void showGiveDialog(FriendStateInfo info) {
        MineViewDispatch.showGiveDialog(this, info);
    }

    @Override
    public void showGiveGiftSuccess() {
        MineViewDispatch.showGiveGiftSuccess(this);
    }

    @Override
    public void refreshGuardList(List userIds) {
        MineViewDispatch.refreshGuardList(this, userIds);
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
    public void setupUploadImageStatus(boolean result, String error) {
        // Upload status goes to UploadStatusHelper rather than MineViewDispatch.
        UploadStatusHelper.setupUploadImageStatus(this, result, error);
    }

    @Override
    public void onGetPreparePowerResult(List result) {
        MineViewDispatch.onGetPreparePowerResult(this, result);
    }

    @Override
    public void showLoading(View bindView) {
        LoadingHelper.showLoading(this, bindView);
    }

    @Override
    public void showSwitchRoomDialog(long roomUid, int userVisibleState) {
        // Both values are forwarded in the same order to the shared room dialog helper.
        RoomDialogHelper.showSwitchRoomDialog(this, roomUid, userVisibleState);
    }

    @Override
    public void showRecommendList(List users) {
        MineViewDispatch.showRecommendList(this, users);
    }
}
