/*
 * Lets a user switch the app between the test and production backends. onCreate reads the stored
 * "app_environment" value, checks the matching radio button, and only then attaches the listener,
 * so setting the initial state does not trigger a switch. switchEnvironment stores the new choice,
 * tears down the socket, points the URL provider and network layer at the chosen backend, logs the
 * user out and relaunches the app so everything restarts against the new environment.
 */
package com.minevo.mobile.feature.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.im.ReUsedSocketManager;
import com.pelridor.xchat_core.repository.InitModel;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.feature.me.MinePresenter;

import app.storage.KeyValueStore;
import app.user.UserInfoView;

/**
 * 实验室
 */
@CreatePresenter(MinePresenter.class)
public class LabActivity extends BaseMvpActivity<UserInfoView, MinePresenter> implements UserInfoView {

    /** 切换环境 **/
    private static void switchEnvironment(RadioGroup group, int checkedId) {
        // Any checked id other than the test button, including the product button, is treated as
        // production.
        boolean testEnv = checkedId == R.id.test;
        // 0 测试环境，1 正式环境
        KeyValueStore.putInt("app_environment", testEnv ? 0 : 1);
        // The existing socket is dropped before the URLs change so no connection stays open to the
        // previous backend.
        ReUsedSocketManager.get().disconnect();
        UriProvider.init(testEnv);
        // The network layer is rebuilt with the base URL that UriProvider.init has just chosen, so
        // these two calls must stay in this order.
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL);
        CoreManager.getCore(IAuthCore.class).logout();
        // With true, the utility relaunches the app and also kills the current process, so no step
        // after this can be relied on to run.
        com.blankj.utilcode.util.AppUtils.relaunchApp(true);
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, LabActivity.class));
    }

    @Override
    protected boolean initStatusBar(int color) {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab);
        int environment = KeyValueStore.getInt("app_environment");
        RadioGroup group = findViewById(R.id.radioGroup);
        RadioButton productRb = findViewById(R.id.product);
        RadioButton testRb = findViewById(R.id.test);
        // Only a stored 1 selects production; any other value, including whatever getInt returns
        // when nothing is stored, selects the test button.
        if (environment == 1) {
            productRb.setChecked(true);
        } else {
            testRb.setChecked(true);
        }
        group.setOnCheckedChangeListener(LabActivity::switchEnvironment);
    }

}
