/*
 * Shows a bottom-anchored, full-width dialog that lists chat-room gift messages through
 * GiftRecordAdapter, and shows an empty-state view when there are none. onCreate builds the list
 * and registers the dialog itself as the adapter's sender-click listener. A sender click is passed
 * on to the outer listener set by setOnGiftSenderClickListener, and then the dialog closes.
 * setRecords only takes effect after onCreate has created the adapter. show and dismiss print any
 * exception from the window instead of letting it propagate.
 */
package com.minevo.mobile.room.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.minevo.mobile.R;
import com.minevo.mobile.room.avroom.adapter.GiftRecordAdapter;

import java.util.List;

public class GiftRecordDialog extends Dialog implements GiftRecordAdapter.OnGiftSenderClickListener {

    private GiftRecordAdapter adapter;
    private View emptyView;
    private Context context;
    private GiftRecordAdapter.OnGiftSenderClickListener listener;

    public GiftRecordDialog(Context context) {
        super(context);
        // Kept for onCreate, which needs it to build the layout manager and the adapter.
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gift_record_list);
        Window window = getWindow();
        // A transparent window background lets the layout draw its own background in place of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        setCancelable(true);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.tv_gift_history_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new GiftRecordAdapter(context);
        recyclerView.setAdapter(adapter);
        // The dialog itself is registered, not the outer listener, so it can close itself after
        // forwarding the click.
        adapter.setGiftClickListener(this);
        findViewById(R.id.iv_close_dialog).setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void onGiftSenderClick(long uid) {
        if (listener != null) {
            listener.onGiftSenderClick(uid);
        }

        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setRecords(List<ChatRoomMessage> list) {
        // Before onCreate the adapter is null, so records passed earlier are dropped, not
        // buffered.
        if (adapter != null) {
            // For a null or empty list the adapter keeps whatever data it already had; only the
            // empty view's visibility changes.
            if (list == null || list.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
                adapter.setDatas(list);
            }
        }
    }

    @Override
    public void dismiss() {
        // A failure in the platform dismiss, for example when the host window is already gone, is
        // printed instead of thrown to the caller.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnGiftSenderClickListener(GiftRecordAdapter.OnGiftSenderClickListener listener) {
        this.listener = listener;
    }
}
