/*
 * Full-screen preview of an image file picked as a room background, with cancel and confirm
 * buttons. The file arrives under the "IMG_FILE" argument through initArguments. The view binding
 * is created in onCreateView and then used in onViewCreated to load the image and wire both
 * buttons. Confirm calls the base dialog's listener, if one is set, before closing.
 */
package com.minevo.mobile.ui.room.bg.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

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
    protected void initArguments(Bundle arguments) {
        // getSerializable returns null when the key is absent, and onViewCreated then skips
        // loading the image.
        imageFile = (File) arguments.getSerializable("IMG_FILE");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is created, for the full-screen style
        // to apply.
        setStyle(STYLE_NORMAL, R.style.Dialog_Fullscreen);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_room_bg_preview, container, false);
        binding = DialogRoomBgPreviewBinding.bind(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (imageFile != null) {
            ImageLoadUtils.loadImage(getContext(), imageFile, binding.ivPreview);
        }
        binding.tvCancel.setOnClickListener((view1 -> {
            dismiss();
        }));
        binding.tvConfirm.setOnClickListener(v -> {
            // The listener is optional; without one, confirm just closes like cancel.
            if (getSingleClickListener() != null) {
                getSingleClickListener().onBtnClick();
            }
            dismiss();
        });
    }

}
