/*
 * Inflates a rounded translucent card with an avatar and a nickname into this `ConstraintLayout`,
 * and fills both from a chat room member.
 */
package com.minevo.mobile.room.avroom.widget.pk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;

/**
 * 上麦用户的信息
 */
public class PKUserMicroInfoView extends ConstraintLayout {

    private ImageView avatarView;
    private TextView nicknameView;

    public PKUserMicroInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PKUserMicroInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The background is set on the container itself, before the inflated children are added
        // into it.
        setBackgroundResource(R.drawable.shape_66000000_r_13);

        View.inflate(context, R.layout.layout_widget_pk_user_micro_info, this);

        nicknameView = findViewById(R.id.nickname_text_view);
        avatarView = findViewById(R.id.iv_avatar);


    }

    /**
     * 初始化用户信息
     * @param userInfo 用户信息
     */
    public void setupUserMicroInfoView(IMChatRoomMember userInfo) {
        // A null member returns early, so whatever was shown before stays on screen.
        if (userInfo == null) {
            return;
        }
        nicknameView.setText(userInfo.getNick());
        // The avatar loads asynchronously through `ImageLoadUtils` into `avatarView`.
        ImageLoadUtils.loadAvatar(getContext(), userInfo.getAvatar(), avatarView, true);
    }
}
