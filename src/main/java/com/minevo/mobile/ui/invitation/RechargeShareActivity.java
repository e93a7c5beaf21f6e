/*
 * Shows the signed-in user's invitation code and referral bonus figures, lets the user share an
 * invite link to a chosen platform, and lets them submit another user's invitation code. onCreate
 * wires the toolbar and views, then asks the presenter for share info, which arrives in
 * showShareInfo and is cached as the RechargeShare that sharing, invitation details and bonus
 * depend on. A submitted code passes from the input dialog through submitInvitationCode to the
 * presenter and ends in onInvitationCodeChecked or showCheckError, each of which dismisses the
 * progress dialog opened before the request. The methods marked as IShareCoreClient core clients
 * turn share outcomes into toasts.
 */
package com.minevo.mobile.ui.invitation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.erban.libcommon.base.RoomDialogHelper;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.invitation.RechargeShare;
import com.pelridor.xchat_core.share.IShareCore;
import com.pelridor.xchat_core.share.IShareCoreClient;
import com.pelridor.xchat_core.share.Platform;
import com.pelridor.xchat_framework.coremanager.CoreClient;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.LogUtils2;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.ui.bonus.BonusActivity;
import com.minevo.mobile.ui.invitationdetails.InvitationActivity;
import com.minevo.mobile.ui.web.CommonWebViewActivity;
import com.minevo.mobile.utils.RtlUtils;

import loading.LoadingHelper;
import shareview.RechargeShareView;
import sharedialog.InputCodeDialog;
import sharedialog.ShareDialog2;

