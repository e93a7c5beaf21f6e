package com.pelridor.xchat_core.bean;

import java.io.Serializable;

/**
 * State of one mic seat as the IM server sends it in "mic_info": posState 1 locks the seat, micState
 * 1 mutes it, audioUpMic 1 keeps a video seat audio-only, camp 1 is the red and 2 the blue PK side.
 */
public class RoomMicInfo implements Serializable {
    private int position;
    private int posState;
    private int micState;
    private int audioUpMic;
    private int camp;
    private int micNumber;
    private int micType;

    public RoomMicInfo() {
    }

    public RoomMicInfo(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isMicLock() {
        return posState == 1;
    }

    public void setMicLock(boolean micLock) {
        posState = micLock ? 1 : 0;
    }

    public boolean isMicMute() {
        return micState == 1;
    }

    public void setMicMute(boolean micMute) {
        micState = micMute ? 1 : 0;
    }

    public boolean isAudioUpMic() {
        return audioUpMic == 1;
    }

    public boolean isRedCamp() {
        return camp == 1;
    }

    public boolean isBlueCamp() {
        return camp == 2;
    }

    public int getMicNumber() {
        return micNumber;
    }

    public void setMicNumber(int micNumber) {
        this.micNumber = micNumber;
    }

    /** The kind of a broadcast room's linked seat: 2 shows its user without the avatar. */
    public int getMicType() {
        return micType;
    }
}
