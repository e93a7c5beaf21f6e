/*
 * Asks the user to confirm deleting a room background. Confirm runs the single-click listener from
 * the base dialog and then closes; cancel only closes.
 */
package com.minevo.mobile.ui.room.bg.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment;
import com.minevo.mobile.R;

public class RoomBgDeleteDialog extends BaseDialogFragment<Object> {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View inflate = getActivity().getLayoutInflater().inflate(R.layout.dialog_room_bg_delete, null);
        bindClickListeners(inflate);
        return new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle)
                .p(inflate).a();
    }

    private void bindClickListeners(View inflate) {
        // Without a listener neither button gets a handler, so neither button reacts to taps.
        if (getSingleClickListener() == null) {
            return;
        }
        inflate.findViewById(R.id.dt_confirm).setOnClickListener(v -> {
            onConfirmClick(v);
        });
        inflate.findViewById(R.id.dt_cancel).setOnClickListener(v -> {
            onCancelClick(v);
        });
    }

    private void onConfirmClick(View v) {
        // The listener runs before dismiss, while the dialog is still attached.
        getSingleClickListener().onBtnClick();
        dismiss();
    }


    private void onCancelClick(View v) {
        dismiss();
    }
}
