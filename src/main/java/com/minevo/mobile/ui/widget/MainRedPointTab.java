/*
 * Wraps a MainTab icon together with a count badge: selection is forwarded to the inner tab, and
 * setNumber drives the badge's visibility and text.
 */
package com.minevo.mobile.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.minevo.mobile.R;

public class MainRedPointTab extends FrameLayout {
    private final MainTab mainTab;
    private final TextView numberView;

    public MainRedPointTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainRedPointTab(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
        View.inflate(context, R.layout.maint_tab_red_poin_layout, this);
        // Both lookups depend on the inflated layout holding these ids; the final fields are set
        // only here.
        mainTab = findViewById(R.id.main_tab_msg);
        numberView = findViewById(R.id.msg_number);
    }


    public void setTabSelected(boolean selected){
        mainTab.setSelectedState(selected);
    }

    public MainTab getMainTab() {
        return mainTab;
    }

    /**
     * Hides the badge for zero or negative counts and caps the text. A count of 5 shows "5", 150
     * shows "99+", and 0 hides the view while still setting its text to "0".
     */
    @SuppressLint("SetTextI18n")
    public void setNumber(int num){
        numberView.setVisibility(num <= 0 ? GONE : VISIBLE);
        if (num > 99) {
            numberView.setText("99+");
        }else {
            numberView.setText(String.valueOf(num));
        }
    }
}
