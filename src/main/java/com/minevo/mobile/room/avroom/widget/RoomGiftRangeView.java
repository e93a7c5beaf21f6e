/*
 * Shows an online count beside a horizontal list of gift range strings, and routes touches on the
 * list to this view so the whole row reacts as a single press target.
 */
package com.minevo.mobile.room.avroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;
import com.minevo.mobile.room.avroom.adapter.RoomGiftRangeAdapter;

import util.CollectionUtils;

import java.util.List;

public class RoomGiftRangeView extends LinearLayout {

    private RecyclerView giftList;
    private DrawableTextView numberText;

    private RoomGiftRangeAdapter rangeAdapter;

    public RoomGiftRangeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomGiftRangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.END);
        setOrientation(HORIZONTAL);

        View.inflate(context, R.layout.layout_widget_room_gift_range, this);
        numberText = findViewById(R.id.dt_number);
        giftList = findViewById(R.id.rv_list);
        rangeAdapter = new RoomGiftRangeAdapter();

        giftList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // List touches are fed to this view's onTouchEvent and its result is returned. Once this
        // view is clickable that result is true, so the list's own touch handling, including
        // scrolling, is skipped and a press on the list counts as a press on this view.
        giftList.setOnTouchListener((view, e) -> handleListTouch(view, e));
        giftList.setHasFixedSize(true);
        giftList.setAdapter(rangeAdapter);
    }

    private boolean handleListTouch(View view, MotionEvent e) {
        return onTouchEvent(e);
    }

    /**
     * One listener is set on this view, the list and the number, so any of them acts as the same
     * click target.
     */
    public void setOnClickedListener(OnClickListener listener) {
        setOnClickListener(listener);
        giftList.setOnClickListener(listener);
        numberText.setOnClickListener(listener);
    }

    public void setupGiftRangeData(List<String> data) {
        // Null or empty data returns early and leaves the list's current content in place rather
        // than clearing it.
        if (CollectionUtils.isEmpty(data)) return;
        rangeAdapter.setNewData(data);
    }

    public void setupOnlineNumber(int onlineNumber) {
        // The count is shown as plain digits with no grouping; for example, 1234 is displayed as
        // "1234".
        numberText.setText(String.valueOf(onlineNumber));
    }

}
