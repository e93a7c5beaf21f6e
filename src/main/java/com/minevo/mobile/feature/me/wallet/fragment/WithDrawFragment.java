/*
 * Income tab fragment that shows a diamond balance and opens the gold exchange screen from its
 * withdrawGold button. On setup it asks the host WalletActivity to load the wallet balance, so it
 * must be attached to that activity. Both CoreWalletView refresh hooks reload wallet info through
 * IncomePresenter. A load failure resets the text to 0.00 and toasts the error.
 */
package com.minevo.mobile.feature.me.wallet.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_framework.coremanager.CoreClient;
import com.minevo.mobile.R;
import com.minevo.mobile.base.fragment.BaseMvpFragment;
import com.minevo.mobile.feature.me.wallet.activity.ExchangeGoldActivity;
import com.minevo.mobile.feature.me.wallet.activity.WalletActivity;
import com.minevo.mobile.feature.me.wallet.presenter.IncomePresenter;

import analytics.EventTracker;

import app.wallet.CoreWalletView;
import app.wallet.WalletView;

@CreatePresenter(IncomePresenter.class)
public class WithDrawFragment extends BaseMvpFragment<WalletView, IncomePresenter> implements WalletView {
    /**
     * Assigned in initiate. setDiamondText and getUserWalletInfoFail both use it, so they must run
     * after initiate.
     */
    TextView diamondView;

    @Override
    protected boolean needSetupStatusBar(int top) {
        return false;
    }

    /**
     * Logs click_incom every time an instance is created, so the event counts fragment creations
     * rather than taps.
     */
    public static Fragment newInstance() {
        EventTracker.INSTANCE.logEvent("click_incom");
        return new WithDrawFragment();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_with_draw;
    }

    @Override
    public void initiate() {
        // The cast on the next lines ties this fragment to WalletActivity as its host.
        diamondView = mView.findViewById(R.id.tv_diamond);
        mView.findViewById(R.id.withdrawGold).setOnClickListener(this::onWithdrawClicked);
        ((WalletActivity) getActivity()).loadWalletBalance();
    }

    private void onWithdrawClicked(View view) {
        openExchangeGold();
    }

    public void openExchangeGold() {
        ExchangeGoldActivity.open(getActivity());
    }

    /**
     * Both notifications take the same path: loadIncomeWallet fetches wallet info and passes it to
     * setupUserWalletBalance.
     */
    @CoreClient(coreClientClass = CoreWalletView.class)
    public void onRefreshDiamonds() {
        getMvpPresenter().loadIncomeWallet();
    }

    @CoreClient(coreClientClass = CoreWalletView.class)
    public void onRefreshNotes() {
        getMvpPresenter().loadIncomeWallet();
    }

    public void setDiamondText(String text) {
        diamondView.setText(text);
    }

    /**
     * Replaces any shown balance with 0.00 and shows the error message as a toast.
     */
    @Override
    public void getUserWalletInfoFail(String errMsg) {
        diamondView.setText("0.00");
        toast(errMsg);
    }
}
