package com.netease.nim.uikit.base;

import android.graphics.Color;

import androidx.core.view.WindowCompat;
import androidx.fragment.app.Fragment;

import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.netease.nim.uikit.session.fragment.MessageFragment;
import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;

/**
 * Base of the chat screens: a white status bar with dark icons, and the message fragment shown in
 * the container it names.
 */
public abstract class BaseNimMvpActivity<V, P extends AbstractMvpPresenter<V>> extends BaseMvpActivity<V, P> {

    protected void setWhiteStatusBarColor() {
        getWindow().setStatusBarColor(Color.WHITE);
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(true);
    }

    /**
     * Shows fragment in its container, in place of what was there, and returns it.
     */
    protected Fragment switchContent(MessageFragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(fragment.getContainerId(), fragment)
                .commitAllowingStateLoss();
        return fragment;
    }
}
