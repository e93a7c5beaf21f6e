/*
 * Adds seven exchange-screen callbacks that, unlike the inherited defaults, are abstract, so every
 * implementer must supply all of them.
 */
package app.wallet;

import com.pelridor.xchat_core.bean.ExchangeAwardInfo;
import com.pelridor.xchat_core.bean.WalletInfo;

public interface WalletExchangeView extends WalletBaseView
{

	void showWalletInfo(WalletInfo walletInfo);

	void showBalance(long balance);

	void onTransferResult(long goldNum, String msg);

	void showExchangeAward(ExchangeAwardInfo value);

	void onDeleteSuccess(long id);

	void onWithdrawResult(int code, String msg);

	void onCodeResult(int code);
}
