/*
 * Serializable holder for startup configuration: face and splash components, a list of splash
 * pictures, the home picture UI config, a boolean flag and a list of country strings. Only
 * faceJson and splashVo have setters here; the other fields have getters only.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;
import java.util.List;

public class InitInfo implements Serializable {

    private FaceComponent faceJson;
    private SplashComponent splashVo;
    private List<SplashPicInfo> coopenVoList;
    private UiConfig homePicConfig;
    private boolean isAssociatedTuring;
    private List<String> chuanLanSmsCountry;

    public FaceComponent getFaceJson() {
        return faceJson;
    }

    public SplashComponent getSplashVo() {
        return splashVo;
    }

    public List<SplashPicInfo> getCoopenVoList() {
        return coopenVoList;
    }

    public UiConfig getHomePicConfig() {
        return homePicConfig;
    }

    public void setFaceJson(FaceComponent faceJson) {
        this.faceJson = faceJson;
    }

    public void setSplashVo(SplashComponent splashVo) {
        this.splashVo = splashVo;
    }

    public boolean isAssociatedTuring() {
        return isAssociatedTuring;
    }

    public List<String> getChuanLanSmsCountry() {
        return chuanLanSmsCountry;
    }

    @Override
    public String toString() {
        // Leaves out chuanLanSmsCountry, so that list never appears in log output.
        return "InitInfo{" +
                "faceJson=" + faceJson +
                ", splashVo=" + splashVo +
                ", coopenVoList=" + coopenVoList +
                ", homePicConfig=" + homePicConfig +
                ", isAssociatedTuring=" + isAssociatedTuring +
                '}';
    }
}
