/*
 * Extends the wallet callbacks with charge list, banner list and switch-state updates. Each is an
 * empty default that implementers override as needed.
 */
package app.wallet;

import com.pelridor.xchat_core.bean.BannerInfo;
import com.pelridor.xchat_core.bean.ChargeBean;

import java.util.List;

public interface ChargeView extends WalletBaseView
{
	default void showChargeList(List<ChargeBean> chargeList)
	{
	}

	default void showBannerList(List<BannerInfo> bannerInfoList)
	{
	}

	default void onSwitchChanged(boolean flag)
	{
	}
}
