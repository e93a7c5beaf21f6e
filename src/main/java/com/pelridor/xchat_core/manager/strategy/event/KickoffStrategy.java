/*
 * Reacts to a kick-off push by tearing down the session, in this order. It reports the kick
 * through IMNetEaseManager with the push's errno, errmsg and the current uid. It then releases
 * AvRoomDataManager's room data, logs out through IAuthCore with the same message, and destroys
 * the reused socket. Last, it sets a preference flag through PreferencesUtils. The two-argument
 * overload ignores its message and reuses the JSON path, while the message-only overload has an
 * empty body.
 */
package com.pelridor.xchat_core.manager.strategy.event;

import com.pelridor.xchat_core.PreferencesUtils;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.manager.IMNetEaseManager;
import com.pelridor.xchat_core.manager.ReUsedSocketManager;
import com.pelridor.xchat_core.manager.strategy.Strategy;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import app.storage.SafeJson;

import io.reactivex.processors.PublishProcessor;

import defaults.StrategyDefaults;

public class KickoffStrategy implements Strategy {

    @Override
    public void addRoomChatMessage(ChatRoomMessage chatRoomMessage) {
        StrategyDefaults.addRoomChatMessage(this, chatRoomMessage);
    }

    @Override
    public void dealCommonEventAction(ChatRoomMessage chatRoomMessage, int event) {
        StrategyDefaults.dealCommonEventAction(this, chatRoomMessage, event);
    }

    @Override
    public void dealEventAction(ChatRoomMessage chatRoomMessage) {

    }

    @Override
    public PublishProcessor getChatRoomEventObservable() {
        return StrategyDefaults.getChatRoomEventObservable(this);
    }

    @Override
    public long getCurrentUid() {
        return StrategyDefaults.getCurrentUid(this);
    }

    @Override
    public boolean isMySelf(long account) {
        return StrategyDefaults.isMySelf(this, account);
    }

    @Override
    public void dealEventAction(ChatRoomMessage chatRoomMessage, SafeJson jsonObject) {
        // The ChatRoomMessage argument is dropped, so all kick handling comes from the JSON.
        dealEventAction(jsonObject);
    }

    @Override
    public void dealEventAction(SafeJson jsonObject) {
        // 被踢下线：通知、释放房间数据、登出并销毁连接
        int data = jsonObject.optInt("errno");
        String errmsg = jsonObject.optString("errmsg");
        // The uid is read here, before the logout and socket teardown below run, and it is passed
        // on as a string.
        IMNetEaseManager.get().noticeKickOutChatMember(data, errmsg, String.valueOf(getCurrentUid()));
        AvRoomDataManager.get().release();
        CoreManager.getCore(IAuthCore.class).logout(errmsg);
        ReUsedSocketManager.get().destroy();

        PreferencesUtils.setFristQQ(true);
    }
}
