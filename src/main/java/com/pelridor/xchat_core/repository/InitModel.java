package com.pelridor.xchat_core.repository;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.minevo.mobile.component.download.DownloadCallback;
import com.minevo.mobile.component.download.EffectFileDownloadManager;
import com.pelridor.xchat_core.DemoCache;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.bean.CountryModelV2;
import com.pelridor.xchat_core.bean.SplashPicInfo;
import com.pelridor.xchat_core.components.CountryService;
import com.pelridor.xchat_core.initial.InitInfo;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.net.RxNet;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;

import java.util.List;

import app.storage.KeyValueStore;

/**
 * Start-up of the network layer: builds the Retrofit client for the server and fetches the
 * client start-up configuration (/client/init) and the country list (/client/countryV2).
 */
public class InitModel extends BaseMvpModel {

    private static final String TAG = "InitModel";

    private static volatile InitModel instance;

    private volatile InitInfo initInfo;

    public static InitModel get() {
        if (instance == null) {
            synchronized (InitModel.class) {
                if (instance == null) {
                    instance = new InitModel();
                }
            }
        }
        return instance;
    }

    public static void initRxNet(String baseUrl) {
        RxNet.init(baseUrl);
    }

    /** Fetches the start-up configuration; the last one received is kept in {@link #getInitInfo()}. */
    public void init() {
        getRequest(UriProvider.getInit(), CommonParamUtil.buildCommonParams(), new HttpRequestCallBack<InitInfo>() {
            @Override
            public void onSuccess(String message, InitInfo response) {
                initInfo = response;
                if (response != null && response.getChuanLanSmsCountry() != null) {
                    // The countries whose codes the server's own SMS channel sends; Firebase sends the rest.
                    KeyValueStore.putString("chuanLanSms", JSON.toJSONString(response.getChuanLanSmsCountry()));
                }
                if (response != null && response.getCoopenVoList() != null) {
                    cacheSplashPicture(response.getCoopenVoList());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.w(TAG, "client init failed: " + code + " " + msg);
            }
        });
        getRequest(UriProvider.getCountryListData(), CommonParamUtil.buildCommonParams(), new HttpRequestCallBack<CountryModelV2>() {
            @Override
            public void onSuccess(String message, CountryModelV2 response) {
                if (response != null && response.getCountryList() != null) {
                    CountryService.INSTANCE.saveCountryList(response.getCountryList());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.w(TAG, "country list failed: " + code + " " + msg);
            }
        });
    }

    /**
     * Downloads the file of the first splash entry that has not ended and keeps it, so the splash
     * of the next start shows it.
     */
    private void cacheSplashPicture(List<SplashPicInfo> splashList) {
        for (SplashPicInfo info : splashList) {
            if (info.getEndTime() == null || info.getEndTime() > System.currentTimeMillis()) {
                EffectFileDownloadManager.download(info.getRealUrl(), new DownloadCallback() {
                    @Override
                    public void onSuccess(String filePath) {
                        DemoCache.saveSplashPicture(filePath, info);
                    }
                });
                return;
            }
        }
    }

    public InitInfo getInitInfo() {
        return initInfo;
    }
}
