/*
 * Builds a notice dialog that shows an invitation from a chat room member, with their avatar,
 * nickname and a gender icon. newInstance copies the member's fields into the arguments, and
 * initArguments reads them back into the fields before onViewCreated binds the views. The
 * enter-room and close buttons report to the optional listener from AbstractNoticeDialogFragment
 * and then dismiss.
 */
package com.minevo.mobile.room.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;

/**
 * The invite room dialog.
 * <p>
 * 邀请进房通知
 */
public class InviteRoomDialog extends AbstractNoticeDialogFragment {

    private int gender;
    private int age;
    private String nick;
    private String avatar;
    private String height;
    private String province;

    /**
     * Copies only primitives and strings from the member into the Bundle rather than keeping the
     * member object.
     */
    public static InviteRoomDialog newInstance(IMChatRoomMember member) {
        Bundle args = new Bundle();
        InviteRoomDialog fragment = new InviteRoomDialog();
        args.putInt("KEY_AGE", member.getAge());
        args.putString("KEY_NICK", member.getNick());
        args.putInt("KEY_GENDER", member.getGender());
        args.putString("KEY_AVATAR", member.getAvatar());
        args.putString("KEY_HEIGHT", member.getHeight());
        args.putString("KEY_PROVINCE", member.getProvince());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.layout_invite_room;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        avatar = arguments.getString("KEY_AVATAR");
        nick = arguments.getString("KEY_NICK");
        height = arguments.getString("KEY_HEIGHT");
        age = arguments.getInt("KEY_AGE");
        // Returns 0 when the key is missing, so the icon below falls back to the male image.
        gender = arguments.getInt("KEY_GENDER", 0);
        province = arguments.getString("KEY_PROVINCE");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ImageView avatarView = view.findViewById(R.id.avatar);
        TextView nickView = view.findViewById(R.id.nick);
        ImageView sexView = view.findViewById(R.id.iv_sex);
        ImageView closeView = view.findViewById(R.id.iv_close);
        View roomView = view.findViewById(R.id.iv_enter_room);

        nickView.setText(nick);
        ImageLoadUtils.loadAvatar(getContext(), avatar, avatarView, true);
        // Only gender 2 shows the female icon; any other value shows the male one.
        sexView.setImageResource(gender == 2 ? R.mipmap.ic_dynamic_female : R.mipmap.ic_dynamic_male);

        // Calls the confirm callback first if a listener is set, then always dismisses, even when
        // no listener is set.
        roomView.setOnClickListener(v -> {
            if (getBtnClickListener() != null) {
                getBtnClickListener().onConfirmClick();
            }
            dismiss();
        });

        // Mirrors the enter-room button but calls onCancelClick, so the listener can tell the two
        // exits apart.
        closeView.setOnClickListener(view1 -> {
            if (getBtnClickListener() != null) {
                getBtnClickListener().onCancelClick();
            }
            dismiss();
        });
    }

    @Override
    protected void setWindowLayout(Window window) {
        // The width is the screen width minus 54dp, leaving 27dp on each side if centred. For
        // example, a 1080px screen at density 3 gives 1080 - 162 = 918px. The height wraps the
        // content.
        window.setLayout(ScreenUtils.getScreenWidth()
                - ConvertUtils.dp2px(54.0F),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
