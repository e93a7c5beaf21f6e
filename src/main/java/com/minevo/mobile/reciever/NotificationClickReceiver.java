/*
 * Reopens the room the user is currently in, read from the shared room data manager, when this
 * broadcast arrives; if no room is current it does nothing.
 */
package com.minevo.mobile.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.minevo.mobile.feature.EmptyActivity;

/**
 * 处理状态栏点击房间条目操作
 */
public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        long roomUid = intent.getLongExtra("ROOM_UID", 0);
        int roomType = intent.getIntExtra("ROOM_TYPE", 0);
        if (roomInfo != null) {
            // The target screen gets the current room's own uid and type.
            EmptyActivity.start(context, roomInfo.getUid(), roomInfo.getType());
        }
    }
}
