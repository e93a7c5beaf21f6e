/*
 * Lottery result callback whose method name is also stored as a string constant, so the constant
 * and onReceiveLotteryActivity must stay identical.
 */
package com.pelridor.xchat_core.components.activity;

import com.pelridor.xchat_core.bean.LotteryInfo;
import com.pelridor.xchat_framework.coremanager.CoreView;

/**
 * 特殊的活动相关
 */
public interface IActivityCoreClient extends CoreView {
    /**
     * 展示幸运礼物中奖信息
     */
    String METHOD_ON_RECEIVE_LOTTERY_ACTIVITY = "onReceiveLotteryActivity";
    void onReceiveLotteryActivity(LotteryInfo litterLotteryInfo);
}
