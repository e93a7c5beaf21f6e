/*
 * Base for RTC engine implementations that holds shared mute, role and login-listener state and
 * answers the state getters from those fields. Subclasses supply the channel join, engine init and
 * renderer creation, and leaveChannel does nothing here unless overridden. The protected fields
 * are only read here, so subclasses must set them for the getters to report anything but false.
 */
package com.pelridor.xchat_core.manager;

import android.content.Context;
import android.view.SurfaceView;

import com.pelridor.xchat_core.room.bean.RoomInfo;

import java.util.List;

public abstract class BaseRtcEngine implements IBaseRtcEngine {
    protected boolean isRemoteVideoMute;
    protected boolean isAudienceRole;
    protected boolean isMute;
    protected boolean isRemoteMute;
    protected List<Integer> speakQueueMembersPosition;
    protected long uid;
    protected boolean needRecord;
    protected boolean isLocalVideoMute;
    protected OnLoginCompletionListener onLoginCompletionListener;

    /**
     * 用来标记对方是否静音
     */
    private boolean isMuteRemoteByCall = false;

    @Override
    public boolean isAudienceRole() {
        return isAudienceRole;
    }

    @Override
    public boolean isLocalVideoMute() {
        return isLocalVideoMute;
    }

    @Override
    public boolean isMute() {
        return isMute;
    }

    @Override
    public boolean isRemoteMute() {
        return isRemoteMute;
    }

    public boolean isRemoteVideoMute() {
        return isRemoteVideoMute;
    }

    @Override
    public abstract boolean joinChannel(long uid, String roomName, RoomInfo roomInfo);

    @Override
    public abstract boolean initRtcEngine();

    @Override
    public void leaveChannel() {
    }

    @Override
    public abstract SurfaceView createRendererView(Context context);

    /**
     * Replaces any earlier listener; the field is protected so subclasses can use it.
     */
    @Override
    public void setOnLoginCompletionListener(OnLoginCompletionListener onLoginCompletionListener) {
        this.onLoginCompletionListener = onLoginCompletionListener;
    }

}
