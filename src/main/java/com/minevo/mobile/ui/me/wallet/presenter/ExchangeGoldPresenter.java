/*
 * Checks a diamond amount typed in for exchange into gold, then submits the exchange to the
 * server. onAmountChanged turns live input into a preview amount. submitExchangeWithCode checks
 * for empty input, a multiple of ten and enough balance before telling the view to go ahead. On
 * success, the two request methods store the returned info as the shared walletInfo, refresh the
 * view and pass it to IPayCore. Submitting needs walletInfo loaded first, either by
 * fetchWalletInfo or by an earlier exchange.
 */
package com.minevo.mobile.ui.me.wallet.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.components.pay.IPayCore;
import com.pelridor.xchat_core.pay.bean.ExchangeAwardInfo;
import com.pelridor.xchat_core.bean.WalletInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;

import walletview.ExchangeGoldView;

public class ExchangeGoldPresenter extends PayPresenter<ExchangeGoldView> {

    /**
     * Scans from the last character to the first. An empty string returns true, so callers check
     * for emptiness first.
     */
    private boolean isAllDigits(String s) {
        for (int i = s.length(); --i >= 0; ) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the floating-point remainder, so 40 gives 0 and passes, 35 gives 5 and fails, and 25.5
     * gives 5.5 and fails.
     */
    private boolean isTenMultiple(double amount) {
        double divisionResult = amount % 10;
        LogUtils.e(amount, divisionResult);
        return (divisionResult == 0);
    }

    public void onAmountChanged(String amount) {
        if (!StringUtil.isEmpty(amount) && isAllDigits(amount)) {
            // This default is kept when parsing fails, for example on a digit string too long for
            // a long. Since 0 is a multiple of ten, the preview then becomes 0.
            long diamond = 0;
            try {
                diamond = Long.parseLong(amount);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // For "40" the preview is 40; for "35" it is reset to 0.
            if (isTenMultiple(diamond)) {
                if (getMvpView() != null) {
                    getMvpView().setExchangeAmount(diamond);
                }
            } else {
                if (getMvpView() != null) {
                    getMvpView().setExchangeAmount(0L);
                }
            }
        } else {
            if (getMvpView() != null) {
                getMvpView().setExchangeAmount(0L);
            }
        }
    }

    public void submitExchange(String amount) {
        submitExchangeWithCode(amount, "");
    }

    public void submitExchangeWithCode(String amount, String verifyCode) {
        if (StringUtil.isEmpty(amount)) {
            getMvpView().showErrorResId(R.string.exchange_gold_error_empty_input);
            return;
        }
        // Parsed as a double so decimal input reaches the ten-multiple check and is refused there.
        // Text that cannot be parsed shows the same not-a-multiple-of-ten message.
        double diamondNum;
        try {
            diamondNum = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            getMvpView().showErrorResId(R.string.exchange_gold_error_is_not_ten_multiple);
            return;
        }
        if (!isTenMultiple(diamondNum)) {
            getMvpView().showErrorResId(R.string.exchange_gold_error_is_not_ten_multiple);
            return;
        }
        // Without a loaded balance the request is dropped and no message is shown.
        if (walletInfo == null) {
            return;
        }
        if (diamondNum > walletInfo.getDiamondNum()) {
            getMvpView().showErrorResId(R.string.exchange_gold_error_diamond_less);
            return;
        }
        // An empty or null code picks the plain exchange and any other code picks the verified
        // one. In both cases the amount is cast to a long.
        if (TextUtils.isEmpty(verifyCode)) {
            getMvpView().onExchangeRequested((long) diamondNum);
        } else {
            getMvpView().onExchangeRequestedWithCode((long) diamondNum, verifyCode);
        }
    }

    public void requestExchangeAward(String amount) {
        payModel.exchangeAward(amount, new HttpRequestCallBack<ExchangeAwardInfo>() {
            @Override
            public void onSuccess(String message, ExchangeAwardInfo exchangeAwardInfo) {
                // A success with no body is reported to the view as failure code -1 with the
                // server message.
                if (exchangeAwardInfo == null) {
                    if (getMvpView() != null) {
                        getMvpView().onExchangeFailure(-1, message);
                    }
                    return;
                }
                // Stored before the view check, so the new balance is kept for later submits even
                // if the view has detached.
                walletInfo = exchangeAwardInfo;

                if (getMvpView() != null) {
                    getMvpView().onExchangeSuccess(exchangeAwardInfo);
                    getMvpView().setupUserWalletBalance(exchangeAwardInfo);
                    getMvpView().showAwardInfo(exchangeAwardInfo);
                }
                // The global pay core is updated whether or not a view is attached.
                IPayCore payCore = CoreManager.getCore(IPayCore.class);
                payCore.setCurrentWalletInfo(exchangeAwardInfo);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().onExchangeFailure(code, msg);
                }
            }
        });
    }

    /**
     * Same flow as requestExchangeAward, but the verification code is sent along with the amount.
     */
    public void requestExchangeAwardWithCode(String amount, String verifyCode) {
        payModel.exchangeAwardWithCode(amount, verifyCode, new HttpRequestCallBack<ExchangeAwardInfo>() {
            @Override
            public void onSuccess(String message, ExchangeAwardInfo exchangeAwardInfo) {
                if (exchangeAwardInfo == null) {
                    if (getMvpView() != null) {
                        getMvpView().onExchangeFailure(-1, message);
                    }
                    return;
                }
                walletInfo = exchangeAwardInfo;

                if (getMvpView() != null) {
                    getMvpView().onExchangeSuccess(exchangeAwardInfo);
                    getMvpView().setupUserWalletBalance(exchangeAwardInfo);
                    getMvpView().showAwardInfo(exchangeAwardInfo);
                }
                IPayCore payCore = CoreManager.getCore(IPayCore.class);
                payCore.setCurrentWalletInfo(exchangeAwardInfo);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().onExchangeFailure(code, msg);
                }
            }
        });
    }
}
