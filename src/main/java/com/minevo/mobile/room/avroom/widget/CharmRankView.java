/*
 * Shows a charm ranking as "No." plus the rank, in one label inflated once in the constructor.
 */
package com.minevo.mobile.room.avroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.minevo.mobile.R;

/**
 * 展示魅力排行名次
 */
public class CharmRankView extends FrameLayout {

    private final TextView rankText;

    public CharmRankView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setupCharmRankView(int rank) {
        // Ranks above 99 collapse to "99+", so 150 reads "No.99+" while 7 reads "No.7". Zero or
        // negative ranks are printed unchanged.
        String rankLabel = rank > 99 ? "99+" : String.valueOf(rank);
        rankText.setText("No." + rankLabel);
    }

    public CharmRankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_widget_charm_rank, this);
        rankText = findViewById(R.id.tv_active_rank);
        rankText.setSelected(true);
    }

}
