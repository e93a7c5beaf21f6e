/*
 * Screen for exchanging diamonds into gold. Each onResume asks the presenter for wallet data,
 * which is shown by setupUserWalletBalance, or by getUserWalletInfoFail as zeros. Every edit of
 * the amount goes to checkExchangeAmount, and onDeleteSuccess shows the result and gates the
 * confirm button. Confirm hands the raw text to submitExchange. The showBalance and
 * onTransferResult callbacks open a progress dialog and start the exchange, and showWalletInfo or
 * onWithdrawResult closes that dialog.
 */
package com.minevo.mobile.feature.me.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import watcher.SimpleTextWatcher;
import app.wallet.CoreWalletView;
import app.wallet.WalletExchangeView;
import com.pelridor.erban.databinding.ActivityExchangeGoldBinding;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.bean.ExchangeAwardInfo;
import com.pelridor.xchat_core.bean.WalletInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.feature.me.wallet.presenter.ExchangeGoldPresenter;
import com.minevo.mobile.feature.widget.dialog.ExchangeAwardsDialog;

import analytics.EventTracker;

@CreatePresenter(ExchangeGoldPresenter.class)
public class ExchangeGoldActivity extends BaseMvpActivity<WalletExchangeView, ExchangeGoldPresenter> implements WalletExchangeView, View.OnClickListener {
    private ActivityExchangeGoldBinding binding;

    public static void open(Context context) {
        context.startActivity(new Intent(context, ExchangeGoldActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs on every creation of the activity, so this event is logged again when the
        // activity is recreated.
        EventTracker.INSTANCE.logEvent("click_diamond_exchange");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_exchange_gold);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate refreshes the balances each time the screen
        // returns to the foreground.
        getMvpPresenter().loadWalletInfo();
    }

    private void initViews() {
        back(binding.toolbar);

        binding.confirmButton.setOnClickListener(this);
        binding.diamondAmountEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // A lone "0" is cleared. setText("") re-enters this watcher, so typing "0" checks
                // "" in the nested call and "" again when the outer call continues. Input such as
                // "05" is not cleared.
                if ("0".equals(binding.diamondAmountEdit.getText().toString())) {
                    binding.diamondAmountEdit.setText("");
                }

                String diamondAmountFormatted = binding.diamondAmountEdit.getText().toString();
                getMvpPresenter().checkExchangeAmount(diamondAmountFormatted);
            }
        });
    }

    @Override
    public void setupUserWalletBalance(WalletInfo walletInfo) {
        binding.diamondBalanceText.setText(walletInfo.getDiamondNumFormatted());
        binding.goldBalanceText.setText(walletInfo.getGoldNumFormatted());
    }

    @Override
    public void getUserWalletInfoFail(String error) {
        binding.diamondBalanceText.setText("0");
        binding.goldBalanceText.setText("0");
        toast(error);
    }

    @Override
    public void showBalance(long diamondAmount) {
        getLoadingDialog().showProgressDialog(getString(R.string.exchange_gold_loading));
        getMvpPresenter().exchangeGold(String.valueOf(diamondAmount));
    }

    @Override
    public void onDeleteSuccess(long amount) {
        // The button is enabled only for a positive amount. For example, 0 disables it and shows
        // "0".
        binding.confirmButton.setEnabled(amount > 0);
        binding.resultText.setText(String.valueOf(amount));
    }

    @Override
    public void onWithdrawResult(int code, String message) {
        // Closes the progress dialog opened by showBalance or onTransferResult. The code argument
        // is not used, and only the message is shown.
        getLoadingDialog().dismissDialog();
        toast(message);
    }

    @Override
    public void showExchangeAward(ExchangeAwardInfo exchangeAwardInfo) {
        String msg = exchangeAwardInfo.getDrawMsg();
        String url = exchangeAwardInfo.getDrawUrl();
        // No dialog is shown unless both the message and the URL are non-empty.
        if (TextUtils.isEmpty(msg) || TextUtils.isEmpty(url)) {
            return;
        }
        ExchangeAwardsDialog dialog = ExchangeAwardsDialog.newInstance();
        dialog.setAwardInfo(exchangeAwardInfo);
        showDialog(dialog);
    }

    @Override
    public void onClick(View v) {
        // The text is passed unparsed, so any validation is left to the presenter.
        String amount = binding.diamondAmountEdit.getText().toString();
        getMvpPresenter().submitExchange(amount);
    }

    @Override
    public void showWalletInfo(WalletInfo walletInfo) {
        getLoadingDialog().dismissDialog();
        toast(R.string.exchange_gold_success);
        // Clearing the field re-triggers the watcher, so checkExchangeAmount runs again with "".
        binding.diamondAmountEdit.setText("");
        binding.resultText.setText("0");

        // Tell wallet listeners to refresh their notes
        CoreManager.notifyClients(CoreWalletView.class, "onRefreshNotes");
    }

    @Override
    public void onTransferResult(long amount, String customPhone) {
        getLoadingDialog().showProgressDialog(getString(R.string.exchange_gold_loading));
        // Same as showBalance, but the customPhone value is also passed along with the amount.
        getMvpPresenter().exchangeGoldWithCode(String.valueOf(amount), customPhone);
    }

    @Override
    public void onCodeResult(int code) {
        toast(code);
    }
}
