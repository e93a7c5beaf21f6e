/*
 * Puts each quick chat phrase string into the tv_chat text of an item_room_custom_chat row.
 */
package com.minevo.mobile.room.avroom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minevo.mobile.R;

/**
 * The quick chat phrases of the room, one text each.
 */
public class RoomCustomChatListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RoomCustomChatListAdapter() {
        super(R.layout.item_room_custom_chat);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The phrase is shown exactly as given, with no formatting.
        helper.setText(R.id.tv_chat, item);
    }
}
