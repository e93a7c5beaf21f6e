/*
 * Confirms deleting a room background with an inflated confirm/cancel layout shown inside an
 * AlertDialog. Confirm runs the single-click listener from BaseDialogFragment and then dismisses;
 * cancel only dismisses.
 */
package com.minevo.mobile.feature.room.bg.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment;
import com.minevo.mobile.R;

public class RoomBgDeleteDialog extends BaseDialogFragment<Object> {

    private void bindButtons(View view) {
        // When no single-click listener is set, neither button gets a click handler, so taps on
        // them do nothing.
        if (getSingleClickListener() == null) return;
        view.findViewById(R.id.dt_confirm).setOnClickListener(this::onConfirmClick);
        view.findViewById(R.id.dt_cancel).setOnClickListener(this::onCancelClick);

    }


    private void onConfirmClick(View view) {
        // The listener runs before dismiss(), so it fires while the fragment is still attached.
        getSingleClickListener().onBtnClick();
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_room_bg_delete, null);
        bindButtons(v);
        return new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle)
                .setView(v).create();
    }
}
