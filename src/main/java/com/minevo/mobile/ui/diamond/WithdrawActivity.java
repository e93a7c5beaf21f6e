/*
 * Runs the diamond withdrawal screen. It loads the user's withdrawal profile, lets the user pick a
 * payout method, fills a three-column grid with that method's products and submits an exchange for
 * the chosen one. Each request goes through IWithdrawCore after a loading dialog is shown, and the
 * result returns asynchronously to a @CoreClient method that dismisses that dialog. The usual path
 * is loadUserInfo, onGetWithdrawUserInfo, loadWithdrawList, onGetWithdrawList, onItemClick,
 * onWithdrawClick and finally onRequestExchange. withdrawInfo, withdrawType and selectedProduct
 * are shared by these steps, and withdrawType selects both the list that is fetched and the type
 * sent with the exchange.
 */
package com.minevo.mobile.ui.diamond;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.CollectionUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualerix.androidx.widget.AppToolBar;
import com.qualerix.library_utils.log.LogUtil;
import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.erban.libcommon.base.RoomDialogHelper;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.components.user.IUserCore;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.bean.ExchangerInfo;
import com.pelridor.xchat_core.bean.WithdrawInfo;
import com.pelridor.xchat_core.bean.WithdrawListInfo;
import com.pelridor.xchat_core.components.withdraw.IWithdrawCore;
import com.pelridor.xchat_core.components.withdraw.IWithdrawCoreClient;
import com.pelridor.xchat_framework.coremanager.CoreClient;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.LogUtils2;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.ui.diamond.bindpayaccount.BindPayAccountActivity;
import com.minevo.mobile.ui.tenapaybindaccount.TenapayBindAccountActivity;
import com.youth.banner.util.LogUtils;

import app.storage.MmkvStore;
import loading.LoadingHelper;
import model.preload.PreloadModel;
import analytics.AnalyticsTracker;

import java.util.List;

@CreatePresenter(WithdrawPresenter.class)
public class WithdrawActivity extends BaseMvpActivity<Object, WithdrawPresenter> implements IMvpBaseView {

    private final String TAG = WithdrawActivity.class.getSimpleName();

    private TextView diamondBalanceTextView;
    private ImageView platformBackgroundImageView;
    private TextView accountTextView;
    private AppCompatImageView platformImageView;
    private RecyclerView recyclerView;
    private View withdrawImmediatelyView;

    private WithdrawJewelAdapter adapter;
    private AppToolBar toolBar;
    private ChooseWithdrawalMethodDialog withdrawalMethodDialog;
    /**
     * Method id sent with both the list request and the exchange. onGetWithdrawUserInfo replaces
     * it with the server's value unless the wallet type is already active.
     */
    private int withdrawType = 1;
    /**
     * Starts as an empty object so checks pass before the profile arrives. Server and bind-screen
     * results replace it later and may be null.
     */
    private WithdrawInfo withdrawInfo = new WithdrawInfo();
    /**
     * Product tapped in the grid. It is cleared on every new list request.
     */
    public WithdrawListInfo selectedProduct;
    /**
     * Cached login user, reloaded in every onResume. Its anchor and guild-manager flags decide who
     * may use the trade-union method.
     */
    private UserInfo userInfo;

    /**
     * Registered in a field initializer so it exists before the activity starts, as the Activity
     * Result API requires. Results are delivered to onBindAccountResult.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onBindAccountResult
    );

    /**
     * Ready means there is a profile, it does not flag an unbound phone, and a product is
     * selected.
     */
    private boolean isWithdrawReady() {
        return withdrawInfo != null && !withdrawInfo.isNotBoundPhone && selectedProduct != null;
    }

