package com.pelridor.xchat_core.components.pay;

import com.pelridor.xchat_core.bean.WalletInfo;
import com.pelridor.xchat_framework.coremanager.CoreView;

public interface IPayCoreClient extends CoreView {

    /**
     * Passed to notifyClients as the method to call, so it must stay equal to the method name
     * below.
     */
    String METHOD_ON_WALLET_INFO_UPDATE = "onWalletInfoUpdate";

    void onWalletInfoUpdate(WalletInfo walletInfo);

    /** The balance changed by a top-up made from a game page, which reloads itself. */
    void onWalletInfoByGameUpdate(String goldNumFormatted);
}
