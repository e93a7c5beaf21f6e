/*
 * Shows a team-chat notice about an opened room, with its title and a tag icon chosen by room
 * type. A tap enters the room directly when the user is in no room. Otherwise it hands the room
 * uid and type to IMainCoreClient listeners through onInviteRoomFromTeam and leaves the decision
 * to them.
 */
package com.minevo.mobile.im.holder;

import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.event.IMainCoreClient;
import com.pelridor.xchat_core.nim_attachment.OpenRoomTeamAttachment;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;
import com.minevo.mobile.room.avroom.other.RoomLauncher;

public class MsgViewHolderOpenRoomTeam extends MsgViewHolderBase {

    private TextView tvTitle;
    private ImageView ivTag;

    public MsgViewHolderOpenRoomTeam(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_open_room_team;
    }

    @Override
    protected void inflateContentView() {
        tvTitle = findViewById(R.id.tv_title);
        ivTag = findViewById(R.id.iv_tag);
    }

    @Override
    protected void bindContentView() {
        OpenRoomTeamAttachment attachment = (OpenRoomTeamAttachment) message.getAttachment();
        tvTitle.setText(attachment.getTitle());
        // Room types 4 and 8 get ic_nim_custom_blind_tag; every other type, including 0 or
        // negative values, gets ic_nim_custom_friend_tag.
        ivTag.setImageResource(attachment.getRoomType() == 4 || attachment.getRoomType() == 8 ? R.mipmap.ic_nim_custom_blind_tag : R.mipmap.ic_nim_custom_friend_tag);
    }

    @Override
    protected void onItemClick() {
        OpenRoomTeamAttachment attachment = (OpenRoomTeamAttachment) message.getAttachment();
        // Both uid and type must be positive; a uid or type of 0 makes the tap do nothing.
        if (attachment.getRoomUid() > 0 && attachment.getRoomType() > 0) {
            // When AvRoomDataManager holds no current room, RoomLauncher enters the target room;
            // otherwise the listeners decide.
            if (AvRoomDataManager.get().getCurrentRoomInfo() == null) {
                RoomLauncher.enterRoom(context, attachment.getRoomUid(), attachment.getRoomType());
            }else {
                CoreManager.notifyClients(IMainCoreClient.class, "onInviteRoomFromTeam", new Object[]{attachment.getRoomUid(), attachment.getRoomType()});
            }
        }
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
