/*
 * Shows a confirm-or-cancel dialog sized to the screen width minus 54dp with wrapped height.
 * Cancel only closes it, while confirm calls the single-click listener, if one is set, and then
 * closes. The spend hint is shown unless the cached logged-in user has gender code 2.
 */
package com.minevo.mobile.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import com.qualerix.library_utils.DisplayUtils;
import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.components.user.IUserCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;

/**
 * 申请上麦 的弹窗
 */
public class ExclusiveApplyUpMicroDialog extends BaseDialogFragment<Object> {

    public static ExclusiveApplyUpMicroDialog newInstance() {
        return new ExclusiveApplyUpMicroDialog();
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.layout_exclusive_apply_up_micro;
    }

    @Override
    protected void setWindowLayout(Window window) {
        // Leaves 54dp of total horizontal margin: on a 1080px screen at density 3, dip2px gives
        // 162px, so the width is 1080 - 162 = 918px.
        window.setLayout(DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(getContext(), 54.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View cancel = view.findViewById(R.id.dt_cancel);

        View confirm = view.findViewById(R.id.dt_confirm);

        final View tvSpend = view.findViewById(R.id.tv_spend);

        cancel.setOnClickListener(v -> { dismiss(); });

        confirm.setOnClickListener(v -> {
            // The listener is optional, and the dialog closes whether or not one is set.
            if (getSingleClickListener() != null) {
                getSingleClickListener().onBtnClick();
            }
            dismiss();
        });

        UserInfo user = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
        // A missing cached user also shows the hint; only gender code 2 hides it.
        tvSpend.setVisibility(user == null || user.getGender() != 2 ? View.VISIBLE : View.GONE);
    }
}
