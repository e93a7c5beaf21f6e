/*
 * Binds each core interface to the class that implements it by calling CoreRegistry.register in
 * registerCore. The list holds 19 pairs, with each interface appearing once. Lookups such as
 * CoreManager.getCore(IAuthCore.class) in WithdrawCoreImpl name these interface types as keys. A
 * core is therefore obtainable by its interface only if it is listed here. A new core needs its
 * own line pairing the exact interface type that callers will look up with its implementation
 * class.
 */
package com.pelridor.xchat_core.event;

import com.pelridor.xchat_core.components.activity.ActivityCoreImpl;
import com.pelridor.xchat_core.components.activity.IActivityCore;
import com.pelridor.xchat_core.components.auth.AuthCoreImpl;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.components.face.FaceCoreImpl;
import com.pelridor.xchat_core.components.face.IFaceCore;
import com.pelridor.xchat_core.components.gift.GiftCoreImpl;
import com.pelridor.xchat_core.components.gift.IGiftCore;
import com.pelridor.xchat_core.components.linked.IMultiPushCore;
import com.pelridor.xchat_core.components.linked.MultiPushCoreImpl;
import com.pelridor.xchat_core.components.login.IIMLoginCore;
import com.pelridor.xchat_core.components.login.IMLoginCoreImpl;
import com.pelridor.xchat_core.components.message.IIMMessageCore;
import com.pelridor.xchat_core.components.message.IMMessageCoreImpl;
import com.pelridor.xchat_core.components.nim.INimMsgCore;
import com.pelridor.xchat_core.components.nim.INimMsgCoreImpl;
import com.pelridor.xchat_core.im.notification.INotificationCore;
import com.pelridor.xchat_core.im.notification.NotificationCoreImpl;
import com.pelridor.xchat_core.components.pay.IPayCore;
import com.pelridor.xchat_core.components.pay.PayCoreImpl;
import com.pelridor.xchat_core.components.player.IPlayerCore;
import com.pelridor.xchat_core.components.player.IPlayerDbCore;
import com.pelridor.xchat_core.components.player.PlayerCoreImpl;
import com.pelridor.xchat_core.components.player.PlayerDbCoreImpl;
import com.pelridor.xchat_core.components.share.IShareCore;
import com.pelridor.xchat_core.components.share.ShareCoreImpl;
import com.pelridor.xchat_core.components.state.IPhoneCallStateCore;
import com.pelridor.xchat_core.components.state.PhoneCallStateCoreImpl;
import com.pelridor.xchat_core.components.sysmsg.ISysMsgCore;
import com.pelridor.xchat_core.components.sysmsg.SysMsgCoreImpl;
import com.pelridor.xchat_core.components.user.UserBanCoreImpl;
import com.pelridor.xchat_core.components.user.IUserCore;
import com.pelridor.xchat_core.components.user.UserCoreImpl;
import com.pelridor.xchat_core.components.user.VersionsCore;
import com.pelridor.xchat_core.components.user.VersionsCoreImpl;
import com.pelridor.xchat_core.components.withdraw.IWithdrawCore;
import com.pelridor.xchat_core.components.withdraw.WithdrawCoreImpl;
import com.pelridor.xchat_framework.coremanager.CoreRegistry;
import com.pelridor.xchat_framework.coremanager.UserBanCoreClient;

/**
 * 类描述：
 * <p> core注册中心
 *
 */
public class CoreRegisterCenter {
    /**
     * 注册
     */
    public static void registerCore() {
        // IAuthCore is what WithdrawCoreImpl asks for to get the current uid and ticket.
        CoreRegistry.register(IAuthCore.class, AuthCoreImpl.class);
        CoreRegistry.register(IIMLoginCore.class, IMLoginCoreImpl.class);
        CoreRegistry.register(IIMMessageCore.class, IMMessageCoreImpl.class);
        CoreRegistry.register(IUserCore.class, UserCoreImpl.class);
        CoreRegistry.register(IGiftCore.class, GiftCoreImpl.class);
        CoreRegistry.register(IFaceCore.class, FaceCoreImpl.class);
        CoreRegistry.register(ISysMsgCore.class, SysMsgCoreImpl.class);
        CoreRegistry.register(IPlayerCore.class, PlayerCoreImpl.class);
        CoreRegistry.register(IPlayerDbCore.class, PlayerDbCoreImpl.class);
        CoreRegistry.register(IPhoneCallStateCore.class, PhoneCallStateCoreImpl.class);
        // The notification pair comes from the im.notification package rather than components.
        CoreRegistry.register(INotificationCore.class, NotificationCoreImpl.class);
        CoreRegistry.register(VersionsCore.class, VersionsCoreImpl.class);
        CoreRegistry.register(IPayCore.class, PayCoreImpl.class);
        CoreRegistry.register(IMultiPushCore.class, MultiPushCoreImpl.class);
        CoreRegistry.register(IActivityCore.class, ActivityCoreImpl.class);
        // Lets IWithdrawCore be resolved to WithdrawCoreImpl, whose requests report to
        // IWithdrawCoreClient listeners.
        CoreRegistry.register(IWithdrawCore.class, WithdrawCoreImpl.class);
        CoreRegistry.register(INimMsgCore.class, INimMsgCoreImpl.class);
        CoreRegistry.register(IShareCore.class, ShareCoreImpl.class);
        // The key here is UserBanCoreClient from the framework package, paired with
        // UserBanCoreImpl, so lookups must use that type.
        CoreRegistry.register(UserBanCoreClient.class, UserBanCoreImpl.class);
    }

}
