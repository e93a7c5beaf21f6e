/*
 * Room widget with an icon and a title, both taken from XML attributes. readAttributes must run
 * before initView, which picks one of two layouts by rmvLayoutType and fills in the stored icon
 * and title.
 */
package com.minevo.mobile.room.avroom.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

import app.resources.StyleableIds;

public class RoomMusicView extends FrameLayout {
    private int layoutType = 2;
    private int defaultLayoutType = 2;

    private int iconRes;
    private int style;
    private String name;

    private DrawableTextView nameView;

    public RoomMusicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomMusicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initView();

    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoomMusicView);
        // Without rmvIcon the music icon is used. rmvLayoutType and rmvIconLayoutType both default
        // to 2, and rmvTitle yields null when absent.
        iconRes = typedArray.getResourceId(R.styleable.RoomMusicView_rmvIcon, R.mipmap.ic_room_music);
        layoutType = typedArray.getInt(R.styleable.RoomMusicView_rmvLayoutType, defaultLayoutType);
        style = typedArray.getInt(R.styleable.RoomMusicView_rmvIconLayoutType, defaultLayoutType);
        name = typedArray.getString(R.styleable.RoomMusicView_rmvTitle);
        typedArray.recycle();
    }

    private void initView() {
        // Layout type 2, the default, inflates the normal widget layout. Any other value, such as
        // 3, inflates the triple layout.
        inflate(getContext(), (layoutType == defaultLayoutType ? R.layout.layout_room_widget_view : R.layout.layout_triple_room_widget_view), this);
        ImageView iconView = findViewById(R.id.iv_icon);
        iconView.setImageResource(iconRes);
        nameView = findViewById(R.id.dt_name);
        nameView.setText(name);
    }
}
