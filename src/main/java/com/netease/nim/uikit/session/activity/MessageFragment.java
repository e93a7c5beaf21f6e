/*
 * Runs one conversation's message screen. onViewCreated reads the arguments, builds a list that
 * stacks from the bottom, wires the send button and the action panel, registers the SDK observers
 * and loads the first page of history. Later pages are queried one at a time when the adapter asks
 * for more. Sent, received and status-changed messages all reach the list through appendMessages
 * or an in-place replace, and they are matched by uuid so that no message is shown twice. onResume
 * and onPause tell the SDK whether this conversation is on screen, and onDestroyView removes the
 * observers that onViewCreated added.
 */
package com.netease.nim.uikit.session.fragment;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minevo.mobile.R;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelridor.xchat_core.components.nim.Container;
import com.pelridor.xchat_core.components.nim.ModuleProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A conversation: its messages, newest at the bottom and older ones loaded when scrolled to the
 * top, the input box and the panel of the customization's actions. Arguments: "account" (the other
 * party, or the team id), "type" (the SessionTypeEnum), "customization" and "anchor" (a message to
 * start from).
 */
public class MessageFragment extends Fragment implements ModuleProxy {

    /**
     * The number of messages each history query asks for, used both for the first page and for
     * every older page.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * switchContent in the host replaces the content of this container, so it must be set before
     * the fragment is shown.
     */
    private int containerId;
    private String sessionId;
    private SessionTypeEnum sessionType;
    private SessionCustomization customization;
    /**
     * Whether the two users are in the same area, as the host found out; true until told.
     */
    private boolean sameArea = true;

    private RecyclerView messageList;
    private EditText input;
    private LinearLayout actionPanel;
    private MsgAdapter adapter;

    /**
     * Kept in fields so that the same instances are passed when registering in onViewCreated and
     * when unregistering in onDestroyView.
     */
    private final Observer<List<IMMessage>> incomingObserver = this::onIncomingMessages;
    private final Observer<IMMessage> statusObserver = this::onMessageStatus;

    public int getContainerId() {
        return containerId;
    }

