/*
 * Collects a red packet's gold amount, packet count, wish message and delay flag, checks them
 * against the current wallet, and passes the result to the base dialog's button listener. submit
 * reads the wallet first: with no wallet it shows a toast and closes, and with under 20 gold it
 * calls onCancelClick and closes. Otherwise each number goes through checkInput, which returns 0
 * on bad input so submit stops there. A valid pair is sent through onConfirmClick as a
 * RedPackageReadyInfo.
 */
package com.minevo.mobile.room.dialog;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.storage.StringUtils;
import app.storage.ToastUtils2;

import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment;
import com.pelridor.xchat_core.bean.RedPackageReadyInfo;
import com.pelridor.xchat_core.bean.WalletInfo;
import com.pelridor.xchat_core.components.pay.IPayCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;

import kotlin.text.StringsKt;

/**
 * 红包准备对话框
 */
public class RedPackageReadyDialog extends BaseDialogFragment<RedPackageReadyInfo> {
    private ImageView sendButton;
    private ImageView closeButton;
    private TextView goldNumText;
    private EditText goldNumInput;
    private EditText messageInput;
    private EditText redNumInput;
    private CheckBox delayCheck;

    private void submit() {
        WalletInfo walletInfo = CoreManager.getCore(IPayCore.class).getCurrentWalletInfo();
        if (walletInfo == null) {
            toast(getString(R.string.s_unable_to_get_your_balance_gold_coins));
            dismiss();
        } else if (walletInfo.getGoldNum() < 20.0d) {
            if (getBtnClickListener() != null) {
                getBtnClickListener().onCancelClick();
            }
            dismiss();
        } else {
            // Gold is checked before count, so a tap reports only the first bad field.
            int goldNum = checkInput(this.goldNumInput, walletInfo);
            if (goldNum <= 0) {
                return;
            }
            int redNum = checkInput(this.redNumInput, walletInfo);
            if (redNum <= 0) {
                return;
            }
            // A blank wish is replaced by the default message before it is sent.
            String wishString = this.messageInput.getText().toString().trim();
            RedPackageReadyInfo result = new RedPackageReadyInfo();
            result.setGoldNum(goldNum);
            result.setRedPackageNum(redNum);
            // Delay is sent as 1 when the box is ticked and 0 otherwise.
            result.setDelay(this.delayCheck.isChecked() ? 1 : 0);
            if (!StringUtils.isNotEmpty(wishString)) {
                wishString = getString(R.string.red_package_message_default);
            }
            result.setWishMessage(wishString);
            if (getBtnClickListener() != null) {
                getBtnClickListener().onConfirmClick(result);
            }
            dismiss();
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onSendClick(View view) {
        submit();
    }

    public static RedPackageReadyDialog newInstance() {
        return new RedPackageReadyDialog();
    }

    private void toast(String text) {
        ToastUtils2.showShortToast(text);
    }

    /**
     * Returns the parsed value, or 0 after showing a toast or closing the dialog. The gold field
     * needs at least 20 and has no upper check here. The count field needs 1 to 10 and no more
     * than the balance: for example, 8 is returned, 12 gives the too-many toast, and 0 gives the
     * zero toast.
     */
    public int checkInput(EditText view, WalletInfo walletInfo) {
        String input = view.getText().toString().trim();
        int viewId = view.getId();
        if (StringUtils.isNotEmpty(input)) {
            // Signs, spaces and decimal points fail the digits check, and values too large for an
            // int fail the parse, so "-5", "2.5" and "99999999999" get the format toast.
            Integer number = TextUtils.isDigitsOnly(input) ? StringsKt.toIntOrNull(input) : null;
            if (number != null) {
                if (viewId == R.id.et_gold_num && number < 20) {
                    toast(getString(R.string.check_gold_number_validate));
                    return 0;
                }
                if (viewId != R.id.et_red_num || number <= 10 && number > 0 && !(number > walletInfo.getGoldNum())) {
                    return number;
                }
                // A count of 1 to 10 that exceeds the balance is handled like a low balance:
                // onCancelClick is called and the dialog closes.
                if (number <= 10 && number > 0) {
                    if (getBtnClickListener() != null) {
                        getBtnClickListener().onCancelClick();
                    }
                    dismiss();
                } else {
                    toast(getString(number > 10 ? R.string.check_package_number_validate : R.string.check_package_number_validate_zero));
                }
                return 0;
            }
            toast(getString(view.getId() == R.id.et_gold_num ? R.string.gold_number_validate : R.string.package_number_validate));
            return 0;
        }
        // An empty field gets its own missing-value toast, chosen by the field's id.
        toast(getString(view.getId() == R.id.et_gold_num ? R.string.no_gold_number : R.string.no_package_number));
        return 0;
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.dialog_red_package_ready;
    }

    @Override
    protected void initiateView(View view) {
        this.sendButton = (ImageView) view.findViewById(R.id.iv_send);
        this.closeButton = (ImageView) view.findViewById(R.id.iv_close);
        this.goldNumText = (TextView) view.findViewById(R.id.tv_gold_num);
        this.goldNumInput = (EditText) view.findViewById(R.id.et_gold_num);
        this.messageInput = (EditText) view.findViewById(R.id.et_message);
        this.redNumInput = (EditText) view.findViewById(R.id.et_red_num);
        this.delayCheck = (CheckBox) view.findViewById(R.id.ck_delay);
    }

    @Override
    protected void setOnListener() {
        this.closeButton.setOnClickListener(view -> onCloseClick(view));
        this.sendButton.setOnClickListener(view -> onSendClick(view));
    }

    @Override
    protected void initiate() {
        WalletInfo walletInfo = CoreManager.getCore(IPayCore.class).getCurrentWalletInfo();
        if (walletInfo != null) {
            // The balance line shows the wallet's formatted gold, or 0 when there is no wallet.
            this.goldNumText.setText(getResources().getString(R.string.remainder_gold_num, walletInfo.getGoldNumFormatted()));
        } else {
            this.goldNumText.setText(getResources().getString(R.string.remainder_gold_num, "0"));
        }
    }

    @Override
    protected void setWindowLayout(Window window) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
