/*
 * Sets a reminder dialog's title, gold tip and button texts for one of several mic and invite
 * cases chosen by an int type. newInstance stores only the type in the arguments. onTypeSet
 * overrides the base dialog's hook and maps type 6 to an invite-to-room title, 0 and 1 to free or
 * charged owner invites, 2, 3 and 5 to mic prompts, and 4 to a send-gold note. onCreate reads a
 * VideoRoomMessage stored under "roomMessage" only for types 0 and 1, so a caller must add it to
 * the arguments separately.
 */
package com.minevo.mobile.room.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.storage.StringUtils;

import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.bean.VideoRoomMessage;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.minevo.mobile.R;

/**
 * <p> 上麦/下麦 dialog </p>
 */

public class UpMicroFactoryDialog extends BaseRemindDialog implements View.OnClickListener {

    private VideoRoomMessage roomMessage;

    public static UpMicroFactoryDialog newInstance(int type) {
        Bundle args = new Bundle();
        UpMicroFactoryDialog fragment = new UpMicroFactoryDialog();
        args.putInt("KEY_TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    private void showInviteEnterState() {
        goldTipView.setVisibility(View.GONE);
        titleView.setText(R.string.owner_invite_enter_room);
    }

    private void showChargeState(int state) {
        // The tip is toggled only when its visibility actually changes. State 1 shows the room's
        // up-mic text when it is non-empty; otherwise it shows the cost string filled with 20.
        if (state == 1 && goldTipView.getVisibility() == View.GONE) {
            goldTipView.setVisibility(View.VISIBLE);
            RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
            if (roomInfo != null && StringUtils.isNotEmpty(roomInfo.getUpMicText())) {
                goldTipView.setText(roomInfo.getUpMicText());
            } else {
                goldTipView.setText(getString(R.string.upper_cost, "20"));
            }
        } else if (state == 0 && goldTipView.getVisibility() == View.VISIBLE) {
            goldTipView.setVisibility(View.GONE);
        }
        confirmView.setText(R.string.s_confirm);
        cancelView.setText(getString(R.string.s_cancel));
        titleView.setText(getString(state == 0 ? R.string.owner_invite_free : R.string.owner_invite_charge,
                roomMessage != null && roomMessage.getMotherMember() != null ?
                        roomMessage.getMotherMember().getGender() == 1 ? getString(R.string.todo26) : getString(R.string.todo26) : getString(R.string.todo26)));
    }

    private void showSendGoldState() {
        if (goldTipView.getVisibility() == View.VISIBLE) {
            goldTipView.setVisibility(View.GONE);
        }
        titleView.setText(R.string.send_gold_note);
    }

    private void showMicState(int state) {
        // State 2 shows the tip and state 3 hides it. State 5 hides the tip and relabels both
        // buttons.
        if (state == 2 && goldTipView.getVisibility() == View.GONE) {
            goldTipView.setVisibility(View.VISIBLE);
        } else if (state == 3 && goldTipView.getVisibility() == View.VISIBLE) {
            goldTipView.setVisibility(View.GONE);
        } else if (state == 5) {
            if (goldTipView.getVisibility() == View.VISIBLE) {
                goldTipView.setVisibility(View.GONE);
            }
            confirmView.setText(R.string.todo16);
            cancelView.setText(R.string.todo17);
        }
        // The message is only loaded for types 0 and 1, so for state 5 the gold amount is always
        // an empty string.
        titleView.setText(state == 2 ? getString(R.string.user_upper_micro) :
                state == 3 ? getString(R.string.user_lower_micro) : getString(R.string.s_take_mic_whether_to_charge, roomMessage != null ? String.valueOf(roomMessage.getNeedGold()) : ""));
    }

    @Override
    protected void onTypeSet(int type) {
        // Types outside 0 to 6 match no branch and leave the views untouched.
        if (type == 6) {
            showInviteEnterState();
        } else if (type == 0) {
            showChargeState(type);
        } else if (type == 1) {
            showChargeState(type);
        } else if (type == 2 || type == 5) {
            showMicState(type);
        } else if (type == 3) {
            showMicState(type);
        } else if (type == 4) {
            showSendGoldState();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // type is read after super.onCreate and limits the message lookup to the two charge cases
        // that use it.
        if (type == 1 || type == 0) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                roomMessage = ((VideoRoomMessage) bundle.getSerializable("roomMessage"));
            }
        }
    }
}
