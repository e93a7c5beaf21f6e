/*
 * Screen that shows whether the current user has a phone number bound and leads into the bind or
 * change-number flow. Each resume asks the presenter to load bind info. The presenter answers
 * through showBindInfo, which caches the info and redraws the views. The click handler then uses
 * that cached copy to launch the input screen. A user-info core event for the current user also
 * closes the screen.
 */
package com.minevo.mobile.feature.phonebind;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.bean.BindInfo;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.components.user.IUserClient;
import com.pelridor.xchat_framework.coremanager.CoreClient;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.contract.PhoneBindPresenter;
import com.minevo.mobile.contract.PhoneBindView;
import com.minevo.mobile.feature.bindphoneinput.BindPhoneInputActivity;

@CreatePresenter(PhoneBindPresenter.class)
public class PhoneBindActivity extends BaseMvpActivity<PhoneBindView, PhoneBindPresenter> implements PhoneBindView{

    private TextView phoneText;
    private TextView bindTipText;
    private TextView actionText;
    private ImageView bindIcon;
    private ImageView phoneIcon;
    /**
     * Last info delivered to showBindInfo; it stays null until the first load returns, which is
     * why the click handler checks it.
     */
    private BindInfo bindInfo;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_bind);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loaded on every resume rather than once in onCreate, so the views are refreshed each
        // time the screen comes back to the front.
        getMvpPresenter().loadBindInfo();
    }

    private void initView() {
        AppToolBar toolBar = findViewById(R.id.title_bar);
        phoneText = findViewById(R.id.tv_phone);
        bindTipText = findViewById(R.id.tv_bind_tip);
        actionText = findViewById(R.id.tv_to_bind);
        bindIcon = findViewById(R.id.iv_bind_phone);
        phoneIcon = findViewById(R.id.iv_phone);

        findViewById(R.id.ll_bind).setOnClickListener(view -> {
            onBindPhoneClick(view);
        });

        toolBar.setOnLeftImgBtnClickListener(() -> {
            onBackClick();
        });
    }

    private void onBindPhoneClick(View view) {
        // A tap before the first load completes shows a toast and does nothing else.
        if (bindInfo == null) {
            toast(R.string.s_no_data_found);
            return;
        }
        // Passes 2 when a phone is already bound and 1 when not; this screen finishes in both
        // cases, so the input screen replaces it.
        if (bindInfo.isBindPhone()) {
            BindPhoneInputActivity.launch(this, bindInfo, 2);
            finish();
        } else {
            BindPhoneInputActivity.launch(this, bindInfo, 1);
            finish();
        }
    }
    private void onBackClick() {
        finish();
    }

    /**
     * Switches text, icons and phone visibility between the bound and unbound states; when bound,
     * the number reads as plus, country, space, phone, e.g. country 44 and phone 7700900123 give
     * "+44 7700900123".
     */
    @SuppressLint("SetTextI18n")
    private void updateBindView(BindInfo bindInfo) {
        if (bindInfo.isBindPhone()) {
            phoneText.setVisibility(View.VISIBLE);
            if (bindInfo.isBindPhone()) {
                phoneText.setText("+" + bindInfo.getCountry() + " " + bindInfo.getPhone());
            }
            bindTipText.setText(getString(R.string.bind_phone_tip));
            actionText.setText(getString(R.string.change_the_phone_number));
            bindIcon.setImageResource(R.drawable.setting_icon_phone);
            phoneIcon.setImageResource(R.drawable.setting_icon_unbundling);
        } else {
            phoneText.setVisibility(View.GONE);
            bindTipText.setText(getString(R.string.un_bind_phone_tip));
            actionText.setText(getString(R.string.to_bind));
            bindIcon.setImageResource(R.drawable.setting_pic_no_bind);
            phoneIcon.setImageResource(R.drawable.icon_phone);
        }
    }


    /**
     * Plain launch with no extras; the screen fetches its own data in onResume.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PhoneBindActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onThirdBindSuccess(int unbindType) {

    }

    @Override
    public void onPhoneBound(int phoneStatus) {

    }

    @Override
    public void showBindInfo(BindInfo bindInfo) {
        // Cached before drawing so that a later tap launches with the same info the views show.
        this.bindInfo = bindInfo;
        updateBindView(bindInfo);
    }

    /**
     * Receives IUserClient core events; when the delivered user info belongs to the signed-in
     * user, this screen finishes.
     */
    @CoreClient(coreClientClass = IUserClient.class)
    public void onRequestUserInfo(UserInfo userInfo)
    {
        if (userInfo.getUid() == getCurrentUserId()){
            finish();
        }
    }
}
