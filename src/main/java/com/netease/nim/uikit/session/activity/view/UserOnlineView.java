/*
 * Renders a horizontal row with a colored online-status indicator and a nickname title. The two
 * setup methods are independent: one sets the shortened title text, the other shows, hides or
 * tints the indicator.
 */
package com.netease.nim.uikit.session.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

import app.storage.StringUtils;

public class UserOnlineView extends LinearLayout {
    private DrawableTextView tvOnlineStatus;
    private TextView tvNick;

    public UserOnlineView(Context context) {
        this(context, null);
    }

    public UserOnlineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserOnlineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        initView(context);
    }

    private String buildNick(String nick) {
        if (StringUtils.isNotEmpty(nick)) {
            // Names longer than ten characters keep the first ten plus "...", so a 12-character
            // name becomes 13 characters; null or empty input yields an empty string.
            return nick.length() > 10 ? nick.substring(0, 10) + "..." : nick;
        } else {
            return "";
        }

    }

    private void initView(Context context) {
        inflate(context, R.layout.layout_user_online, this);
        tvOnlineStatus = findViewById(R.id.dt_online_status);
        tvNick = findViewById(R.id.nickname_text_view);
    }

    public void setupOnlineTitleView(String title) {
        tvNick.setText(buildNick(title));
    }

    public void setupOnlineView(@ColorRes int color) {
        // A color resource id of 0 hides the indicator; any other id must name a color resource,
        // which is resolved and used to tint the indicator's drawable.
        if (color == 0) {
            tvOnlineStatus.setVisibility(GONE);
        } else {
            tvOnlineStatus.setVisibility(VISIBLE);
            tvOnlineStatus.setDrawableColor(ContextCompat.getColor(getContext(), color));
        }
    }
}
