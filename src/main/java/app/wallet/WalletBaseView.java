/*
 * Shared wallet callbacks for order submission, pay channel and payment results, errors and
 * balance. Every method is an empty default, so each wallet screen overrides only what it uses.
 */
package app.wallet;

import order.OrderInfo;

import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.bean.WalletInfo;

public interface WalletBaseView extends IMvpBaseView
{
	default void onSubmitResult(String payWay, String reward, String url, String orderNo)
	{
	}

	default void onPayChannelResult(OrderInfo orderInfo, String msg)
	{
	}

	default void onWalletError(String errorMsg)
	{
	}

	default void onPayCallback(OrderInfo orderInfo, String msg)
	{
	}

	default void onPayResult(String msg, String code, String orderNo, String type)
	{
	}

	default void getUserWalletInfoFail(String error)
	{
	}

	default void setupUserWalletBalance(WalletInfo walletInfo)
	{
	}
}
