/*
 * Shows a picture message by loading the attachment's local file with Glide. Both bubble
 * backgrounds are turned off, so the picture sits in the row with no bubble behind it.
 */
package com.netease.nim.uikit.session.viewholder;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.minevo.mobile.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;

import java.io.File;

/**
 * A picture message.
 */
public class MsgViewHolderPicture extends MsgViewHolderBase {

    private ImageView pictureView;

    public MsgViewHolderPicture(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_picture;
    }

    @Override
    protected void inflateContentView() {
        pictureView = findViewById(R.id.message_item_picture);
    }

    @Override
    protected void bindContentView() {
        ImageAttachment attachment = (ImageAttachment) message.getAttachment();
        // A picture whose file is not here yet has no path; the view is then cleared.
        String path = attachment.getPath();
        // Each bind starts a new Glide load into the same view, which replaces the load left from
        // an earlier message on a reused row.
        Glide.with(pictureView).load(path == null ? null : new File(path)).into(pictureView);
    }

    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }
}
