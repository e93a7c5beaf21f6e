/*
 * Keeps one shared manager, created on first call to get(), which owns a StatisticModel and
 * forwards reports to it. getParams builds a request map holding only the event key;
 * sendStatisticToService takes a target string and such a map and hands both to the model, which
 * posts the map to that string as the URL.
 */
package com.pelridor.xchat_core.statistic;

import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计调用管理器
 */

public class StatisticManager {
    /**
     * Volatile so that a thread passing the first null check without the lock sees a fully
     * constructed instance, never a half-built one.
     */
    private static volatile StatisticManager mInstance;
    private static final Object SYNC_OBJ = new Object();
    private final StatisticModel mStatisticModel;

    private StatisticManager() {
        mStatisticModel = new StatisticModel();
    }

    public static StatisticManager get() {
        if (mInstance == null) {
            synchronized (SYNC_OBJ) {
                // Checked again under the lock because two threads can both pass the outer check,
                // and only the first one in may construct.
                if (mInstance == null) {
                    mInstance = new StatisticManager();
                }
            }
        }
        return mInstance;
    }


    public  void  sendStatisticsEnterRoomReport(String channel,long roomId,int roomType) {

    }

   public  void  sendStatisticsReport(String roomId) {

   }

    public Map<String,String> getParams (String eventKey) {
        Map<String,String> params = new HashMap<>() ;
        params.put("eventKey", eventKey) ;
        return params ;
    }

    /**
     * The first argument, though named params, is the URL the model posts to; the map holds the
     * form fields.
     */
    public void sendStatisticToService(String  params, Map<String, String> param) {
        mStatisticModel.sendStatisticToService(params,param, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }


}
