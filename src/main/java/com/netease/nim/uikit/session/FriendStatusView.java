/*
 * Shows a chat partner's friend-request state: a panel to apply for friendship or accept a
 * request, a status line, and an entry into the partner's live room. setupStatusView drives it by
 * choosing the visible panels from the status code, keeping the friend id for accept clicks and
 * toggling the live panel. The apply and agree buttons disable themselves on click and stay
 * disabled until setupApplyResult or setupAgreeResult turns them back on.
 */
package com.netease.nim.uikit.session;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerix.androidx.widget.DrawableTextView;
import com.netease.nim.uikit.NimUIKit;
import com.pelridor.xchat_core.bean.FriendStateInfo;
import com.pelridor.xchat_core.bean.LiveRoomInfo;
import com.minevo.mobile.R;

public class FriendStatusView extends LinearLayout {
    //未申请好友
    public static final int NOT_FRIEND = -1;
    //未同意好友申请
    public static final int NOT_AGREE = 1;
    //首次聊天
    public static final int FIRST_FRIEND = 2;
    /**
     * Shows the agree button instead of the apply button, with its own prompt text.
     */
    public static final int CURRENT_NOT_FRIEND = 3;
    //已是好友
    public static final int FRIEND = 4;

    private FrameLayout flContentApply;
    private FrameLayout flOnLive;
    private DrawableTextView dtApplyUser;
    private DrawableTextView dtAgreeUser;
    private OnClickListener listener;
    private LiveRoomInfo inRoom;
    private View dtFindHim;
    private FrameLayout flStatus;
    private DrawableTextView dtStatus;

    private TextView tvApply;
    /**
     * Stays zero until setupStatusView runs, and the agree click is ignored while it is not
     * positive.
     */
    private long friendId;

    public FriendStatusView(Context context) {
        this(context, null);
    }

    public FriendStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors land here, so inflation and click wiring happen once on every
     * construction path. initView must come before setOnListener because the wiring uses the views
     * it finds.
     */
    public FriendStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        initView();
        setOnListener();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.layout_friend_status, this);
        flContentApply = findViewById(R.id.fl_content_apply);
        dtApplyUser = findViewById(R.id.dt_apply_user);
        dtAgreeUser = findViewById(R.id.dt_agree_user);
        tvApply = findViewById(R.id.tv_apply);
        flStatus = findViewById(R.id.fl_status);
        dtStatus = findViewById(R.id.dt_status);


        flOnLive = findViewById(R.id.fl_onLive);
        dtFindHim = findViewById(R.id.video_room_living_container);
    }

    private void setOnListener() {
        dtApplyUser.setOnClickListener(v -> {
            if (listener != null) {
                // Disabled before the callback so repeated taps cannot send duplicate
                // applications; setupApplyResult enables it again.
                dtApplyUser.setEnabled(false);
                listener.onApplyUserClick();
            }
        });
        dtFindHim.setOnClickListener(v -> {
            // Room uid and type must both be positive, so a room with a uid above zero but type
            // zero shows the live panel yet does nothing on tap.
            if (inRoom != null && NimUIKit.getSessionListener() != null && inRoom.getRoomUid() > 0 && inRoom.getType() > 0) {
                NimUIKit.getSessionListener().onFindHimClicked(getContext(), inRoom.getRoomUid(), inRoom.getType(), false);
            }
        });
        dtAgreeUser.setOnClickListener(v -> {
            if (listener != null && friendId > 0) {
                dtAgreeUser.setEnabled(false);
                listener.onAgreeClick(friendId);
            }
        });
    }


    /**
     * inRoom must not be null, because getRoomUid is called on it directly; a uid of zero or below
     * hides the live panel.
     */
    private void setupOnLive(LiveRoomInfo inRoom) {
        if (inRoom.getRoomUid() > 0) {
            flOnLive.setVisibility(VISIBLE);
        } else {
            flOnLive.setVisibility(GONE);
        }
        this.inRoom = inRoom;
    }

    /**
     * Takes this class's nested OnClickListener, so it overloads View.setOnClickListener rather
     * than replacing it.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Re-enables the agree button whatever the outcome; the success flag does not change what is
     * shown.
     */
    public void setupAgreeResult(boolean success) {
        dtAgreeUser.setEnabled(true);
    }

    /**
     * On failure it only re-enables the apply button so the user can try again; on success the
     * apply panel gives way to the waiting status line.
     */
    public void setupApplyResult(boolean success) {
        dtApplyUser.setEnabled(true);
        if (success) {
            dtStatus.setText(R.string.apply_waiting);
            flContentApply.setVisibility(GONE);
            flStatus.setVisibility(VISIBLE);
        }
    }

    /**
     * Each branch sets the visibility of the apply panel and the status line; a code that matches
     * none of the five constants leaves the views as they were. applyFriendGoldNum is used only
     * for NOT_FRIEND, where a value such as 50 is formatted into the apply button text.
     */
    public void setupStatus(int status, int applyFriendGoldNum) {
        if (status == NOT_FRIEND) {
            flContentApply.setVisibility(VISIBLE);
            dtApplyUser.setText(getContext().getString(R.string.apply_user_spend, "" + applyFriendGoldNum));
            tvApply.setText(getContext().getString(R.string.apply_user_info));
            dtApplyUser.setVisibility(VISIBLE);
            dtAgreeUser.setVisibility(GONE);
            flStatus.setVisibility(GONE);
        } else if (status == NOT_AGREE) {
            flContentApply.setVisibility(GONE);
            flStatus.setVisibility(VISIBLE);
        } else if (status == FIRST_FRIEND) {
            flContentApply.setVisibility(GONE);
            flStatus.setVisibility(VISIBLE);
            dtStatus.setText(getContext().getString(R.string.apply_complete));
        } else if (status == CURRENT_NOT_FRIEND) {
            flContentApply.setVisibility(VISIBLE);
            flStatus.setVisibility(GONE);
            dtApplyUser.setVisibility(GONE);
            dtAgreeUser.setVisibility(VISIBLE);
            tvApply.setText(getContext().getString(R.string.apply_user_info_msg));
        } else if (status == FRIEND) {
            flContentApply.setVisibility(GONE);
            flStatus.setVisibility(GONE);
        }
    }

    /**
     * Sets the status first, then the friend id, then the live panel; stateInfo and its room info
     * must be non-null.
     */
    public void setupStatusView(FriendStateInfo stateInfo) {
        setupStatus(stateInfo.getStatus(), stateInfo.getApplyFriendGoldNum());
        friendId = stateInfo.getFriendId();
        setupOnLive(stateInfo.getInRoom());
    }

    public interface OnClickListener {
        void onApplyUserClick();

        void onAgreeClick(long friendId);
    }
}
