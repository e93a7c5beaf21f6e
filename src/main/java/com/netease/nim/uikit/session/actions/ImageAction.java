/*
 * Opens the system content picker for images. When a picture comes back, it copies the picture
 * into the app's cache directory and sends it as an image message in the conversation. onClick
 * starts the picker with a request code from makeRequestCode. onActivityResult uses ownCode to
 * take only that result before copying the file and sending it through the container's proxy.
 * displayName supplies the name for both the cache copy and the message.
 */
package com.netease.nim.uikit.session.actions;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.widget.Toast;

import com.minevo.mobile.R;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks a picture from the device and sends it in the conversation.
 */
public class ImageAction extends BaseAction {

    private static final int PICK_IMAGE = 1;

    public ImageAction() {
        super(R.mipmap.icon_add_photo, R.string.s_album);
    }

    @Override
    public void onClick() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // The request code comes from makeRequestCode, so results that other actions in the panel
        // requested with their own index ranges are not taken as this pick.
        container.fragment.startActivityForResult(intent, makeRequestCode(PICK_IMAGE));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result of the conversation reaches here. Results that are not this action's pick,
        // were cancelled, carry no uri, or arrive with no container are ignored.
        if (ownCode(requestCode) != PICK_IMAGE || resultCode != Activity.RESULT_OK
                || data == null || data.getData() == null || container == null) {
            return;
        }
        Uri uri = data.getData();
        String name = displayName(uri);
        // A millisecond prefix keeps two picks with the same name from writing to the same cache
        // file.
        File file = new File(getActivity().getCacheDir(), System.currentTimeMillis() + "_" + name);
        // Both streams are closed by try-with-resources, even on the early return below.
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                // Without an input stream nothing is sent.
                return;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // A failed copy deletes the partial file and shows a toast instead of sending a broken
            // picture.
            file.delete();
            Toast.makeText(getActivity(), R.string.s_1500_sending_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // The message is built from the cached copy, not from the picked uri.
        IMMessage message = MessageBuilder.createImageMessage(getAccount(), container.sessionType, file, name);
        container.proxy.sendMessage(message);
    }

    private String displayName(Uri uri) {
        try (Cursor cursor = getActivity().getContentResolver()
                .query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            // The display name may be missing or null. In that case the uri's last path segment is
            // used, or "image" when there is none.
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        }
        String last = uri.getLastPathSegment();
        return last == null ? "image" : last;
    }
}
