/*
 * A horizontal, vertically centred row of preset chat strings with a close button that hides the
 * row. setChatList fills the list and shows the row, or hides the row when the list is empty.
 * getChatItem reads a string back by position. The adapter and listeners are torn down on detach
 * and rebuilt on the next attach.
 */
package com.minevo.mobile.room.avroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.minevo.mobile.R;
import com.minevo.mobile.room.avroom.adapter.RoomCustomChatListAdapter;

import java.util.List;

import util.CollectionUtils;

public class RoomCustomChatListView extends LinearLayout {
    private ImageView closeImage;
    private RecyclerView chatRecyclerView;
    private RoomCustomChatListAdapter chatAdapter;

    public RoomCustomChatListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomCustomChatListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.layout_widget_room_custom_chat_list, this);
        chatRecyclerView = findViewById(R.id.rv_list);
        closeImage = findViewById(R.id.iv_close);
        setUpChatList();
    }

    private void setUpChatList() {
        chatRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // The adapter is created here and kept in chatAdapter. The constructor calls this method
        // once, and onAttachedToWindow calls it again only after a detach has set the adapter to
        // null.
        chatRecyclerView.setAdapter(chatAdapter = new RoomCustomChatListAdapter());
        closeImage.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View v) {
        setVisibility(GONE);
    }

    /**
     * Returns "" when the row is hidden or the adapter is missing or empty. Otherwise it returns
     * the item at pos, so pos 1 of ["hi", "ok"] gives "ok".
     */
    public String getChatItem(int pos) {
        String chat = "";
        if (getVisibility() == VISIBLE && chatAdapter != null && CollectionUtils.isNotEmpty(chatAdapter.getData())
                && chatAdapter.getData().size() > 0) {
            chat = chatAdapter.getData().get(pos);
        }
        return chat;
    }

    public void setChatList(List<String> chatList, BaseQuickAdapter.OnItemClickListener listener) {
        // A null or empty list only hides the row and leaves the earlier adapter data and click
        // listener in place.
        if (CollectionUtils.isNotEmpty(chatList)) {
            setVisibility(VISIBLE);
            chatAdapter.setOnItemClickListener(listener);
            chatAdapter.setNewData(chatList);
        } else {
            setVisibility(GONE);
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (chatAdapter == null) {
            setUpChatList();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // While detached chatAdapter stays null, so getChatItem returns "". onAttachedToWindow
        // rebuilds the adapter on reattach.
        if (chatAdapter != null) {
            chatAdapter.setOnItemClickListener(null);
            chatAdapter = null;
        }
        if (chatRecyclerView != null) {
            chatRecyclerView.setLayoutManager(null);
            chatRecyclerView.setAdapter(null);
        }
        if (closeImage != null) {
            closeImage.setOnClickListener(null);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Shows or hides the row without changing its data.
     */
    public void setViewVisibility(boolean hasContentShowing) {
        setVisibility(hasContentShowing ? VISIBLE : GONE);
    }

}
