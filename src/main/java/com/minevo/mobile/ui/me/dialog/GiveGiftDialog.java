/*
 * Shows a gift picture with cancel and confirm buttons. newInstance stores the picture URL in the
 * fragment arguments, initArguments reads it into picUrl, and onViewCreated loads it into the
 * image view. Confirm notifies the single-click listener when one is set and dismisses either way;
 * cancel only dismisses.
 */
package com.minevo.mobile.ui.me.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;

public class GiveGiftDialog extends BaseDialogFragment<Object> {
    public static GiveGiftDialog newInstance(String url) {
        GiveGiftDialog dialog = new GiveGiftDialog();
        Bundle bundle = new Bundle();
        // This key must match the one read in initArguments.
        bundle.putString("GIFT_PIC", url);
        dialog.setArguments(bundle);
        return dialog;
    }

    private String picUrl;

    @Override
    protected void initArguments(Bundle bundle) {
        picUrl = bundle.getString("GIFT_PIC");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ImageView imageView = view.findViewById(R.id.gift_img);
        ImageLoadUtils.loadAvatar(getContext(), picUrl, imageView);
        view.findViewById(R.id.cancel_btn).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.confirm_btn).setOnClickListener(v -> {
            if (getSingleClickListener() != null) {
                getSingleClickListener().onBtnClick();
            }
            dismiss();
        });
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.dialog_give_gift;
    }
}
