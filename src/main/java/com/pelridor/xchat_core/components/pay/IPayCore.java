package com.pelridor.xchat_core.components.pay;

import com.pelridor.xchat_core.bean.WalletInfo;
import com.pelridor.xchat_framework.coremanager.IBaseCore;

/**
 * The signed-in user's wallet as last fetched. Callers that fetch the wallet store it here and
 * notify IPayCoreClient themselves.
 */
public interface IPayCore extends IBaseCore {

    /** The wallet last stored, or null before the first fetch and after logout. */
    WalletInfo getCurrentWalletInfo();

    void setCurrentWalletInfo(WalletInfo walletInfo);

    /**
     * Called after the server charged gold for a purchase: the wallet is fetched again, stored and
     * sent to IPayCoreClient.onWalletInfoUpdate.
     */
    void minusGold(int gold);
}