@CreatePresenter(RechargeSharePresenter.class)
public class RechargeShareActivity extends BaseMvpActivity<RechargeShareView, RechargeSharePresenter>
        implements RechargeShareView, ShareDialog2.ShareDialogListener {

    private TextView myInvitationCode;
    private TextView todayBonus;
    private TextView bonusTotal;
    private TextView invitationNumberTotal;
    private TextView todayInvitationPersons;
    private InputCodeDialog inputCodeDialog;
    /**
     * Stays null until showShareInfo receives data; while it is null, invitation details, bonus
     * and sharing do nothing when tapped.
     */
    private RechargeShare rechargeShare;

    /**
     * Blank or whitespace-only input closes the dialog without sending a request. Otherwise a
     * progress dialog is shown and the trimmed code is sent, so "  AB12 " goes out as "AB12".
     */
    private void submitInvitationCode(String code) {
        if (TextUtils.isEmpty(code.trim())){
            if (inputCodeDialog != null){
                inputCodeDialog.dismiss();
            }
            return;
        }
        getDialogManager().showProgressDialog(RechargeShareActivity.this, getString(R.string.waiting_text));
        getMvpPresenter().checkInvitationCode(code.trim());
    }

    private void initView() {
        myInvitationCode = findViewById(R.id.tv_my_invitation_code);
        todayBonus = findViewById(R.id.today_invitation_num);
        bonusTotal = findViewById(R.id.invitation_num);
        invitationNumberTotal = findViewById(R.id.invitation_p);
        todayInvitationPersons = findViewById(R.id.today_invitation_p);
        // Each tap builds a new share dialog, and the platform the user picks comes back through
        // shareInvitation.
        findViewById(R.id.invitation_button).setOnClickListener(view->{
            ShareDialog2 shareDialog = new ShareDialog2(this, true);
            shareDialog.setShareListener(this);
            shareDialog.show();
        });
        findViewById(R.id.input_invitation_code_button).setOnClickListener(this::showInputCodeDialog);
        findViewById(R.id.rl_invitation).setOnClickListener(this::openInvitationDetails);
        findViewById(R.id.rl_bonus).setOnClickListener(this::openBonus);
    }

    private void onInputCodeConfirmed(String code) {
        submitInvitationCode(code);
    }

    /**
     * The dialog is built once and then reused, so the confirm callback and the later clearInput
     * in showCheckError act on the same instance. show is only called when the dialog is not
     * already visible.
     */
    private void showInputCodeDialog(View v) {
        if (inputCodeDialog == null) {
            inputCodeDialog = new InputCodeDialog(
                    this,
                    getString(R.string.input_invitation_code_tip),
                    getString(R.string.s_ok),
                    this::onInputCodeConfirmed
            );
        }

        if (!inputCodeDialog.isShowing()) {
            inputCodeDialog.show();
        }
    }

    private void openInvitationDetails(View v) {
        if (rechargeShare != null) {
            InvitationActivity.start(this, rechargeShare.getCode());
        }
    }

    private void openBonus(View v) {
        if (rechargeShare != null) {
            BonusActivity.start(this);
        }
    }

    /**
     * Appends ?lang=ar in right-to-left layouts and ?lang=en otherwise, giving the rule URL
     * followed by "?lang=en" for an English layout.
     */
    private void showInviteRule() {
        String inviteRule = UriProvider.getInviteRule();
        CommonWebViewActivity.start(this, RtlUtils.isRtl() ? inviteRule + "?lang=ar" : inviteRule + "?lang=en");
    }

    private void goBack() {
        onBackPressed();
    }

    /**
     * Builds the same URL as showInviteRule, but for the toolbar's right button rather than its
     * right title.
     */
    private void onInviteRuleClick(View v) {
        String inviteRule = UriProvider.getInviteRule();
        CommonWebViewActivity.start(this, RtlUtils.isRtl() ? inviteRule + "?lang=ar" : inviteRule + "?lang=en");
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, RechargeShareActivity.class));
    }

    /**
     * A null result is ignored, which leaves the earlier text and the cached rechargeShare in
     * place. Counts are turned into strings first, because TextView.setText(int) would treat an
     * int as a resource id.
     */
    @Override
    public void showShareInfo(RechargeShare rechargeShare) {
        if (rechargeShare != null) {
            this.rechargeShare = rechargeShare;
            myInvitationCode.setText(rechargeShare.getCode());
            todayBonus.setText(String.format(getString(R.string.divide_today), rechargeShare.getBonus()));
            bonusTotal.setText(rechargeShare.getBonusTotal());
            invitationNumberTotal.setText(String.valueOf(rechargeShare.getNumberTotal()));
            todayInvitationPersons.setText(String.format(getString(R.string.invitation_persons_today),
                    "" + rechargeShare.getNumber()));
        }
    }

    /**
     * Runs only after a successful check: it closes the progress and input dialogs, then shows the
     * check_invitation_code text through LogUtils2.
     */
    @Override
    public void onInvitationCodeChecked() {
        getDialogManager().dismissDialog();
        if (inputCodeDialog != null) {
            inputCodeDialog.dismiss();
        }
        LogUtils2.show(getString(R.string.check_invitation_code));
    }

    @Override
    public void showMessage(String error) {
        toast(error);
    }

    /**
     * The link has the form base + "?lang=<ar|en>&uid=<current uid>&code=<code>". For example, uid
     * 1001 with code "AB12" in an English layout gives base + "?lang=en&uid=1001&code=AB12".
     * Nothing is shared before share info has loaded.
     */
    @Override
    public void shareInvitation(Platform platform) {
        String inviteUrl = UriProvider.getInvite();
        if (rechargeShare != null) {
            inviteUrl = RtlUtils.isRtl() ?
                    inviteUrl + "?lang=ar&uid=" + CoreManager.getCore(IAuthCore.class).getCurrentUid() + "&code=" + rechargeShare.getCode() :
                    inviteUrl + "?lang=en&uid=" + CoreManager.getCore(IAuthCore.class).getCurrentUid() + "&code=" + rechargeShare.getCode();

            CoreManager.getCore(IShareCore.class).shareToOverseasH5(this, platform,
                    getString(R.string.invitation_share_title),
                    inviteUrl);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_share);
        AppToolBar appToolBar = findViewById(R.id.app_tool_bar);
        appToolBar.setOnRightTitleClickListener(this::showInviteRule);
        appToolBar.setOnLeftImgBtnClickListener(this::goBack);
        appToolBar.setRightBtnTitleColor(getResources().getColor(R.color.textColorPrimary));
        appToolBar.setOnRightBtnClickListener(this::onInviteRuleClick);
        initView();
        // Requested only after initView has bound the text views that showShareInfo writes into.
        getMvpPresenter().loadShareInfo();
    }

    /**
     * Turns the share core's success, cancel and failure events into toasts.
     */
    @CoreClient(coreClientClass = IShareCoreClient.class)
    public void onShareH5(String uid) {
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

    @CoreClient(coreClientClass = IShareCoreClient.class)
    public void onShareReport() {

    }

    @Override
    public void showLoading(View targetView) {
        LoadingHelper.show(this, targetView);
    }

    @Override
    public void showSwitchRoomDialog(long targetUid, int targetPosition) {
        RoomDialogHelper.show(this, targetUid, targetPosition);
    }

    /**
     * Runs after a failed check: it closes the progress dialog and clears the typed code while
     * leaving the input dialog open, then shows the server or exception message.
     */
    @Override
    public void showCheckError(String msg) {
        getDialogManager().dismissDialog();
        inputCodeDialog.clearInput();
        LogUtils2.show(msg);
    }
}
