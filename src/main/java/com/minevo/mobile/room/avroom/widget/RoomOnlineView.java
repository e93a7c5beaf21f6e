/*
 * Horizontal row of audience avatars beside an online-count label. Callers push in the avatar URL
 * list and the count text.
 */
package com.minevo.mobile.room.avroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.minevo.mobile.R;
import com.minevo.mobile.room.avroom.adapter.RoomAudiencesAdapter;

import java.util.List;

public class RoomOnlineView extends LinearLayout {
    private RoomAudiencesAdapter audienceAdapter;
    private TextView onlineNumberText;

    public RoomOnlineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomOnlineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.layout_room_online, this);
        RecyclerView audienceRecycler = findViewById(R.id.rv_audiences);
        onlineNumberText = findViewById(R.id.tv_online_number);
        audienceAdapter = new RoomAudiencesAdapter();
        // Reverse layout starts the items from the end side of the row. While frozen, the
        // RecyclerView does not scroll in response to touches.
        audienceRecycler.setLayoutManager(new LinearLayoutManager(BasicConfig.INSTANCE.getAppContext(), LinearLayoutManager.HORIZONTAL, true));
        audienceRecycler.setOnTouchListener(this::onAudienceTouch);
        audienceRecycler.setLayoutFrozen(true);
        audienceRecycler.setAdapter(audienceAdapter);

    }

    /**
     * Touches on the avatar list are handed to this row's own onTouchEvent, and its result is
     * returned, so the list acts as part of the row.
     */
    private boolean onAudienceTouch(View v, MotionEvent event) {
        return onTouchEvent(event);
    }

    public void setOnlineAvatar(List<String> onlineAvatar) {
        audienceAdapter.setNewData(onlineAvatar);
    }

    public void setOnlineNumber(String onlineNumber) {
        onlineNumberText.setText(onlineNumber);
    }
}
