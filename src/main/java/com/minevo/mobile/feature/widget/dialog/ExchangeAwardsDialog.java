/*
 * Shows the outcome of an exchange draw: either the award's image and message, or a no-prize
 * placeholder. The caller creates it with newInstance and passes the result through setAwardInfo
 * before the view is built. onCreateView then styles the window, inflates the layout, wires both
 * buttons to dismiss, and fills the views from that info. The fragment registers with CoreManager
 * in onCreate and unregisters both when it is dismissed and when it is destroyed.
 */
package com.minevo.mobile.feature.widget.dialog;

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

import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment;
import com.pelridor.xchat_core.bean.ExchangeAwardInfo;
import com.pelridor.xchat_core.utils.ImageLoadEngineKt;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;

public class ExchangeAwardsDialog extends BaseDialogFragment<Object> {
    ImageView awardsImage;
    TextView awardsContent;
    ImageView closeImage;
    Button okButton;
    TextView awardsTitle;

    /**
     * Read only once, from onCreateView through initData, so setting it after the view exists does
     * not refresh what is shown.
     */
    private ExchangeAwardInfo awardInfo;

    private void onOkClick(View view) {
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    public static ExchangeAwardsDialog newInstance() {
        return new ExchangeAwardsDialog();
    }

    private void initData() {
        // With no info set, the views keep whatever the layout defines.
        if (awardInfo == null) {
            return;
        }
        String resultContent = awardInfo.getDrawMsg();
        String awardUrl = awardInfo.getDrawUrl();
        // A "0" in either the message or the URL counts as no prize: the placeholder image is
        // shown, the title is hidden and a fixed string replaces the message.
        if ("0".equals(resultContent) || "0".equals(awardUrl)) {
            awardsImage.setBackground(null);
            awardsImage.setImageResource(R.drawable.dh_nothing);
            awardsTitle.setVisibility(View.GONE);
            awardsContent.setText(R.string.s_unfortunately);

        } else {
            // The award frame is set as the background, and the loaded picture becomes the
            // foreground image of the same view.
            awardsImage.setBackgroundResource(R.drawable.dh_awards_bg);
            ImageLoadEngineKt.loadPicture(awardsImage, mContext, awardUrl, 0, 0);
            awardsTitle.setVisibility(View.VISIBLE);
            awardsContent.setText(resultContent);
        }
    }

    public void setAwardInfo(ExchangeAwardInfo awardInfo) {
        this.awardInfo = awardInfo;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoreManager.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window is styled before inflation: a transparent background and wrap-content size,
        // so only the layout's own shape is visible.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Inflated against the window's content view to get layout params, but not attached,
        // because the fragment attaches the returned view itself.
        View contentView = inflater.inflate(R.layout.dialog_exchange_awards, (ViewGroup) window.findViewById(android.R.id.content), false);
        awardsImage = (ImageView) contentView.findViewById(R.id.iv_awards);
        awardsContent = (TextView) contentView.findViewById(R.id.tv_awards_content);
        okButton = (Button) contentView.findViewById(R.id.bu_awards_ok);
        awardsTitle = (TextView) contentView.findViewById(R.id.tv_awards_title);
        closeImage = (ImageView) contentView.findViewById(R.id.iv_awards_close);
        okButton.setOnClickListener((v) -> {
            this.onOkClick(v);
        });
        closeImage.setOnClickListener((v) -> {
            this.onCloseClick(v);
        });
        // Must run after every view field is bound, because initData writes into them.
        this.initData();
        return contentView;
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
