/*
 * Shows an invitation to a room with the owner's avatar, nickname and a role badge chosen by
 * gender code. Each control reports the user's choice through the button-click listener and then
 * dismisses the dialog. When the room has an empty mic slot, the mic button reports
 * onConfirmClick(true) and the enter-room text is shown. Otherwise only the enter-room image
 * button is shown. Both enter-room controls report onConfirmClick(false). onViewCreated reads room
 * fields directly, so room has to be set by initArguments before the view is built.
 */
package com.minevo.mobile.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment;
import com.pelridor.xchat_core.bean.HomeRoom;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;

public class RoomInviteDialog extends BaseDialogFragment<Boolean> {

    /**
     * 某一间房的信息
     */
    private HomeRoom room;

    /**
     * Stores the room under the HOME_ROOM key, which is the key initArguments reads back.
     */
    public static RoomInviteDialog newInstance(HomeRoom home) {
        RoomInviteDialog dialog = new RoomInviteDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("HOME_ROOM", home);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void initArguments(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            room = savedInstanceState.getParcelable("HOME_ROOM");
        }
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.dialog_room_invite;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Closing counts as cancelling, so onCancelClick fires before dismiss when a listener is
        // set.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (getBtnClickListener() != null) {
                getBtnClickListener().onCancelClick();
            }
            dismiss();
        });

        Context context = getContext();

        ImageLoadUtils.loadAvatar(context, room.getAvatar(), (ImageView) view.findViewById(R.id.avatar), true);
        ((TextView) view.findViewById(R.id.nickname_text_view)).setText(room.getNick());
        ImageView ivRole = view.findViewById(R.id.iv_role);
        // Gender code 2 selects the first badge, and every other value selects the second.
        ivRole.setImageResource(room.getGender() == 2 ? R.mipmap.ic_room_owner_female_matchmaker : R.mipmap.ic_room_owner_male_matchmaker);
        ImageView dt_upper_micro = view.findViewById(R.id.dt_upper_micro);
        ImageView dt_enter_room = view.findViewById(R.id.dt_enter_room);
        TextView tv_enter_room = view.findViewById(R.id.tv_enter_room);

        // A null room is treated as having no empty mic, so only the image enter button would
        // show.
        boolean isEmptyMicro = room != null && room.isEmptyMicro();

        // The three controls swap as a set: the mic button and the text link appear together, and
        // the image button appears only when both are hidden.
        dt_upper_micro.setVisibility(isEmptyMicro ? View.VISIBLE : View.GONE);
        tv_enter_room.setVisibility(isEmptyMicro ? View.VISIBLE : View.GONE);
        dt_enter_room.setVisibility(isEmptyMicro ? View.GONE : View.VISIBLE);

        dt_upper_micro.setOnClickListener(v -> {
            if (getBtnClickListener() != null) {
                getBtnClickListener().onConfirmClick(true);
            }
            dismiss();
        });

        dt_enter_room.setOnClickListener(this::onEnterRoomClick);
        tv_enter_room.setOnClickListener(this::onEnterRoomTextClick);
    }

    /**
     * Both enter-room handlers report false, so the listener can tell entering apart from going up
     * on the mic, which reports true.
     */
    private void onEnterRoomClick(View v) {
        if (getBtnClickListener() != null) {
            getBtnClickListener().onConfirmClick(false);
        }
        dismiss();
    }

    private void onEnterRoomTextClick(View v) {
        if (getBtnClickListener() != null) {
            getBtnClickListener().onConfirmClick(false);
        }
        dismiss();
    }

}
