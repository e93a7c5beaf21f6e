/*
 * Lets a user toggle message do-not-disturb through a single image view whose selected state
 * mirrors the stored setting. The view is never toggled directly on click: the click asks the
 * presenter to save the opposite mode, and the view only changes when refreshNoticeSwitchStatus is
 * called with a status.
 */
package com.minevo.mobile.feature.me.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.feature.me.MinePresenter;

import app.user.UserInfoView;

/**
 * 消息免打扰
 */
@CreatePresenter(MinePresenter.class)
public class MessageNotDisturbActivity extends BaseMvpActivity<UserInfoView, MinePresenter> implements UserInfoView {
    private AppToolBar toolBar;
    private ImageView checkView;

    /**
     * Mode codes sent to and received from the presenter: 1 for on, 2 for off.
     */
    private static int modeOn = 1;
    private static int modeOff = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_not_disturb);
        toolBar = findViewById(R.id.toolbar);
        back(toolBar);
        checkView = findViewById(R.id.check);
        checkView.setOnClickListener(v -> {
            // A selected view means the current status is 2, so a click sends 1; an unselected
            // view sends 2.
            getMvpPresenter().saveUserConfig(checkView.isSelected() ? modeOn : modeOff);
        });
        // Loads the saved setting after the click listener is in place; the result comes back
        // through refreshNoticeSwitchStatus.
        getMvpPresenter().loadUserConfig();
    }

    @Override
    public void refreshNoticeSwitchStatus(int status) {
        // The view is selected only for status 2, and left unselected for 1 and for any other
        // value.
        checkView.setSelected(status == modeOff);
    }
}
