/*
 * Shows a notice dialog recommending a chat room member, with the member's avatar, nick, age with
 * province, and a reason picked by recommendation type, and reports a confirm tap via the base
 * class's button listener. create copies the member fields and the type into the arguments,
 * initArguments restores them into fields, and onViewCreated fills the views.
 */
package com.minevo.mobile.room.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;

import java.util.Arrays;
import java.util.List;

public class RecommendAnchorDialog extends AbstractNoticeDialogFragment {

    private String nick;
    private String avatar;
    private int age;
    private String city;
    private int recommendType;
    private int gender;

    private RoundedImageView avatarView;
    private TextView nickView;
    private TextView ageCityView;
    private TextView reasonView;

    public static RecommendAnchorDialog create(IMChatRoomMember member, int recommendType) {
        Bundle bundle = new Bundle();
        RecommendAnchorDialog dialog = new RecommendAnchorDialog();
        bundle.putInt("KEY_AGE", member.getAge());
        bundle.putString("KEY_NICK", member.getNick());
        bundle.putString("KEY_AVATAR", member.getAvatar());
        // The "city" entry is filled from the member's province.
        bundle.putString("KEY_CITY", member.getProvince());
        bundle.putInt("KEY_RECOMMEND_TYPE", recommendType);
        bundle.putInt("KEY_GENDER", member.getGender());
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.dialog_recommend_anchor_info;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        // The string reads have no default, so a missing key leaves the field null. Gender falls
        // back to 2 and age and type to 0 when absent.
        nick = arguments.getString("KEY_NICK");
        city = arguments.getString("KEY_CITY");
        avatar = arguments.getString("KEY_AVATAR");
        age = arguments.getInt("KEY_AGE", 0);
        recommendType = arguments.getInt("KEY_RECOMMEND_TYPE", 0);
        gender = arguments.getInt("KEY_GENDER", 2);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        avatarView = v.findViewById(R.id.img_recommend_avater);
        nickView = v.findViewById(R.id.txt_recommend_nick);
        ageCityView = v.findViewById(R.id.txt_recommend_age_city);
        reasonView = v.findViewById(R.id.txt_recommend_reason);
        v.findViewById(R.id.btn_cancel).setOnClickListener(it -> {
            dismiss();
        });
        nickView.setText(nick);
        // With age 25 and city "Ontario", this is the s_s_years text formatted with "25", followed
        // by " | Ontario".
        ageCityView.setText(getString(R.string.s_s_years, "" + age) + " | " + city);
        List<String> recommendArray = Arrays.asList(getResources().getStringArray(R.array.recommend_guess));
        // Type 1 shows the "Reason：" label with nothing after it.
        if (recommendType == 1) {
            reasonView.setText("Reason：" + "");
        } else {
            // Other types index the recommend_guess array from 1, so type 3 shows the element at
            // index 2. A type of 0 or less, or one past the array size, falls back to the first
            // element.
            reasonView.setText("Reason：" + (recommendType > recommendArray.size() || recommendType <= 0 ? recommendArray.get(0) : (recommendArray.get(recommendType - 1))));
        }
        ImageLoadUtils.loadAvatar(getContext(), avatar, avatarView, true);
        // Confirm calls onConfirmClick only if a listener is set, then dismisses in every case.
        v.findViewById(R.id.btn_sure).setOnClickListener(it -> {
            if (getBtnClickListener() != null) {
                getBtnClickListener().onConfirmClick();
            }
            dismiss();
        });
    }
}
