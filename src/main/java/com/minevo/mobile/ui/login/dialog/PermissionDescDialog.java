/*
 * A full-width dialog of wrapping height that shows layout_permission_desc; its confirm button
 * notifies the optional single-click listener and then dismisses.
 */
package com.minevo.mobile.ui.login.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment;
import com.minevo.mobile.R;

public class PermissionDescDialog extends BaseDialogFragment<Object> {

    public static PermissionDescDialog newInstance(){
        return new PermissionDescDialog();
    }

    @Override
    protected void setWindowLayout(Window window) {
        // Width fills the window, and the height follows the layout's content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.layout_permission_desc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        view.findViewById(R.id.dt_confirm).setOnClickListener(v -> {
            // The listener is optional; the callback runs first, and dismiss happens whether or
            // not a listener was set.
            if (getSingleClickListener() != null) {
                getSingleClickListener().onBtnClick();
            }
            dismiss();
        });
    }
}
