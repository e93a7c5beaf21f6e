/*
 * Shows the current user's own invitation code and invitation and bonus statistics, lets them
 * share an invite link, and lets them enter someone else's invitation code. onCreate asks
 * RechargeSharePresenter to load the data, and the presenter calls back through the
 * RechargeShareView methods. showRechargeShare stores the loaded RechargeShare in shareInfo.
 * shareInfo gates the details screen, the bonus screen and link sharing, so all three do nothing
 * until the first load succeeds. Share outcomes come back through the @CoreClient methods as
 * toasts.
 */
package com.minevo.mobile.feature.invitation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.ui.view.RechargeShareView;
import app.dialog.InputDialog;
import app.storage.ToastUtils2;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.bean.RechargeShare;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.components.share.IShareCore;
import com.pelridor.xchat_core.components.share.IShareCoreClient;
import com.pelridor.xchat_core.components.share.Platform;
import com.pelridor.xchat_framework.coremanager.CoreClient;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.contract.presenter.RechargeSharePresenter;
import com.minevo.mobile.feature.bonus.BonusActivity;
import com.minevo.mobile.feature.invitationdetails.InvitationActivity;
import com.minevo.mobile.feature.share.ShareActionListener;
import com.minevo.mobile.feature.share.ShareDialog2;
import com.minevo.mobile.feature.web.CommonWebViewActivity;
import com.minevo.mobile.utils.RtlUtils;

