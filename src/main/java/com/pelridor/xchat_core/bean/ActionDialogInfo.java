package com.pelridor.xchat_core.bean;

/**
 * One banner entry returned by the room activity query. skipUrl is the page the banner opens.
 */
public class ActionDialogInfo {

    private String alertWinPic;
    private String skipUrl;
    private boolean roomOwnerTaskBanner;

    public String getAlertWinPic() {
        return alertWinPic;
    }

    public void setAlertWinPic(String alertWinPic) {
        this.alertWinPic = alertWinPic;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }

    public boolean isRoomOwnerTaskBanner() {
        return roomOwnerTaskBanner;
    }

    public void setRoomOwnerTaskBanner(boolean roomOwnerTaskBanner) {
        this.roomOwnerTaskBanner = roomOwnerTaskBanner;
    }

    /**
     * The task page of an owner task banner, told whether the viewer owns the room, which room it
     * is and whether that room is a seat room.
     */
    public String getRoomOwnerTaskBannerSkipUrl(boolean isRoomOwner, String roomId, boolean isSeatRoom) {
        String url = skipUrl == null ? "" : skipUrl;
        return url + (url.contains("?") ? "&" : "?")
                + "isRoomOwner=" + isRoomOwner
                + "&roomId=" + roomId
                + "&isSeatRoom=" + isSeatRoom;
    }
}
