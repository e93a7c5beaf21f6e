/*
 * Abstract base for a room's mic-seat view. The lifecycle, room-event and click-listener hooks are
 * empty defaults that subclasses may override. Each subclass must implement `updateMicroState` and
 * `release`.
 */
package com.minevo.mobile.room.avroom.widget.micro;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.im.RoomEvent;
import com.pelridor.xchat_core.rtc.RtcEngineManager;
import com.minevo.mobile.room.avroom.other.RoomMicListener;

public abstract class BaseMicroView extends RelativeLayout {

    public BaseMicroView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void onResume(){

    }

    public void onPause(){

    }

    public void onStop(){

    }

    public void onRoomEvent(RoomEvent roomEvent){

    }

    public abstract void updateMicroState(int action);

    public abstract void release();

    /**
     * Flips the camera facing only in a video room; elsewhere the call does nothing.
     */
    public void switchCamera() {
        if (AvRoomDataManager.get().isVideoRoom()) {
            RtcEngineManager.get().switchCameraFacing();
        }
    }

    public void setOnMicroItemClickListener(RoomMicListener roomMicListener) {

    }
}
