package com.netease.nim.uikit.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.minevo.mobile.R;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.presenter.INimMessageView;
import com.netease.nim.uikit.presenter.NimMessagePresenter;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.activity.dialog.AudioRecordDialog;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.callback.IReceiveGiftCoreClient;
import com.pelridor.xchat_framework.coremanager.CoreClient;

/**
 * A one-to-one conversation.
 */
@CreatePresenter(NimMessagePresenter.class)
public class P2PMessageActivity extends BaseMessageMvpActivity<INimMessageView, NimMessagePresenter>
        implements INimMessageView {

    private static final String EXTRA_NICK = "nick";
    private static final String EXTRA_ANCHOR = "anchor";
    private static final String EXTRA_AUDIO_ROOM = "audio_room";
    private static final String EXTRA_FROM_EXPLORE = "from_explore";

    /**
     * Opens the conversation with account, scrolled to anchor when it is given.
     */
    public static void start(Context context, String account, SessionCustomization customization, IMMessage anchor) {
        Intent intent = intent(context, account, null, customization, anchor, false, false);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The intent that opens the conversation with account. nick is the title until the user's name
     * is known; audioRoom marks a conversation opened over a voice room, fromExplore one opened
     * from the explore list.
     */
    public static Intent intent(Context context, String account, String nick, SessionCustomization customization,
                                IMMessage anchor, boolean audioRoom, boolean fromExplore) {
        Intent intent = new Intent(context, P2PMessageActivity.class);
        intent.putExtra("account", account);
        intent.putExtra(EXTRA_NICK, nick);
        intent.putExtra("customization", customization);
        intent.putExtra(EXTRA_ANCHOR, anchor);
        intent.putExtra(EXTRA_AUDIO_ROOM, audioRoom);
        intent.putExtra(EXTRA_FROM_EXPLORE, fromExplore);
        return intent;
    }

    @Override
    protected SessionTypeEnum initSessionType() {
        return SessionTypeEnum.P2P;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.nim_message_activity;
    }

    @Override
    protected void initView() {
        findViewById(R.id.message_back).setOnClickListener(v -> onBackPressed());
        TextView title = findViewById(R.id.message_title);
        UserInfo user = NimUIKit.getUserInfoProvider().getUserInfo(sessionId);
        if (user != null && !TextUtils.isEmpty(user.getName())) {
            title.setText(user.getName());
        } else {
            String nick = getIntent().getStringExtra(EXTRA_NICK);
            title.setText(TextUtils.isEmpty(nick) ? sessionId : nick);
        }
    }

    /**
     * The receiver tapped accept on a gift card in this conversation.
     */
    @CoreClient(coreClientClass = IReceiveGiftCoreClient.class)
    public void onReceiveGift(long sendUuid) {
        getMvpPresenter().receiveGift(sessionId, sendUuid);
    }

    /**
     * The receiver answered a team invite card in this conversation.
     */
    @CoreClient(coreClientClass = IReceiveGiftCoreClient.class)
    public void onInviteTeam(String inviteUuid, boolean agree) {
        getMvpPresenter().operatorJoinTeam(sessionId, inviteUuid, agree);
    }

    /**
     * Sends what the presenter built, such as a gift message.
     */
    @Override
    public void sendNimMessage(IMMessage message) {
        sendMessage(message);
    }

    /**
     * Accepting a gift asks for a voice message first: the one recorded is sent here and, once
     * sent, reported, which accepts the gift again.
     */
    @Override
    public void showShowRecordDialog(long uuid) {
        AudioRecordDialog dialog = AudioRecordDialog.newInstance(sessionId, uuid);
        dialog.setRecordCompletedListener((sendUuid, audioMessage) -> sendMessage(audioMessage, new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                if (code == ResponseCode.RES_SUCCESS) {
                    getMvpPresenter().audioRecordMsgStatus(sessionId, sendUuid);
                }
            }
        }));
        showDialog(dialog);
    }
}
