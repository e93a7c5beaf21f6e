/*
 * Notice dialog showing a chat-room member's nickname, avatar, age and province, queued through
 * AbstractNoticeDialogFragment's show. newInstance copies those four fields into the arguments,
 * initArguments reads them back, and onViewCreated binds them to the layout. Cancel only
 * dismisses. Confirm tells the base class's button listener with no value, then dismisses.
 */
package com.minevo.mobile.room.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.components.user.IUserCore;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;

public class ExclusiveUpMicroDialog extends AbstractNoticeDialogFragment {
    private String nick;
    private int age;
    private String city;
    private String avatarUrl;
    private TextView cityAgeView;
    private ImageView avatarView;
    private TextView nickView;
    private View spendView;
    private View cancelView;
    private View confirmView;

    public static ExclusiveUpMicroDialog newInstance(IMChatRoomMember chatRoomMember) {
        Bundle args = new Bundle();
        ExclusiveUpMicroDialog fragment = new ExclusiveUpMicroDialog();
        args.putInt("KEY_AGE", chatRoomMember.getAge());
        args.putString("KEY_NICK", chatRoomMember.getNick());
        args.putString("KEY_AVATAR", chatRoomMember.getAvatar());
        // The province is stored under the city key and shown as the city.
        args.putString("KEY_CITY", chatRoomMember.getProvince());
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int setContentLayoutId() {
        return R.layout.layout_exclusive_up_micro;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        nick = bundle.getString("KEY_NICK");
        city = bundle.getString("KEY_CITY");
        avatarUrl = bundle.getString("KEY_AVATAR");
        // A missing age reads as 0.
        age = bundle.getInt("KEY_AGE", 0);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cityAgeView = view.findViewById(R.id.tv_age_city);
        avatarView = view.findViewById(R.id.iv_avatar);
        nickView = view.findViewById(R.id.nickname_text_view);
        spendView = view.findViewById(R.id.tv_spend);
        cancelView = view.findViewById(R.id.btn_cancel);
        confirmView = view.findViewById(R.id.btn_confirm);
        nickView.setText(nick);
        // Shows the localized years text filled with the age, a vertical bar, then the city. With
        // a null city, Java string concatenation prints the word null.
        cityAgeView.setText(mContext.getString(R.string.s_s_years, "" + age) + " | " + city);
        ImageLoadUtils.loadAvatar(getContext(), avatarUrl, avatarView, true);
        UserInfo cache = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
        // The spend line is hidden only when a cached login user exists and checkGender(2) is
        // true. With no cached user it stays visible.
        spendView.setVisibility(cache != null && cache.checkGender(2) ? View.GONE : View.VISIBLE);
        cancelView.setOnClickListener(v -> dismiss());
        confirmView.setOnClickListener(v -> {
            if (getBtnClickListener() != null) {
                // The listener is called before dismiss, so it runs while the dialog is still
                // attached.
                getBtnClickListener().onConfirmClick();
            }
            dismiss();
        });
    }
}
