/*
 * Shows a live member's avatar, nickname and an animated wave on a banner background, plus a "find
 * him" control that hands the member's room to the UI kit's session listener. setupTeamOnlineView
 * stores the LiveInfo that the click handler reads later, so a tap before setup does nothing. The
 * listener is looked up at click time, not at construction.
 */
package com.netease.nim.uikit.session.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nim.uikit.NimUIKit;
import com.pelridor.xchat_core.bean.LiveInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;

public class TeamOnlineView extends RelativeLayout {

    private View ivFindHim;
    private ImageView ivAvatar;
    private TextView tvNick;
    private ImageView ivWave;

    private LiveInfo liveInfo;

    public TeamOnlineView(Context context) {
        this(context, null);
    }

    public TeamOnlineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamOnlineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(R.mipmap.ic_team_online_bg);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.layout_team_online, this);
        ivFindHim = findViewById(R.id.find_him_drawable_text_view);
        ivAvatar = findViewById(R.id.iv_avatar);
        tvNick = findViewById(R.id.nickname_text_view);
        ivWave = findViewById(R.id.iv_wave);
        ivFindHim.setOnClickListener(v -> {
            // The tap is dropped unless a LiveInfo is set, a session listener is registered, and
            // both room uid and room type are positive; for example, roomUid 5 with roomType 0
            // does nothing.
            if (liveInfo != null && NimUIKit.getSessionListener() != null && liveInfo.getRoomUid() > 0 && liveInfo.getRoomType() > 0) {
                NimUIKit.getSessionListener().onFindHimClicked(getContext(), liveInfo.getRoomUid(), liveInfo.getRoomType(), true);
            }
        });
    }

    public void setupTeamOnlineView(LiveInfo liveInfo) {
        // The field is replaced before any view is touched, so a null argument clears the stored
        // info and then throws on getNick.
        this.liveInfo = liveInfo;
        tvNick.setText(liveInfo.getNick());
        ImageLoadUtils.loadGifImage(getContext(), R.drawable.ic_wave, ivWave);
        ImageLoadUtils.loadAvatar(getContext(), liveInfo.getAvatar(), ivAvatar, true);
    }
}
