/*
 * Holds startup configuration: face and splash components, a splash picture list, a home UI
 * config, the isAssociatedTuring flag, a country list and four qn strings. Only faceJson and
 * splashVo have setters; every other field has a getter only. getQnConfigsInfo repackages the four
 * qn strings into a separate QnConfigsInfo.
 */
package com.pelridor.xchat_core.initial;

import com.pelridor.xchat_core.bean.FaceComponent;
import com.pelridor.xchat_core.bean.SplashComponent;
import com.pelridor.xchat_core.bean.SplashPicInfo;

import java.io.Serializable;
import java.util.List;

public class InitInfo implements Serializable {

    private FaceComponent faceJson;
    private SplashComponent splashVo;
    private String qnBucket;
    private String qnSecretKey;
    private String qnAccessKey;
    private String qnAccessUrl;
    private List<SplashPicInfo> coopenVoList;
    private UiConfig homePicConfig;
    /**
     * 直播间是否关联图灵机器人
     */
    private boolean isAssociatedTuring;

    /**
     * getChuanLanSmsCountry returns this same list rather than a copy, so callers that edit it
     * change this object.
     */
    private List<String> chuanLanSmsCountry;

    public List<String> getChuanLanSmsCountry() {
        return chuanLanSmsCountry;
    }

    public List<SplashPicInfo> getCoopenVoList() {
        return coopenVoList;
    }

    public FaceComponent getFaceJson() {
        return faceJson;
    }

    public UiConfig getHomePicConfig() {
        return homePicConfig;
    }

    public String getQnAccessKey() {
        return qnAccessKey;
    }

    public String getQnAccessUrl() {
        return qnAccessUrl;
    }

    public String getQnBucket() {
        return qnBucket;
    }

    /**
     * Builds a new QnConfigsInfo on every call by copying the four qn strings through their
     * getters, so editing the returned object leaves this InitInfo unchanged. Null fields are
     * copied as null.
     */
    public QnConfigsInfo getQnConfigsInfo() {
        QnConfigsInfo qnConfigsInfo = new QnConfigsInfo();
        qnConfigsInfo.setQnBucket(getQnBucket());
        qnConfigsInfo.setQnSecretKey(getQnSecretKey());
        qnConfigsInfo.setQnAccessKey(getQnAccessKey());
        qnConfigsInfo.setQnAccessUrl(getQnAccessUrl());
        return qnConfigsInfo;
    }

    public String getQnSecretKey() {
        return qnSecretKey;
    }

    public SplashComponent getSplashVo() {
        return splashVo;
    }

    public boolean isAssociatedTuring() {
        return isAssociatedTuring;
    }

    public void setFaceJson(FaceComponent faceJson) {
        this.faceJson = faceJson;
    }

    public void setSplashVo(SplashComponent splashVo) {
        this.splashVo = splashVo;
    }

    @Override
    public String toString() {
        // Lists every field except chuanLanSmsCountry.
        return "InitInfo{" +
                "faceJson=" + faceJson +
                ", splashVo=" + splashVo +
                ", qnBucket='" + qnBucket + '\'' +
                ", qnSecretKey='" + qnSecretKey + '\'' +
                ", qnAccessKey='" + qnAccessKey + '\'' +
                ", qnAccessUrl='" + qnAccessUrl + '\'' +
                ", coopenVoList=" + coopenVoList +
                ", homePicConfig=" + homePicConfig +
                ", isAssociatedTuring=" + isAssociatedTuring +
                '}';
    }
}