    /**
     * Checks the profile, then the user, then the product, and toasts for the first one missing.
     * Only then does it hide the keyboard, show loading and send the exchange with the current
     * withdrawType. The answer arrives in onRequestExchange or onRequestExchangeFail.
     */
    private void onWithdrawClick(View view) {
        if (withdrawInfo == null) {
            LogUtils2.showToast(R.string.s_please_select);
            return;
        }
        if (userInfo == null) {
            LogUtils2.showToast(R.string.s_cannot_be_empty);
            return;
        }
        if (selectedProduct == null) {
            LogUtils2.showToast(R.string.s_cannot_be_empty);
            return;
        }

        KeyboardUtils.hideSoftInput(this);
        LogUtils.d("initData-onClick:needInputPayPassword:" + userInfo.isPayPassword());
        getLoadingDialog().showProgressDialog(this, getResources().getString(R.string.loading));
        CoreManager.getCore(IWithdrawCore.class).requestExchange(userInfo.getUid(), selectedProduct.cashProdId, withdrawType);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<WithdrawListInfo> infoList = this.adapter.getData();
        if (CollectionUtils.isEmpty(infoList)) {
            return;
        }
        int size = infoList.size();
        // Single selection: the tapped index is flagged and every other item is cleared.
        // notifyDataSetChanged then redraws every cell.
        for (int index = 0; index < size; index++) {
            infoList.get(index).isSelected = position == index;
        }

        this.adapter.notifyDataSetChanged();
        this.selectedProduct = infoList.get(position);

        // The submit button gets its listener only once a ready selection exists, so taps before
        // that do nothing.
        if (isWithdrawReady()) {
            withdrawImmediatelyView.setOnClickListener((view1) -> WithdrawActivity.this.onWithdrawClick(view1));
        }
    }

    private void closePage() {
        finish();
    }

    // 规则按钮点击，暂不处理
    private static void onRulesClick(View view) {
    }

