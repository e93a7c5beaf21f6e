/*
 * Holds the result of a version check. It stores the platform, current and update versions with
 * two description variants each, a download URL, a status code and two int settings. The class
 * only stores and prints these values; it makes no decision from status, kickWaiting or skipType.
 */
package com.pelridor.xchat_core.bean;

public class CheckUpdateInfo {
    private String os;
    private String version;
    private int status;
    private String versionDesc;
    /**
     * versionDescAr and updateVersionDescAr are separate from versionDesc and updateVersionDesc,
     * and this class never falls back from one to the other. Neither has a setter here.
     */
    private String versionDescAr;
    private String updateVersion;
    private String updateVersionDesc;
    private String updateVersionDescAr;
    private String downloadUrl;
    /**
     * Kept as an int code; isKickWaiting hands back this int, not a boolean, so callers compare
     * the value themselves.
     */
    private int kickWaiting;
    /**
     * Has a getter but no setter in this class, so it reads 0 unless assigned outside the shown
     * setters.
     */
    private int skipType;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getOs() {
        return os;
    }

    public int getSkipType() {
        return skipType;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateVersion() {
        return updateVersion;
    }

    public String getUpdateVersionDesc() {
        return updateVersionDesc;
    }

    public String getUpdateVersionDescAr() {
        return updateVersionDescAr;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public String getVersionDescAr() {
        return versionDescAr;
    }

    public int isKickWaiting() {
        return kickWaiting;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setKickWaiting(int kickWaiting) {
        this.kickWaiting = kickWaiting;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateVersion(String updateVersion) {
        this.updateVersion = updateVersion;
    }

    public void setUpdateVersionDesc(String updateVersionDesc) {
        this.updateVersionDesc = updateVersionDesc;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    @Override
    public String toString() {
        return "CheckUpdateInfo{" +
                "os='" + os + '\'' +
                ", version='" + version + '\'' +
                ", status=" + status +
                ", versionDesc='" + versionDesc + '\'' +
                ", updateVersion='" + updateVersion + '\'' +
                ", updateVersionDesc='" + updateVersionDesc + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", kickWaiting=" + kickWaiting +
                ", skipType=" + skipType +
                ", versionDescAr='" + versionDescAr + '\'' +
                '}';
    }
}
