/*
 * Shows a notice text in a dialog fragment whose width is the screen width less a margin.
 * newInstance stores the text in the fragment arguments, initArguments reads it back into a field,
 * and onViewCreated puts it in the text view. Tapping the acknowledge button, the close icon or
 * the area outside the dialog dismisses it.
 */
package com.netease.nim.uikit.common.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment;
import com.minevo.mobile.R;

public class FamilyNoticeAlertDialog extends BaseDialogFragment {
    private static final String FAMILY_NOTICE = "FAMILY_NOTICE";
    private String familyNotice;

    /**
     * The text travels in the arguments Bundle rather than a constructor field, so Android
     * restores it when it recreates the fragment.
     */
    public static FamilyNoticeAlertDialog newInstance(String familyNotice) {
        FamilyNoticeAlertDialog dialog = new FamilyNoticeAlertDialog();
        Bundle data = new Bundle();
        data.putString(FAMILY_NOTICE, familyNotice);
        dialog.setArguments(data);
        return dialog;
    }

    @Override
    protected boolean setOnTouchOutSideCancel() {
        return true;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        familyNotice = bundle.getString(FAMILY_NOTICE);
    }

    @Override
    protected void setWindowLayout(Window window) {
        // Takes 32dp off the full screen width. For example, a 1080px screen at density 3 gives
        // 1080 − 96 = 984px, and the height follows the content.
        int dialogWidth = ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dip2px(32f);
        window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.dialog_alert_notice;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvNotice = view.findViewById(R.id.tv_notice);
        tvNotice.setText(familyNotice);

        view.findViewById(R.id.dt_know).setOnClickListener(v -> {
            dismiss();
        });

        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });
    }
}
