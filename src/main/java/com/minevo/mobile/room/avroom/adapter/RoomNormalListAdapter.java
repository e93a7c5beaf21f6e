/*
 * Binds room members into item_room_member rows with nickname and avatar. It also shows each row's
 * remove button and reports taps on it as child clicks.
 */
package com.minevo.mobile.room.avroom.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.SizeConstKt;
import com.pelridor.xchat_core.utils.ImageLoadEngineKt;
import com.minevo.mobile.R;

/**
 * Room members such as the room's managers: avatar and nickname.
 */
public class RoomNormalListAdapter extends BaseQuickAdapter<IMChatRoomMember, BaseViewHolder> {

    public RoomNormalListAdapter() {
        super(R.layout.item_room_member);
    }

    @Override
    protected void convert(BaseViewHolder helper, IMChatRoomMember item) {
        // A null entry returns early, so a recycled row keeps its earlier content and remove
        // handler.
        if (item == null) {
            return;
        }
        helper.setText(R.id.nick, item.getNick());
        // In BaseQuickAdapter's holder, setGone with true makes the view visible.
        // addOnClickListener sends its taps to the adapter's item child click listener.
        helper.setGone(R.id.remove, true).addOnClickListener(R.id.remove);
        int size = SizeConstKt.getSIZE_SMALL_HEAD_PORTRAIT();
        ImageLoadEngineKt.loadPicture((ImageView) helper.getView(R.id.avatar), mContext, item.getAvatar(), size, size, null, null, 0, true);
    }
}
