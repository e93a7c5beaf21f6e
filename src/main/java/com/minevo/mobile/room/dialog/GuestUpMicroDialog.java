/*
 * Builds a dialog that tells a room guest they have gone up to the microphone. The factory methods
 * store a gender and an optional message in the arguments, and initArguments copies them into the
 * fields before onViewCreated reads them. The view code then picks the title text, the background
 * and the button image from those two values.
 */
package com.minevo.mobile.room.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment;
import com.minevo.mobile.R;

import app.storage.StringUtils;

/**
 * 房间访客上麦弹框
 */
public class GuestUpMicroDialog extends BaseDialogFragment<Object> {

    private int gender = 1;
    private String content = "";

    /**
     * Passes an empty content string, so the title always falls back to the gender-based text.
     */
    public static GuestUpMicroDialog newInstance(int gender) {
        return newInstanceWithContent(gender, "");
    }

    public static GuestUpMicroDialog newInstanceWithContent(int gender, String content) {
        Bundle args = new Bundle();
        GuestUpMicroDialog fragment = new GuestUpMicroDialog();
        args.putInt("KEY_GENDER", gender);
        args.putString("KEY_CONTENT", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        // A missing key gives 0 here, replacing the field default of 1.
        gender = arguments.getInt("KEY_GENDER");
        content = arguments.getString("KEY_CONTENT");
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.dialog_room_guest_up_micro;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView okView = view.findViewById(R.id.iv_confirm);
        okView.setOnClickListener(view1 -> dismiss());
        FrameLayout rootView = view.findViewById(R.id.rootView);
        TextView title = view.findViewById(R.id.title);
        // Custom content wins over the generated text; the button only dismisses the dialog.
        if (StringUtils.isNotEmpty(content)) {
            title.setText(content);
        } else {
            // Only gender 1 gives "男"; any other value, including 0, gives "女".
            title.setText(getString(R.string.guest_upper_micro, gender == 1 ? "男" : "女"));
        }
        // Only gender 2 picks the female images; every other value, including 0, uses the male
        // ones.
        rootView.setBackgroundResource(gender == 2 ? R.mipmap.ic_room_guest_up_bg_female : R.mipmap.ic_room_guest_up_bg_male);
        okView.setImageResource(gender == 2 ? R.mipmap.ic_room_guest_btn_female : R.mipmap.ic_room_guest_btn_male);
    }

    @Override
    protected void setWindowLayout(Window window) {
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

}
