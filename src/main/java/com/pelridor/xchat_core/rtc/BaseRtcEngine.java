/*
 * Abstract base for RTC engines that holds the audio, video, remote and role mute flags plus the
 * local uid; subclasses set the protected fields and the getters only read them.
 */
package com.pelridor.xchat_core.rtc;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRtcEngine implements IBaseRtcEngine {
    protected boolean isAudienceRole;
    protected boolean isLocalVideoMute;
    protected boolean isMute;
    protected boolean isRemoteMute;
    /**
     * Starts as an empty list; subclasses read and change it directly through protected access.
     */
    protected List<Integer> speakQueueMembersPosition = new ArrayList();
    protected long uid;

    public boolean isAudienceRole() {
        return this.isAudienceRole;
    }

    public boolean isLocalVideoMute() {
        return this.isLocalVideoMute;
    }

    public boolean isMute() {
        return this.isMute;
    }

    public boolean isRemoteMute() {
        return this.isRemoteMute;
    }
}
