package com.netease.nim.uikit.session;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.session.actions.BaseAction;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * How a conversation screen is set up: the actions of its "more" panel, stickers and its
 * background.
 */
public class SessionCustomization implements Serializable {

    public ArrayList<BaseAction> actions;

    public boolean withSticker;

    /**
     * The background of the message list, as a uri string; null keeps the default.
     */
    public String backgroundUri;

    /**
     * Hands a result to the actions that belong to an open conversation.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (actions == null) {
            return;
        }
        for (BaseAction action : actions) {
            if (action.getContainer() != null) {
                action.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
