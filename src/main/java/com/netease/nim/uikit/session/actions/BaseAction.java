package com.netease.nim.uikit.session.actions;

import android.content.Intent;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.pelridor.xchat_core.components.nim.Container;

import java.io.Serializable;

/**
 * A button of the chat input's "more" panel. The panel gives each action its conversation with
 * setContainer before it can be clicked.
 */
public abstract class BaseAction implements Serializable {

    private final int iconResId;
    private final int titleId;
    /**
     * The action's place in its panel, which keeps its request codes apart from the others'.
     */
    private int index;
    protected transient Container container;

    protected BaseAction(@DrawableRes int iconResId, @StringRes int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    public abstract void onClick();

    /**
     * Called with every result that reaches the conversation; an action takes the ones whose
     * request code it made with makeRequestCode.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Container getContainer() {
        return container;
    }

    public void setContainer(Container container) {
        this.container = container;
    }

    public FragmentActivity getActivity() {
        return container.activity;
    }

    public String getAccount() {
        return container.account;
    }

    /**
     * True when the conversation is a team the account is no longer in.
     */
    protected boolean checkIsMyTeam() {
        return container.sessionType == SessionTypeEnum.Team && container.getTeam() == null;
    }

    /**
     * A request code in this action's own range, from a code of 0 to 255.
     */
    protected int makeRequestCode(int code) {
        return ((index + 1) << 8) + (code & 0xff);
    }

    /**
     * The code passed to makeRequestCode, or -1 when requestCode is not this action's.
     */
    protected int ownCode(int requestCode) {
        return (requestCode >> 8) == index + 1 ? requestCode & 0xff : -1;
    }
}