    /**
     * The view the host shows this fragment in.
     */
    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    public void userAndSameArea(boolean sameArea) {
        this.sameArea = sameArea;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nim_message_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments an empty bundle is used, so each read below gives null rather than
        // throwing; the type then falls back to P2P.
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        sessionId = arguments.getString("account");
        sessionType = (SessionTypeEnum) arguments.getSerializable("type");
        if (sessionType == null) {
            sessionType = SessionTypeEnum.P2P;
        }
        customization = (SessionCustomization) arguments.getSerializable("customization");
        IMMessage anchor = (IMMessage) arguments.getSerializable("anchor");

        messageList = view.findViewById(R.id.message_list);
        input = view.findViewById(R.id.message_input);
        actionPanel = view.findViewById(R.id.message_actions);
        adapter = new MsgAdapter(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        // Stacking from the end keeps a short conversation against the bottom, next to the input,
        // with the newest message last.
        layoutManager.setStackFromEnd(true);
        messageList.setLayoutManager(layoutManager);
        messageList.setAdapter(adapter);
        applyBackground();

        view.findViewById(R.id.message_send).setOnClickListener(v -> sendText());
        setUpActions(view.findViewById(R.id.message_more));

        // Observers are added with the view and removed in onDestroyView, so they live exactly as
        // long as the list they update.
        registerObservers(true);
        loadHistory(anchor);
    }

    @Override
    public void onResume() {
        super.onResume();
        MsgService msgService = NIMClient.getService(MsgService.class);
        // The SDK is told which conversation is open, and its unread count is reset every time the
        // screen comes back, not only on first open.
        msgService.setChattingAccount(sessionId, sessionType);
        msgService.clearUnreadCount(sessionId, sessionType);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The NONE account with SessionTypeEnum.None clears the open conversation while the screen
        // is not in front.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    @Override
    public void onDestroyView() {
        // Removed before the view goes away, because both callbacks write into the adapter and
        // scroll the list.
        registerObservers(false);
        super.onDestroyView();
    }

    /**
     * True when back only closed the action panel.
     */
    public boolean onBackPressed() {
        // actionPanel is null before the view exists, so back is not consumed then; false leaves
        // back to the host.
        if (actionPanel != null && actionPanel.getVisibility() == View.VISIBLE) {
            actionPanel.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result goes to every action unfiltered, whatever its request code.
        if (customization != null && customization.actions != null) {
            for (BaseAction action : customization.actions) {
                action.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public void refreshMessageList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends message and shows it; callback, when given, hears how the sending went.
     */
    public void sendNimMessage(IMMessage message, RequestCallback<Void> callback) {
        // The second argument false marks this as a first send, not a resend; callback may be
        // null, as sendMessage passes it.
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(callback);
        // The status observer can already have added this message, so it is appended only when its
        // uuid is not shown yet, and only if it belongs to this conversation.
        if (adapter != null && adapter.indexOf(message.getUuid()) < 0 && belongsHere(message)) {
            appendMessages(Collections.singletonList(message));
        }
    }

    @Override
    public void sendMessage(IMMessage message) {
        sendNimMessage(message, null);
    }

    @Override
    public void onItemFooterClick(IMMessage message) {
    }

    @Override
    public boolean isLongClickEnabled() {
        return true;
    }

    @Override
    public void shouldCollapseInputPanel() {
        actionPanel.setVisibility(View.GONE);
    }

    @Override
    public void onInputPanelExpand() {
        scrollToBottom();
    }

    private void sendText() {
        String text = input.getText().toString();
        // Text made only of spaces is not sent, but text that is sent keeps its spaces as typed.
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        input.setText("");
        sendMessage(MessageBuilder.createTextMessage(sessionId, sessionType, text));
    }

    private void setUpActions(View moreButton) {
        // With no customization, or no actions, the more button is hidden and the panel stays
        // empty.
        List<BaseAction> actions = customization == null || customization.actions == null
                ? new ArrayList<>() : customization.actions;
        if (actions.isEmpty()) {
            moreButton.setVisibility(View.GONE);
            return;
        }
        // All actions share one Container, and each action's index is its position in the list,
        // which is also its button's order in the panel.
        Container container = new Container(requireActivity(), this, sessionId, sessionType, this);
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        for (int i = 0; i < actions.size(); i++) {
            BaseAction action = actions.get(i);
            action.setIndex(i);
            action.setContainer(container);
            TextView button = (TextView) inflater.inflate(R.layout.nim_message_action, actionPanel, false);
            button.setText(action.getTitleId());
            button.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
            // The panel is hidden before the action runs, so whatever the action opens is not
            // covered by it.
            button.setOnClickListener(v -> {
                actionPanel.setVisibility(View.GONE);
                action.onClick();
            });
            actionPanel.addView(button);
        }
        moreButton.setOnClickListener(v -> {
            // The more button toggles the panel; opening it also scrolls the list to the newest
            // message.
            boolean show = actionPanel.getVisibility() != View.VISIBLE;
            actionPanel.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) {
                onInputPanelExpand();
            }
        });
    }

    /**
     * Only an android.resource uri (".../type/name") names a background here.
     */
    private void applyBackground() {
        if (customization == null || TextUtils.isEmpty(customization.backgroundUri)) {
            return;
        }
        Uri uri = Uri.parse(customization.backgroundUri.trim());
        List<String> segments = uri.getPathSegments();
        if (!ContentResolver.SCHEME_ANDROID_RESOURCE.equals(uri.getScheme()) || segments.size() != 2) {
            return;
        }
        int resId = getResources().getIdentifier(segments.get(1), segments.get(0), uri.getAuthority());
        // An id of 0 means no such resource, so the background is left unchanged.
        if (resId != 0) {
            messageList.setBackgroundResource(resId);
        }
    }

    private void loadHistory(IMMessage anchor) {
        // With no anchor, an empty message of this session with time 0 is the query start; true
        // asks for the page in ascending order, oldest first.
        IMMessage from = anchor != null ? anchor : MessageBuilder.createEmptyMessage(sessionId, sessionType, 0);
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(from, QueryDirectionEnum.QUERY_OLD, PAGE_SIZE, true)
                .setCallback(new QueryCallback() {
                    @Override
                    public void onSuccess(List<IMMessage> messages) {
                        if (adapter == null) {
                            return;
                        }
                        List<IMMessage> shown = new ArrayList<>(messages);
                        if (anchor != null) {
                            // The anchor goes last, after the older messages, so the list ends at
                            // it.
                            shown.add(anchor);
                        }
                        adapter.setNewData(shown);
                        // Older pages can only be asked for once the first page is in, because the
                        // listener is set here.
                        adapter.setOnFetchMoreListener(MessageFragment.this::loadOlder);
                        scrollToBottom();
                    }
                });
    }

    private void loadOlder() {
        // The first entry is the oldest shown, so the next query starts from it; with an empty
        // list the fetch is ended at once with no messages.
        List<IMMessage> data = adapter.getData();
        if (data.isEmpty()) {
            adapter.fetchMoreComplete(null);
            return;
        }
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(data.get(0), QueryDirectionEnum.QUERY_OLD, PAGE_SIZE, true)
                .setCallback(new QueryCallback() {
                    @Override
                    public void onSuccess(List<IMMessage> messages) {
                        if (adapter != null) {
                            adapter.fetchMoreComplete(messages);
                        }
                    }
                });
    }

    private void registerObservers(boolean register) {
        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        observe.observeReceiveMessage(incomingObserver, register);
        observe.observeMsgStatus(statusObserver, register);
    }

    private void onIncomingMessages(List<IMMessage> messages) {
        List<IMMessage> mine = new ArrayList<>();
        for (IMMessage message : messages) {
            // Messages of other conversations, and any already shown, are dropped before the rest
            // are added in one batch.
            if (belongsHere(message) && adapter.indexOf(message.getUuid()) < 0) {
                mine.add(message);
            }
        }
        if (!mine.isEmpty()) {
            appendMessages(mine);
        }
    }

    /**
     * A message of this conversation was sent or its sending state changed.
     */
    private void onMessageStatus(IMMessage message) {
        if (!belongsHere(message)) {
            return;
        }
        // A message not shown yet is added; one that is shown is replaced in place and only its
        // row is redrawn.
        int index = adapter.indexOf(message.getUuid());
        if (index < 0) {
            appendMessages(Collections.singletonList(message));
        } else {
            adapter.getData().set(index, message);
            // Adapter rows count the headers first: with one header, the message at data index 3
            // is row 4.
            adapter.notifyItemChanged(index + adapter.getHeaderLayoutCount());
        }
    }

    private boolean belongsHere(IMMessage message) {
        // Both type and id must match, so a team id and an account with the same text stay
        // separate conversations.
        return message.getSessionType() == sessionType && TextUtils.equals(message.getSessionId(), sessionId);
    }

    private void appendMessages(List<IMMessage> messages) {
        adapter.addData(messages);
        scrollToBottom();
    }

    private void scrollToBottom() {
        // An empty list has no last row, so no scroll is made.
        if (adapter.getItemCount() > 0) {
            messageList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * A history query whose failures leave the list as it is.
     */
    private abstract static class QueryCallback implements RequestCallback<List<IMMessage>> {
        @Override
        public void onFailed(int code) {
        }

        @Override
        public void onException(Throwable exception) {
        }
    }
}
