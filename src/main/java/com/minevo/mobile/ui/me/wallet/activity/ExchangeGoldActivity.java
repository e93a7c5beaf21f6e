/*
 * Screen where the user converts diamonds into gold. Each edit of the diamond field sends its text
 * to ExchangeGoldPresenter.onAmountChanged, and the computed gold comes back through
 * updateExchangeGoldNum. The exchange button hands the same text to submitExchange. The other
 * ExchangeGoldView callbacks confirm the exchange, show tips, alerts, orders or an award dialog,
 * and report the result; most of them are forwarded to ExchangeGoldViewHelper. A progress dialog
 * opened by either confirm callback is closed in onExchangeGoldSuccess or onExchangeGoldFail.
 */
package com.minevo.mobile.ui.me.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pelridor.erban.databinding.ActivityExchangeGoldBinding;
import com.pelridor.erban.libcommon.base.RoomDialogHelper;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.pay.bean.ExchangeAwardInfo;
import com.pelridor.xchat_core.bean.WalletInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.ui.me.wallet.presenter.ExchangeGoldPresenter;
import com.minevo.mobile.ui.widget.dialog.ExchangeAwardsDialog;

import exchange.ExchangeGoldView;
import exchange.ExchangeGoldViewHelper;
import exchange.RechargeCoreClient;
import loading.LoadingHelper;
import order.OrderInfo;
import statistics.StatisticsHelper;
import watcher.SimpleTextWatcher;

/**
 * @Description 兑换金币：兑换金币
 */
@CreatePresenter(ExchangeGoldPresenter.class)
public class ExchangeGoldActivity extends BaseMvpActivity<ExchangeGoldView, ExchangeGoldPresenter>
        implements ExchangeGoldView, View.OnClickListener {

    /**
     * Assigned in onCreate before initListeners runs, so listeners are only attached once it
     * exists.
     */
    private ActivityExchangeGoldBinding binding;

    private void initListeners() {
        back(binding.toolbar);
        binding.btnExchange.setOnClickListener(this);
        binding.etDiamond.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only the exact text "0" is cleared, while "00" or "05" pass through. Clearing
                // calls setText, which fires this watcher again with empty text, so the presenter
                // gets "" from the nested call and once more from this one.
                if ("0".equals(binding.etDiamond.getText().toString())) {
                    binding.etDiamond.setText("");
                }
                String goldText = binding.etDiamond.getText().toString();
                getMvpPresenter().onAmountChanged(goldText);
            }
        });
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, ExchangeGoldActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onExchangeGoldFail(int resultCode, String msg) {
        getDialogManager().dismissDialog();
        toast(msg);
    }

    @Override
    public void updateExchangeGoldNum(long goldNum) {
        // The button is enabled only for a positive result: goldNum 0 disables it, 1 enables it.
        binding.btnExchange.setEnabled(goldNum > 0);
        binding.tvExchangeGoldNum.setText(String.valueOf(goldNum));
    }

    @Override
    public void setupUserWalletBalance(WalletInfo walletInfo) {
        binding.tvDiamondNum.setText(walletInfo.getDiamondNumFormatted());
        binding.tvGoldNum.setText(walletInfo.getGoldNumFormatted());
    }


    @Override
    public void getUserWalletInfoFail(String error) {
        // On failure both balances read "0" instead of keeping earlier text.
        binding.tvDiamondNum.setText("0");
        binding.tvGoldNum.setText("0");
        toast(error);
    }

    @Override
    public void showTip(int resId) {
        toast(resId);
    }

    @Override
    public void onConfirmExchange(long amount) {
        // The progress dialog stays up until onExchangeGoldSuccess or onExchangeGoldFail dismisses
        // it; the amount goes to the presenter as its decimal string, so 100 becomes "100".
        getDialogManager().showProgressDialog(getString(R.string.exchange_gold_loading));
        getMvpPresenter().requestExchangeAward(String.valueOf(amount));
    }

    @Override
    public void onConfirmExchangeWithCode(long amount, String msg) {
        getDialogManager().showProgressDialog(getString(R.string.exchange_gold_loading));
        // Same flow as onConfirmExchange, with msg passed along to the code-based request.
        getMvpPresenter().requestExchangeAwardWithCode(String.valueOf(amount), msg);
    }

    @Override
    public void onGetOrderInfo(OrderInfo orderInfo, String redirectUrl) {
        ExchangeGoldViewHelper.onGetOrderInfo(this, orderInfo, redirectUrl);
    }

    @Override
    public void onRequestPayOrder(OrderInfo orderInfo, String redirectUrl) {
        ExchangeGoldViewHelper.onRequestPayOrder(this, orderInfo, redirectUrl);
    }

    @Override
    public void showExchangeInfo(String title, String file, String goldExchangeSum, String complete) {
        ExchangeGoldViewHelper.showExchangeInfo(this, title, file, goldExchangeSum, complete);
    }

    @Override
    public void onExchangeGoldSuccess(WalletInfo walletInfo) {
        getDialogManager().dismissDialog();
        toast(R.string.exchange_gold_success);
        // The diamond amount input is cleared and the computed gold is reset to "0".
        // RechargeCoreClient listeners are then told to run onRefreshNotes.
        binding.etDiamond.setText("");
        binding.tvExchangeGoldNum.setText("0");
        CoreManager.notifyClients(RechargeCoreClient.class, "onRefreshNotes");
    }

    @Override
    public void showExchangeTip(String msg) {
        ExchangeGoldViewHelper.showExchangeTip(this, msg);
    }

    @Override
    public void showExchangeAlert(String file, String alertMsg, String lastTimes, String waitForCompleteTimes) {
        ExchangeGoldViewHelper.showExchangeAlert(this, file, alertMsg, lastTimes, waitForCompleteTimes);
    }

    @Override
    public void showExchangeAward(ExchangeAwardInfo exchangeAwardInfo) {
        String drawMsg = exchangeAwardInfo.getDrawMsg();
        String drawUrl = exchangeAwardInfo.getDrawUrl();
        // The award dialog appears only when both the draw message and the draw URL are non-empty;
        // otherwise the award info is ignored.
        if (!TextUtils.isEmpty(drawMsg) && !TextUtils.isEmpty(drawUrl)) {
            ExchangeAwardsDialog dialog = ExchangeAwardsDialog.newInstance();
            dialog.setAwardInfo(exchangeAwardInfo);
            showDialog(dialog);
        }
    }

    @Override
    public void onClick(View v) {
        // Only btnExchange registers this listener, so every click here is an exchange request;
        // the raw text, possibly empty, goes to the presenter unchanged.
        String amount = binding.etDiamond.getText().toString();
        getMvpPresenter().submitExchange(amount);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatisticsHelper.INSTANCE.onEvent("click_diamond_exchange");
        // The binding must exist before initListeners, which reads its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_exchange_gold);
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the shown balances whenever the user comes back to
        // this screen.
        getMvpPresenter().loadWalletInfo();
    }

    @Override
    public void showLoading(View root) {
        LoadingHelper.showLoading(this, root);
    }


    @Override
    public void showSwitchRoomDialog(long uid, int roomUid) {
        RoomDialogHelper.showSwitchRoomDialog(this, uid, roomUid);
    }


}
