/*
 * Validates the diamond amount typed for a gold exchange and sends the exchange request.
 * checkExchangeAmount reports a live amount to the view, using 0 for input that is empty,
 * non-numeric or not a multiple of ten. submitExchange and submitExchangeWithCode also check the
 * amount against the cached walletInfo before passing it on. An empty code sends the amount to
 * showBalance; a non-empty code sends it to onTransferResult. On success, both exchange calls
 * replace walletInfo with the response and push it into IPayCore.
 */
package com.minevo.mobile.feature.me.wallet.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.pelridor.xchat_core.bean.ExchangeAwardInfo;
import com.pelridor.xchat_core.components.pay.IPayCore;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;

import app.wallet.WalletExchangeView;

public class ExchangeGoldPresenter extends PayPresenter<WalletExchangeView> {

    /**
     * 判断是否为10的倍数。
     *
     * @param diamondNum 钻石数量
     */
    private boolean isTenMultiple(double diamondNum) {
        // Uses double remainder, so 30 gives 0 (true), 25 gives 5 (false), 30.5 gives 0.5 (false),
        // and 0 counts as a multiple.
        double mod = diamondNum % 10;
        LogUtils.e(new Object[]{diamondNum, mod});
        return mod == 0;
    }

    /**
     * Scans from the last character back. An empty string returns true, so callers must check for
     * emptiness first. A sign such as in "-10" fails the check.
     */
    private boolean isDigitsOnly(String str) {
        int len = str.length();
        while (--len >= 0) {
            if (!Character.isDigit(str.charAt(len))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Examples: "120" reports 120, "125" reports 0, and "" or "12a" reports 0 straight away.
     */
    public void checkExchangeAmount(String diamonds) {
        long goldNum = 0;
        if (StringUtil.isEmpty(diamonds) || !isDigitsOnly(diamonds)) {
            if (getMvpView() != null) {
                getMvpView().onDeleteSuccess(goldNum);
            }
            return;
        }
        // A digit-only string too long for a long makes parseLong throw. goldNum then stays 0,
        // which passes the ten-multiple test, so 0 is reported.
        try {
            goldNum = Long.parseLong(diamonds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Valid multiples are reported as themselves; any other amount is reported as 0.
        if (isTenMultiple(goldNum)) {
            if (getMvpView() != null) {
                getMvpView().onDeleteSuccess(goldNum);
            }
        } else {
            if (getMvpView() != null) {
                getMvpView().onDeleteSuccess(0);
            }
        }
    }

    public void submitExchange(String mDiamondText) {
        submitExchangeWithCode(mDiamondText, "");
    }

    /**
     * Checks run in order: empty input, multiple of ten, wallet loaded, then enough diamonds. The
     * first failing check sends its message and stops.
     */
    public void submitExchangeWithCode(String mDiamondText, String code) {
        if (StringUtil.isEmpty(mDiamondText)) {
            getMvpView().onCodeResult(R.string.exchange_gold_error_empty_input);
            return;
        }

        // Decimals such as "10.0" parse and pass. Non-numeric text makes parseDouble throw
        // NumberFormatException, which is not caught here.
        double goldNum = Double.parseDouble(mDiamondText);
        if (!isTenMultiple(goldNum)) {
            getMvpView().onCodeResult(R.string.exchange_gold_error_is_not_ten_multiple);
            return;
        }

        // With no wallet cached by loadWalletInfo or an earlier exchange, the request ends here
        // and the view gets no message.
        if (walletInfo == null) {
            return;
        }

        // For example, 50 against a balance of 40 is rejected, while 40 against 40 passes.
        if (goldNum > walletInfo.getDiamondNum()) {
            //金币数不能超过钻石数
            getMvpView().onCodeResult(R.string.exchange_gold_error_diamond_less);
            return;
        }

        // submitExchange passes "", so it always ends in showBalance. The cast drops the fraction,
        // so 50.0 becomes 50.
        if (TextUtils.isEmpty(code)) {
            getMvpView().showBalance((long) goldNum);
        } else {
            getMvpView().onTransferResult((long) goldNum, code);
        }
    }

    /**
     * Exchanges without a verification code. The code-based variant below follows the same result
     * handling.
     */
    public void exchangeGold(String goldNum) {
        payModel.exchangeGold(goldNum, new HttpRequestCallBack<ExchangeAwardInfo>() {

            @Override
            public void onSuccess(String message, ExchangeAwardInfo response) {
                // A success with no body is reported through onWithdrawResult with code -1, the
                // same callback that failures use.
                if (response == null) {
                    if (getMvpView() != null) {
                        getMvpView().onWithdrawResult(-1, message);
                    }
                } else {
                    // Caching the response first means a later submit checks against the balance
                    // left after the exchange.
                    walletInfo = response;
                    if (getMvpView() != null) {
                        getMvpView().showWalletInfo(response);
                        getMvpView().setupUserWalletBalance(walletInfo);
                        getMvpView().showExchangeAward(response);
                    }

                    // IPayCore is updated even when no view is attached, so the shared wallet
                    // state still changes.
                    IPayCore payCore = CoreManager.getCore(IPayCore.class);
                    payCore.setCurrentWalletInfo(walletInfo);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().onWithdrawResult(code, msg);
                }
            }
        });
    }

    /**
     * Same as exchangeGold but passes the verification code to PayModel.
     */
    public void exchangeGoldWithCode(String goldNum, String code) {
        payModel.exchangeGold(goldNum, code, new HttpRequestCallBack<ExchangeAwardInfo>() {

            @Override
            public void onSuccess(String message, ExchangeAwardInfo response) {
                if (response == null) {
                    if (getMvpView() != null) {
                        getMvpView().onWithdrawResult(-1, message);
                    }
                } else {
                    walletInfo = response;
                    if (getMvpView() != null) {
                        getMvpView().showWalletInfo(response);
                        getMvpView().setupUserWalletBalance(walletInfo);
                        getMvpView().showExchangeAward(response);
                    }

                    IPayCore payCore = CoreManager.getCore(IPayCore.class);
                    payCore.setCurrentWalletInfo(walletInfo);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().onWithdrawResult(code, msg);
                }
            }
        });
    }

}
