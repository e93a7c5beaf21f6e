/*
 * Shows red-packet withdrawal options in a list and withdraws the one the user taps. It reuses the
 * base withdrawal screen, sets its own title, and attaches an item click handler after the base
 * initData. A tap checks the cached red-packet balance, marks only the tapped option as selected,
 * and asks for confirmation before the presenter is asked for the withdrawal result. The balance
 * and result callbacks round amounts to two decimals for display. A successful withdrawal also
 * writes the new amount into the cached red-packet info, so later balance checks use it.
 */
package com.minevo.mobile.ui.me.withdraw;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import util.CollectionUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.xchat_core.bean.RedPacketInfo;
import com.pelridor.xchat_core.bean.WithdrawRedListInfo;
import com.pelridor.xchat_core.bean.WithdrawRedSucceedInfo;
import com.minevo.mobile.R;
import com.minevo.mobile.feature.me.withdraw.BaseMvpWithdrawActivity;
import com.minevo.mobile.ui.me.wallet.adapter.WithdrawRedListAdapter;

import loading.LoadingHelper;

import java.util.List;

public class RedPacketWithdrawActivity extends BaseMvpWithdrawActivity<WithdrawRedListAdapter, WithdrawRedListInfo> {

    public static void start(Context context) {
        Intent intent = new Intent(context, RedPacketWithdrawActivity.class);
        context.startActivity(intent);
    }

    /**
     * A null item shows a failure message, and selectedPosition equal to 0 asks the user to choose
     * a withdrawal method. Otherwise an ok/cancel dialog shows the item's amount, and only the ok
     * action sends the request.
     */
    private void confirmWithdraw(WithdrawRedListInfo listInfo) {
        if (listInfo == null) {
            toast(R.string.s_withdrawal_failed);
            return;
        }
        if (selectedPosition == 0) {
            toast(R.string.s_please_select_the_withdrawal_method_first);
            return;
        }
        getDialogManager().showOkCancelDialog(getString(R.string.withdraw_the_money, listInfo.getPacketNum() + ""), true,
                () -> requestWithdraw(listInfo));
    }

    private void requestWithdraw(WithdrawRedListInfo listInfo) {
        getMvpPresenter().loadWithdrawResult(listInfo.getPacketId());
    }

    /**
     * Does nothing while the adapter has no data. If checkBalance fails, the previous selection
     * stays unchanged. Otherwise the loop sets isSelected on the tapped position only and clears
     * it on the rest, and the whole list is redrawn before the confirmation.
     */
    private void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
        if (this.adapter == null || !CollectionUtils.isNotEmpty(this.adapter.getData())) {
            return;
        }
        WithdrawRedListInfo listInfo = this.adapter.getData().get(position);
        if (!checkBalance(listInfo)) {
            return;
        }

        int size = this.adapter.getData().size();
        for (int i = 0; i < size; i++) {
            this.adapter.getData().get(i).isSelected = position == i;
        }
        this.adapter.notifyDataSetChanged();
        confirmWithdraw(listInfo);
    }

    @Override
    public void onRedPacketWithdrawList(List<WithdrawRedListInfo> data, String errorMsg) {
        // An empty or null list leaves the old items in place and shows errorMsg.
        if (CollectionUtils.isNotEmpty(data)) {
            markWithdrawable(data);
            adapter.setNewData(data);
        } else {
            toast(errorMsg);
        }
    }

    /**
     * Does nothing while withdrawFlag is false, its starting value in the base class; when it is
     * true, every item gets setWd(true) before reaching the adapter.
     */
    protected void markWithdrawable(List<WithdrawRedListInfo> data) {
        if (!withdrawFlag) {
            return;
        }
        if (data == null || data.isEmpty()) {
            return;
        }
        for (WithdrawRedListInfo listInfo : data) {
            listInfo.setWd(true);
        }
    }

    @Override
    public void onRedPacketInfo(RedPacketInfo redPacketInfo, String errorMsg) {
        if (redPacketInfo != null) {
            this.redPacketInfo = redPacketInfo;
            // Rounds to two decimals for display: 3.456 becomes 345.6, which rounds to 346 and
            // shows as 3.46; a whole amount such as 2 shows as "2.0".
            double doubleValue = ((double) Math.round(redPacketInfo.getPacketNum() * 100.0d)) / 100.0d;
            diamondNumsText.setText(String.valueOf(doubleValue));
            return;
        }
        toast(errorMsg);
    }

    @Override
    protected void requestData() {
        getMvpPresenter().loadRedPacketList();
    }

    @Override
    protected void initData() {
        super.initData();
        // Must come after super.initData(), which creates the adapter; before that call the
        // adapter field is null.
        adapter.setOnItemClickListener((adapter, view, i) -> this.onItemSelected(adapter, view, i));
    }

    @Override
    protected void initView() {
        // Runs from the base onCreate after the view fields are bound.
        toolbar.setTitle(R.string.s_reward_cash_withdrawal);
        diamondNumWithdrawText.setText(getString(R.string.s_reward_balance, ""));
    }

    @Override
    protected void onDataReady() {
        getMvpPresenter().loadRedPacketInfo();
    }

    @Override
    protected void refreshViews() {
        if (redPacketInfo != null) {
            double doubleValue = ((double) Math.round(redPacketInfo.getPacketNum() * 100.0d)) / 100.0d;
            diamondNumsText.setText(String.valueOf(doubleValue));
        }
    }

    @Override
    public void onRedPacketWithdrawResult(WithdrawRedSucceedInfo redSucceedInfo, String errorMsg) {
        if (redSucceedInfo != null) {
            toast(R.string.s_withdraw_successfully);
            double doubleValue = ((double) Math.round(redSucceedInfo.getPacketNum() * 100.0d)) / 100.0d;
            diamondNumsText.setText(String.valueOf(doubleValue));
            if (redPacketInfo != null) {
                // Keeps the cached balance equal to the displayed amount so the next checkBalance
                // compares against the value after the withdrawal; if no balance was cached yet,
                // only the text changes.
                redPacketInfo.setPacketNum(doubleValue);
                return;
            }
            return;
        }
        toast(errorMsg);
    }

    @Override
    public void showLoading(View view) {
        LoadingHelper.showLoading(this, view);
    }

    @Override
    protected WithdrawRedListAdapter createAdapter() {
        return new WithdrawRedListAdapter();
    }

    /**
     * Returns true only when both withdrawInfo and redPacketInfo are set and the balance covers
     * the item, for example 5.0 against 3.0. A balance of 2.0 against 3.0 shows a message and
     * returns false, and a missing redPacketInfo returns false with no message.
     */
    public boolean checkBalance(WithdrawRedListInfo listInfo) {
        if (withdrawInfo != null && redPacketInfo != null) {
            if (redPacketInfo.getPacketNum() >= listInfo.getPacketNum()) {
                return true;
            }
            toast(R.string.s_your_diamonds_are_not_enough_for_this_withdrawal);
        }
        return false;
    }
}
