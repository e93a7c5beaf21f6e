/*
 * Turns lottery attachments in incoming personal IM messages into client notifications. The
 * constructor registers the instance through CoreManager.addClient, and the @CoreClient annotation
 * ties the handler to IIMMessageCoreClient notifications. For each custom message whose attachment
 * type is 13, it sends the lottery info to activity clients and then asks common clients to
 * refresh web views.
 */
package com.pelridor.xchat_core.components.activity;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelridor.xchat_core.bean.LotteryInfo;
import com.pelridor.xchat_core.components.message.IIMMessageCoreClient;
import com.pelridor.xchat_core.event.ICommonClient;
import com.pelridor.xchat_core.nim_attachment.CustomAttachment;
import com.pelridor.xchat_core.nim_attachment.LotteryAttachment;
import com.pelridor.xchat_framework.coremanager.CoreManagerBase;
import com.pelridor.xchat_framework.coremanager.CoreClient;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.List;

/**
 * 特殊的活动相关
 */
public class ActivityCoreImpl extends CoreManagerBase implements IActivityCore {

    public ActivityCoreImpl() {
        CoreManager.addClient(this);
    }

    @CoreClient(coreClientClass = IIMMessageCoreClient.class)
    public void onReceivePersonalMessages(List<IMMessage> messages) {
        // Null or empty lists are skipped without notifying anyone.
        if (messages != null && messages.size() > 0) {
            for (IMMessage msg : messages) {
                if (msg.getMsgType() == MsgTypeEnum.custom) {
                    // Custom messages are expected to carry a CustomAttachment here.
                    CustomAttachment attachment = (CustomAttachment) msg.getAttachment();
                    // Only type 13 is handled; any other value matches no case and the message is
                    // ignored.
                    switch (attachment.getFirst()) {
                        // lottery attachment
                        case 13:
                            LotteryInfo litterLotteryInfo = ((LotteryAttachment) msg.getAttachment()).getLotteryInfo();
                            // Activity clients receive the lottery info first, and only afterwards
                            // are common clients told to refresh.
                            notifyClients(IActivityCoreClient.class, IActivityCoreClient.METHOD_ON_RECEIVE_LOTTERY_ACTIVITY, litterLotteryInfo);
                            notifyClients(ICommonClient.class, "onReceiveNeedRefreshWebView");
                            break;
                    }
                }
            }
        }
    }
}
