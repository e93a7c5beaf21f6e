/*
 * Shows a reward popup whose artwork switches between a VIP-gift style and a silver-coin style by
 * gift type, with a number line that shows the passed text. newInstance packs the values into the
 * arguments bundle under keys that initArguments reads back, and onViewCreated binds them to the
 * views. The go button hands control to the host's single-click listener and then closes the
 * popup.
 */
package com.minevo.mobile.ui.widget.dialog;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment;
import com.minevo.mobile.R;

public class CoinDialog extends BaseDialogFragment<Object> {

    private String giftName;
    private int giftType;
    private boolean ifTaskActivity;
    private ImageView bgImage;
    private ImageView giftImage;
    private TextView taskCenterText;
    private ImageView blindDateImage;
    private TextView coinNumView;

    /**
     * coinStr is stored under the gift-name key and later shown verbatim in the coin count view,
     * so callers pass already formatted text.
     */
    public static CoinDialog newInstance(String coinStr, int giftType, boolean ifTaskActivity) {
        CoinDialog coinDialog = new CoinDialog();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_SIGN_IN_GIFT_NAME", coinStr);
        bundle.putInt("KEY_SIGN_IN_GIFT_TYPE", giftType);
        bundle.putBoolean("KEY_IF_TASK_ACTIVITY", ifTaskActivity);
        coinDialog.setArguments(bundle);
        return coinDialog;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        giftName = bundle.getString("KEY_SIGN_IN_GIFT_NAME");
        giftType = bundle.getInt("KEY_SIGN_IN_GIFT_TYPE");
        ifTaskActivity = bundle.getBoolean("KEY_IF_TASK_ACTIVITY");
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.dialog_coin;
    }

    @Override
    protected boolean setOnTouchOutSideCancel() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        coinNumView = view.findViewById(R.id.tv_coin_num);
        taskCenterText = view.findViewById(R.id.iv_task_center);
        blindDateImage = view.findViewById(R.id.iv_go_blind_date);
        taskCenterText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        bgImage = view.findViewById(R.id.bg);
        giftImage = view.findViewById(R.id.iv_gift);
        //显示不同样式dialog
        boolean if_VIP_GIFT = giftType == 3;
        bgImage.setImageResource(if_VIP_GIFT ? R.mipmap.ic_dialog_coin_vip_gift_bg : R.mipmap.ic_dialog_silver_coin_bg);
        giftImage.setImageResource(if_VIP_GIFT ? R.mipmap.ic_dialog_coin_vip_gift : R.mipmap.ic_dialog_silver_coin);
        coinNumView.setText(giftName);
        // The listener is optional, and the popup closes on tap whether or not one is set.
        blindDateImage.setOnClickListener(v -> {
            if (getSingleClickListener() != null) {
                getSingleClickListener().onBtnClick();
            }
            dismiss();
        });

    }
}
