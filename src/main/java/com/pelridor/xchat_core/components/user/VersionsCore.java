package com.pelridor.xchat_core.components.user;

import com.pelridor.xchat_core.bean.BlastRocket;
import com.pelridor.xchat_core.bean.ClientConfigResult;
import com.pelridor.xchat_framework.coremanager.IBaseCore;

/**
 * checkVersion, getConfig and requestSensitiveWordList return nothing. getClientConfigResult,
 * getBooleanConfigData, checkKick and the Qn getters return values directly.
 */
public interface VersionsCore extends IBaseCore {
    /**
     * 检查版本更新
     */
    void checkVersion(String versionName);

    /**
     * 获取全局配置
     */
    void getConfig();

    /**
     * 获取全局配置数据
     *
     * @return
     */
    ClientConfigResult getClientConfigResult();

    /**
     * 获取Boolean类型配置项数据
     *
     * @param configItem
     * @return
     */
    boolean getBooleanConfigData(String configItem);

    /**
     * 敏感词
     */
    void requestSensitiveWordList();
    /**
     * SDK版本被提出直播间
     */
    int checkKick();
    /**
     * 获取七牛AccessUrl
     *
     * @return QnAccessUrl
     */
    String getQnAccessUrl();

    /**
     * 获取七牛AccessKey
     *
     * @return QnAccessKey
     */
    String getQnAccessKey();

    /**
     * 获取七牛SecretKey
     *
     * @return QnSecretKey
     */
    String getQnSecretKey();

    /**
     * 获取七牛Bucket
     *
     * @return QnBucket
     */
    String getQnBucket();

    /**
     * 获取大火箭信息
     */
    BlastRocket getClientConfigOfBlastRocket();

}
