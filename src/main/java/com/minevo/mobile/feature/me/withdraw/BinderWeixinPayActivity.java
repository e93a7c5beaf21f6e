/*
 * Lets the signed-in user request an SMS code for the phone number cached at login and then submit
 * that code to bind an account. The phone text is filled from the cached user info. The bind
 * button is enabled only while a phone is shown and at least five non-blank characters of code
 * have been typed. Asking for a code calls the presenter's requestInviteCode, and a successful
 * reply arrives in onWithdrawDone, which starts a countdown on the get-code view. Binding sends
 * the uid, ticket and code through requestCheckCode, and onDestroy cancels any running countdown.
 */
package com.minevo.mobile.feature.me.withdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.qualerix.androidx.widget.AppToolBar;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.components.user.IUserCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.contract.presenter.WithdrawPresenter;
import com.minevo.mobile.feature.login.view.SmsCodeTimer;

import watcher.SimpleTextWatcher;

import app.ui.view.WithdrawView;

import app.storage.StringUtils;

@CreatePresenter(WithdrawPresenter.class)
public class BinderWeixinPayActivity extends BaseMvpActivity<WithdrawView, WithdrawPresenter>
        implements WithdrawView, View.OnClickListener {

    private AppToolBar toolbar;
    private TextView phoneText;
    private EditText smsCodeEdit;
    private TextView getCodeText;
    private Button bindButton;
    private SmsCodeTimer countDownTimer;

    /**
     * Needs initView to have run, because it uses the found views.
     */
    private void bindListeners() {
        back(toolbar);
        getCodeText.setOnClickListener(this);
        bindButton.setOnClickListener(this);
        smsCodeEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The code is trimmed before it is counted: " 1234 " gives 4 characters and leaves
                // the button disabled, while "12345" enables it if a phone is shown.
                if (StringUtils.isNotEmpty(phoneText.getText().toString()) && smsCodeEdit.getText().toString().trim().length() >= 5) {
                    bindButton.setEnabled(true);
                } else {
                    bindButton.setEnabled(false);
                }
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BinderWeixinPayActivity.class);
        context.startActivity(intent);
    }

    /**
     * If there is no cached user or phone, the phone text stays as the layout provides it.
     */
    private void initData() {
        UserInfo userInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
        if (userInfo != null && StringUtils.isNotEmpty(userInfo.getPhone()))
            phoneText.setText(userInfo.getPhone());
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        phoneText = findViewById(R.id.tv_phone_number);
        smsCodeEdit = findViewById(R.id.et_smscode);
        getCodeText = findViewById(R.id.btn_get_code);
        bindButton = findViewById(R.id.btn_binder);
    }

    /**
     * Closes the loading dialog before showing the presenter's message.
     */
    @Override
    public void showWithdrawMessage(String message) {
        getLoadingDialog().dismiss();
        toast(message);
    }

    @Override
    public void onWithdrawStart() {

    }

    /**
     * The timer is created once and reused on later successes, and it is given 60 000 ms in steps
     * of 1 000 ms.
     */
    @Override
    public void onWithdrawDone() {
        toast(R.string.empty_s_get_the_verification_code_successfully1);
        if (countDownTimer == null)
            countDownTimer = new SmsCodeTimer(getCodeText, 1000 * 60, 1000);
        countDownTimer.start();
    }

    @Override
    public void showWithdrawError(String message) {
        toast(message);
    }

    @Override
    public void onClick(View v) {
        // The branch is chosen by the clicked view's id, so only the get-code and bind views do
        // anything.
        switch (v.getId()) {
            case R.id.btn_get_code:
                String phone = phoneText.getText().toString();
                if (StringUtil.isEmpty(phone)) {
                    toast(R.string.s_the_phone_number_cannot_be_empty);
                    return;
                }
                // Rejects numbers shorter than 11 characters, so a 7-character entry gets the
                // incomplete-number toast.
                if (phone.length() < 11) {
                    toast(R.string.s_please_fill_in_the_complete_mobile_phone_number);
                    return;
                }
                // The request uses the uid and ticket rather than the shown text, so it is dropped
                // without a message if the cached user has no phone.
                UserInfo userInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
                if (userInfo == null || !StringUtils.isNotEmpty(userInfo.getPhone()))
                    return;
                getMvpPresenter().requestInviteCode(CoreManager.getCore(IAuthCore.class).getCurrentUid(), CoreManager.getCore(IAuthCore.class).getTicket());
                break;
            case R.id.btn_binder:
                String phoneText1 = phoneText.getText().toString();
                String smsEdit = smsCodeEdit.getText().toString();
                if (StringUtil.isEmpty(phoneText1)) {
                    toast(R.string.s_the_phone_number_cannot_be_empty);
                    return;
                }
                // This only checks that the code is not empty; the five-character minimum is
                // enforced by when the button is enabled.
                if (StringUtil.isEmpty(smsEdit)) {
                    toast(R.string.empty_s_the_invitation_code_cannot_be_empty1);
                    return;
                }
                // The code is sent as typed, without the trim used by the enable check.
                getMvpPresenter().requestCheckCode(CoreManager.getCore(IAuthCore.class).getCurrentUid(), CoreManager.getCore(IAuthCore.class).getTicket(), smsEdit);
                break;
            default:
                break;
        }
    }

    /**
     * The order matters: views are found first, then the phone is filled in, and only then are
     * listeners attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binder_weixin_pay);
        initView();
        initData();
        bindListeners();
    }

    /**
     * Cancelling the timer stops it from updating getCodeText after the screen has been destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
