/*
 * Declares the core for version and kick checks, fetching client configuration and reading values
 * from it, requesting the sensitive-word list, and parsing QnConfigsInfo into the access key,
 * secret key, bucket and URL exposed by the four Qn getters.
 */
package com.pelridor.xchat_core.user;

import com.pelridor.xchat_core.initial.QnConfigsInfo;
import com.pelridor.xchat_core.user.bean.BlastRocket;
import com.pelridor.xchat_core.user.bean.ClientConfigResult;
import com.pelridor.xchat_framework.coremanager.IBaseCore;

/**
 * <p> 版本检测核心 </p>
 * 
 */
public interface VersionsCore extends IBaseCore {

    /**
     * 检查版本通知
     *
     * @param version
     */
    void checkVersion(String version);

    /**
     * 检查是否要被踢出
     */
    int checkKick();

    /**
     * 获取配置数据
     */
    void getConfig();

    String getQnAccessKey();

    String getQnSecretKey();

    String getQnBucket();

    String getQnAccessUrl();

    void requestSensitiveWordList();

    /**
     * 返回配置信息
     *
     * @return
     */
    ClientConfigResult getClientConfigResult();

    boolean getBooleanConfigData(String key);

    BlastRocket getClientConfigOfBlastRocket();

    void parseQnConfigs(QnConfigsInfo info);
}
