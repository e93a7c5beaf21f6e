/*
 * Asks the user to confirm sending a gift and shows the gift picture from the URL passed to
 * newInstance. Cancel only dismisses; confirm calls the single-click listener from the base dialog
 * when one is set, then dismisses. The picture travels through the fragment arguments under the
 * "GIFT_PIC" key.
 */
package com.minevo.mobile.feature.me.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;

/**
 * 送礼弹窗
 */
public class GiveGiftDialog extends BaseDialogFragment<Object> {
    private String giftPic;

    public static GiveGiftDialog newInstance(String giftPic) {
        GiveGiftDialog GiveGiftDialog = new GiveGiftDialog();
        Bundle bundle = new Bundle();
        // The key must match the one read in initArguments.
        bundle.putString("GIFT_PIC", giftPic);
        GiveGiftDialog.setArguments(bundle);
        return GiveGiftDialog;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        // Reads the value stored by newInstance; a dialog created without that factory has no
        // picture string here.
        giftPic = arguments.getString("GIFT_PIC");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ImageView giftImg = view.findViewById(R.id.gift_img);
        // The gift image is loaded through the avatar-loading helper using the stored URL.
        ImageLoadUtils.loadAvatar(getContext(), giftPic, giftImg);
        //取消点击事件
        view.findViewById(R.id.cancel_btn).setOnClickListener(v -> dismiss());
        //确认点击事件
        view.findViewById(R.id.confirm_btn).setOnClickListener(v -> {
            // The listener is optional; without one, confirm behaves like cancel and only
            // dismisses.
            if (getSingleClickListener() != null) {
                getSingleClickListener().onBtnClick();
            }
            // The dialog is dismissed whether or not a listener handled the click.
            dismiss();
        });
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.dialog_give_gift;
    }
}
