/*
 * Lays out the shared withdrawal screen and drives its first data load, leaving list contents and
 * amount display to subclasses. onCreate binds every view from activity_withdraw, then calls
 * initView, bindListeners and initData in that order, so subclass hooks can rely on the view
 * fields being set. initData installs the layout manager and the subclass adapter, then asks the
 * presenter for withdrawal info and calls the packet-list and wallet request hooks. Presenter
 * results come back through the WithdrawView methods: withdrawal info is stored and handed to
 * refreshWithdrawInfo and showPacketAmount, while most other callbacks are passed to
 * WithdrawViewDefaults.
 */
package com.minevo.mobile.ui.me.withdraw;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.erban.libcommon.base.RoomDialogHelper;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.redpacket.bean.RedPacketInfo;
import com.pelridor.xchat_core.redpacket.bean.WithdrawRedListInfo;
import com.pelridor.xchat_core.redpacket.bean.WithdrawRedSucceedInfo;
import com.pelridor.xchat_core.withdraw.bean.WithdrawInfo;
import com.pelridor.xchat_framework.coremanager.CoreClient;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.presenter.withdraw.WithdrawPresenter;

import loading.LoadingHelper;

import wallet.WalletCoreClient;

import withdraw.WithdrawView;
import withdraw.WithdrawViewDefaults;

import java.util.List;

/**
 * BaseMvp提现页面,为加载数据提供一个基础的框架
 */
@CreatePresenter(WithdrawPresenter.class)
public abstract class BaseMvpWithdrawActivity<T extends BaseQuickAdapter, Z> extends BaseMvpActivity<WithdrawView, WithdrawPresenter> implements WithdrawView {
    protected AppToolBar toolbar;
    protected TextView zhifubaoText;
    protected TextView zhifubaoNameText;
    protected TextView diamondNumWithdrawText;
    protected TextView diamondNumsText;
    protected ImageView zhifubaoIcon;
    protected FrameLayout binderLayout;
    protected RelativeLayout binderSucceedLayout;
    protected RecyclerView recyclerView;
    TextView withdrawCountText;
    /**
     * Created by createAdapter inside initData; null until initData runs.
     */
    protected T adapter;
    /**
     * Starts as an empty instance so it is non-null before the first response; onWithdrawInfo
     * replaces it only with a non-null result.
     */
    protected WithdrawInfo withdrawInfo = new WithdrawInfo();
    /**
     * Not assigned in this class; subclasses fill it from their red packet callbacks.
     */
    protected RedPacketInfo redPacketInfo;
    /**
     * Starts at -1, below any valid list position.
     */
    protected int selectedIndex = -1;
    /**
     * Starts false, and nothing in this class changes it.
     */
    protected boolean withdrawFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or every lookup returns
        // null.
        setContentView(R.layout.activity_withdraw);
        this.toolbar = findViewById(R.id.toolbar);
        this.zhifubaoText = findViewById(R.id.tv_user_zhifubao);
        this.zhifubaoNameText = findViewById(R.id.tv_user_zhifubao_name);
        this.diamondNumWithdrawText = findViewById(R.id.tv_diamondNum_withdraw);
        this.diamondNumsText = findViewById(R.id.tv_diamondNums);
        this.zhifubaoIcon = findViewById(R.id.zhifubao);
        this.binderLayout = findViewById(R.id.rly_binder);
        this.binderSucceedLayout = findViewById(R.id.rly_binder_succeed);
        this.recyclerView = findViewById(R.id.recyclerView);
        this.withdrawCountText = findViewById(R.id.tv_withdraw_count);
        // The hooks run only after all view fields are bound: initView first, then listeners, then
        // initData, which creates the adapter and starts loading.
        this.initView();
        this.bindListeners();
        this.initData();
    }

    /**
     * Default is a vertical list; subclasses override this to arrange the withdrawal options
     * differently.
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    protected void initData() {
        // The adapter is created and attached before any request is sent, so a result always finds
        // a list to fill.
        recyclerView.setLayoutManager(createLayoutManager());
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);

        // Three separate requests; their answers come back through the WithdrawView callbacks such
        // as onWithdrawInfo, not as return values here.
        getMvpPresenter().loadWithdrawInfo();
        requestPacketList();
        requestWalletData();
    }

    /**
     * 获取钱包的数据
     */
    protected abstract void requestWalletData();

    /**
     * Empty hook called from onCreate before listeners and data; the views are already bound when
     * it runs.
     */
    protected void initView() {
    }

    protected abstract void showPacketAmount();

    /**
     * Empty hook; subclasses that show a packet list send their request here.
     */
    protected void requestPacketList() {
    }

    /**
     * 创建提现列表的选项
     *
     * @return 返回对应的列表选项 Adapter
     */
    protected abstract T createAdapter();

    /**
     * Empty hook called by onWithdrawInfo after the new info has been stored.
     */
    protected void refreshWithdrawInfo() {
    }

    protected void bindListeners() {
        // Tapping the unbound-account area opens the binding screen.
        binderLayout.setOnClickListener(this::onBinderClick);
        binderSucceedLayout.setOnClickListener(v -> onBinderSucceedClick(v));
        back(toolbar);
    }

    private static void onBinderSucceedClick(View v) {
    }

    private void onBinderClick(View v) {
        BinderWeixinPayActivity.start(this);
    }

    @Override
    public void onSmsCodeFail(String error) {
        WithdrawViewDefaults.onSmsCodeFail(this, error);
    }

    /**
     * Runs when the wallet core client sends a refresh event; it only requests the withdrawal info
     * again, and the result arrives in onWithdrawInfo.
     */
    @CoreClient(coreClientClass = WalletCoreClient.class)
    public void onRefreshWalletInfoEvent() {
        getMvpPresenter().loadWithdrawInfo();
    }

    /**
     * On success the field is replaced before refreshWithdrawInfo and showPacketAmount run, so
     * both read the new data. A null result keeps the old info and only shows errorMsg.
     */
    @Override
    public void onWithdrawInfo(WithdrawInfo withdrawInfo, String errorMsg) {
        if (withdrawInfo != null) {
            this.withdrawInfo = withdrawInfo;
            refreshWithdrawInfo();
            showPacketAmount();
        } else {
            toast(errorMsg);
        }
    }

    @Override
    public void onSmsCodeSuccess() {
        WithdrawViewDefaults.onSmsCodeSuccess(this);
    }

    @Override
    public void onRedPacketWithdrawList(List<WithdrawRedListInfo> data, String errorMsg) {
        WithdrawViewDefaults.onRedPacketWithdrawList(this, data, errorMsg);
    }

    @Override
    public void onRedPacketInfo(RedPacketInfo redPacketInfo, String errorMsg) {
        WithdrawViewDefaults.onRedPacketInfo(this, redPacketInfo, errorMsg);
    }

    @Override
    public void onBindFail(String msg) {
        WithdrawViewDefaults.onBindFail(this, msg);
    }

    @Override
    public void onRedPacketWithdrawResult(WithdrawRedSucceedInfo redSucceedInfo, String errorMsg) {
        WithdrawViewDefaults.onRedPacketWithdrawResult(this, redSucceedInfo, errorMsg);
    }

    @Override
    public void onBindSuccess() {
        WithdrawViewDefaults.onBindSuccess(this);
    }

    @Override
    public void showLoading(View view) {
        LoadingHelper.showLoading(this, view);
    }

    @Override
    public void showSwitchRoomDialog(long roomUid, int type) {
        RoomDialogHelper.showSwitchRoomDialog(this, roomUid, type);
    }
}
