/*
 * Lets the user type a withdrawal mailbox twice and binds it through the withdraw core. The known
 * mailbox comes from the launch intent or, when that is absent, from a getWithdrawUserInfo request
 * whose callbacks fill both fields; the mailbox field holds that known value. One text watcher on
 * both fields switches the bind button between two backgrounds. A click calls boundMailBox only
 * when both entries match and differ from the known mailbox. On success the screen closes; on
 * failure the progress dialog is dismissed and the error is toasted.
 */
package com.minevo.mobile.ui.diamond.bindpayaccount;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qualerix.androidx.widget.AppToolBar;
import com.noober.background.drawable.DrawableCreator;
import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.erban.libcommon.base.RoomDialogHelper;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.bean.WithdrawInfo;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.components.withdraw.IWithdrawCore;
import com.pelridor.xchat_core.components.withdraw.IWithdrawCoreClient;
import com.pelridor.xchat_framework.coremanager.CoreClient;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;
import com.minevo.mobile.XChatApplication;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.ui.diamond.WithdrawJewelAdapter;
import com.youth.banner.util.LogUtils;

import loading.LoadingHelper;
import presenter.BindPayAccountPresenter;

/**
 * 绑定提现账号
 */
@CreatePresenter(BindPayAccountPresenter.class)
public class BindPayAccountActivity extends BaseMvpActivity<Object, BindPayAccountPresenter>
        implements IMvpBaseView {

    /**
     * Holds the mailbox already bound, or null/empty when none is known. It decides whether a
     * click is a no-op and which opType is sent.
     */
    private String mailbox;
    private EditText mailBoxEdit1;
    private EditText mailBoxEdit2;
    private TextView binderView;
    private AppToolBar toolBar;
    private TextWatcher watcher;

    /**
     * Built once at field initialisation with the application context. This gradient is used when
     * both fields hold the same non-empty text, and the grey drawable below is used otherwise.
     */
    private Drawable sameAccountBg = new DrawableCreator.Builder()
            .setCornersRadius(WithdrawJewelAdapter.dpToPx(XChatApplication.getAppContext(),24))
            .setGradientColor(Color.parseColor("#FF10E8C2"), Color.parseColor("#FF09CFC3"))
            .build();
    private Drawable unsameAccountBg = new DrawableCreator.Builder()
            .setCornersRadius(WithdrawJewelAdapter.dpToPx(XChatApplication.getAppContext(),24))
            .setSolidColor(Color.parseColor("#d5d5d5"))
            .build();

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * A non-empty intent extra is used as it is. Otherwise a progress dialog covers the request,
     * and onGetWithdrawUserInfo or its fail variant dismisses the dialog and fills the fields.
     */
    private void initData() {
        mailbox = getIntent().getStringExtra("mailbox");
        if (!TextUtils.isEmpty(mailbox)) {
            setMailBoxText(mailbox);
        } else {
            getDialogManager().showProgressDialog(this, getString(R.string.s_please_wait));
            CoreManager.getCore(IWithdrawCore.class).getWithdrawUserInfo(CoreManager.getCore(IAuthCore.class).getCurrentUid());
        }
    }

    private void initView() {
        mailBoxEdit1 = findViewById(R.id.etMailBox1);
        mailBoxEdit2 = findViewById(R.id.etMailBox2);
        binderView = findViewById(R.id.tvBinder);
        toolBar = findViewById(R.id.app_tool_bar);
        toolBar.setOnBackBtnListener(this::onBackClicked);
    }

    /**
     * Returns silently when either field is empty or the two differ, so the button does nothing in
     * those states.
     */
    private void onBindClicked(View view) {
        System.out.println("account1:"+mailBoxEdit1.getText().toString()+" account2"+mailBoxEdit2.getText().toString());
        String account1 = mailBoxEdit1.getText().toString();
        if (TextUtils.isEmpty(account1)) {
            return;
        }
        String account2 = mailBoxEdit2.getText().toString();
        if (TextUtils.isEmpty(account2)) {
            return;
        }
        if (!account2.equals(account1)) {
            return;
        }
        // Re-entering the mailbox that is already bound closes the screen without sending a
        // request.
        if (!TextUtils.isEmpty(mailbox) && mailbox.equals(account2)) {
            finish();
            return;
        }
        // opType is 1 when no mailbox was known and 2 when one is replaced. For example, with
        // known mailbox A and both fields holding B, opType 2 is sent.
        int opType = TextUtils.isEmpty(mailbox) ? 1 : 2;
        // The dialog stays up until onBinderAccountFail or onDestroy dismisses it.
        getDialogManager().showProgressDialog(this, getString(R.string.s_please_wait));
        CoreManager.getCore(IWithdrawCore.class).boundMailBox( account1, opType);
    }

    private void initListeners() {
        binderView.setOnClickListener(this::onBindClicked);

        // A single watcher serves both fields and re-reads both on every change, so editing either
        // one re-evaluates the match.
        watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String account1 = mailBoxEdit1.getText().toString();
                String account2 = mailBoxEdit2.getText().toString();
                LogUtils.d("afterTextChanged->account1:" + account1);
                LogUtils.d("afterTextChanged--account2:" + account2);
                if ( account1!=null && account1.length() != 0 && account2!=null && account2.length() != 0
                        && account2.equals(account1)) {
                    LogUtils.d("afterTextChanged 输入账号内容相同");
                    binderView.setBackground(sameAccountBg);
                } else {
                    LogUtils.d("afterTextChanged 输入账号内容不相同");
                    binderView.setBackground(unsameAccountBg);
                }

            }
        };
        mailBoxEdit1.addTextChangedListener(watcher);
        mailBoxEdit2.addTextChangedListener(watcher);
    }

    /**
     * Writes the same value into both fields. A null value leaves them empty, because TextView
     * treats null text as empty.
     */
    private void setMailBoxText(String mailbox) {
        mailBoxEdit1.setText(mailbox);
        mailBoxEdit2.setText(mailbox);
    }

    /**
     * A null or empty mailBox adds no extra, which makes initData fetch the mailbox through the
     * withdraw core.
     */
    public static void start(Context context, String mailBox) {
        Intent intent = new Intent(context, BindPayAccountActivity.class);
        if (!TextUtils.isEmpty(mailBox)) {
            intent.putExtra("mailbox", mailBox);
        }
        context.startActivity(intent);
    }

    /**
     * Closes the screen after a reported bind; the progress dialog is dismissed in onDestroy.
     */
    @CoreClient(coreClientClass = IWithdrawCoreClient.class)
    public void onBinderAccount() {
        finish();
    }

    @CoreClient(coreClientClass = IWithdrawCoreClient.class)
    public void onBinderAccountFail(String error) {
        getDialogManager().dismissDialog();
        toast(error);
    }

    /**
     * initView must run first because initData may write into the fields. Listeners attach last,
     * so text set from the intent extra does not run the watcher, and the button background is not
     * switched at that point.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_pay_account);
        initView();
        initData();
        initListeners();
    }

    /**
     * dismissDialog is guarded so a failure there cannot skip super.onDestroy. The watcher is then
     * removed from both fields.
     */
    @Override
    protected void onDestroy() {
        try {
            getDialogManager().dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        mailBoxEdit1.removeTextChangedListener(watcher);
        mailBoxEdit2.removeTextChangedListener(watcher);
    }

    /**
     * Keeps the previous mailbox when the reply is null or has no mailbox, then fills both fields
     * with whatever is known, which may be empty.
     */
    @CoreClient(coreClientClass = IWithdrawCoreClient.class)
    public void onGetWithdrawUserInfo(WithdrawInfo withdrawInfo) {
        getDialogManager().dismissDialog();
        if (withdrawInfo != null && !TextUtils.isEmpty(withdrawInfo.mailbox)) {
            mailbox = withdrawInfo.mailbox;
        }
        setMailBoxText(mailbox);
    }

    /**
     * Clears both fields but leaves mailbox unchanged, so a later bind still sends opType 1 if
     * mailbox was empty.
     */
    @CoreClient(coreClientClass = IWithdrawCoreClient.class)
    public void onGetWithdrawUserInfoFail(String error) {
        getDialogManager().dismissDialog();
        setMailBoxText(null);
    }

    @Override
    public void showLoading(View contentLayout) {
        LoadingHelper.showLoading(this, contentLayout);
    }

    @Override
    public void showSwitchRoomDialog(long uid, int roomType) {
        RoomDialogHelper.showSwitchRoomDialog(this, uid, roomType);
    }
}
