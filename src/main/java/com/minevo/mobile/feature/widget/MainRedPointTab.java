/*
 * Wraps a MainTab icon and a count badge in one frame, inflated from a layout that must contain
 * both ids. Selection is forwarded to the inner icon, and the badge displays a capped message
 * count.
 */
package com.minevo.mobile.feature.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.minevo.mobile.R;

public class MainRedPointTab extends FrameLayout {

    private final MainTab mainTab;
    private final TextView numberText;

    public MainRedPointTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainRedPointTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.maint_tab_red_poin_layout, this);
        mainTab = findViewById(R.id.main_tab_msg);
        numberText = findViewById(R.id.msg_number);
    }

    public void setTabSelected(boolean selected) {
        mainTab.setTabSelected(selected);
    }

    /**
     * Exposed so callers can configure the inner icon's skin flag and URLs directly, as
     * MainTabLayout does.
     */
    public MainTab getMainTab() {
        return mainTab;
    }

    @SuppressLint("SetTextI18n")
    public void setNumber(int number) {
        // Zero or negative counts hide the badge entirely, while positive counts are capped when
        // shown: 150 displays "99+" and 7 displays "7".
        numberText.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
        if (number > 99) {
            numberText.setText("99+");
        } else {
            numberText.setText(String.valueOf(number));
        }
    }
}
