package com.pelridor.xchat_core.components.pay;

import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.bean.WalletInfo;
import com.pelridor.xchat_core.components.auth.IAuthClient;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_framework.coremanager.CoreClient;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.coremanager.CoreManagerBase;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;

import java.util.Map;

/**
 * Holds the wallet that the wallet screens, the gift panel and the games fetch and store here.
 * The balance changes only on the server, so after a purchase the wallet is fetched again rather
 * than computed here. Logging out forgets the wallet.
 */
public class PayCoreImpl extends CoreManagerBase implements IPayCore {

    private WalletInfo walletInfo;

    @Override
    public WalletInfo getCurrentWalletInfo() {
        return walletInfo;
    }

    @Override
    public void setCurrentWalletInfo(WalletInfo walletInfo) {
        this.walletInfo = walletInfo;
    }

    /**
     * Nothing is fetched for a purchase that charged no gold. A failed fetch keeps the wallet
     * stored before.
     */
    @Override
    public void minusGold(int gold) {
        if (gold <= 0) {
            return;
        }
        IAuthCore authCore = CoreManager.getCore(IAuthCore.class);
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        params.put("uid", String.valueOf(authCore.getCurrentUid()));
        params.put("ticket", authCore.getTicket());
        params.put("Cache-Control", "no-cache");
        OkHttpManager.getInstance().getRequest(UriProvider.getWalletInfos(), params, new HttpRequestCallBack<WalletInfo>() {
            @Override
            public void onSuccess(String message, WalletInfo response) {
                if (response == null) {
                    return;
                }
                walletInfo = response;
                notifyClients(IPayCoreClient.class, IPayCoreClient.METHOD_ON_WALLET_INFO_UPDATE, response);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    @CoreClient(coreClientClass = IAuthClient.class)
    public void onLogout() {
        walletInfo = null;
    }
}
