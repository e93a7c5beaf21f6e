/*
 * Lets the user request an SMS code and submit it on a screen that shows the cached login phone
 * number. onCreate binds the views, fills in the phone from the cached login user, then attaches
 * listeners. The code field's watcher enables the submit button once a phone is shown and the code
 * is long enough. Taps on the two buttons validate the input and call the presenter with the
 * current uid and ticket. Results come back through the WithdrawView callbacks, where SMS success
 * starts a 60-second countdown on the get-code view; onDestroy stops that countdown.
 */
package com.minevo.mobile.ui.me.withdraw;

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
import com.pelridor.erban.libcommon.base.RoomDialogHelper;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.redpacket.bean.RedPacketInfo;
import com.pelridor.xchat_core.redpacket.bean.WithdrawRedListInfo;
import com.pelridor.xchat_core.redpacket.bean.WithdrawRedSucceedInfo;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_core.withdraw.bean.WithdrawInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import app.storage.StringUtils;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.presenter.withdraw.WithdrawPresenter;

import text.SimpleTextWatcher;

import loading.LoadingHelper;

import timer.CodeCountDownTimer;

import withdraw.WithdrawView;
import withdraw.WithdrawViewDefaults;

import java.util.List;

@CreatePresenter(WithdrawPresenter.class)
public class BinderWeixinPayActivity extends BaseMvpActivity<WithdrawView, WithdrawPresenter> implements WithdrawView, View.OnClickListener {
    private AppToolBar toolbar;
    private TextView phoneText;
    private EditText smsCodeEdit;
    private TextView getCodeText;
    private Button binderButton;
    /**
     * Created on the first successful SMS request and reused after that; onDestroy cancels it and
     * sets it back to null.
     */
    private CodeCountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binder_weixin_pay);
        // initData writes the phone before bindListeners adds the watcher, so filling in the phone
        // does not change the button; it keeps its layout state until the code text first changes.
        initView();
        initData();
        bindListeners();
    }

    private void bindListeners() {
        back(toolbar);
        getCodeText.setOnClickListener(this);
        binderButton.setOnClickListener(this);
        smsCodeEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isNotEmpty(phoneText.getText().toString())
                        && smsCodeEdit.getText().toString().trim().length() >= 5) {
                    binderButton.setEnabled(true);
                } else {
                    binderButton.setEnabled(false);
                }
            }
        });
    }

    /**
     * 跳转微信绑定
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BinderWeixinPayActivity.class);
        context.startActivity(intent);
    }


    /**
     * Leaves the phone text empty when there is no cached user or the user has no phone, and an
     * empty phone then stops both buttons at their first check.
     */
    private void initData() {
        //获取缓存的手机号
        UserInfo cacheUserInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
        if (cacheUserInfo != null && StringUtils.isNotEmpty(cacheUserInfo.getPhone())) {
            phoneText.setText(cacheUserInfo.getPhone());
        }
    }


    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        phoneText = findViewById(R.id.tv_phone_number);
        smsCodeEdit = findViewById(R.id.et_smscode);
        getCodeText = findViewById(R.id.btn_get_code);
        binderButton = findViewById(R.id.btn_binder);
    }

    @Override
    public void onRedPacketWithdrawList(List<WithdrawRedListInfo> data, String errorMsg) {
        WithdrawViewDefaults.onRedPacketWithdrawList(this, data, errorMsg);
    }

    @Override
    public void onRedPacketWithdrawResult(WithdrawRedSucceedInfo redSucceedInfo, String errorMsg) {
        WithdrawViewDefaults.onRedPacketWithdrawResult(this, redSucceedInfo, errorMsg);
    }

    /**
     * Only shows the error, instead of passing it to the shared default.
     */
    @Override
    public void onSmsCodeFail(String error) {
        toast(error);
    }

    @Override
    public void onRedPacketInfo(RedPacketInfo redPacketInfo, String errorMsg) {
        WithdrawViewDefaults.onRedPacketInfo(this, redPacketInfo, errorMsg);
    }

    @Override
    public void onBindSuccess() {
    }

    @Override
    public void onBindFail(String msg) {
        // Dismisses the activity's dialog before showing the message so the dialog does not stay
        // over the screen.
        getDialogManager().dismissDialog();
        toast(msg);
    }

    @Override
    public void onWithdrawInfo(WithdrawInfo info, String errorMsg) {
        WithdrawViewDefaults.onWithdrawInfo(this, info, errorMsg);
    }

    @Override
    public void onClick(View v) {
        // Both branches read the phone from the displayed text, which this class sets only in
        // initData.
        switch (v.getId()) {
            case R.id.btn_get_code:
                String phone = phoneText.getText().toString();
                if (StringUtil.isEmpty(phone)) {
                    toast(R.string.s_the_phone_number_cannot_be_empty);
                    return;
                }

                // Rejects phones shorter than 11 characters, for example a 10-digit string; longer
                // ones pass.
                if (phone.length() < 11) {
                    toast(R.string.s_please_fill_in_the_complete_mobile_phone_number);
                    return;
                }

                //获取缓存的手机号
                UserInfo userInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
                if (userInfo != null && StringUtils.isNotEmpty(userInfo.getPhone())) {
                    getMvpPresenter().withdrawRedPacket(CoreManager.getCore(IAuthCore.class).getCurrentUid(), CoreManager.getCore(IAuthCore.class).getTicket());
                }
                break;
            case R.id.btn_binder:
                String binderPhone = phoneText.getText().toString();
                String smsCode = smsCodeEdit.getText().toString();
                // These checks run even though the watcher controls the button, so they also cover
                // taps made before the code field was edited.
                if (StringUtil.isEmpty(binderPhone)) {
                    toast(R.string.s_the_phone_number_cannot_be_empty);
                    return;
                }
                if (StringUtil.isEmpty(smsCode)) {
                    toast(R.string.empty_s_the_invitation_code_cannot_be_empty1);
                    return;
                }
                // The uid and ticket are read from the auth core at the moment of the tap.
                getMvpPresenter().withdrawMoney(CoreManager.getCore(IAuthCore.class).getCurrentUid(), CoreManager.getCore(IAuthCore.class).getTicket(), smsCode);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSmsCodeSuccess() {
        toast(R.string.empty_s_get_the_verification_code_successfully1);

        //获取验证码倒计时
        if (countDownTimer == null) {
            countDownTimer = new CodeCountDownTimer(getCodeText, 60000, 1000);
        }
        countDownTimer.start();

    }

    @Override
    public void showSwitchRoomDialog(long roomUid, int type) {
        RoomDialogHelper.showSwitchRoomDialog(this, roomUid, type);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from updating getCodeText after the activity is
        // destroyed, and nulling it matches the lazy creation in onSmsCodeSuccess.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void showLoading(View view) {
        LoadingHelper.showLoading(this, view);
    }
}
