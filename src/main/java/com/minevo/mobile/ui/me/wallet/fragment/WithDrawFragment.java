/*
 * Shows the user's diamond balance and a button that opens ExchangeGoldActivity. Balance reloads
 * start from the two methods marked for RechargeCoreClient, which ask IncomePresenter to fetch the
 * wallet again. The presenter answers through setupUserWalletBalance or getUserWalletInfoFail.
 * Payment and order callbacks from the IncomeView contract are not handled here; each is handed to
 * ExchangeGoldViewHelper together with this fragment.
 */
package com.minevo.mobile.ui.me.wallet.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelridor.erban.libcommon.base.RoomDialogHelper;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.bean.WalletInfo;
import com.pelridor.xchat_framework.coremanager.CoreClient;
import com.minevo.mobile.R;
import com.minevo.mobile.base.fragment.BaseMvpFragment;
import com.minevo.mobile.ui.me.wallet.activity.ExchangeGoldActivity;
import com.minevo.mobile.ui.me.wallet.presenter.IncomePresenter;

import walletview.ExchangeGoldViewHelper;
import walletview.IncomeView;
import walletview.RechargeCoreClient;

import order.OrderInfo;

import analytics.AnalyticsTracker;

@CreatePresenter(IncomePresenter.class)
public class WithDrawFragment extends BaseMvpFragment<IncomeView, IncomePresenter>
        implements IncomeView {

    /**
     * Null until initiate has run, so setDiamondText and getUserWalletInfoFail must not be called
     * before it.
     */
    TextView tvDiamond;

    public static Fragment newInstance() {
        // The event is recorded on every call, even if the returned fragment is never shown.
        AnalyticsTracker.INSTANCE.track("click_incom");
        return new WithDrawFragment();
    }

    private void onWithdrawClick(View view) {
        openExchangeGold();
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        ExchangeGoldViewHelper.showErrorMessage(this, errorMessage);
    }

    public void openExchangeGold() {
        ExchangeGoldActivity.start(getActivity());
    }

    public void setDiamondText(String diamonText) {
        tvDiamond.setText(diamonText);
    }

    @Override
    public void onPayFailure(OrderInfo orderInfo, String toast) {
        ExchangeGoldViewHelper.onPayFailure(this, orderInfo, toast);
    }

    @Override
    public void onOrderCreatedWithType(String orderNo, String goodsName, String price, String payType) {
        ExchangeGoldViewHelper.onOrderCreatedWithType(this, orderNo, goodsName, price, payType);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_with_draw;
    }

    @Override
    public void getUserWalletInfoFail(String error) {
        // On failure the balance shows "0.00" instead of a stale or empty value, and then the
        // error text is toasted.
        tvDiamond.setText("0.00");
        toast(error);
    }

    @Override
    public void initiate() {
        tvDiamond = mView.findViewById(R.id.tv_diamond);
        mView.findViewById(R.id.withdrawGold).setOnClickListener(view -> onWithdrawClick(view));
    }

    /**
     * Both refresh handlers do the same reload, and the result arrives later through the view
     * callbacks.
     */
    @CoreClient(coreClientClass = RechargeCoreClient.class)
    public void onRefreshDiamonds() {
        getMvpPresenter().refreshWalletInfo();
    }

    @CoreClient(coreClientClass = RechargeCoreClient.class)
    public void onRefreshNotes() {
        getMvpPresenter().refreshWalletInfo();
    }

    @Override
    public void onOrderCreated(String orderNo, String goodsName, String price, String payType) {
        ExchangeGoldViewHelper.onOrderCreated(this, orderNo, goodsName, price, payType);
    }

    @Override
    public void onPaySuccess(OrderInfo orderInfo, String toast) {
        ExchangeGoldViewHelper.onPaySuccess(this, orderInfo, toast);
    }

    @Override
    public void setupUserWalletBalance(WalletInfo walletInfo) {
        ExchangeGoldViewHelper.setupUserWalletBalance(this, walletInfo);
    }

    @Override
    public void showSwitchRoomDialog(long uid, int roomType) {
        RoomDialogHelper.showSwitchRoomDialog(this, uid, roomType);
    }
}
