/*
 * Watches incoming personal IM messages for lucky-bag notices. Each custom message whose
 * attachment reports first value 13 has its lottery info pushed to activity clients, followed by a
 * request for common clients to refresh web views. The constructor registers the instance with
 * CoreManager so the CoreClient-annotated callback receives message events.
 */
package com.pelridor.xchat_core.activity;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelridor.xchat_core.activity.bean.LotteryInfo;
import com.pelridor.xchat_core.common.ICommonClient;
import com.pelridor.xchat_core.nim_attachment.CustomAttachment;
import com.pelridor.xchat_core.im.attachment.nim.LotteryAttachment;
import com.pelridor.xchat_core.im.message.IIMMessageCoreClient;
import com.pelridor.xchat_framework.coremanager.CoreClient;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.coremanager.CoreManagerBase;

import java.util.List;

/**
 * 文件描述：活动的逻辑层实现部分
 *
 */
public class ActivityCoreImpl extends CoreManagerBase implements IActivityCore {

    public ActivityCoreImpl() {
        // Without this registration the message callback below is never invoked.
        CoreManager.addClient(this);
    }

    /**
     * 收到个人消息的回调
     *
     * @param iMMessageList
     */
    @CoreClient(coreClientClass = IIMMessageCoreClient.class)
    public void onReceivePersonalMessages(List<IMMessage> iMMessageList) {

        // A null or empty batch is ignored.
        if (null != iMMessageList && iMMessageList.size() > 0) {
            for (IMMessage message : iMMessageList) {
                //把附件消息进行解析
                if (message.getMsgType() == MsgTypeEnum.custom) {
                    CustomAttachment attachment = (CustomAttachment) message.getAttachment();
                    // 13：福袋消息
                    if (attachment.getFirst() == 13) {
                        // Type 13 is relied on to mean the attachment is a LotteryAttachment; any
                        // other class here fails the cast.
                        LotteryInfo lotteryInfo = ((LotteryAttachment) message.getAttachment()).getLotteryInfo();
                        // Both notifications fire once per matching message, lottery first, so a
                        // batch holding two lucky bags triggers two refreshes.
                        notifyClients(IActivityCoreClient.class, IActivityCoreClient.METHOD_ON_RECEIVE_LOTTERY_ACTIVITY, lotteryInfo);
                        //通知刷新webview
                        notifyClients(ICommonClient.class, "onReceiveNeedRefreshWebView");
                    }
                }
            }
        }

    }
}
