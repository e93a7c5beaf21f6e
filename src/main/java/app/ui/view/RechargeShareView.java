/*
 * All four methods are abstract: an implementer must show share data, recharge completion, errors
 * and plain messages.
 */
package app.ui.view;

import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.bean.RechargeShare;

public interface RechargeShareView extends IMvpBaseView {
    void showRechargeShare(RechargeShare rechargeShare);

    void onRechargeDone();

    void showShareError(String errorMsg);

    void showMessage(String message);

}
