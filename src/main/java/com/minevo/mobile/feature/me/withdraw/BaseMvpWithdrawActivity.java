/*
 * Base for withdrawal screens driven by WithdrawPresenter. onCreate finds the shared views, runs
 * the initView hook, wires clicks and then calls initData. initData sets up the list with a
 * subclass layout manager and adapter, asks the presenter for withdrawal info, and then runs
 * onDataReady and requestData. The presenter returns results through showWithdrawResult, which
 * stores the info and calls onInfoUpdated and then refreshViews. A wallet refresh event triggers
 * the same load again.
 */
package com.minevo.mobile.feature.me.withdraw;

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
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.bean.RedPacketInfo;
import com.pelridor.xchat_core.bean.WithdrawInfo;
import com.pelridor.xchat_framework.coremanager.CoreClient;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.presenter.withdraw.WithdrawPresenter;

import app.ui.view.WithdrawView;

import app.user.CoreUserView;

@CreatePresenter(WithdrawPresenter.class)
public abstract class BaseMvpWithdrawActivity<T extends BaseQuickAdapter, Z> extends
        BaseMvpActivity<WithdrawView, WithdrawPresenter> implements WithdrawView {

    protected AppToolBar toolbar;
    protected TextView accountText;
    protected TextView accountNameText;
    protected TextView diamondNumWithdrawText;
    TextView withdrawCountText;
    protected TextView diamondNumsText;
    protected ImageView zhifubaoIcon;
    protected FrameLayout binderLayout;
    protected RelativeLayout binderSucceedLayout;
    protected RecyclerView recyclerView;

    protected T adapter;

    /**
     * Starts non-null so that subclasses can read it before the first result arrives.
     */
    protected WithdrawInfo withdrawInfo = new WithdrawInfo();
    protected RedPacketInfo redPacketInfo;
    /**
     * -1 stands for no item chosen yet.
     */
    protected int selectedPosition = -1;  //选中的位置

    protected boolean hasData = false;
    protected boolean withdrawFlag = false;


    /**
     * A null info means the load failed: the message is shown and the earlier info and views are
     * kept.
     */
    @Override
    public void showWithdrawResult(WithdrawInfo withdrawInfo, String message) {
        if (withdrawInfo != null) {
            this.withdrawInfo = withdrawInfo;
            onInfoUpdated();
            refreshViews();
        } else {
            toast(message);
        }
    }

    protected void onInfoUpdated() {
    }

    /**
     * Subclasses may override this to use another layout, such as a grid.
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * onDataReady and requestData run straight after loadWithdrawInfo returns, not when its result
     * comes back, because that result only arrives through showWithdrawResult.
     */
    protected void initData() {
        recyclerView.setLayoutManager(createLayoutManager());
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);

        getMvpPresenter().loadWithdrawInfo();
        onDataReady();
        requestData();
    }

    protected void initView() {

    }

    protected void onDataReady() {

    }

    /**
     * All views are looked up before the hooks run, so initView, bindClickListeners and initData
     * can use the fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);

        toolbar = findViewById(R.id.toolbar);
        accountText = findViewById(R.id.tv_user_zhifubao);
        accountNameText = findViewById(R.id.tv_user_zhifubao_name);
        diamondNumWithdrawText = findViewById(R.id.tv_diamondNum_withdraw);
        diamondNumsText = findViewById(R.id.tv_diamondNums);
        zhifubaoIcon = findViewById(R.id.zhifubao);
        binderLayout = findViewById(R.id.rly_binder);
        binderSucceedLayout = findViewById(R.id.rly_binder_succeed);
        recyclerView = findViewById(R.id.recyclerView);
        withdrawCountText = findViewById(R.id.tv_withdraw_count);

        initView();
        bindClickListeners();
        initData();
    }

    /**
     * Opens the account binding screen.
     */
    private void onBinderClick(View view) {
        BinderWeixinPayActivity.start(this);
    }

    private static void onSucceedClick(View view) {

    }

    /**
     * Subscribed through CoreClient, so a wallet change elsewhere reloads the info and it comes
     * back through showWithdrawResult.
     */
    @CoreClient(coreClientClass = CoreUserView.class)
    public void onRefreshWalletInfoEvent() {
        getMvpPresenter().loadWithdrawInfo();
    }

    /**
     * An override must call super, or the binder areas and the toolbar back action are left
     * unwired.
     */
    protected void bindClickListeners() {
        binderLayout.setOnClickListener(this::onBinderClick);
        binderSucceedLayout.setOnClickListener(BaseMvpWithdrawActivity::onSucceedClick);
        back(toolbar);
    }

    /**
     * Called once from initData, before any data is requested.
     */
    protected abstract T createAdapter();

    protected abstract void requestData();

    /**
     * Called after each successful showWithdrawResult, once withdrawInfo has been replaced.
     */
    protected abstract void refreshViews();
}
