/*
 * Shows whether the current account has a phone number bound and sends the user to the phone input
 * screen to bind one or change it. Each onResume asks the presenter to load the bind info. The
 * presenter answers through onBindInfoLoaded, which stores the result in bindInfo and redraws the
 * labels and icons. The bind row reads that stored bindInfo, so a tap before the first load has
 * answered only shows a toast. The screen closes itself when it hands off to the input screen,
 * when the toolbar back button is pressed, or when a user-info event arrives for the current user.
 */
package com.minevo.mobile.ui.phonebind;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.erban.libcommon.base.SwitchRoomDialogHelper;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.components.user.IUserClient;
import com.pelridor.xchat_core.bean.BindInfo;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreClient;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.ui.bindphoneinput.BindPhoneInputActivity;
import com.minevo.mobile.ui.useraccount.PhoneBindPresenter;
import com.minevo.mobile.ui.useraccount.PhoneBindView;

import loading.LoadingViewHelper;

@CreatePresenter(PhoneBindPresenter.class)
public class PhoneBindActivity extends BaseMvpActivity<PhoneBindView, PhoneBindPresenter> implements PhoneBindView {


    private TextView phoneText;
    private TextView bindTipText;
    private TextView bindActionText;
    private ImageView bindIcon;
    private ImageView phoneIcon;
    /**
     * Latest value delivered by the presenter. It stays null until the first onBindInfoLoaded call
     * and is passed on unchanged to BindPhoneInputActivity.
     */
    private BindInfo bindInfo;


    private void onBindLayoutClick(View view) {
        if (bindInfo == null) {
            toast(R.string.s_no_data_found);
            return;
        }
        // 2: change the bound phone, 1: bind a new phone
        if (bindInfo.isBindPhone()) {
            // Calling finish() right after starting the input screen removes this screen from the
            // back stack, so leaving the input screen does not return here.
            BindPhoneInputActivity.start(this, bindInfo, 2);
            finish();
        } else {
            BindPhoneInputActivity.start(this, bindInfo, 1);
            finish();
        }
    }

    private void onBackClick() {
        finish();
    }

    @SuppressLint("SetTextI18n")
    private void updateBindView(BindInfo bindInfo) {
        if (bindInfo.isBindPhone()) {
            phoneText.setVisibility(View.VISIBLE);
            if (bindInfo.isBindPhone()) {
                phoneText.setText("+" + bindInfo.getCountry() + " " + bindInfo.getPhone());
            }
            bindTipText.setText(getString(R.string.bind_phone_tip));
            bindActionText.setText(getString(R.string.change_the_phone_number));
            bindIcon.setImageResource(R.drawable.setting_icon_phone);
            phoneIcon.setImageResource(R.drawable.setting_icon_unbundling);
        } else {
            // GONE rather than INVISIBLE lets the layout collapse the number row when no phone is
            // bound.
            phoneText.setVisibility(View.GONE);
            bindTipText.setText(getString(R.string.un_bind_phone_tip));
            bindActionText.setText(getString(R.string.to_bind));
            bindIcon.setImageResource(R.drawable.setting_pic_no_bind);
            phoneIcon.setImageResource(R.drawable.icon_phone);
        }
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PhoneBindActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_bind);
        initView();
    }

    private void initView() {
        AppToolBar appToolBar = findViewById(R.id.title_bar);
        phoneText = findViewById(R.id.tv_phone);
        bindTipText = findViewById(R.id.tv_bind_tip);
        bindActionText = findViewById(R.id.tv_to_bind);
        bindIcon = findViewById(R.id.iv_bind_phone);
        phoneIcon = findViewById(R.id.iv_phone);
        // The whole bind row is the tap target, not only its action text.
        findViewById(R.id.ll_bind).setOnClickListener(v -> onBindLayoutClick(v));
        appToolBar.setOnLeftImgBtnClickListener(() -> onBackClick());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not only in onCreate, refreshes the shown state whenever the
        // user comes back to this screen.
        getMvpPresenter().loadBindInfo();
    }

    @Override
    public void onBindInfoLoaded(BindInfo bindInfo) {
        this.bindInfo = bindInfo;
        updateBindView(bindInfo);
    }

    @Override
    public void onBindResult(int result) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Receives IUserClient events through the CoreClient annotation. The screen closes only when
     * the event's uid equals the current user's id, and events for other users are ignored.
     */
    @CoreClient(coreClientClass = IUserClient.class)
    public void onRequestUserInfo(UserInfo userInfo) {
        if (userInfo.getUid() == getCurrentUserId()) {
            finish();
        }
    }

    @Override
    public void showLoading(View view) {
        LoadingViewHelper.showLoading(this, view);
    }

    @Override
    public void showSwitchRoomDialog(long roomId, int roomType) {
        SwitchRoomDialogHelper.show(this, roomId, roomType);
    }

    @Override
    public void onUnbindResult(int result) {

    }
}
