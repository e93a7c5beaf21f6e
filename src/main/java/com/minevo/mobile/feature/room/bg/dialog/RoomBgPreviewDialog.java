/*
 * Shows a full-screen preview of a chosen background image file with cancel and confirm actions.
 * The file comes from the fragment arguments in initArguments, the view binding is created in
 * onCreateView, and onViewCreated loads the image and wires the buttons. Both buttons dismiss;
 * only confirm also notifies the single-click listener.
 */
package com.minevo.mobile.feature.room.bg.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelridor.erban.databinding.DialogRoomBgPreviewBinding;
import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public class RoomBgPreviewDialog extends BaseDialogFragment<Object> {
    private File imageFile;
    private DialogRoomBgPreviewBinding binding;

    @Override
    protected void initArguments(Bundle args) {
        // Reads the "IMG_FILE" serializable argument. If the key is absent, the cast yields null
        // and onViewCreated skips loading the image.
        imageFile = (File) args.getSerializable("IMG_FILE");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, which runs before the dialog is built, so the full-screen
        // theme is applied to it.
        setStyle(STYLE_NORMAL, R.style.Dialog_Fullscreen);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_room_bg_preview, container, false);
        // The binding is kept in a field so onViewCreated can reach ivBg and the two buttons
        // without calling findViewById.
        binding = DialogRoomBgPreviewBinding.bind(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (imageFile != null) ImageLoadUtils.loadImage(getContext(), imageFile, binding.ivBg);
        binding.tvCancel.setOnClickListener(v -> dismiss());
        // Tapping confirm calls the single-click listener when there is one, then dismisses.
        binding.tvConfirm.setOnClickListener((v) -> {
            if (getSingleClickListener() != null) getSingleClickListener().onBtnClick();
            dismiss();
        });
    }
}
