/*
 * Dialog fragment that shows layout_permission_desc at full width and content height. Its
 * dt_confirm button notifies the single-click listener, if there is one, and then dismisses the
 * dialog.
 */
package com.minevo.mobile.feature.login.dialog;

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
    protected int setContentLayoutId() {
        return R.layout.layout_permission_desc;
    }

    @Override
    protected void setWindowLayout(Window window) {
        // Full width, height of the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.dt_confirm).setOnClickListener(v -> {
            // The listener is optional, so it is checked for null before the call; the dialog
            // dismisses either way.
            if(null != getSingleClickListener()){
                getSingleClickListener().onBtnClick();
            }
            dismiss();
        });
    }
}
