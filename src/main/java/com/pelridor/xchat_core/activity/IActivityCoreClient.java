/*
 * Callback contract that views implement to receive lucky-bag lottery info from the activity
 * layer.
 */
package com.pelridor.xchat_core.activity;

import com.pelridor.xchat_core.activity.bean.LotteryInfo;
import com.pelridor.xchat_framework.coremanager.CoreView;

/**
 * 文件描述：活动的逻辑层回调
 *
 */
public interface IActivityCoreClient extends CoreView{

    /**
     * Matches the callback method's name; ActivityCoreImpl passes it to notifyClients alongside
     * this interface.
     */
    public static final String METHOD_ON_RECEIVE_LOTTERY_ACTIVITY = "onReceiveLotteryActivity";


    /**
     * 收到福袋的回调
     *
     * @param lotteryInfo
     */
    void onReceiveLotteryActivity(LotteryInfo lotteryInfo);



}
