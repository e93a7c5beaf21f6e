/*
 * Reports the outcome of an exchange draw, showing either the prize image and message or a fixed
 * no-prize picture and text. The result object comes in through setAwardInfo rather than the
 * arguments. onCreateView styles the window, inflates the layout and wires both buttons to
 * dismiss, then fills the views from that object through initData. The fragment registers with
 * CoreManager in onCreate and unregisters on dismiss and again on destroy.
 */
package com.minevo.mobile.ui.widget.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment;
import com.pelridor.xchat_core.pay.bean.ExchangeAwardInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;

public class ExchangeAwardsDialog extends BaseDialogFragment<Object> {

    ImageView awardsImage;
    TextView awardsContent;
    Button okButton;
    TextView awardsTitle;
    ImageView closeImage;
    private ExchangeAwardInfo awardInfo;

    private void onOkClicked(View view) {
        dismiss();
    }

    private void onCloseClicked(View view) {
        dismiss();
    }


    public static ExchangeAwardsDialog newInstance() {
        return new ExchangeAwardsDialog();
    }

    /**
     * Runs once from onCreateView, so the award must be set before the view is created; with no
     * award the layout's defaults stay visible.
     */
    private void initData() {

        if (awardInfo == null) return;
        String msg = awardInfo.getDrawMsg();
        String url = awardInfo.getDrawUrl();

        // A prize counts only when neither field is the string "0". A msg of "0" with any url goes
        // to the no-prize branch, while a null field does not equal "0" and so counts as a prize.
        if (!"0".equals(msg) && !"0".equals(url)) {
            //中奖
            awardsImage.setBackgroundResource(R.drawable.dh_awards_bg);
            ImageLoadUtils.loadImage(getContext(), url, awardsImage);
            awardsTitle.setVisibility(View.VISIBLE);
            awardsContent.setText(msg);
        } else {
            //没中奖
            awardsImage.setBackground(null);
            awardsImage.setImageResource(R.drawable.dh_nothing);
            awardsTitle.setVisibility(View.GONE);
            awardsContent.setText(R.string.s_unfortunately);
        }
    }


    /**
     * The award is kept only in a field, so a fragment the system recreates from saved state
     * starts with a null award.
     */
    public void setAwardInfo(ExchangeAwardInfo award) {
        this.awardInfo = award;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoreManager.register(this);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() must already exist here; the window gets a transparent background and wraps
        // its content.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = inflater.inflate(R.layout.dialog_exchange_awards, (ViewGroup) window.findViewById(android.R.id.content), false);

        awardsImage = (ImageView) view.findViewById(R.id.iv_awards);
        awardsContent = (TextView) view.findViewById(R.id.tv_awards_content);
        okButton = (Button) view.findViewById(R.id.bu_awards_ok);
        awardsTitle = (TextView) view.findViewById(R.id.tv_awards_title);
        closeImage = (ImageView) view.findViewById(R.id.iv_awards_close);

        okButton.setOnClickListener(view1 -> onOkClicked(view1));
        closeImage.setOnClickListener(view1 -> onCloseClicked(view1));

        initData();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CoreManager.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        CoreManager.unregister(this);
    }


}
