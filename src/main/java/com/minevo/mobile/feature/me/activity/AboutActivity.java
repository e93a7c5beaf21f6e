/*
 * Shows the about screen: a toolbar with a back action and a version label made from a localized
 * prefix followed by the app's installed version name. onCreate sets the layout, then initView
 * binds the views and wires the toolbar, and only then does initData write the version text into
 * the bound label.
 */
package com.minevo.mobile.feature.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.feature.me.MinePresenter;

import java.util.Locale;

import app.user.UserInfoView;

/**
 * 关于
 */
@CreatePresenter(MinePresenter.class)
public class AboutActivity extends BaseMvpActivity<UserInfoView, MinePresenter> implements UserInfoView {
    AppToolBar toolBar;
    TextView versionText;
    TextView sloganText;

    /**
     * Starts the screen with a plain explicit intent that carries no extras or flags.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    private void initData() {
        StringBuilder builder = new StringBuilder();
        // The prefix comes from string resources, so the label reads, for example, "<localized
        // prefix>2.3.1" with no separator added here.
        builder.append(getString(R.string.s_version_number))
                .append(BasicConfig.getLocalVersionName(getApplication()));
        versionText.setText(String.format(Locale.getDefault(), builder.toString()));
    }

    private void initView() {
        versionText = findViewById(R.id.versions);
        sloganText = findViewById(R.id.about_slogan);
        toolBar = findViewById(R.id.toolbar);
        back(toolBar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initView();
        // initData writes to versionText, so it must run after initView has bound that view, or it
        // would hit a null field.
        initData();
    }

}
