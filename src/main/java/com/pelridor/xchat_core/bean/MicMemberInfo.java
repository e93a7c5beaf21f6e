/*
 * Describes a user on a room microphone seat: identity, the seat index, owner, host and selection
 * flags, and PK camp and seat numbers. copyWithSelect produces a new object that differs only in
 * selection. getRealPosition chooses which seat number to display.
 */
package com.pelridor.xchat_core.bean;

public class MicMemberInfo {

    private String avatar;
    private String nick;

    private int micPosition;
    private long uid;

    private boolean isRoomOwner;
    private boolean isSelect = false;
    private boolean isHost ;
    private int pkCampType;
    private int pkMicPosition;


    /**
     * Copies all nine fields into a fresh instance and replaces only isSelect, leaving this object
     * unchanged. Any new field must also be copied here, or copies will lose it.
     */
    public MicMemberInfo copyWithSelect(boolean select) {
        MicMemberInfo micMemberInfo = new MicMemberInfo();
        micMemberInfo.uid = uid;
        micMemberInfo.avatar = avatar;
        micMemberInfo.nick = nick;
        micMemberInfo.micPosition = micPosition;
        micMemberInfo.isRoomOwner = isRoomOwner;
        micMemberInfo.isSelect = select;
        micMemberInfo.pkCampType = pkCampType;
        micMemberInfo.pkMicPosition = pkMicPosition;
        micMemberInfo.isHost = isHost;
        return micMemberInfo;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getMicPosition() {
        return micPosition;
    }

    public String getNick() {
        return nick;
    }

    public int getPkCampType() {
        return pkCampType;
    }

    public int getPkMicPosition() {
        return pkMicPosition;
    }

    /**
     * 真实坑位展示
     * @return 展示坑位
     */
    public int getRealPosition(){
        // If both pkCampType and pkMicPosition are positive, the PK seat is shown as is. Otherwise
        // micPosition is treated as zero-based and shifted by one. For example, micPosition 0 with
        // no camp gives 1, while camp 2 with pkMicPosition 3 gives 3. A camp above 0 with
        // pkMicPosition 0 falls back to micPosition + 1.
        int real = 0;
        if(pkCampType>0 && pkMicPosition>0){
            real = pkMicPosition;
        }else {
            real = micPosition + 1;
        }

        return real;
    }

    public long getUid() {
        return uid;
    }

    public boolean isHost() {
        return isHost;
    }

    public boolean isRoomOwner() {
        return isRoomOwner;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setHost(boolean host) {
        isHost = host;
    }

    public void setMicPosition(int micPosition) {
        this.micPosition = micPosition;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPkCampType(int pkCampType) {
        this.pkCampType = pkCampType;
    }

    public void setPkMicPosition(int pkMicPosition) {
        this.pkMicPosition = pkMicPosition;
    }

    public void setRoomOwner(boolean roomOwner) {
        isRoomOwner = roomOwner;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