@CreatePresenter(RechargeSharePresenter.class)
public class RechargeShareActivity extends BaseMvpActivity<RechargeShareView, RechargeSharePresenter>
        implements RechargeShareView, ShareActionListener {

    /**
     * Created on the first tap of the input button and reused afterwards. It is dismissed on
     * success or on a blank submission, and kept open with its input cleared when the presenter
     * reports a message.
     */
    private InputDialog inputDialog;
    private TextView tvInviteCode;
    private TextView todayInviteNum;
    private TextView inviteNum;
    private TextView todayInviteP;
    private TextView inviteP;

    /**
     * Stays null until showRechargeShare receives a non-null result. A later null result never
     * clears it.
     */
    private RechargeShare shareInfo;

    /**
     * The rule page gets lang=ar when the layout is right-to-left and lang=en otherwise.
     */
    private void openInviteRule() {
        String ruleUrl = UriProvider.getInviteRule();
        if (RtlUtils.isRtl()) {
            CommonWebViewActivity.start(RechargeShareActivity.this, ruleUrl + "?lang=ar");
        } else {
            CommonWebViewActivity.start(RechargeShareActivity.this, ruleUrl + "?lang=en");
        }
    }

    private void goBack() {
        onBackPressed();
    }

    /**
     * Wired to the toolbar's right button, while openInviteRule serves the right title. Both open
     * the same URL.
     */
    private void onInviteRuleClick(View v) {
        String invite = UriProvider.getInviteRule();
        if (RtlUtils.isRtl()) {
            CommonWebViewActivity.start(RechargeShareActivity.this, invite + "?lang=ar");
        } else {
            CommonWebViewActivity.start(RechargeShareActivity.this, invite + "?lang=en");
        }
    }

    /**
     * Sends no extras, because the screen loads everything it shows in onCreate.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, RechargeShareActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void initView() {
        tvInviteCode = findViewById(R.id.tv_my_invitation_code);
        todayInviteNum = findViewById(R.id.today_invitation_num);
        inviteNum = findViewById(R.id.invitation_num);
        inviteP = findViewById(R.id.invitation_p);
        todayInviteP = findViewById(R.id.today_invitation_p);
        // Each tap builds a new ShareDialog2 with this activity as listener, so the chosen
        // platform arrives in onPlatformSelected.
        findViewById(R.id.invitation_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog2 shareDialog = new ShareDialog2(RechargeShareActivity.this);
                shareDialog.setShareListener(RechargeShareActivity.this);
                shareDialog.show();
            }
        });
        findViewById(R.id.input_invitation_code_button).setOnClickListener(v -> showInputCodeDialog(v));
        findViewById(R.id.rl_invitation).setOnClickListener(v -> openInviteDetails(v));
        findViewById(R.id.rl_bonus).setOnClickListener(v -> openBonus(v));
    }

    private void onInviteCodeConfirmed(String code) {
        submitInviteCode(code);
    }

    /**
     * The isShowing check stops a second tap from calling show on a dialog that is already
     * visible.
     */
    private void showInputCodeDialog(View v) {
        if (inputDialog == null) {
            inputDialog = new InputDialog(RechargeShareActivity.this,
                    getString(R.string.input_invitation_code_tip), getString(R.string.s_ok), code -> onInviteCodeConfirmed(code));
        }

        if (!inputDialog.isShowing()) {
            inputDialog.show();
        }
    }

    /**
     * The trimmed text is used both for the emptiness check and as the value sent. For example, "
     * AB12 " is sent as "AB12", while "   " closes the dialog without a request. The loading
     * dialog opened here is closed by onRechargeDone or showMessage.
     */
    private void submitInviteCode(String code) {
        if (!TextUtils.isEmpty(code.trim())) {
            getLoadingDialog().showProgressDialog(RechargeShareActivity.this, getString(R.string.waiting_text));
            getMvpPresenter().checkInvitationCode(code.trim());
        } else {
            if (inputDialog != null) {
                inputDialog.dismiss();
            }
        }
    }

    /**
     * Does nothing until shareInfo is loaded. The screen it opens receives the user's own code
     * from shareInfo.
     */
    private void openInviteDetails(View v) {
        if (shareInfo != null) {
            InvitationActivity.start(RechargeShareActivity.this, shareInfo.getCode());
        }
    }

    private void openBonus(View v) {
        if (shareInfo != null) {
            BonusActivity.start(RechargeShareActivity.this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, both here and in initView.
        setContentView(R.layout.activity_recharge_share);
        AppToolBar appToolBar = findViewById(R.id.app_tool_bar);
        appToolBar.setOnRightTitleClickListener(() -> openInviteRule());
        appToolBar.setOnLeftImgBtnClickListener(() -> goBack());

        appToolBar.setRightBtnTitleColor(getResources().getColor(R.color.textColorPrimary));

        appToolBar.setOnRightBtnClickListener(v -> onInviteRuleClick(v));

        // Views are bound before the load starts, so showRechargeShare can fill them when the
        // result arrives.
        initView();
        getMvpPresenter().loadRechargeShareInfos();
    }

    @Override
    public void showRechargeShare(RechargeShare recharge) {
        if (recharge != null) {
            shareInfo = recharge;
            tvInviteCode.setText(recharge.getCode());
            // The bonus is inserted into the divide_today format string. The bonus total is set as
            // it is, the total number goes through String.valueOf, and today's number is turned
            // into a String by concatenating it with an empty string.
            todayInviteNum.setText(String.format(getString(R.string.divide_today), recharge.getBonus()));
            inviteNum.setText(recharge.getBonusTotal());
            inviteP.setText(String.valueOf(recharge.getNumberTotal()));
            todayInviteP.setText(String.format(getString(R.string.invitation_persons_today), recharge.getNumber() + ""));
        }
    }

    /**
     * The platform argument is ignored. Every success shows the same toast.
     */
    @CoreClient(coreClientClass = IShareCoreClient.class)
    public void onShareH5(String platform) {
        toast(getString(R.string.common_share_success));
    }

    @CoreClient(coreClientClass = IShareCoreClient.class)
    public void onShareH5Cancel() {
        toast(getString(R.string.common_share_cancel));
    }

    @CoreClient(coreClientClass = IShareCoreClient.class)
    public void onShareH5Fail() {
        toast(getString(R.string.common_share_failed));
    }

    /**
     * Has an empty body, so share reports cause no visible effect on this screen.
     */
    @CoreClient(coreClientClass = IShareCoreClient.class)
    public void onShareReport() {

    }

    /**
     * Runs when the entered code was accepted: it closes the progress and input dialogs, then
     * shows a long toast.
     */
    @Override
    public void onRechargeDone() {
        getLoadingDialog().dismissDialog();
        if (inputDialog != null) {
            inputDialog.dismiss();
        }
        ToastUtils2.showLongToastAnyContext(getString(R.string.check_invitation_code));
    }

    /**
     * Leaves the input dialog open with its text cleared, so the user can type another code.
     */
    @Override
    public void showMessage(String message) {
        getLoadingDialog().dismissDialog();
        inputDialog.clearInput();
        ToastUtils2.showLongToastAnyContext(message);
    }

    @Override
    public void showShareError(String errorStr) {
        toast(errorStr);
    }

    /**
     * The link is the invite URL plus lang, the current uid and the user's own code. For uid 123
     * and code AB12 in a left-to-right layout, it ends with "?lang=en&uid=123&code=AB12". Nothing
     * is shared while shareInfo is null.
     */
    @Override
    public void onPlatformSelected(Platform platform) {
        String share = UriProvider.getInvite();
        if (shareInfo != null) {
            String link;
            if (RtlUtils.isRtl()) {
                link = share + "?lang=ar&uid=" + CoreManager.getCore(IAuthCore.class).getCurrentUid() + "&code=" + shareInfo.getCode();
            } else {
                link = share + "?lang=en&uid=" + CoreManager.getCore(IAuthCore.class).getCurrentUid() + "&code=" + shareInfo.getCode();
            }
            CoreManager.getCore(IShareCore.class).shareToOverseasH5(RechargeShareActivity.this, platform, getString(R.string.invitation_share_title), link);
        }
    }
}