    /**
     * On success, the bind screen returns the updated profile in the RESULT_OK extra. The header
     * switches to the wallet look, the wallet product list loads, and a persisted flag records
     * that a method was chosen.
     */
    private void onBindAccountResult(ActivityResult activityResult) {
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            MmkvStore.putValue("hasChooseWithdrawType", true);
            withdrawInfo = (WithdrawInfo) activityResult.getData().getParcelableExtra("RESULT_OK");
            platformBackgroundImageView.setBackgroundResource(R.drawable.bg_tikipay_platform_rectangle);
            platformImageView.setImageResource(R.drawable.ic_gonghuizhang);
            accountTextView.setText(withdrawInfo.getTikipayInfo().getAccountNumber());

            loadWithdrawList(WithdrawInfo.WITHDRAW_TYPE_TIKI_PAY);
        } else {
            LogUtil.w("TenapayBindAccountFragment", "withdrawInfos.tikipayInfo is null ");
        }
    }

    /**
     * withdrawType is set before the request, so the list and any later exchange use the same
     * method. Clearing selectedProduct keeps a product from the old list from being submitted
     * under the new type.
     */
    private void loadWithdrawList(int type) {
        // 获取提现列表
        withdrawType = type;
        selectedProduct = null;
        getLoadingDialog().showProgressDialog(this, getResources().getString(R.string.loading));
        CoreManager.getCore(IWithdrawCore.class).getWithdrawList(type);
    }

    private void showChooseMethodDialog(boolean isNormalUser) {
        // While a chooser is already showing, no second one is created.
        if (null != withdrawalMethodDialog && withdrawalMethodDialog.getDialog() != null && withdrawalMethodDialog.getDialog().isShowing()) {
            return;
        }
        withdrawalMethodDialog = ChooseWithdrawalMethodDialog.newInstance(new PreloadModel(isNormalUser));
        // If the fragment manager refuses to show the dialog, the activity closes instead.
        try {
            withdrawalMethodDialog.show(getSupportFragmentManager(), "ChooseWithdrawalMethodDialog");
        } catch (Exception e) {
            finish();
        }
        // The delegate is attached after show. Each option repaints the header and reloads the
        // list for its own method.
        withdrawalMethodDialog.setDelegate(new ChooseWithdrawalMethodDialog.ChooseWithdrawalMethodDelegate() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onWalletClicked() {
                AnalyticsTracker.INSTANCE.track("click_withdraw");
                AnalyticsTracker.INSTANCE.track("click_transfer_to_president_");
                // Launched through the result launcher so onBindAccountResult receives the bound
                // account, and the current wallet info, possibly null, pre-fills the bind screen.
                // The header and list update right away without waiting for that result.
                activityResultLauncher.launch(TenapayBindAccountActivity.Companion.createIntent(WithdrawActivity.this, withdrawInfo == null ? null : withdrawInfo.getTikipayInfo()));
                if (withdrawInfo != null && withdrawInfo.getTikipayInfo() != null) {
                    accountTextView.setText(withdrawInfo.getTikipayInfo().getAccountNumber());
                } else {
                    accountTextView.setText("");
                }
                platformBackgroundImageView.setImageResource(R.drawable.bg_tikipay_platform_rectangle);
                platformImageView.setImageResource(R.drawable.ic_gonghuizhang);
                loadWithdrawList(WithdrawInfo.WITHDRAW_TYPE_TIKI_PAY);


            }

            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onTradeUnionPresidentClicked() {
                AnalyticsTracker.INSTANCE.track("click_withdraw");
                // Only anchors or guild managers may pick this method. For anyone else, or a null
                // user, nothing changes.
                if (userInfo == null || !(userInfo.isAnchor() || userInfo.isGuildManager())) {
                    return;
                }
                accountTextView.setText(R.string.method_withdraw_trade_union_president);
                platformBackgroundImageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_withdraw_top_collect_bg));
                withdrawType = WithdrawInfo.WITHDRAW_TYPE_TRADE_UNION_PAYONEER;
                MmkvStore.putValue("hasChooseWithdrawType", true);
                if (withdrawInfo != null && !TextUtils.isEmpty(withdrawInfo.guildUrl)) {
                    ImageLoadUtils.loadImage(WithdrawActivity.this, withdrawInfo.guildUrl, platformImageView);
                }
                loadWithdrawList(withdrawType);
            }

            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onPayoneerClicked() {
                AnalyticsTracker.INSTANCE.track("click_withdraw");
                AnalyticsTracker.INSTANCE.track("click_payonner");
                withdrawType = WithdrawInfo.WITHDRAW_TYPE_PAYONEER;
                String mailbox = null;
                // The list loads only when a mailbox is already bound. Otherwise only the bind
                // screen opens, and a successful bind reaches onBinderAccount, which reloads the
                // profile.
                if (withdrawInfo != null && !TextUtils.isEmpty(withdrawInfo.mailbox)) {
                    mailbox = withdrawInfo.mailbox;
                    loadWithdrawList(withdrawType);
                }
                BindPayAccountActivity.start(WithdrawActivity.this, mailbox);
                MmkvStore.putValue("hasChooseWithdrawType", true);
                if (withdrawInfo != null && !TextUtils.isEmpty(withdrawInfo.mailbox)) {
                    accountTextView.setText(withdrawInfo.mailbox);
                } else {
                    accountTextView.setText(R.string.my_income_withdraw_bind_tips);
                }
                platformBackgroundImageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_withdraw_top_bg));
                platformImageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_pay_payoneer));
            }
        });
    }

    /**
     * Anchors and guild managers open the chooser with isNormalUser false. Everyone else,
     * including a null user, opens it with true.
     */
    private void onPlatformClick(View vw) {
        if (userInfo != null && (userInfo.isGuildManager() || userInfo.isAnchor())) {
            showChooseMethodDialog(false);
            return;
        }
        showChooseMethodDialog(true);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void initData() {
        // Three products per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new WithdrawJewelAdapter();
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onItemClick(baseQuickAdapter, view, position));
        recyclerView.setAdapter(adapter);
        // Starts the data chain. The adapter must already exist because the list callback fills
        // it.
        loadUserInfo();
    }

    private void initView() {
        diamondBalanceTextView = findViewById(R.id.diamond_balance_text_view);
        platformBackgroundImageView = findViewById(R.id.withdrawal_platform_background_image_view);
        accountTextView = findViewById(R.id.account_text_view);
        platformImageView = findViewById(R.id.withdrawal_platform_image_view);
        recyclerView = findViewById(R.id.recycler_view);
        withdrawImmediatelyView = findViewById(R.id.withdraw_immediately_view);
        /* 初始化appToolbar */
        toolBar = findViewById(R.id.app_tool_bar);
        if (toolBar != null) {
            toolBar.setTitle(getString(R.string.my_income_withdraw));
            toolBar.setTitleColor(getResources().getColor(R.color.black));
            toolBar.setRightBtnTitleColor(getResources().getColor(R.color.text_1A1A1A));
            toolBar.setLeftImgRes(R.drawable.icon_back);
            toolBar.setOnLeftImgBtnClickListener(this::closePage);
            toolBar.setRightBtnTitle(R.string.s_rules);
            toolBar.setRightBtnTitleColor(getResources().getColor(R.color.text_1A1A1A));
            toolBar.setOnRightBtnClickListener(WithdrawActivity::onRulesClick);
        }

        // A tap on the platform banner opens the method chooser, and onRequestExchangeFail can
        // trigger the same tap in code.
        platformBackgroundImageView.setOnClickListener(this::onPlatformClick);
    }

    private void loadUserInfo() {
        getLoadingDialog().showProgressDialog(this, getResources().getString(R.string.loading));
        CoreManager.getCore(IWithdrawCore.class).getWithdrawUserInfo(CoreManager.getCore(IAuthCore.class).getCurrentUid());
    }

    @CoreClient(coreClientClass = IWithdrawCoreClient.class)
    public void onBinderAccount() {
        toast(getResources().getString(R.string.third_platform_bind_success));
        loadUserInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw2);
        AnalyticsTracker.INSTANCE.track("page_show_withdraw");
        // initView must run before initData, which uses the recycler view found there.
        initView();
        initData();
    }

    @CoreClient(coreClientClass = IWithdrawCoreClient.class)
    public void onGetWithdrawList(List<WithdrawListInfo> list) {
        getLoadingDialog().dismiss();
        adapter.setNewData(list);
    }

    @CoreClient(coreClientClass = IWithdrawCoreClient.class)
    public void onGetWithdrawListFail(String error) {
        getLoadingDialog().dismiss();
        toast(error);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @CoreClient(coreClientClass = IWithdrawCoreClient.class)
    public void onGetWithdrawUserInfo(WithdrawInfo info) {
        getLoadingDialog().dismiss();

        this.withdrawInfo = info;

        // The profile is stored either way. A null profile, or an active wallet method, stops here
        // so the wallet header and list are not overwritten by the server's type.
        if (info == null || withdrawType == WithdrawInfo.WITHDRAW_TYPE_TIKI_PAY) {
            return;
        }
        // From here the server's method takes over and the balance is filled in.
        withdrawType = info.withDrawType;
        diamondBalanceTextView.setText(String.valueOf(info.diamondNum));
        // This branch needs both an anchor or guild-manager user, taken from onResume, and the
        // trade-union type from the server.
        if (userInfo != null && (userInfo.isAnchor() || userInfo.isGuildManager()) && WithdrawInfo.WITHDRAW_TYPE_TRADE_UNION_PAYONEER == withdrawType) {
            accountTextView.setText(R.string.method_withdraw_trade_union_president);
            platformBackgroundImageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_withdraw_top_collect_bg));
            if (!TextUtils.isEmpty(withdrawInfo.guildUrl)) {
                ImageLoadUtils.loadImage(this, withdrawInfo.guildUrl, platformImageView);
            }
            loadWithdrawList(WithdrawInfo.WITHDRAW_TYPE_TRADE_UNION_PAYONEER);
            return;
        }
        // Any other type shows the bound mailbox and loads the Payoneer list. Without a mailbox it
        // shows the bind hint and loads the list for the server's type.
        if (!TextUtils.isEmpty(info.mailbox)) {
            accountTextView.setText(info.mailbox);
            loadWithdrawList(WithdrawInfo.WITHDRAW_TYPE_PAYONEER);
        } else {
            accountTextView.setText(R.string.my_income_withdraw_bind_tips);
            loadWithdrawList(withdrawType);
        }
        platformBackgroundImageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_withdraw_top_bg));
        platformImageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_pay_payoneer));
    }

    @CoreClient(coreClientClass = IWithdrawCoreClient.class)
    public void onGetWithdrawUserInfoFail(String error) {
        getLoadingDialog().dismiss();
        toast(error);
        // Falls back to requesting the type 0 list so the grid can still be filled.
        loadWithdrawList(0);
    }

    @CoreClient(coreClientClass = IWithdrawCoreClient.class)
    public void onRequestExchange(ExchangerInfo exchangerInfo) {
        getLoadingDialog().dismiss();
        if (exchangerInfo != null && diamondBalanceTextView != null) {
            // Shows the post-exchange balance from the response, and the success toast appears
            // only with a non-null response.
            diamondBalanceTextView.setText(String.valueOf(exchangerInfo.diamondNum));
            toast(R.string.withdraw_success);
        }
    }

    @CoreClient(coreClientClass = IWithdrawCoreClient.class)
    public void onRequestExchangeFail(int errno, String error) {
        // For error code 10384, the method chooser reopens through a simulated banner tap before
        // the error is toasted.
        if (errno == 10384 && platformBackgroundImageView != null) {
            platformBackgroundImageView.performClick();
        }
        getLoadingDialog().dismiss();
        toast(error);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on each resume so the user flags are current after returning from other
        // screens. When a user exists, the avatar loads into the platform icon, with the Payoneer
        // icon as the placeholder.
        userInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
        if (userInfo != null) {
            ImageLoadUtils.loadImage(this, userInfo.getAvatar(), platformImageView, R.drawable.icon_pay_payoneer);
        }
    }

    @Override
    public void showLoading(View layout) {
        LoadingHelper.show(this, layout);
    }

    @Override
    public void showSwitchRoomDialog(long targetRoomUid, int type) {
        RoomDialogHelper.show(this, targetRoomUid, type);
    }
}
