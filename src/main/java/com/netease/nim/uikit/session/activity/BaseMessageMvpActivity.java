/*
 * Base chat screen that hosts a MessageFragment for one conversation and forwards activity events
 * to it. onCreate reads the partner account and customization from the intent, lets the subclass
 * build its views, then creates the fragment with the subclass's session type and installs it.
 * Sending goes through the fragment, so messages sent before onCreate finishes or after onDestroy
 * are dropped.
 */
package com.netease.nim.uikit.session.activity;

import android.content.Intent;
import android.os.Bundle;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.base.BaseNimMvpActivity;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.fragment.MessageFragment;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;
import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.nim_attachment.FirstChatAttachment;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;

/**
 * 聊天window的基类
 */

public abstract class BaseMessageMvpActivity<V extends IMvpBaseView,P extends AbstractMvpPresenter<V>> extends BaseNimMvpActivity<V,P> {
    // 聊天对象
    protected String sessionId;
    protected SessionTypeEnum sessionType;
    // modules
    protected MessageFragment messageFragment;
    /**
     * True from onResume until onStop, so it stays true while the activity is only paused.
     */
    protected boolean isResume = false;
    // 聊天界面个性化参数
    private SessionCustomization customization;

    protected abstract SessionTypeEnum initSessionType();

    protected abstract void initView();

    protected abstract int getContentViewId();

    /**
     * Also stores sessionType, which sendSafetyMsg needs later. The fragment receives the intent
     * extras plus the type; when there are no extras it gets null arguments and no type.
     */
    private MessageFragment fragment(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
        MessageFragment fragment = new MessageFragment();

        Bundle arguments = getIntent().getExtras();
        if (arguments != null)
            arguments.putSerializable("type", sessionType);
        fragment.setArguments(arguments);
        fragment.setContainerId(R.id.message_fragment_container);
        return fragment;
    }

    public long getCurrentUserId() {
        return CoreManager.getCore(IAuthCore.class).getCurrentUid();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment sees results first, then the customization, if there is one.
        if (messageFragment != null) {
            messageFragment.onActivityResult(requestCode, resultCode, data);
        }

        //个性化定制
        if (customization != null) {
            customization.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance to handle back, and when it returns true the activity
        // stays open.
        if (messageFragment != null && messageFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWhiteStatusBarColor();
        // The order matters: the layout is set before initView so views can be found, and
        // parseIntent runs before the fragment is built so sessionId and customization are already
        // set.
        setContentView(getContentViewId());
        parseIntent();
        initView();
        messageFragment = (MessageFragment) switchContent(fragment(initSessionType()));
    }

    @Override
    protected void onDestroy() {
        if (messageFragment != null) {
            // Allows state loss because the activity's state may already be saved by the time it
            // is torn down.
            getSupportFragmentManager().beginTransaction().remove(messageFragment).commitAllowingStateLoss();
            messageFragment = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isResume = false;
    }

    protected void parseIntent() {
        sessionId = getIntent().getStringExtra("account");

        customization = (SessionCustomization) getIntent().getSerializableExtra("customization");
    }

    protected void sendMessage(IMMessage message) {
        if (messageFragment != null) {
            messageFragment.sendNimMessage(message, null);
        }
    }

    protected void sendMessage(IMMessage message, RequestCallback<Void> callback) {
        if (messageFragment != null) {
            messageFragment.sendNimMessage(message, callback);
        }
    }

    /**
     * Sends the current partner a custom message that is not pushed, not kept in history and not
     * counted as unread. It needs sessionId and sessionType, so it only works after onCreate.
     */
    protected void sendSafetyMsg() {
        CustomMessageConfig config = new CustomMessageConfig();
        config.enablePush = false;
        config.enableHistory = false;
        config.enableUnreadCount = false;
        FirstChatAttachment chatAttachment = new FirstChatAttachment(88, 1);
        chatAttachment.setSendUid(getCurrentUserId());
        IMMessage safetyMsg = MessageBuilder.createCustomMessage(sessionId, sessionType, "", chatAttachment, config);
        sendMessage(safetyMsg);
    }

    public void showRechargeTipDialog() {
        // Without a session listener no dialog is shown, since confirming would have nothing to
        // open.
        if (NimUIKit.getSessionListener() == null) {
            return;
        }
        getDialogManager().showConfirmDialog("余额不足，是否充值？",
                true,
                () -> NimUIKit.getSessionListener().showChargeActivity());
    }
}
